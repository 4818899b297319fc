/*
 * Starts the web-view screen with a myLink extra and checks, through Robolectric's WebView shadow,
 * that this address is the last one loaded.
 */
package com.evrofen.pumpmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowWebViewActivityTest {

    @Test
    public void loadsTheLinkItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebViewActivity.class)
                .putExtra("myLink", "https://example.org/faq/");
        // setup() runs create, start and resume, so any load done at start-up has happened before
        // the check.
        ShowWebViewActivity activity = Robolectric.buildActivity(ShowWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.myWebView);
        assertEquals("https://example.org/faq/", shadowOf(webView).getLastLoadedUrl());
    }
}
