package com.brinedor.plugin.bean;

/**
 * One package of the catalog's sort list: the active button acts on the first one installed.
 */
public class ThemeSortBean {

    private String name;

    ThemeSortBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
