/*
 * Reads the device's current Wi-Fi IPv4 address from the system WifiManager and formats it as a
 * dotted string, or returns an error message if any step throws.
 */
package com.lanrelor.rubik.registration.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络
 */
public class NetWorkUtils {

	public static String getWifiIpAddress(Context context) {

        String ipAddress = "";
        try {
        	WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        	WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        	int ip = wifiInfo.getIpAddress();
        	// getIpAddress stores the first octet in the lowest byte, so octets are read low byte
        	// first; 0x0100A8C0 gives 192.168.0.1.
        	ipAddress = (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
        			+ ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);

        } catch (Exception e) {
        	ipAddress = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n"
        			+ e.getMessage();
        }

        return ipAddress;
	}

}
