package com.obvadex.utilslibrary.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device identifiers sent with the login, read from the device APIs. An identifier the device
 * does not give out is "".
 */
public class DeviceUtils {

    private static final String KEY_UUID = "myUUID";

    private DeviceUtils() {
    }

    private static Context app() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    public static String getPackage() {
        return app().getPackageName();
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The IMEI; only with READ_PHONE_STATE and where the system still gives it to apps. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId() {
        Context context = app();
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The wlan0 hardware address as aa:bb:cc:dd:ee:ff. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // No access to the interfaces.
        }
        return "";
    }

    /** A random UUID made on first use and kept in the preferences. */
    public static synchronized String getMyUUID() {
        String uuid = SPUtils.getInformain(KEY_UUID, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SPUtils.setInformain(KEY_UUID, uuid);
        }
        return uuid;
    }

    /** The OAID needs a vendor SDK, which this app does not include, so it is always "". */
    public static String getOaid() {
        return "";
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
