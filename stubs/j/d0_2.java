// Stand-in for AppCompat's AppCompatImageView (as the code names it).
package j;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class d0_2 extends ImageView {
    public d0_2(Context context) {
        super(context);
    }

    public d0_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
