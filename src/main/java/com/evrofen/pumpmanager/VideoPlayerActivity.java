package com.evrofen.pumpmanager;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a tutorial video through the YouTube embed player inside a WebView.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    private VideoView videoView;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // Get the videoUrl from the intent
        String videoUrl = getIntent().getStringExtra("videoUrl");

        // Find the WebView widget in your layout
        webView = findViewById(R.id.webView);

        // Enable JavaScript for the WebView to allow web-based video player to work
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Without this, the autoplay=1 request would wait for a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Set up a WebChromeClient to handle fullscreen video playback
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Fullscreen replaces the whole content view with the player's view.
                setContentView(view);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Leaving fullscreen puts the original layout, which still holds the WebView, back.
                setContentView(webView.getRootView());
            }
        });

        // Create the YouTube Iframe Player URL
        String videoId = getYoutubeVideoId(videoUrl);
        // fs=1 enables the fullscreen button, which triggers onShowCustomView.
        String videoPlayerUrl = "https://www.youtube.com/embed/" + videoId + "?autoplay=1&fs=1";

        // Set the URL of the video in the WebView
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(videoPlayerUrl);
    }

    @Override
    public void onBackPressed() {
        // Check if the WebView can go back, if not, call super.onBackPressed() to handle the back navigation
        if (webView.canGoBack()) {
            // Back first steps through the WebView's page history and only then leaves the
            // activity.
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // Helper method to extract the YouTube video ID from the video URL
    private String getYoutubeVideoId(String videoUrl) {
        // Takes the text after the last "/", so "a/b/XYZ" gives "XYZ". A URL with no slash is
        // returned whole, and a null URL throws.
        return videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
    }
}
