/*
 * Smoke test with one test method and one recursive helper. The helper gathers visible texts for
 * printing and the assertion. The chosen screen view decides whether the screenshot is the plain
 * activity or the activity overlaid with a dialog.
 */
package com.rentera.joymyanmarmusic;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentera.joymyanmarmusic.activities.AuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user would, under Robolectric, against the server replacement: creates and
 * resumes the launcher activity, waits out the splash, prints the texts the screen shows and saves
 * a screenshot to target/start-screen.png. Run with: mvn -B -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives create, start, postCreate, resume and making the window visible in a
        // single call.
        Activity activity = Robolectric.buildActivity(AuthenticationActivity.class, launcher).setup().get();
        // Robolectric's main looper holds delayed posts until idled. Advancing two seconds of fake
        // time lets work posted with a delay run before anything is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog showing at this moment counts as the screen; otherwise the activity's own
        // window does.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // The activity window is always scanned. A dialog has its own decor view outside that
        // tree, so it is scanned too when it was chosen.
        if (screen != activity.getWindow().getDecorView()) collectTexts(screen, texts);
        texts.forEach(text -> System.out.println("screen: " + text));
        // Fails when no visible, non-empty text was found anywhere, as on a blank start.
        assertFalse(texts.isEmpty());

        View root = activity.getWindow().getDecorView();
        // Sized to the activity window. createBitmap throws an IllegalArgumentException if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (screen != root) {
            // A semi-transparent black fill dims the activity before the dialog is drawn on top,
            // as a modal looks.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080 by 1920 window and a 900 by 600 dialog put
            // its top-left corner at 90, 660.
            canvas.translate((root.getWidth() - screen.getWidth()) / 2f, (root.getHeight() - screen.getHeight()) / 2f);
            screen.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped along with all its children, and
     * empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
