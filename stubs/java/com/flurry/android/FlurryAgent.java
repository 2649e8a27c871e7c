// Stand-in for Flurry analytics (the served releases lack these calls): accepts them, and writes each
// event to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String apiKey) {
    }

    public static void setContinueSessionMillis(long millis) {
    }

    public static void setReportLocation(boolean report) {
    }

    public static void onStartSession(Context context) {
    }

    public static void onEndSession(Context context) {
    }

    public static void logEvent(String event) {
        Log.i("FlurryAgent", event);
    }
}
