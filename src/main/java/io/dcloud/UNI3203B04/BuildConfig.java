package io.dcloud.UNI3203B04;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.dcloud.UNI3203B04";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi_release";
  public static final int VERSION_CODE = 234;
  public static final String VERSION_NAME = "2.3.4";
}
