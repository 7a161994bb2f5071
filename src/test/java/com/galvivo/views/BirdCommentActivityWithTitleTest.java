/*
 * Launches BirdCommentActivityWithTitle the way CommonFragmentActivity expects, with Example's
 * fragment class name in the Intent. It then checks that the fragment's view lands in
 * layout_content, that the title comes from the title extra and that the back icon finishes the
 * activity.
 */
package com.galvivo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjnaolitzs.android.R;
import com.galvivo.base.CommonFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BirdCommentActivityWithTitleTest {

    private BirdCommentActivityWithTitle start(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BirdCommentActivityWithTitle.class)
                .putExtra(CommonFragmentActivity.FRAGMENT_EXTRA_KEY, Example.ScreenFragment.class.getName());
        if (title != null) {
            intent.putExtra(BirdCommentActivityWithTitle.TITLE_EXTRA_KEY, title);
        }
        // setup drives the activity to resumed, after which the test can find the fragment's
        // views.
        return Robolectric.buildActivity(BirdCommentActivityWithTitle.class, intent).setup().get();
    }

    private static String title(BirdCommentActivityWithTitle activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsFragmentUnderTitleAndBackCloses() {
        BirdCommentActivityWithTitle activity = start("Comments");
        ViewGroup content = activity.findViewById(R.id.layout_content);
        // The first child of layout_content is the fragment's root, and tv_agreement shows it
        // holds the privacy view that ScreenFragment adds.
        assertTrue(content.getChildAt(0).findViewById(R.id.tv_agreement) != null);
        assertEquals("Comments", title(activity));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());

        // Without the title extra, the title falls back to the app name.
        assertEquals(activity.getString(R.string.app_name), title(start(null)));
    }
}
