package com.alnedex.module_task.utils.appupdate.base;

import com.alnedex.module_task.utils.appupdate.listener.OnDownloadListener;

/**
 * 自定义网络库管理器基类
 */


public abstract class BaseHttpDownloadManager {

  /**
   * 下载：网络请求框架需要实现该下载方法
   *
   * @param apkUrl   apk下载地址
   * @param saveDir  apk保存目录
   * @param callback 下载回调
   */


  public abstract void download(String apkUrl, String saveDir, OnDownloadListener callback);

  /**
   * 停止下载
   */


  public abstract void cancel();

}
