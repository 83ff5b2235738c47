/*
 * Runs as a single JUnit test under Robolectric. It resolves the launcher activity through the
 * package manager and builds it with setup. It then alternates between pumping the main looper and
 * walking the window's view tree to print the visible text. Each child of the tab group is clicked
 * in order, and the screen is printed after each click.
 */
package com.melsanex.worthtake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of the normal test run): starts the replacement server on
 * a loopback port, logs in when -Dlaunch.user is given, launches the manifest's launcher activity
 * under Robolectric and prints what its screen shows, then each bottom tab's page when selected.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        System.out.println("replacement server: " + TestServer.get().getHostUrl());
        // With the empty default, no login takes place unless the property is given; the password
        // property has its own fallback.
        String user = System.getProperty("launch.user", "");
        if (!user.isEmpty()) {
            TestServer.login(user, System.getProperty("launch.password", "123456"));
            System.out.println("logged in as " + user);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its layout exists before any view is read.
        Activity main = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        settle();
        print(main);
        // peek reads the next intent the activity asked to start without consuming it; Robolectric
        // records such starts instead of running them.
        Intent next = Shadows.shadowOf(main).peekNextStartedActivity();
        if (next != null) {
            System.out.println("it also started: " + next.getComponent().getClassName());
        }
        // Each child is later cast to TextView for its label, so every child of this group must be
        // a TextView, such as a RadioButton.
        RadioGroup tabs = main.findViewById(R.id.tabs_rg);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TestServer.click(tabs.getChildAt(i));
            settle();
            System.out.println("---- tab " + ((TextView) tabs.getChildAt(i)).getText());
            print(main);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent launch) {
        try {
            // The launch intent only names the class; loading it gives buildActivity a Class, and
            // a missing class fails the test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the first requests answer. */
    private static void settle() {
        // Waits about 1.5s of wall time: each round runs the tasks due on the main looper, then
        // sleeps 50ms so work on other threads can post its results back.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here skips the whole subtree, because a hidden or off-screen parent has
        // nothing visible below it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return; // hidden, or off the screen (the pager's other pages)
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Uses the text if there is any, otherwise the hint in brackets for an EditText; an
            // empty result prints nothing.
            CharSequence text = tv.getText().length() > 0 ? tv.getText()
                    : view instanceof EditText && tv.getHint() != null ? "[" + tv.getHint() + "]" : "";
            if (text.length() > 0) {
                System.out.println(indent + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds one space of indent, so the output mirrors the view nesting.
                print(group.getChildAt(i), indent + " ");
            }
        }
    }
}
