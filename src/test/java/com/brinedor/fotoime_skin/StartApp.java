/*
 * Runs the real start path under Robolectric. The app's launcher intent picks the first screen and
 * its next started intent picks the list. Every visible view of the list is then printed with its
 * resource entry name and text, indented by nesting depth.
 */
package com.brinedor.fotoime_skin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinedor.keyboard.batman.R;
import com.brinedor.plugin.AdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app from its launcher as Android would, waits out the splash and prints what the theme
 * list then shows. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = Screens.app();
        // The app's own launcher entry decides which activity starts first, so any change of
        // launcher activity is followed here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        System.out.println("Started " + splash.getClass().getSimpleName() + "; theme id " + AdHolder.themeId);
        // Three seconds of looper time cover the splash's wait before it starts the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // If the splash started nothing by then, the intent is null and start() throws.
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        RecyclerView list = main.findViewById(R.id.recyclerview_main);
        // The catalog comes over the network: wait up to 5 s for more than the header.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 1; i++) {
            Screens.idle();
            Thread.sleep(100);
        }
        // A final idle runs the callbacks left from the last wait before the list is laid out.
        Screens.idle();
        Screens.layOut((MainActivity) main);
        System.out.println(main.getClass().getSimpleName() + " shows:");
        // Only the laid-out children are printed; Screens.layOut's tall screen gives every item a
        // child.
        for (int i = 0; i < list.getChildCount(); i++) {
            print(list.getChildAt(i), "  ");
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // Resolves the activity class by name from the intent's component, so any explicit
        // activity intent can be started; a class that is not an Activity throws
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, String indent) {
        // Views that are hidden or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no name, since getResourceEntryName would throw on NO_ID.
        String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        // Any TextView, buttons included, shows its text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
