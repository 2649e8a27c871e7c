package com.brinedor.plugin.util;

public class PluginConstants {

    /** Put before every analytics event name. */
    public static final String EVENT_PREFIX = "KB_THEME_";
}
