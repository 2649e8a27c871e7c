/*
 * A catalog entry read from one JSON object. The constructor is package-private, so only classes
 * in this package, such as ThemeRespons, build entries; the getters hand back the values exactly
 * as they were read.
 */
package com.brinedor.plugin.bean;

import org.json.JSONObject;

/**
 * One theme of the catalog. Type 0 is a link (an ad), type 1 a theme to install.
 */
public class ThemeBean {

    private String themeName;
    private String themePreview;
    private String themePackageName;
    private int themeType;
    private String themeApkAdress;

    /**
     * Keys that are missing become empty strings. A missing or unparsable themeType becomes -1,
     * which is neither the link type 0 nor the install type 1.
     */
    ThemeBean(JSONObject json) {
        themeName = json.optString("themeName");
        themePreview = json.optString("themePreview");
        themePackageName = json.optString("themePackageName");
        themeType = json.optInt("themeType", -1);
        themeApkAdress = json.optString("themeApkAdress");
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public String getThemePackageName() {
        return themePackageName;
    }

    public int getThemeType() {
        return themeType;
    }

    public String getThemeApkAdress() {
        return themeApkAdress;
    }
}
