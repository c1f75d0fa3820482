package com.fenvabex.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvabex.tutotoons.pandalucare.vivo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivoUnitNone";
  public static final String FLAVOR_base_version = "vivoUnit";
  public static final String FLAVOR_objective_store = "none";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.1.8";
  public static final long BUILD_TIME = 1571968775356L;
  public static final String APP_SCREEN_ORIENTATION = "landscape";
}
