/*
 * Device identifiers set one by one, with no getters, so they can be read only by field access,
 * such as a reflection-based JSON serializer; LoginCommtieEntity holds one instance as its device
 * field.
 */
package com.synevia.main.bean;

/**
 * Device identifiers sent with the device login.
 */
public class DeviceEntity {

    private String androidId;
    private String imei;
    private String mac;
    private String suuid;
    private String oaid;
    private String os;

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSuuid(String suuid) {
        this.suuid = suuid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
