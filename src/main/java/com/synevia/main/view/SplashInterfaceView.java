package com.synevia.main.view;

/**
 * View contract of the splash screen; it only fills the view type parameter of SplashViewModel.
 */
public interface SplashInterfaceView {
}
