/*
 * Static helpers with no shared state. They compute an MD5 hex digest of UTF-8 text, find the
 * device's IPv4 address by trying the connectivity, Wi-Fi and network-interface APIs in turn, and
 * turn a JSON object's values into an array.
 */
package com.example.lala.qingshouyin_phone.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.example.lala.qingshouyin_phone.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Iterator;

public class CommonUtil {

    //MD5 摘要，32 位小写十六进制（员工密码按此与 UserInfo.pass 比较）
    public static String getMd5Value(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes exactly two lowercase hex digits, so 0x0a gives "0a" and the
                // 16-byte digest gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen; rethrowing
            // unchecked spares callers a try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 本机 IPv4 地址；无网络时返回 ""，有网络但取不到 IPv4 时返回 R.string.moble_network_ip_null
     * （IPEditor 认得这个文本）。
     */
    public static String getIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active connection counts as offline, and the method returns the
        // empty string.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        //WiFi：取 WifiManager 给的地址
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // WifiManager reports 0 when it has no address; the code then falls through to the
            // interface scan.
            int ip = wm == null ? 0 : wm.getConnectionInfo().getIpAddress();
            if (ip != 0) {
                // The int holds the address low byte first, so 0x0100A8C0 gives 192.168.0.1.
                return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
            }
        }
        //其他网络：第一个非回环的 IPv4 地址
        try {
            // Interfaces and addresses are checked in the order the system lists them, and the
            // first non-loopback IPv4 wins.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Enumeration errors are only logged, and the method then returns the fallback text
            // below.
            e.printStackTrace();
        }
        return context.getString(R.string.moble_network_ip_null);
    }

    //把 JSONObject 的各个值依次放进 JSONArray（购物车对象转为商品数组）
    public static JSONArray copyIteratorArr(JSONObject obj) {
        JSONArray arr = new JSONArray();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            // Keys are dropped and the order follows the object's key iteration, so {"a":1,"b":2}
            // becomes [1,2] when a comes first.
            arr.put(obj.opt(keys.next()));
        }
        return arr;
    }
}
