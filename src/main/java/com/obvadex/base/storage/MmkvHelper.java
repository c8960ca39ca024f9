package com.obvadex.base.storage;

import com.tencent.mmkv.MMKV;

/**
 * Access to the app's default MMKV store (MMKV.initialize runs in the Application).
 */
public class MmkvHelper {

    private static final MmkvHelper INSTANCE = new MmkvHelper();

    private MmkvHelper() {
    }

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }
}
