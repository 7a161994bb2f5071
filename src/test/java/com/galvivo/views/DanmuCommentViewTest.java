/*
 * Exercises the danmu row against the shared state it depends on: the switch provider found
 * through ProviderManager, UserProvider's signed-in flag, the stored CommentConfig and the default
 * EventBus. Each row is built from attributes that set its placeholder text and alignment. The
 * tests check that the switch icon follows and writes the provider, that alignment mirrors the
 * switch, that the input sends guests to sign-in and makes signed-in users post an event, and that
 * a disabled config hides the input and blocks the switch.
 */
package com.galvivo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjnaolitzs.android.R;
import com.galvivo.plugin.provider.IDanmuManagerProvider;
import com.galvivo.request.net.data.CommentConfig;
import com.galvivo.user.UserProvider;
import com.galvivo.views.widgets.SwitchImageView;

import events.DanmuInputEvent;
import login.LoginActivity;
import providers.ProviderManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DanmuCommentViewTest {

    private Activity activity;
    private int inputEvents;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // UserProvider is a process-wide singleton, so each test resets it to start signed out
        // whatever earlier tests did.
        UserProvider.getInstance().setLogin(false);
    }

    private DanmuCommentView row(boolean rightAligned) {
        return new DanmuCommentView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.placeholderText, "Say something")
                .addAttribute(R.attr.rightAligned, String.valueOf(rightAligned))
                .build());
    }

    /**
     * Looks the switch up in ProviderManager, where AppContext.App registers a DanmuManager when
     * the application starts.
     */
    private static IDanmuManagerProvider manager() {
        return (IDanmuManagerProvider) ProviderManager.getInstance().getProvider(IDanmuManagerProvider.class);
    }

    private static SwitchImageView switcher(DanmuCommentView row) {
        return row.findViewById(R.id.switch_image_view);
    }

    private static void assertShowsOn(boolean on, DanmuCommentView row) {
        // getCreatedFromResId tells which drawable resource the icon was loaded from, which is how
        // on and off are told apart.
        int shown = shadowOf(switcher(row).getDrawable()).getCreatedFromResId();
        assertEquals(on ? R.drawable.skin_detail_danmu_open_btn_img : R.drawable.skin_detail_danmu_close_btn_img, shown);
    }

    private static int rule(View view, int verb) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[verb];
    }

    /**
     * Counts DanmuInputEvent posts only while this test instance is registered on the default
     * EventBus.
     */
    @Subscribe
    public void onDanmuInput(DanmuInputEvent event) {
        inputEvents++;
    }

    @Test
    public void switchTurnsDanmuOffAndOnAndIsKept() {
        DanmuCommentView row = row(false);
        assertEquals("Say something", ((TextView) row.findViewById(R.id.tv_edit)).getText().toString());
        assertShowsOn(true, row);

        switcher(row).performClick();
        assertFalse(manager().getSwitch());
        // A fresh row reads the off state back, so the choice is stored and not just shown.
        assertShowsOn(false, row(false));

        switcher(row).performClick();
        assertTrue(manager().getSwitch());
        assertShowsOn(true, row(false));
    }

    @Test
    public void rightAlignedMovesSwitchToTheLeft() {
        // A rule value of 0 means the rule is unset, so these lines check which parent edge the
        // switch is pinned to.
        assertNotEquals(0, rule(switcher(row(false)), RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(0, rule(switcher(row(false)), RelativeLayout.ALIGN_PARENT_LEFT));
        assertNotEquals(0, rule(switcher(row(true)), RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(0, rule(switcher(row(true)), RelativeLayout.ALIGN_PARENT_RIGHT));
    }

    @Test
    public void guestIsSentToSignInAndSignedInUserPostsInputEvent() {
        View input = row(false).findViewById(R.id.tv_edit);
        input.performClick();
        // A guest's tap starts LoginActivity.
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(UserProvider.getInstance().isLogin());

        EventBus.getDefault().register(this);
        input.performClick();
        EventBus.getDefault().unregister(this);
        // The test is registered only around the second tap, so a count of one means the signed-in
        // tap posted the event.
        assertEquals(1, inputEvents);
    }

    @Test
    public void disabledConfigHidesInputAndKeepsSwitchOff() {
        // commit writes synchronously, so the row built next reads enable_danmu as false.
        activity.getSharedPreferences(CommentConfig.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(CommentConfig.ENABLE_DANMU_KEY, false).commit();
        DanmuCommentView row = row(false);
        assertEquals(View.GONE, row.findViewById(R.id.tv_edit).getVisibility());
        // Building a row under a disabled config also turns the stored switch off.
        assertFalse(manager().getSwitch());

        switcher(row).performClick();
        assertFalse(manager().getSwitch());
        assertShowsOn(false, row);
        // The tap is refused with the disable_comment toast, and both the stored switch and the
        // icon stay off.
        assertEquals(activity.getString(R.string.disable_comment), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void syncSwitchAndRefreshSkinFollowManagerAndSkin() {
        DanmuCommentView row = row(false);
        manager().setSwitch(false);
        // syncSwitch brings the icon back in line after the provider was changed without the row's
        // involvement.
        row.syncSwitch();
        assertShowsOn(false, row);

        row.refreshSkin();
        assertShowsOn(false, row);
        // refreshSkin keeps the off icon and repaints the switch background with color_4e4e4e.
        assertEquals(activity.getColor(R.color.color_4e4e4e), ((ColorDrawable) switcher(row).getBackground()).getColor());
    }
}
