package app.ui;

import android.content.Context;

import app.dialog.AlertBuilder;

/**
 * A message with an OK button; OK runs onOk, when there is one.
 */
public final class MessageDialog {
    public final Context context;
    public final int messageId;
    public final Object onOk;

    public MessageDialog(Context context, int messageId, Runnable onOk) {
        this.context = context;
        this.messageId = messageId;
        this.onOk = onOk;
    }

    public void show() {
        AlertBuilder builder = new AlertBuilder(context);
        builder.setMessage(messageId);
        builder.setPositiveButton(android.R.string.ok, new MultiActionClickListener(3, this));
        builder.create().show();
    }
}
