/*
 * Hosts the play review screen: it sets up the toolbar with an up arrow and shows a
 * CalnoLinFragment built from the play review data in the launching intent. If that data is
 * missing, it shows a parse error dialog instead. The back key, the up arrow and the exit menu
 * item all close the activity rather than walking any fragment back stack.
 */
package com.briteren.android.cards.calnolin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import app.ui.PostedTask;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.ui.MessageDialog;
import com.briteren.android.fivehundred.R;

import app.ui.BaseGameActivity;

import app.calnolin.CalnoLinFragment;

/**
 * Activity that shows the play review of a game
 */
public class CalnoLinActivity extends BaseGameActivity {
    @Override
    public final String logTag() { return "CalnoLinActivity: "; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_toolbar_activity);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        adjustToolbarHeight(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // if activity is recreated then the play review fragment is already there
        boolean fragmentAlreadyCreated = mFragments.getSupportFragmentManager().findFragmentByTag("PLAY_REVIEW_FRAGMENT_TAG") != null;
        if (savedInstanceState == null || !fragmentAlreadyCreated) {
            // get play review data that was passed in as a parcelable
            Intent intent = getIntent();
            Parcelable calnoLinData = null;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    calnoLinData = extras.getParcelable("ARGUMENT_PARCELABLE_PLAY_REVIEW_DATA");
                }
            }

            // The fragment gets the whole extras bundle, so it finds the parcelable under the same
            // key. Without that data no fragment is added and only the error dialog appears.
            if (calnoLinData != null) {
                Bundle intentExtras = getIntent().getExtras();
                Fragment gameFragment = new CalnoLinFragment();
                gameFragment.setArguments(intentExtras);
                FragmentManager fm = mFragments.getSupportFragmentManager();
                BackStackRecord trans = new BackStackRecord(fm);
                trans.replace(R.id.content_container, gameFragment, "PLAY_REVIEW_FRAGMENT_TAG");
                // Allowing state loss lets the commit run even after the activity state was saved,
                // at the cost that the transaction may be lost if that state is later restored.
                trans.commitAllowingStateLoss();
            } else {
                new MessageDialog(CalnoLinActivity.this, R.string.generic_file_parse_error, new PostedTask(23, this)).show();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.play_review_activity, menu);
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity outright and consumes the key, so it never reaches the
            // superclass handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow and the exit item both close the activity and report the item as
            // handled. Any other item goes to the superclass, whose result is returned.
            case android.R.id.home:
            case R.id.action_exit:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
