/*
 * Builds a share message for the number in the input field, or for the fallback when the field
 * does not parse, and offers it through the system chooser. The number goes into a link together
 * with one part of the app's package name. The link and app name are formatted into the body text,
 * and a fixed subject is added. When no installed activity accepts a plain-text send, a failure
 * message dialog is shown instead.
 */
package app.cards;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.ui.MessageDialog;
import com.briteren.android.fivehundred.R;
import app.menu.MenuDelegate;

/** Share button listener for the sequence input dialog; builds a share intent with the dealt sequence URL. */
public final class ShareSequenceClickListener implements View.OnClickListener {
    public final MenuDelegate host;
    public final EditText input;
    public final long fallback;

    public ShareSequenceClickListener(MenuDelegate host,
                               EditText input, long fallback) {
        this.host = host;
        this.input = input;
        this.fallback = fallback;
    }

    @Override
    public final void onClick(View view) {
        MenuDelegate host = this.host;
        String ds = this.input.getText().toString();
        long s;
        // Parsing matches the OK listener: any text that is not a plain long, including an empty
        // field, uses the fallback.
        try {
            s = Long.parseLong(ds);
        } catch (NumberFormatException e) {
            s = this.fallback;
        }
        // Takes the fourth dot-separated part (index 3) of the package name, so the package must
        // have at least four parts. For a package a.b.c.d the link path starts with d.
        String sequenceId = String.format("https://www.cardgames.example/%s/deal/sequence?s=%s",
                ((Context)host.context)
                        .getApplicationContext().getPackageName().split("\\.")[3], s);
        String launcher = ((Context)host.context).getString(R.string.app_name);
        String messageBody = ((Context)host.context)
                .getString(R.string.deal_sequence_share_body_text, sequenceId, launcher);
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", messageBody);
        shareIntent.putExtra("android.intent.extra.SUBJECT",
                ((Context)host.context).getString(R.string.deal_sequence_share_mail_title_text));
        shareIntent.setType("text/plain");
        // resolveActivity returns null when nothing can handle the intent, and the chooser is
        // skipped then. The return keeps the failure dialog from showing after a successful
        // launch.
        if (shareIntent.resolveActivity(((Context)host.context).getPackageManager()) != null) {
            Context context = (Context)host.context;
            context.startActivity(Intent.createChooser(shareIntent,
                    context.getResources()
                            .getText(R.string.deal_sequence_share_chooser_title_text)));
            return;
        }
        new MessageDialog((Context)host.context,
                R.string.deal_sequence_share_failed, null).show();
    }
}
