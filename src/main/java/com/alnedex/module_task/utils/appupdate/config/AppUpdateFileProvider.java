package com.alnedex.module_task.utils.appupdate.config;

import androidx.core.content.FileProvider;

/**
 * 应用更新的FileProvider类
 */
public class AppUpdateFileProvider extends FileProvider {

}
