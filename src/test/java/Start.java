/*
 * Runs one activity under Robolectric and reports what it shows. The class name, extras and data
 * come from system properties; the activity is built and set up, and the main looper is run
 * through two seconds of virtual time. Then the visible texts, spinner choices and visible menu
 * items are printed, and the window, plus any dialog still showing, is saved as a PNG under
 * target/screens.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Android (here Robolectric) creates the application, then the activity named by
 * -Dactivity (MainActivity by default) with the extras of -Dextras ("key=value,key:long=5,...";
 * types string, int, long, boolean) and the data of -Ddata. Prints the texts on the screen and
 * writes target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "com.briteren.android.fivehundred.MainActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String extras = System.getProperty("extras", "");
        // An empty property gives no extras; each comma-separated entry is key[:type]=value, split
        // at the first '=' only, so "seed:long=5" gives key "seed", type long and value 5L, and a
        // value may itself hold '=' but not ','.
        for (String extra : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] kv = extra.split("=", 2);
            String[] key = kv[0].split(":");
            // A missing type or any type other than int, long or boolean falls through to a string
            // extra.
            String type = key.length > 1 ? key[1] : "string";
            if (type.equals("int")) {
                intent.putExtra(key[0], Integer.parseInt(kv[1]));
            } else if (type.equals("long")) {
                intent.putExtra(key[0], Long.parseLong(kv[1]));
            } else if (type.equals("boolean")) {
                intent.putExtra(key[0], Boolean.parseBoolean(kv[1]));
            } else {
                intent.putExtra(key[0], kv[1]);
            }
        }
        if (System.getProperty("data") != null) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Delayed posts due in the first two seconds run here, before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        // The shadow's options menu is used unless a platform Toolbar is in the window, whose own
        // menu then takes its place.
        Menu menu = shadowOf(activity).getOptionsMenu();
        View toolbar = find(activity.getWindow().getDecorView(), android.widget.Toolbar.class);
        if (toolbar != null) {
            menu = ((android.widget.Toolbar) toolbar).getMenu();
        }
        if (menu != null) {
            StringBuilder items = new StringBuilder("menu:");
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) {
                    items.append(" [").append(item.getTitle()).append(']');
                }
            }
            System.out.println(items);
        }
        // Only the latest dialog is looked at, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        write(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        if (dialog != null && dialog.isShowing()) {
            write(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    /**
     * Depth-first over the view tree; a hidden view cuts off its whole subtree. A spinner prints
     * its selected item and its child views are skipped.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof Spinner) {
            Object item = ((Spinner) view).getSelectedItem();
            System.out.println("spinner: " + item);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first search that returns the first view, in child order, that is an instance of the
     * type, or null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void write(View view, String name) throws Exception {
        // A view that was never laid out has width or height 0; Math.max keeps the bitmap at least
        // 1 by 1, since createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Creates target/screens and any missing parents; its result is ignored, so an existing
        // folder is no problem.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }
}
