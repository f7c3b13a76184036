package com.google.android.gms.internal.ads;

import android.content.Context;

import app.dialog.AlertBuilder;
import app.ui.MultiActionClickListener;

/**
 * A message with an OK button; OK runs e, when there is one.
 */
public final class c8_2 {
    public final Context context;
    public final int messageId;
    public final Object e;

    public c8_2(Context context, int messageId, Runnable onOk) {
        this.context = context;
        this.messageId = messageId;
        this.e = onOk;
    }

    public void a() {
        AlertBuilder builder = new AlertBuilder(context);
        builder.setMessage(messageId);
        builder.setPositiveButton(android.R.string.ok, new MultiActionClickListener(3, this));
        builder.create().show();
    }
}
