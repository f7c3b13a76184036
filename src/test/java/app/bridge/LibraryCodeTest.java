/*
 * Each test builds only the setup its subject needs: a service entry added to the shadow package
 * manager, a registry with two anonymous observers, a toolbar put into a bare activity, or a
 * subscriber made with null arguments. Results are read back from the subject itself or from lists
 * the observers fill.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.observe.ObserveOnSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roomsync.InvalidationClient;
import roomsync.TableObserver;
import roomsync.TableObserverRegistry;

/** Library code that the app holds: locales flag, table invalidation, overflow menu, fusion. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCodeTest {

    @Test
    public void aLocalesServiceWithoutMetaDataDoesNotAutoStore() {
        ServiceInfo service = new ServiceInfo();
        service.packageName = RuntimeEnvironment.getApplication().getPackageName();
        service.name = LocalesMetadataService.class.getName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateService(service);
        // The static flag is cleared first, so a value left by an earlier test does not answer
        // this check.
        AppDelegate.sAutoStoreLocales = null;
        assertFalse(AppDelegate.isAutoStoreLocalesEnabled(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void changedTablesReachTheirObserversOnly() {
        List<Set<String>> scores = new ArrayList<>();
        List<Set<String>> deals = new ArrayList<>();
        TableObserverRegistry registry = new TableObserverRegistry();
        registry.addObserver(new TableObserver(new String[] {"scores", "games"}) {
            @Override
            public void onInvalidated(Set<String> tables) {
                scores.add(tables);
            }
        });
        registry.addObserver(new TableObserver(new String[] {"deals"}) {
            @Override
            public void onInvalidated(Set<String> tables) {
                deals.add(tables);
            }
        });
        // Kind 5 passes the names SCORES and players to the registry: the expected lists show that
        // the match ignores case and that a name no observer watches is dropped, so the first
        // observer hears once with its own table only and the deals observer not at all.
        new TaskRunnable(new InvalidationClient(registry), 5, new String[] {"SCORES", "players"}).run();
        assertEquals(List.of(Set.of("scores")), scores);
        assertTrue(deals.isEmpty());
    }

    @Test
    public void askingWhetherTheOverflowMenuShowsLeavesItOpen() {
        ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
        Toolbar toolbar = new Toolbar(activity);
        activity.setContentView(toolbar);
        toolbar.getMenu().add("Help").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        ToolbarDelegate bar = new ToolbarDelegate(toolbar, "Title", activity);
        // Idling the main looper runs anything the toggle posted; then both the delegate and the
        // toolbar must report the menu open.
        bar.toggleOverflowMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.isOverflowMenuShowing());
        assertTrue(toolbar.isOverflowMenuShowing());
    }

    @Test
    public void onlyAsynchronousFusionIsGranted() {
        // Asking for synchronous fusion (1) gets 0, none; asking for any mode (3) gets 2,
        // asynchronous only.
        assertEquals(0, new ObserveOnSubscriber(null, null, false, 16).requestFusion(1));
        assertEquals(2, new ObserveOnSubscriber(null, null, false, 16).requestFusion(3));
    }
}
