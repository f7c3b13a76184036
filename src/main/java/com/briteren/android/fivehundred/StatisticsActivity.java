/*
 * Sets up the statistics screen with the toolbar layout, an up button and the statistics prompt
 * inflated into the content container. It then hands a fresh StatisticsCounts to a
 * StatisticsRefresher and runs it on a new background thread, so the loading work does not run
 * inside onCreate.
 */
package com.briteren.android.fivehundred;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.bidding.StatisticsCounts;
import app.bidding.StatisticsRefresher;
import app.ui.StatisticsActivityBase;

public class StatisticsActivity extends StatisticsActivityBase {
    public long startTime;

    /** The statistics table; hidden until the first load has filled it. */
    public View statisticsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar layout must be set first, because the findViewById lookups below search
        // inside it.
        setContentView(R.layout.common_toolbar_activity);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        adjustToolbarHeight(toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        // This inflation has to come before statistics_prompt_table is looked up, since that view
        // is part of the inflated layout.
        getLayoutInflater().inflate(R.layout.statistics_prompt,
                findViewById(R.id.content_container));
        statisticsView = findViewById(R.id.statistics_prompt_table);

        StatisticsCounts counts = new StatisticsCounts(this);

        // Read just before the refresher thread starts, so it marks when loading began.
        startTime = Clock.now();

        Thread thread = new Thread(new StatisticsRefresher(this, counts, 0));
        thread.start();
    }

    public final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

}
