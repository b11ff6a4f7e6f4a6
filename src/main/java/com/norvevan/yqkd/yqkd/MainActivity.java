/*
 * Shows one full-screen WebView that opens the site's login page and sends its navigation through
 * MyWebViewClient; back steps through page history only while that client's canBack flag and the
 * history both allow it, otherwise the activity closes.
 */
package com.norvevan.yqkd.yqkd;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.norvevan.yqkd.yqkd.custom.MyWebViewClient;

public class MainActivity extends Activity {

    private WebView webView;
    private MyWebViewClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        client = new MyWebViewClient();
        // Set before the first load, so the login page and its links pass through the client.
        webView.setWebViewClient(client);
        setContentView(webView);
        webView.loadUrl("http://www.site.example/index.php/Home/Logreg/login");
    }

    //只有客户端允许且有历史时才返回
    @Override
    public void onBackPressed() {
        if (client.canBack && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
