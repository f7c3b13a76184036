// Stand-in for AndroidX PreferenceCategory: a titled section whose preferences follow its header.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import preferencebase.PreferenceHolder;

public final class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        // Density is truncated, so at 2.625 the 16 dp padding becomes 32 px rather than 42;
        // AndroidX takes this spacing from its layout.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        TextView header = new TextView(context);
        header.setId(android.R.id.title);
        header.setPadding(16 * dp, 16 * dp, 16 * dp, 4 * dp);
        header.setTextSize(14);
        header.setTypeface(header.getTypeface(), android.graphics.Typeface.BOLD);
        TypedValue color = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, color, true)) {
            header.setTextColor(color.data);
        }
        return header;
    }

    @Override
    public void onBindViewHolder(PreferenceHolder holder) {
        ((TextView) holder.findViewById(android.R.id.title)).setText(getTitle());
    }
}
