package com.example.lala.qingshouyin_phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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

    /** Runs what the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background threads post to it meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            idle();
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

    /** Lets time pass, step by step (the main looper's clock moves on, its delayed work runs), until the condition holds. */
    public static void passUntil(Duration step, BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            return condition.getAsBoolean();
        });
    }

    /** Lets the main looper and the background work it waits for run for a moment. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The dialogs this activity has shown so far (showing or closed since), oldest first. */
    public static List<Dialog> dialogs(Activity activity) {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == activity) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    /** The roots a user sees: the activity's shown dialogs, topmost first, then its window. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = dialogs(activity);
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The visible views of this class in root, depth first. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (type.isInstance(root)) {
                found.add(type.cast(root));
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The visible views of this class on the screen, dialogs first. */
    public static <T extends View> List<T> all(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (View root : roots(activity)) {
            found.addAll(all(root, type));
        }
        return found;
    }

    /** The first visible view of this class on the screen, dialogs first; null when none shows. */
    public static <T extends View> T find(Activity activity, Class<T> type) {
        List<T> found = all(activity, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every visible text in root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Every visible text on the screen, dialogs first. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) {
            texts.addAll(texts(root));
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

    /** The first visible view showing exactly this text in the roots, in order (a field's input is no label). */
    public static TextView label(List<View> roots, String text) {
        List<String> texts = new ArrayList<>();
        for (View root : roots) {
            for (TextView view : all(root, TextView.class)) {
                if (!(view instanceof EditText) && text.contentEquals(view.getText())) {
                    return view;
                }
            }
            texts.addAll(texts(root));
        }
        throw new AssertionError("no \"" + text + "\" on screen: " + texts);
    }

    public static TextView label(Activity activity, String text) {
        return label(roots(activity), text);
    }

    /** A touch on the view: it lands on the innermost clickable view under the finger. */
    public static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the first visible view showing exactly this text (dialogs first). */
    public static void tap(Activity activity, String text) {
        click(label(activity, text));
    }

    /** Taps the text, then waits for the screen to show the other text. */
    public static void tap(Activity activity, String text, String shown) {
        tap(activity, text);
        waitFor(() -> shows(activity, shown));
    }

    /** Taps the first visible view showing exactly this text inside root. */
    public static void tapIn(View root, String text) {
        click(label(List.of(root), text));
    }

    /** The device's back key, pressed and released; the screen settles. */
    public static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The visible settings row (QMUICommonListItemView) with this label. */
    public static QMUICommonListItemView row(Activity activity, String label) {
        for (QMUICommonListItemView row : all(activity, QMUICommonListItemView.class)) {
            if (label.contentEquals(row.getTextView().getText())) {
                return row;
            }
        }
        throw new AssertionError("no row \"" + label + "\": " + texts(activity));
    }

    /** The user taps the switch of the row with this label. */
    public static void toggle(Activity activity, String label) {
        row(activity, label).getSwitch().performClick();
        idle();
    }

    /** The start this activity asked of the host next. */
    public static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The activity this one started next, as the host starts it. */
    public static Activity next(Activity from) {
        Intent started = started(from);
        try {
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started).setup().get();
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
            idle();
        }
    }

    /** The user clears the field, then types the text into it. */
    public static void retype(EditText field, String text) {
        field.setText("");
        type(field, text);
    }
}
