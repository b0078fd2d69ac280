/*
 * Drives AuthorizeActivity's first screens: granting permissions, the terms dialog, accepting or
 * declining it, a rotation while it shows, and a denial answered through AndPermission's
 * BridgeActivity. Most tests start from Device.showTerms, an activity that already shows the
 * terms. The accepted answer is kept in the SharedInfo row, and the tests read that row to check
 * it.
 */
package com.example.lala.qingshouyin_phone.ui.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.example.lala.qingshouyin_phone.Device;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.Screen;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SharedInfo;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthorizeActivityTest {

    /**
     * Grants nothing itself, so the activity starts with whatever permissions the test already
     * has; in the denial test it has none and asks for them.
     */
    private AuthorizeActivity launch() {
        return Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
    }

    @Test
    public void grantedPermissionsShowTheTerms() {
        AuthorizeActivity activity = Device.showTerms();

        assertTrue(Screen.shows(activity, "同意"));
        assertTrue(Screen.shows(activity, "不同意"));
    }

    /**
     * Accepting sets SharedInfo.isTermsService, puts AuthorizeLoginFragment into id_authorize_fl,
     * and makes the WebView load the cloud login page. A second launch then reads the stored
     * answer and skips the terms.
     */
    @Test
    public void acceptedTermsOpenTheCloudLoginAndAreRemembered() {
        AuthorizeActivity activity = Device.showTerms();

        Screen.tap(activity, "同意");

        assertTrue(AppRealm.getInstanse().where(SharedInfo.class).findFirst().realmGet$isTermsService());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.id_authorize_fl) instanceof AuthorizeLoginFragment);
        WebView web = activity.findViewById(R.id.id_web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The shadow WebView records the last URL it was given, so the query can be checked: it
        // starts at XinyiApp.LOGINURL, names the XY.setUnitCode bridge call and carries a sign
        // parameter, but no secret parameter.
        assertTrue(url, url.startsWith(XinyiApp.LOGINURL + "?") && url.contains("func=XY.setUnitCode&") && url.contains("&sign="));
        assertFalse(url, url.contains("secret="));

        AuthorizeActivity again = launch();
        // Waiting for any fragment in the container shows that the second activity got past its
        // start; the terms are then checked to be absent.
        Screen.waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.id_authorize_fl) != null);
        assertFalse(Screen.shows(again, "服务条款"));
    }

    @Test
    public void theTermsAreAnsweredOnceAfterARotation() {
        Screen.grantPermissions();
        ActivityController<AuthorizeActivity> start = Robolectric.buildActivity(AuthorizeActivity.class).setup();
        Screen.waitFor(() -> Screen.shows(start.get(), "服务条款"));

        // recreate destroys the activity and builds a new instance, as a rotation does, and the
        // terms dialog must come back on the new instance.
        AuthorizeActivity rotated = start.recreate().get();
        Screen.waitFor(() -> Screen.shows(rotated, "服务条款"));
        Screen.tap(rotated, "同意");

        // After the single tap on the rotated instance the login fragment appears and no terms
        // dialog is left on that screen.
        Screen.waitFor(() -> rotated.findFragment(AuthorizeLoginFragment.class) != null);
        assertFalse(Screen.shows(rotated, "服务条款"));
    }

    @Test
    public void declinedTermsCloseTheApp() {
        AuthorizeActivity activity = Device.showTerms();

        Screen.tap(activity, "不同意");

        // Declining closes the activity and leaves the stored answer false.
        assertTrue(activity.isFinishing());
        assertFalse(AppRealm.getInstanse().where(SharedInfo.class).findFirst().realmGet$isTermsService());
    }

    @Test
    public void deniedPermissionsShowTheTipAndNothingElse() {
        AuthorizeActivity activity = launch();
        // The system's permission request, through AndPermission's bridge activity: the user denies.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, Screen.started(activity)).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        // The answer needs one result per requested permission; every entry is PERMISSION_DENIED.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

        // After the denial the tip shows, while the terms dialog and any fragment in
        // id_authorize_fl are absent.
        Screen.waitFor(() -> Screen.shows(activity, "权限受阻"));
        assertFalse(Screen.shows(activity, "服务条款"));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.id_authorize_fl));
    }
}
