/*
 * Setter-only login body with no getters, so a field-based serializer would read the fields
 * directly; names such as package_name would then become keys, and renaming a field would change
 * the request; device nests a DeviceEntity.
 */
package com.synevia.main.bean;

/**
 * Body of the device login request.
 */
public class LoginCommtieEntity {

    private DeviceEntity device;
    private String package_name;
    private String tm;
    private String channel;
    private String versionCode;

    public void setDevice(DeviceEntity device) {
        this.device = device;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
