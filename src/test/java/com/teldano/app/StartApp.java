package com.teldano.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldano.app.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the stub server, then MyApp and the launcher under Robolectric; prints the texts on
 * the screen and writes target/screenshots/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class StartApp {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Launches the app and waits until the home tab shows what the server holds. */
    static MainActivity launch() {
        return Ui.launch(0);
    }

    /** The texts that the view shows on the screen. */
    static List<String> texts(View view) {
        return texts(view, true);
    }

    /** The texts that the view shows; off the screen too unless onScreen (a pager's pages beside its current one, rows scrolled away). */
    static List<String> texts(View view, boolean onScreen) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && (!onScreen || view.getGlobalVisibleRect(new Rect()))
                && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i), onScreen));
            }
        }
        return out;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("Texts on the screen: " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
