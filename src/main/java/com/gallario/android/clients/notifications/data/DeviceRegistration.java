/*
 * Plain holder for the four strings describing a device registration (token, user agent, udid and
 * display name), all set by the constructor.
 */
package com.gallario.android.clients.notifications.data;

public class DeviceRegistration {
    public String token;
    public String userAgent;
    public String udid;
    public String deviceNiceName;

    public DeviceRegistration(String token, String userAgent, String udid, String deviceNiceName) {
        this.token = token;
        this.userAgent = userAgent;
        this.udid = udid;
        this.deviceNiceName = deviceNiceName;
    }
}
