/*
 * Shows a web login page for authorization inside a pull-to-refresh WebView and waits for the page
 * to report a unit code. initData builds a signed query from a JSON object and loads it, onRefresh
 * repeats that, and the WebViewClient ends the refresh spinner when a page finishes. The page
 * reports back by calling setUnitCode on the object registered as "XY". A non-empty code opens
 * AuthorizeBusinessFragment with it, and an empty one shows a failure tip.
 */
package com.example.lala.qingshouyin_phone.ui.authorize;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.util.SignUtil;
import com.example.lala.qingshouyin_phone.common.util.ViewUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_business.AuthorizeBusinessFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIDefaultRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizeLoginFragment extends BaseFragment implements QMUIPullRefreshLayout.OnPullListener {
    @BindView(R.id.id_topbar)
    QMUITopBar id_topbar;

    @BindView(R.id.id_refresh)
    QMUIPullRefreshLayout id_refresh;
    @BindView(R.id.id_web)
    WebView id_web;


    private WebViewClientBase mWebViewClientBase = new WebViewClientBase();

    public static AuthorizeLoginFragment newInstance() {
        return new AuthorizeLoginFragment();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the views right after the content view is set, so the view fields are
        // filled from here on.
        setContentView(R.layout.fragment_authorize_login);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        setTopBar(id_topbar, getString(R.string.authorizelogin_topbar_title));
        id_refresh.setRefreshOffsetCalculator(new QMUIDefaultRefreshOffsetCalculator());
        id_refresh.setOnPullListener(this);
        ViewUtil.setAuthprizeLoginWebView(id_web);
        id_web.setWebViewClient(mWebViewClientBase);

        // The name "XY" and the method name together match the "XY.setUnitCode" func value sent in
        // initData, the callback the page is asked to call.
        id_web.addJavascriptInterface(new JsInteration(getActivity()), "XY");

    }

    @Override
    public void initData() {
        super.initData();
        // The sign is computed from the data object with the secret, and the query string from the
        // same object without it: the secret itself is not sent.
        try {
            JSONObject data = new JSONObject();
            data.put("type", "mini");
            data.put("appid", "YOUR_APP_ID");
            data.put("url", "");
            data.put("secret", "YOUR_APP_SECRET");
            // The timestamp is milliseconds since the epoch, as a string.
            data.put("timestamp", System.currentTimeMillis() + "");
            data.put("func", "XY.setUnitCode");

            String sign = SignUtil.getSign(data);
            data.remove("secret");

            String sendStr = SignUtil.getSendStr(data);
            // The sign goes after the other query pairs, as its own sign parameter.
            String url=XinyiApp.LOGINURL + "?"+sendStr + "&sign=" + sign;
            id_web.loadUrl(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Required by OnPullListener; pull offsets are not used.
     */
    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }


    class JsInteration {
        Context mContxt;

        JsInteration(Context c) {
            mContxt = c;

        }

        /**
         * Called from page JavaScript, on a WebView thread rather than the UI thread, so the page
         * change or the tip is posted to the UI thread. An empty param means the login failed, and
         * a null param throws at isEmpty.
         */
        @JavascriptInterface
        public void setUnitCode(String param) {
            Log.d("setUnitCode", param);
            id_web.post(() -> {
                if (!param.isEmpty()) {
                    start(AuthorizeBusinessFragment.newInstance(param));

                } else {
                    TipDialog.showTextTip(getActivity(), getString(R.string.authorizelogin_login_failed));
                }
            });

        }
    }

    private class WebViewClientBase extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The default result lets the WebView load each link itself instead of handing it to
            // another app.
            return super.shouldOverrideUrlLoading(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("onPageStarted", url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Stops the pull spinner when a page load completes, whether initData started it
            // directly or through a pull.
            id_refresh.finishRefresh();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }
}
