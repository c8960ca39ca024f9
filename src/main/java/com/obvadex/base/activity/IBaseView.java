package com.obvadex.base.activity;

/**
 * A screen that a view model can be attached to.
 */
public interface IBaseView {
}
