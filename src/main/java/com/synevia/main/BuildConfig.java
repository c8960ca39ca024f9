package com.synevia.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use
   * LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.synevia.main";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 10000;

  public static final String VERSION_NAME = "1.0.0";

  public static final String LIBRARY_PACKAGE_NAME = "com.synevia.main";

  /**
   * 应用标识
   */
  public static final String APP_IDENTIFICATION = "cdbx";

  /**
   * 项目构建环境后缀
   */
  public static final String BASE_RULE_URL = "-prod";

  /**
   * 广告配置默认地址
   */
  public static final String AD_CONFIG = "cdbx-adConfig-V2" + BASE_RULE_URL;

  public static final String BASE_CONFIG_URL = "https://platform.example/rule/v1/calculate/";

  /**
   * 登录地址
   */
  public static final  String LOGIN_URL = "https://platform.example/";

  /**
   * 任务地址
   */
  public static final  String TASK_URL = "https://work.platform.example/xtasks/";

  /**
   * 是否打印http log
   */
  public static final boolean HTTP_DEBUG = false;


  /**
   * 欢乐人生 测试地址
   */
  public static final String HUANLEDAREN_BASE_TEST = "http://203.0.113.10:38090/";

  /**
   * 欢乐汇福 正式地址
   */
  public static final String HUANLEDAREN_BASE = "https://reward.example/";

  /**
   * 欢乐汇福 地址
   */
  public static final String HLHF_HTTP = "https://reward.example/";

  /**
   * H5 地址
   */
  public static final String HTTP_H5 = "https://h5.platform.example/";


}
