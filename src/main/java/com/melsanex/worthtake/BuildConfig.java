package com.melsanex.worthtake;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melsanex.worthtake";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appstore_mumayi";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.2.0";
  // Fields from build type: release
  public static final boolean LEO_DEBUG = false;
}
