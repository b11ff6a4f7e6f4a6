/*
 * Intercepts link navigation in a WebView, loads each URL itself, and records in the public
 * canBack flag whether going back should be allowed from the new page. On each navigation ten link
 * fields are refilled with fixed addresses in normalized form, and the normalized requested URL is
 * compared against them. Containing the wait address, or exactly equalling any of the other nine,
 * clears canBack; any other URL sets it back to true.
 */
package com.norvevan.yqkd.yqkd.custom;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient
 */
public class MyWebViewClient extends WebViewClient {

    private String waitLink;
    private String mainLink;
    private String jxffLink;
    private String fxffLink;
    private String mineLink;

    private String mainCheckLink;
    private String jxffCheckLink;
    private String loginLink;
    private String fxffCheckLink;
    private String mineCheckLink;

    /**
     * Reads true until the first intercepted navigation changes it.
     */
    public boolean canBack = true;


    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Must run before updateCanBack, which compares against these fields; a null waitLink would
        // make indexOf throw.
        initLinks();

        updateCanBack(url);

        // Returning true tells the WebView this client handled the URL, since view.loadUrl already
        // started loading it.
        return true;
    }

    //判断点击是否可以返回
    private void updateCanBack(String url) {
        canBack = true;

        String newUrl = this.normalize(url);

        // A substring test, because the wait address ends in "?phone=" and the number after it
        // varies, e.g. ".../wait.html?phone=123" normalizes to a string containing the normalized
        // waitLink.
        if (newUrl.indexOf(waitLink) != -1) {
            canBack = false;
        }

        // Exact equality, so one of these pages with an added query string leaves canBack true.
        if (newUrl.equals(mainLink) || newUrl.equals(jxffLink) || newUrl.equals(fxffLink) ||
                newUrl.equals(mineLink) || newUrl.equals(mainCheckLink) || newUrl.equals(jxffCheckLink) ||
                newUrl.equals(loginLink) || newUrl.equals(fxffCheckLink) || newUrl.equals(mineCheckLink)) {
            canBack = false;
        }
    }

    // Strips slashes and ".html" so links can be compared regardless of form
    public String normalize(String oldString) {
        oldString = oldString.replace("/", "");
        oldString = oldString.replace(".html", "");
        return oldString;
    }

    //初始化链接
    private void initLinks() {
        waitLink = "http://www.site.example/index.php/Home/Logreg/wait.html?phone=";
        mainLink = "http://www.site.example/index.php/Home/Gljy/gljy_index.html";
        jxffLink = "http://www.site.example/index.php/Home/Edumethod/edu_method.html";
        fxffLink = "http://www.site.example/index.php/Home/Fxff/fxff.html";
        mineLink = "http://www.site.example/index.php/Home/Gljy/mine.html";

        mainCheckLink = "http://www.site.example/index.php/Home/Gljy/app_check";
        jxffCheckLink = "http://www.site.example/Home/Edumethod/app_check";
        loginLink = "http://www.site.example/index.php/Home/Logreg/login";
        fxffCheckLink = "http://www.site.example/Home/Fxff/app_check";
        mineCheckLink = "http://www.site.example/Home/Gljy/app_mine_check";

        // Stored normalized so updateCanBack can compare them directly with the normalized URL.
        waitLink = this.normalize(waitLink);
        mainLink = this.normalize(mainLink);
        jxffLink = this.normalize(jxffLink);
        fxffLink = this.normalize(fxffLink);
        mineLink = this.normalize(mineLink);

        mainCheckLink = this.normalize(mainCheckLink);
        jxffCheckLink = this.normalize(jxffCheckLink);
        loginLink = this.normalize(loginLink);
        fxffCheckLink = this.normalize(fxffCheckLink);
        mineCheckLink = this.normalize(mineCheckLink);
    }
}
