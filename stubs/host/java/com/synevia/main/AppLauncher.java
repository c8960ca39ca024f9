// Stand-in for the Android host (a device) that cannot be had here: starts the stub backend,
// points the app at it, starts the launcher Activity under Robolectric, follows it to the main
// screen, writes a screenshot to target/screenshots/main.png and prints the texts it shows; a new
// user's red envelope screen over it goes to envelope.png the same way.
// Run: mvn test -Dtest=AppLauncher
package com.synevia.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synevia.main.ui.MainActivity;
import com.synevia.main.ui.ReceiveAwardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        show(main, "main");
        if (AppTestSupport.overMain != null) {
            show(Robolectric.buildActivity(ReceiveAwardsActivity.class, AppTestSupport.overMain).setup().get(), "envelope");
        }
    }

    /** Waits a while, writes the screen to target/screenshots/NAME.png and prints its texts. */
    private static void show(Activity activity, String name) throws Exception {
        AppTestSupport.idleFor(2000);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
