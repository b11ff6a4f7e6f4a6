/*
 * Robolectric tests of MainActivity on a shadowed WebView that check the start page and client,
 * then feed link clicks to the client and press back to see whether the app steps back or
 * finishes.
 */
package com.norvevan.yqkd.yqkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.norvevan.yqkd.yqkd.custom.MyWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String SITE = "http://www.site.example/";

    private MainActivity activity;
    private WebView webView;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The WebView is the content view's only child, so it sits at index 0.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // Plays the WebView's part: hands each click to the client, then presses back with history behind.
    private boolean backCloses(String... clicks) {
        start();
        for (String url : clicks) {
            // The client must claim each click and load it into this same WebView.
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, SITE + url));
            assertEquals(SITE + url, shadowOf(webView).getLastLoadedUrl());
        }
        // Forcing history makes the client's flag the only factor that decides what back does.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        // One goBack call if the app stays open, none if it finishes.
        assertEquals(activity.isFinishing() ? 0 : 1, shadowOf(webView).getGoBackInvocations());
        return activity.isFinishing();
    }

    @Test
    public void opensLoginPageWithClient() {
        start();
        assertEquals(SITE + "index.php/Home/Logreg/login", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof MyWebViewClient);
    }

    @Test
    public void clickLoadsLinkAndBackGoesBack() {
        assertFalse(backCloses("index.php/Home/News/list.html"));
    }

    @Test
    public void backClosesAppOnBlockedPages() {
        // Each call builds a fresh activity, so these cases share no client state.
        assertTrue(backCloses("index.php/Home/Gljy/mine.html"));
        assertTrue(backCloses("index.php/Home/Logreg/wait.html?phone=13800000000"));
        assertTrue(backCloses("Home/Fxff/app_check.html"));
    }

    @Test
    public void ordinaryPageAfterBlockedOneGoesBackAgain() {
        // Expects the later ordinary page to restore going back after the earlier Gljy page.
        assertFalse(backCloses("index.php/Home/Gljy/gljy_index.html", "Home/News/list"));
    }
}
