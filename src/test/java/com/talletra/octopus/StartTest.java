/*
 * Tests the app's start-up path under Robolectric, from the update and privacy dialogs through
 * stored-credential login to the main screen's bottom tabs. Each test first seeds the "octopus"
 * preferences or the installed version name, then launches through Host. It then clicks views and
 * settles, and checks the activity reached, a stored flag or the intents gathered in
 * host.external. The order matters: preferences and package info must be set before Host.launch(),
 * because the start-up checks read them during launch.
 */
package com.talletra.octopus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talletra.octopus.view.activity.LoginActivity;
import com.talletra.octopus.view.activity.MainActivity;
import com.talletra.octopus.view.activity.SplashActivity;
import com.talletra.octopus.view.fragment.HomeFragment;
import com.talletra.octopus.view.fragment.HousesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

import unnamed.SpHelper;

/** Start of the app: privacy consent, update check, auto-login and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Settles for 300 after the click, so the work it starts has run before the caller asserts.
     */
    private static void click(Host host, int id) {
        host.window().findViewById(id).performClick();
        host.settle(300);
    }

    /**
     * Writes the same isFirst=false flag that accepting the privacy dialog stores, so the launch
     * behaves as a later start and skips that dialog.
     */
    private static void loggedOutStart() {
        SpHelper.putBoolean("octopus", "isFirst", false);
    }

    @Test
    public void acceptingPrivacyStoresTheFlagAndOpensMain() {
        Host host = Host.launch().settle(500);
        assertTrue(host.texts().contains("同意"));
        click(host, R.id.dialog_privacy_accept_btn);
        assertNotNull(host.until(MainActivity.class));
        // The default of true makes this fail if the key was never written.
        assertFalse(SpHelper.getBoolean("octopus", "isFirst", true));
    }

    @Test
    public void decliningPrivacyExits() {
        Host host = Host.launch().settle(500);
        // System.exit would end the test JVM, so a temporary SecurityManager records the exit code
        // and throws instead. The -1 stays only if exit is never called, which fails the final
        // assertion.
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Left empty so no other permission check, including restoring the previous manager,
            // is refused while this one is installed.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            host.window().findViewById(R.id.dialog_privacy_cancel_btn).performClick();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // Restored in finally so later tests run without the exit trap even if the click
            // throws something else.
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
    }

    @Test
    public void aNewVersionIsDownloadedAndHandedToTheInstaller() {
        // Lowering the installed versionName to 0.9.0 makes the update check treat 1.0.0 as newer,
        // so the update dialog appears.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).versionName = "0.9.0";
        loggedOutStart();
        Host host = Host.launch().settle(500);
        assertTrue(host.texts().contains("发现新版本：1.0.0"));
        click(host, R.id.dialog_update_btn);
        // The download finishes asynchronously, so this polls for up to 10 s of wall-clock time,
        // settling 100 between checks. If nothing arrives, get(0) below fails with
        // IndexOutOfBoundsException.
        long end = System.currentTimeMillis() + 10_000;
        while (host.external.isEmpty() && System.currentTimeMillis() < end) {
            host.settle(100);
        }
        Intent install = host.external.get(0);
        // The APK is handed over as an ACTION_VIEW of the package-archive type, with a content URI
        // from the app's own file provider authority.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(pkg + ".file_provider", install.getData().getAuthority());
        assertEquals(100, ((SplashActivity) host.top()).progressBar.getProgress());
    }

    @Test
    public void skippingTheUpdateGoesOnToThePrivacyDialog() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).versionName = "0.9.0";
        // loggedOutStart is not called here, so after the skip the first-start privacy dialog is
        // expected.
        Host host = Host.launch().settle(500);
        click(host, R.id.dialog_skip_btn);
        assertTrue(host.texts().contains("同意"));
    }

    @Test
    public void storedCredentialsLogInAtStart() {
        loggedOutStart();
        SpHelper.putString("octopus", "username", "13800000000");
        SpHelper.putString("octopus", "password", "123456");
        MainActivity main = Host.launch().until(MainActivity.class);
        assertEquals("13800000000", main.userViewModel.userInfo.getUserName());
    }

    @Test
    public void wrongOrNoCredentialsOpenMainWithoutUser() {
        loggedOutStart();
        SpHelper.putString("octopus", "username", "13800000000");
        SpHelper.putString("octopus", "password", "wrong-password");
        MainActivity main = Host.launch().until(MainActivity.class);
        // A failed login must leave both the field and the LiveData unset, not just one of them.
        assertNull(main.userViewModel.userInfo);
        assertNull(main.userViewModel.userInfoLiveData.getValue());
    }

    @Test
    public void bottomNavigationSwitchesTabsAndTheCustomerTabNeedsALogin() {
        loggedOutStart();
        Host host = Host.launch();
        MainActivity main = host.until(MainActivity.class);
        assertTrue(shownTab(main) instanceof HomeFragment);
        BottomNavigationView tabs = main.findViewById(R.id.main_bnv);
        // The navigation_webFragment item is the one that shows HousesFragment.
        tabs.setSelectedItemId(R.id.navigation_webFragment);
        host.settle(300);
        assertTrue(shownTab(main) instanceof HousesFragment);
        // after a rotation only the new screen listens for "my data"
        main.recreate();
        host.settle(300);
        // Counts NavBroadcastReceiver registrations on the application after the recreate. Exactly
        // 1 means the destroyed activity removed its own receiver and only the new one remains.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.broadcastReceiver instanceof MainActivity.NavBroadcastReceiver).count());
        // Looked up again on host.top(), because the old tabs view belongs to the destroyed
        // activity.
        tabs = host.top().findViewById(R.id.main_bnv);
        tabs.setSelectedItemId(R.id.navigation_collect);
        // With no stored credentials, choosing navigation_collect must open LoginActivity instead
        // of the tab.
        assertNotNull(host.until(LoginActivity.class));
    }

    /**
     * The NavHostFragment's child manager holds the current destination as its primary navigation
     * fragment.
     */
    private static Fragment shownTab(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
