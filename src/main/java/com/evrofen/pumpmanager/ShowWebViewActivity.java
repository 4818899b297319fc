/*
 * Loads the URL given in the launching intent's "myLink" extra into a full-screen WebView.
 */
package com.evrofen.pumpmanager;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class ShowWebViewActivity extends AppCompatActivity {

    WebView mywebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_view);

        String myLink=getIntent().getExtras().getString("myLink");

        mywebview = (WebView) findViewById(R.id.myWebView);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        mywebview.setWebViewClient(new WebViewClient());
        mywebview.loadUrl(myLink);
    }
}
