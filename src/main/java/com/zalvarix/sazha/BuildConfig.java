package com.zalvarix.sazha;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalvarix.sazha";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "instrument";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "10.4";
}
