package com.obvadex.network.cache.model;

/**
 * How a request may use a cached reply. Only NO_CACHE is used: every call goes to the server.
 */
public enum CacheMode {
    NO_CACHE
}
