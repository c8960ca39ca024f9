package com.alnedex.module_task.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * A reply that carries only its code; receiving it reloads the task list.
 */
public class CodeEntity extends BaseCustomViewModel {
}
