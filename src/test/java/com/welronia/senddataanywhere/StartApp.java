/*
 * Walks the app's screen chain under Robolectric the way a launcher would. It resolves the
 * package's launch intent, builds and sets up that activity, then runs the main looper and polls
 * for the next activity that screen starts. It repeats with that intent until a screen starts
 * none. Each screen it visits has its decor view drawn into a bitmap and saved as a numbered PNG.
 */
package com.welronia.senddataanywhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the launcher screen, then each screen the running one starts,
 * until one waits for the user. Each screen's name is printed and its picture written to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // n numbers the screens from 1 in the order they are visited, so the file names sort in
        // chain order; the loop ends once a screen's polling finds no started intent.
        for (int n = 1; intent != null; n++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // The intent is cleared first, so a screen that starts nothing leaves it null and ends
            // the outer loop.
            intent = null;
            // Up to 50 polls of 100 ms, about five seconds in all, give delayed work posted to the
            // main looper time to start the next screen.
            for (int i = 0; i < 50 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(100);
            }
            View view = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which the configured screen
            // qualifier decides.
            Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(picture));
            File file = new File(screens, n + "-" + screen.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + n + ": " + screen.getSimpleName() + " -> " + file);
        }
        System.out.println("The last screen waits for the user.");
    }
}
