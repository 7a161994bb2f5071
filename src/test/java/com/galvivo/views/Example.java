/*
 * Draws one full screen offscreen: the Intent names ScreenFragment and a title, setup drives the
 * activity to resumed, and the window is painted into a bitmap and saved. NATIVE graphics mode
 * gives Robolectric real drawing, so the PNG holds actual pixels.
 */
package com.galvivo.views;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvivo.base.CommonFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app and opens the titled fragment screen with a fragment that
 * holds the danmu row, the chat room input and the privacy text, then writes a PNG of the screen to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    /**
     * BirdCommentActivityWithTitleTest uses this fragment too, so it must stay public and static
     * with a no-argument constructor, because Fragment.instantiate creates it by class name.
     */
    public static class ScreenFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout screen = new LinearLayout(getActivity());
            screen.setOrientation(LinearLayout.VERTICAL);
            // Each view is built from code with only a context, so each one falls back on its own
            // defaults.
            screen.addView(new DanmuCommentView(getActivity()));
            screen.addView(new ChatRoomInputView(getActivity()));
            screen.addView(new DefaultPrivacyAgreementView(getActivity()));
            return screen;
        }
    }

    @Test
    public void run() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BirdCommentActivityWithTitle.class)
                .putExtra(CommonFragmentActivity.FRAGMENT_EXTRA_KEY, ScreenFragment.class.getName())
                .putExtra(BirdCommentActivityWithTitle.TITLE_EXTRA_KEY, "Comments");
        // The decor view is the window's root, so drawing it captures the title bar and the
        // fragment together.
        View screen = Robolectric.buildActivity(BirdCommentActivityWithTitle.class, intent).setup().get().getWindow().getDecorView();
        // ARGB_8888 keeps full color and alpha, and the bitmap takes the decor view's laid-out
        // size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there;
        // try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
