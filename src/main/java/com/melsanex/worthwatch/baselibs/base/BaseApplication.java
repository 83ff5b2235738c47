package com.melsanex.worthwatch.baselibs.base;

import android.app.Application;

/**
 * Base Application of the app module. It adds nothing of its own; the app's Application
 * (MyApplication) does the set-up in onCreate.
 */
public class BaseApplication extends Application {
}
