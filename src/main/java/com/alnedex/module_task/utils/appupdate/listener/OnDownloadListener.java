package com.alnedex.module_task.utils.appupdate.listener;

/**
 * Callback of BaseHttpDownloadManager.download.
 */
public interface OnDownloadListener {
}
