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

    private String link1;
    private String link2;
    private String link3;
    private String link4;
    private String link5;

    public boolean canBack = true;


    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Must run before isCanBack, which compares against these fields; a null waitLink would
        // make indexOf throw.
        initLinks();

        isCanBack(url);

        // Returning true tells the WebView this client handled the URL, which was loaded above.
        return true;
    }

    //判断点击是否可以返回
    private void isCanBack(String url) {
        // Reset on every click so a false left from an earlier page does not carry over.
        canBack = true;

        String newUrl = this.normalize(url);

        // Substring match because the wait link ends in "?phone=" and a number follows it.
        if (newUrl.indexOf(waitLink) != -1) {
            canBack = false;
        }

        if (newUrl.equals(mainLink) || newUrl.equals(jxffLink) || newUrl.equals(fxffLink) ||
                newUrl.equals(mineLink) || newUrl.equals(link1) || newUrl.equals(link2) ||
                newUrl.equals(link3) || newUrl.equals(link4) || newUrl.equals(link5)) {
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

        link1 = "http://www.site.example/index.php/Home/Gljy/app_check";
        link2 = "http://www.site.example/Home/Edumethod/app_check";
        link3 = "http://www.site.example/index.php/Home/Logreg/login";
        link4 = "http://www.site.example/Home/Fxff/app_check";
        link5 = "http://www.site.example/Home/Gljy/app_mine_check";

        // Normalized the same way as incoming URLs so the checks compare like with like.
        waitLink = this.normalize(waitLink);
        mainLink = this.normalize(mainLink);
        jxffLink = this.normalize(jxffLink);
        fxffLink = this.normalize(fxffLink);
        mineLink = this.normalize(mineLink);

        link1 = this.normalize(link1);
        link2 = this.normalize(link2);
        link3 = this.normalize(link3);
        link4 = this.normalize(link4);
        link5 = this.normalize(link5);
    }
}
