/*
 * Shows a raw HTML resource in a WebView under the shared toolbar. onCreate reads the resource id
 * from the launching intent's HTML_RESOURCE_ID extra, copies the whole resource into memory and
 * hands the text to the WebView. The toolbar's up arrow closes the screen.
 */
package com.briteren.android.cards;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.bridge.ActivityBase;

import com.briteren.android.fivehundred.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HelpActivity extends ActivityBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_toolbar_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setToolbar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView;
        try {
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            // A second attempt with the application context keeps the screen from failing when
            // building the view with the activity context throws.
            webView = new WebView(this.getApplicationContext());
        }
        ViewGroup layout = (ViewGroup) findViewById(R.id.content_container);
        layout.addView(webView);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras there is no resource to show, so the screen closes at once.
        if (extras == null) {
            finish();
            return;
        }
        int helpTextId = extras.getInt("HTML_RESOURCE_ID");

        InputStream text = getResources().openRawResource(helpTextId);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;

        try {
            // Copies in 1024-byte chunks until read returns -1 at end of stream; an IOException is
            // dropped, so the page shows whatever was read before it.
            while ((len = text.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.close();
            text.close();
        } catch (IOException ignored) {
        }
        // The asset base URL lets relative links and images in the HTML load from the app's assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", os.toString(), "text/html",
                null, null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean rc = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                rc = super.onOptionsItemSelected(item);
                break;
        }

        return rc;
    }
}
