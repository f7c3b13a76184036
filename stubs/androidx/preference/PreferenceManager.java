// Stand-in for AndroidX PreferenceManager, on the Android framework: the default shared
// preferences, and screens inflated from res/xml (tags are androidx.preference class names, or
// full class names).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class PreferenceManager {
    public final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Inflates the screen in xml. With a root given, the children of the file's root element join
     * that root instead.
     */
    public PreferenceScreen inflateFromResource(int xml, PreferenceScreen root) {
        try (XmlResourceParser parser = context.getResources().getXml(xml)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (root == null) {
                root = (PreferenceScreen) create(parser.getName(), attrs);
                inflateChildren(parser, root, attrs);
                root.onAttached(this);
            } else {
                inflateChildren(parser, root, attrs);
            }
            return root;
        } catch (XmlPullParserException | IOException e) {
            // AndroidX reports such failures as InflateException; this stub wraps them in
            // IllegalStateException.
            throw new IllegalStateException("Cannot inflate preferences " + xml, e);
        }
    }

    private void inflateChildren(XmlPullParser parser, PreferenceGroup group, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            // Every start tag becomes a preference here. AndroidX reads <intent> and <extra>
            // children specially; this stub would try to load them as classes and fail.
            if (type == XmlPullParser.START_TAG) {
                Preference preference = create(parser.getName(), attrs);
                group.addPreference(preference);
                if (preference instanceof PreferenceGroup) {
                    inflateChildren(parser, (PreferenceGroup) preference, attrs);
                }
            }
        }
    }

    private Preference create(String tag, AttributeSet attrs) {
        String className = tag.indexOf('.') >= 0 ? tag : "androidx.preference." + tag;
        try {
            return (Preference) Class.forName(className).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make preference " + tag, e);
        }
    }
}
