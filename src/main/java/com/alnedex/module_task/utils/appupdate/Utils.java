package com.alnedex.module_task.utils.appupdate;

/**
 * 更新库中固定的工具方法类
 */
public class Utils {

}
