package com.obvadex.base.viewmodel;

/**
 * A view model serving a view of type V.
 */
public interface IMvvmBaseViewModel<V> {
}
