// Stand-in for AndroidX Preference, on the Android framework: one row of a settings screen, kept
// in the default shared preferences under its key. Members carry the names the code calls.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import preferencebase.PreferenceHolder;
import preferencebase.PreferenceListAdapter;

import settings.SummaryProvider;

public class Preference {
    private static final int[] ATTRS = sorted(android.R.attr.key, android.R.attr.title,
            android.R.attr.summary, android.R.attr.fragment, android.R.attr.defaultValue,
            android.R.attr.persistent, android.R.attr.dialogTitle);
    private static long nextId;

    public final Context mContext;
    public String mKey;
    /** The class of the screen this preference opens. */
    public String mFragment;
    public Bundle mExtras;
    public PreferenceGroup mParentGroup;
    public SummaryProvider mSummaryProvider;
    /** The adapter showing this preference. */
    public PreferenceListAdapter mListener;
    public int mWidgetLayoutResId;
    public boolean mIconSpaceReserved = true;
    CharSequence title, summary, dialogTitle;
    Object defaultValue;
    boolean visible = true, persistent;
    PreferenceManager manager;
    long id = nextId++;

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        // Only android: attributes are read here. AndroidX also accepts the app: forms such as
        // app:key and app:title, which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        mKey = a.getString(index(ATTRS, android.R.attr.key));
        title = a.getText(index(ATTRS, android.R.attr.title));
        summary = a.getText(index(ATTRS, android.R.attr.summary));
        dialogTitle = a.getText(index(ATTRS, android.R.attr.dialogTitle));
        mFragment = a.getString(index(ATTRS, android.R.attr.fragment));
        persistent = a.getBoolean(index(ATTRS, android.R.attr.persistent), true);
        if (a.hasValue(index(ATTRS, android.R.attr.defaultValue))) {
            defaultValue = onGetDefaultValue(a, index(ATTRS, android.R.attr.defaultValue));
        }
        a.recycle();
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    static int[] sorted(int... ids) {
        int[] copy = ids.clone();
        Arrays.sort(copy);
        return copy;
    }

    static int index(int[] sortedIds, int attr) {
        return Arrays.binarySearch(sortedIds, attr);
    }

    public Context getContext() {
        return mContext;
    }

    public String getKey() {
        return mKey;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return mSummaryProvider != null ? mSummaryProvider.provideSummary(this) : summary;
    }

    public CharSequence getDialogTitle() {
        return dialogTitle != null ? dialogTitle : getTitle();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean isVisible) {
        if (visible != isVisible) {
            visible = isVisible;
            if (mListener != null) {
                mListener.onPreferenceHierarchyChange();
            }
        }
    }

    /** getId. */
    public long d() {
        return id;
    }

    /** onPrepareForRemoval: this stand-in keeps no dependencies to undo. */
    public void C() {
    }

    /** onDetached. */
    public void p() {
        manager = null;
    }

    /** notifyChanged: the row is drawn again. */
    public void i() {
        if (mListener != null) {
            mListener.onPreferenceChange(this);
        }
    }

    /** No preference here depends on another. */
    public void notifyDependencyChange(boolean disableDependents) {
    }

    /** Preferences here are never disabled. */
    public boolean shouldDisableDependents() {
        return false;
    }

    public Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
    }

    public void onClick() {
    }

    public void performClick() {
        // Only onClick runs here. AndroidX first checks enabled and selectable, then tries the
        // click listener, the tree-click handler and the intent.
        onClick();
    }

    boolean shouldPersist() {
        return manager != null && persistent && mKey != null;
    }

    SharedPreferences preferences() {
        return manager.getSharedPreferences();
    }

    public String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? preferences().getString(mKey, defaultReturnValue) : defaultReturnValue;
    }

    public boolean persistString(String value) {
        if (!shouldPersist()) {
            return false;
        }
        if (!TextUtils.equals(value, getPersistedString(null))) {
            preferences().edit().putString(mKey, value).apply();
        }
        return true;
    }

    /** Called when the preference joins a screen: sets the stored or the default value. */
    void onAttached(PreferenceManager preferenceManager) {
        manager = preferenceManager;
        if (shouldPersist() && preferences().contains(mKey)) {
            onSetInitialValue(true, null);
        } else if (defaultValue != null) {
            onSetInitialValue(false, defaultValue);
        }
    }

    /** Makes the row: title, summary, and the widget layout in the widget frame. */
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(56 * dp);
        row.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        TextView summaryView = new TextView(context);
        summaryView.setId(android.R.id.summary);
        summaryView.setTextAppearance(android.R.style.TextAppearance_Material_Body1);
        summaryView.setAlpha(0.7f);
        texts.addView(titleView);
        texts.addView(summaryView);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        FrameLayout widgetFrame = new FrameLayout(context);
        widgetFrame.setId(android.R.id.widget_frame);
        if (mWidgetLayoutResId != 0) {
            LayoutInflater.from(context).inflate(mWidgetLayoutResId, widgetFrame, true);
        } else {
            widgetFrame.setVisibility(View.GONE);
        }
        row.addView(widgetFrame);
        return row;
    }

    public void onBindViewHolder(PreferenceHolder holder) {
        ((TextView) holder.findViewById(android.R.id.title)).setText(getTitle());
        TextView summaryView = (TextView) holder.findViewById(android.R.id.summary);
        CharSequence text = getSummary();
        summaryView.setText(text);
        summaryView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
