package com.example.lala.qingshouyin_phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The user's and the host's part in the tests: grant, wait, read the screen, tap. */
public final class Screen {
    private Screen() {
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds (background threads post to it meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper and the background work it waits for run for a moment. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The roots a user sees: the shown dialogs, topmost first, then the activity's window. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Every visible text on the screen, dialogs first. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) {
            collect(root, texts, null);
        }
        return texts;
    }

    public static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the first visible view showing exactly this text (dialogs first). */
    public static void tap(Activity activity, String text) {
        for (View root : roots(activity)) {
            List<TextView> found = new ArrayList<>();
            collect(root, new ArrayList<>(), view -> {
                if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                    found.add((TextView) view);
                }
            });
            if (!found.isEmpty()) {
                // A touch lands on the innermost clickable view under the finger.
                View target = found.get(0);
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on screen: " + texts(activity));
    }

    /** The activity this one started next, as the host starts it. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The host's part when a started activity finishes: its result goes back to the one that started it. */
    public static void returnResult(Activity finished, Activity caller) {
        waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Types the text key by key, each key going to the view that has the focus (the first one given). */
    public static void type(EditText first, String text) {
        first.requestFocus();
        for (char key : text.toCharArray()) {
            View focused = first.getRootView().findFocus();
            ((EditText) (focused instanceof EditText ? focused : first)).append(String.valueOf(key));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first visible view of this class on the screen, dialogs first. */
    public static <T extends View> T find(Activity activity, Class<T> type) {
        for (View root : roots(activity)) {
            List<View> found = new ArrayList<>();
            collect(root, new ArrayList<>(), view -> {
                if (type.isInstance(view)) {
                    found.add(view);
                }
            });
            if (!found.isEmpty()) {
                return type.cast(found.get(0));
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts, java.util.function.Consumer<View> visitor) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (visitor != null) {
            visitor.accept(view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, visitor);
            }
        }
    }
}
