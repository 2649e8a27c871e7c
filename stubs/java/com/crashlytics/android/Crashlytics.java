// Stand-in for Crashlytics (not served): a kit handed to Fabric.with.
package com.crashlytics.android;

public class Crashlytics {
}
