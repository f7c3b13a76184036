/*
 * Base for statistics screens. It provides a menu whose clear item asks for confirmation in a
 * non-cancelable dialog, back and exit actions that finish the activity, and number formatting
 * that drops decimals as values grow.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.briteren.android.fivehundred.R;

import java.text.NumberFormat;

import app.dialog.AlertBuilder;

public abstract class StatisticsActivityBase extends BaseGameActivity {
    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.statistics_activity, menu);
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and returns true, so the superclass never sees the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        //Back Arrow
        int id = item.getItemId();
        if (id == android.R.id.home || id == R.id.action_exit) {
            finish();
            return true;
        }

        // Handle item selection
        if (id == R.id.action_clear_statistics) {
            AlertBuilder builder = new AlertBuilder(this);
            builder.setTitle(R.string.statistics_dialog_clear_statistics_confirmation_alert_title);
            builder.setMessage(R.string.statistics_dialog_clear_statistics_confirmation_alert_message);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.statistics_dialog_clear_statistics_confirmation_alert_yes, new MultiActionClickListener(1, this));
            builder.setNegativeButton(R.string.statistics_dialog_clear_statistics_confirmation_alert_no, new DialogDismissListener(3));
            builder.create().show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static String formatNumber(float number) {
        NumberFormat formatter = NumberFormat.getNumberInstance();
        // Fraction digits shrink with size: 3.456 gives 3.5 and 0.1234 gives 0.12 in an English
        // locale; negative numbers take the two-digit branch.
        if (number >= 10)
            formatter.setMaximumFractionDigits(0);
        else if (number >= 1)
            formatter.setMaximumFractionDigits(1);
        else
            formatter.setMaximumFractionDigits(2);
        return formatter.format(number);
    }

    public final String formatRatio(int value, int denominator) {
        String valueText = formatNumber(value);
        float percent = 0;
        // A zero or negative denominator leaves percent at 0 instead of dividing.
        if (denominator > 0)
            percent = (float) value / denominator * 100f;
        NumberFormat formatter = NumberFormat.getNumberInstance();
        // Example: value 3 of 8 gives 37.5 percent, shown as 38 because NumberFormat rounds half
        // to even with no decimals; the value itself shows as 3.
        if (percent >= 10)
            formatter.setMaximumFractionDigits(0);
        else if (percent >= 1)
            formatter.setMaximumFractionDigits(1);
        else
            formatter.setMaximumFractionDigits(2);
        String percentText = formatter.format(percent);
        // The value and percent strings fill the statistics_prompt_value_with_percent template in
        // that order.
        return getResources().getString(R.string.statistics_prompt_value_with_percent, valueText, percentText);
    }
}
