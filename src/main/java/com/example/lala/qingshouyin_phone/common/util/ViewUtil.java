/*
 * Holds one static helper that changes the given WebView in place; the class keeps no state of its
 * own.
 */
package com.example.lala.qingshouyin_phone.common.util;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ViewUtil {

    //WebView 设置：开启 JavaScript（登录页调用 XY 接口），页面在本 WebView 内打开
    @SuppressLint("SetJavaScriptEnabled")
    public static void setAuthprizeLoginWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
