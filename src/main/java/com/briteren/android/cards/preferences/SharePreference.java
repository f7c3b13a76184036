/*
 * When tapped, logs an analytics event and opens a system chooser to share a plain-text message
 * about the app. Subject, text and chooser title are formatted from string resources once, at
 * construction. Title and summary are formatted with the app name again on every call.
 */
package com.briteren.android.cards.preferences;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.preference.Preference;

import analytics.Analytics;

import com.briteren.android.fivehundred.R;

public class SharePreference extends Preference {
    public String subject = null;
    public String text = null;
    public String chooserTitle = "";

    public SharePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public SharePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initFromAttributes(attrs);
    }

    public SharePreference(Context context) {
        super(context, null);
        initFromAttributes(null);
    }

    /**
     * Only inflated instances, with non-null attrs, get a subject, a text and a formatted title;
     * the attrs-less constructor leaves subject and text null and the title empty.
     */
    public final void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            Context context = getContext();
            String appName = context.getString(R.string.app_name);
            String googlePlayLink = context.getString(R.string.store_app_browser_market_link);
            subject = context.getString(R.string.preference_share_extra_subject, appName);
            text = context.getString(R.string.preference_share_extra_text, appName, googlePlayLink);
            chooserTitle = context.getString(R.string.preference_share_chooser_title, appName);
        }
        // Keeps chooserTitle non-null for createChooser, whichever path set it.
        if (chooserTitle == null) {
            chooserTitle = "";
        }
    }

    @Override
    public final CharSequence getSummary() {
        String appName = getContext().getString(R.string.app_name);
        return getContext().getString(R.string.preference_share_summary, appName);
    }

    @Override
    public final CharSequence getTitle() {
        String appName = getContext().getString(R.string.app_name);
        return getContext().getString(R.string.preference_share_title, appName);
    }

    @Override
    public final void onClick() {
        Analytics.getInstance().logEvent("menu_share_preference");

        Intent sendIntent = new Intent();
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Wrapping the send in a chooser shows the app picker on each tap instead of going
        // straight to a default ACTION_SEND handler.
        Intent chooserIntent = Intent.createChooser(sendIntent, chooserTitle);
        getContext().startActivity(chooserIntent);
    }
}
