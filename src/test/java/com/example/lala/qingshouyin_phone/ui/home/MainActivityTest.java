/*
 * Robolectric tests of the home screen reached after login. They cover switching tabs, the prompt
 * shown when the table-host link drops and the ways it reconnects, and back navigation ending in
 * an exit confirmation. start() runs before each test: it opens the login screen, logs in and
 * picks out the HomeFragment, so login, main and home are fresh every time. title() and
 * serviceIcon() read the screen back; the icon's resource id tells connected from disconnected.
 */
package com.example.lala.qingshouyin_phone.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.Device;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.Screen;
import com.example.lala.qingshouyin_phone.Session;
import com.example.lala.qingshouyin_phone.common.service.TraceService;
import com.example.lala.qingshouyin_phone.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.tablehost.TableHostState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The exact prompt text for a lost host link; tests wait for it to appear and check that it is
     * gone after a reconnect.
     */
    private static final String DISCONNECTED = "桌台服务连接已断开，是否重新连接？";
    @Rule
    public final Session session = new Session();
    private LoginActivity login;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void start() throws Exception {
        login = Device.openLogin();
        main = Device.login(login);
        home = main.findFragment(HomeFragment.class);
    }

    /**
     * Only direct children of the top bar are checked, and the first TextView wins; returns null
     * when the bar has none.
     */
    private String title() {
        for (int i = 0; i < home.idTopbar.getChildCount(); i++) {
            if (home.idTopbar.getChildAt(i) instanceof TextView) {
                return ((TextView) home.idTopbar.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private int serviceIcon() {
        // Compares by resource rather than by pixels: the Robolectric shadow remembers which
        // resource id the button's drawable was created from, which is one of the connected or
        // disconnected mipmaps.
        return shadowOf(((ImageButton) main.findViewById(R.id.topbar_left_service_button)).getDrawable()).getCreatedFromResId();
    }

    // ---- job 16 ----

    @Test
    public void theTabsSwitchThePagesAndTheTitle() {
        // Right after login the back stack holds exactly one entry, so the home page is the root
        // that the back test later relies on.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("桌台", title());
        assertTrue(Screen.shows(main, "A01"));

        Screen.tap(main, "更多");

        assertEquals(1, home.idPager.getCurrentItem());
        assertEquals("更多", title());
        assertTrue(Screen.shows(main, "同步数据"));
        // The bottom segment's first tab (the tables page has a segment of its own).
        ((ViewGroup) home.idTabs.getChildAt(0)).getChildAt(0).performClick();
        Screen.settle();
        assertEquals(0, home.idPager.getCurrentItem());
        assertEquals("桌台", title());
    }

    // ---- job 17 ----

    @Test
    public void aDroppedHostLinkAsksAndReconnects() throws Exception {
        assertEquals(R.mipmap.ic_topbar_connected, serviceIcon());

        // The link is dropped from the host side, so the phone only notices later, which is why
        // the next step waits instead of asserting.
        TableHostState.reset(session.host, 1);

        Screen.waitFor(() -> Screen.shows(main, DISCONNECTED));
        assertEquals(R.mipmap.ic_topbar_disconnected, serviceIcon());
        // Cancelling closes the prompt without reconnecting, and the service button brings the
        // same prompt back.
        Screen.tap(main, "取消");
        assertFalse(Screen.shows(main, DISCONNECTED));
        main.findViewById(R.id.topbar_left_service_button).performClick();
        assertTrue(Screen.shows(main, DISCONNECTED));
        Screen.tap(main, "确定");
        // A reconnect counts only when both the icon is back and the host lists a link again; the
        // icon alone could turn before the host has recorded the new link.
        Screen.waitFor(() -> serviceIcon() == R.mipmap.ic_topbar_connected && !TableHostState.links(session.host, 1).isEmpty());
        assertFalse(Screen.shows(main, DISCONNECTED));
    }

    @Test
    public void aReconnectOnItsOwnClosesTheDialog() throws Exception {
        TableHostState.reset(session.host, 1);
        Screen.waitFor(() -> Screen.shows(main, DISCONNECTED));

        // Time passes (the device clock with it): a heartbeat finds the link broken and the service connects again.
        Screen.passUntil(Duration.ofSeconds(1), () -> serviceIcon() == R.mipmap.ic_topbar_connected);
        // The prompt closes by itself once the service is connected again, with no tap.
        assertFalse(Screen.shows(main, DISCONNECTED));
    }

    @Test
    public void aHostThatGoesAwayShowsTheLinkDroppedAndSoDoesAReconnectToNoHost() throws Exception {
        // The host shuts down: it closes the link (the terminal reads the end of the stream).
        session.host.stop();
        Screen.waitFor(() -> Screen.shows(main, DISCONNECTED));
        Screen.settle();
        // Both the first prompt and the one after the refused reconnect carry the same text, so
        // the dialog count taken here is what tells the new one apart.
        int shown = Screen.dialogs(main).size();
        Screen.tap(main, "确定");
        // The new connection is refused: the dialog shows again.
        Screen.waitFor(() -> Screen.dialogs(main).size() > shown && Screen.shows(main, DISCONNECTED));
        // A refused reconnect leaves the icon on disconnected.
        assertEquals(R.mipmap.ic_topbar_disconnected, serviceIcon());
    }

    // ---- job 18 ----

    @Test
    public void backPopsAPageThenAtTheRootAsksAndExits() {
        // Opening the A01 detail pushes a page above the root, so the first back has something to
        // pop.
        Device.act(main, "A01", "查看详情");
        Screen.waitFor(() -> Screen.shows(main, "桌台详情"));
        Screen.pressBack(main);
        // The first back only pops the detail page; the exit prompt must not appear yet.
        assertFalse(Screen.shows(main, "桌台详情"));
        assertFalse(Screen.shows(main, "确定要退出吗？"));

        Screen.pressBack(main);
        Screen.waitFor(() -> Screen.shows(main, "确定要退出吗？"));
        Screen.tap(main, "确定");

        // Confirming the exit finishes both activities and raises the trace service's stop flag.
        assertTrue(main.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(TraceService.sShouldStopService);
    }
}
