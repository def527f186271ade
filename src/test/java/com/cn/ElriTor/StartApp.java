/*
 * Starts the app from its launcher activity, logs in, and prints the visible texts of each screen;
 * nothing is asserted. The launcher's class and the screen started after login are both read from
 * intents, so the run follows whichever activities the manifest and the login screen name. settle
 * runs before each print so loaded data appears.
 */
package com.cn.ElriTor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp): starts the app from its launcher
 * activity against the stub server, logs in as demo / 123456 as a user would, and prints what each
 * screen shows: the login screen, the main screen on its home tab, then its mine tab. Not part of
 * the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Stub server on " + server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName turns the intent's class name into a class, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        final Activity login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        print(login);

        set(login, R.id.et_username, "demo");
        set(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // The lambda stores the intent in a one-element array, because getNextStartedActivity
        // removes what it returns.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);

        Activity main = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                .asSubclass(Activity.class), next[0]).setup().get();
        settle();
        print(main);
        click(main, R.id.nav_mine_tab);
        settle();
        print(main);
    }

    /**
     * Prints the activity's simple name, then walks its whole window from the decor view down.
     */
    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE returns before its children are visited, so a hidden subtree
        // prints nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty fields print their hint. A view with
            // neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            // Recursion is depth-first in child order, so lines print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
