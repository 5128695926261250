/*
 * Launches the activity that the manifest names as launcher, under Robolectric with native
 * graphics on a 360dp by 640dp xhdpi screen. It prints the launcher's class name and action bar
 * title, walks the content view tree to print each card's label, and draws the decor view into
 * target/dashboard.png. Drawing comes after setup() so the window has been laid out with a nonzero
 * size.
 */
package com.fentatia.LearnPython;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, under Robolectric: the launcher activity named by the
 * manifest. Prints the toolbar title and every card's label, and saves a picture of the screen to
 * target/dashboard.png. Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher: " + launcher.getSimpleName());
        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        printCards(activity.findViewById(android.R.id.content));
        View screen = activity.getWindow().getDecorView();
        // Sizes come from layout: 360dp at the xhdpi scale of 2 gives a bitmap 720 pixels wide.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            // PNG is lossless, so the quality of 100 changes nothing.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/dashboard.png");
    }

    private void printCards(View view) {
        // The CardView test must come before the ViewGroup test because a card is itself a
        // ViewGroup; its first child must be a TextView or the cast fails, and its other children
        // are not searched.
        if (view instanceof CardView) {
            System.out.println("Card: " + ((TextView) ((CardView) view).getChildAt(0)).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printCards(group.getChildAt(i));
            }
        }
    }
}
