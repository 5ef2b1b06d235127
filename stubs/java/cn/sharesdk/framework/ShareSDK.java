package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's entry class (cn.sharesdk.framework): gives the Platform for a platform
 * name; every platform shares through the device's share sheet.
 */
public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
