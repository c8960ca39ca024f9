package com.alnedex.mudule_mine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.alnedex.mudule_mine";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.alnedex.mudule_mine";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "1.0.0";
  public static final String TASK_URL = "https://tasks.example/xtasks/";
  public static final String HUANLEDAREN_BASE_TEST = "http://203.0.113.10:38090/";
  public static final boolean HTTP_DEBUG = false;
  public static final String HUANLEDAREN_BASE = "https://diamond.example/";
  public static final String AD_CONFIG = "cdbx-adConfig-V2-prod";
  public static final String APP_IDENTIFICATION = "cdbx";
  public static final String HTTP_H5 = "https://recharge.example/";
  public static final String HLHF_HTTP = "https://diamond.example/";
  public static final String BASE_CONFIG_URL = "https://monetization.example/rule/v1/calculate/";
  public static final String BASE_RULE_URL = "-prod";
  public static final String LOGIN_URL = "https://monetization.example/";
}
