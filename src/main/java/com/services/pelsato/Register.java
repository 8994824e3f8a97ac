package com.services.pelsato;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web page screen: opens the "url" extra (registration / KYC portal), or shows the "response"
 * extra, the page the payment gateway answered with (PaymentGateway's net-banking path).
 */
public class Register extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        String response = getIntent().getStringExtra("response");
        if (url != null) {
            webView.loadUrl(url);
        } else if (response != null) {
            webView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
