package com.alnedex.module_task.view;

/**
 * View contract of the Activity tab; it only fills the view type parameter of ActivityViewModel.
 */
public interface ActivityInterfaceView {
}
