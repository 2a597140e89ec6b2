// Stand-in for the crash-reporting kit: nothing is reported anywhere from this build.
package com.crashlytics.android;

public class Crashlytics {
}
