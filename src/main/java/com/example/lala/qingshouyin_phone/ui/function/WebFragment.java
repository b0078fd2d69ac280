/*
 * Shows a web page in a WebView under a back top bar. newInstance stores the url in the arguments
 * and onCreate reads it. The page loads only after the enter animation ends, when initWebView sets
 * up the view. WebViewClientBase shows the progress bar while a page loads; when the page
 * finishes, it hides the bar and shows the page title in the top bar. Back, from either a key on
 * the WebView or the fragment's back handling, first steps back through the page history and
 * closes the fragment only when no history is left.
 */
package com.example.lala.qingshouyin_phone.ui.function;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.util.ViewUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 网页显示页面
 */

public class WebFragment extends BaseBackFragment implements View.OnKeyListener{
    /**
     * Read from the fragment's arguments in onCreate, so each WebFragment loads its own url, also
     * when the system recreates it.
     */
    private String mUrl;
    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_web)
    WebView idWeb;
    @BindView(R.id.id_progress)
    ProgressBar idProgress;

    private WebViewClientBase mWebViewClientBase = new WebViewClientBase();

    public static WebFragment newInstance(String url){
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate.
        bundle.putString("mUrl", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was not created through newInstance.
        mUrl = getArguments().getString("mUrl");

        setContentView(R.layout.fragment_web);
        ButterKnife.bind(this,getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The WebView is set up and the url loaded here, not in initView, so loading waits for the
        // enter animation to end.
        initWebView();
    }

    //初始化tobar
    private void initTopBar() {
         // The title starts empty; onPageFinished fills it with the page title.
         setBackTopBar(idTopbar,"");
    }

    //初始化WebView
    private void initWebView() {
        ViewUtil.setAuthprizeLoginWebView(idWeb);
        idWeb.setWebViewClient(mWebViewClientBase);
        idWeb.loadUrl(mUrl);
        idWeb.setOnKeyListener(this);
    }

    /**
     * 重写后退事件
     * @param view
     * @param keyCode
     * @param keyEvent
     * @return
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the back key's press is consumed. Its release and every other key go on to the WebView.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (idWeb.canGoBack()) {
            idWeb.goBack();
            return true;
        }
        // With no page history left, the back key closes the fragment.
        pop();
        return true;
    }

    /**
     * 返回键事件
     * @return
     */
    @Override
    public boolean onBackPressedSupport() {
        // Back steps through the page history first; only with none left does the page close.
        if (idWeb.canGoBack()){
            idWeb.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Keeps WebView's default handling for url loading, errors and history. Only page start and
     * finish are used, to drive the progress bar and the title.
     */
    private class WebViewClientBase extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            idProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // getTitle() may be empty for a page without a title, which leaves the bar blank.
            idTopbar.setTitle(view.getTitle());
            idProgress.setVisibility(View.GONE);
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
