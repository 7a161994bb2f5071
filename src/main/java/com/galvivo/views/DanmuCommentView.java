/*
 * Danmu input row: a tappable text field next to a SwitchImageView that turns the danmu provider's
 * switch on or off. readAttributes takes the side placement and placeholder text from XML.
 * onViewInflated looks up IDanmuManagerProvider, binds and skins the views, then mirrors the
 * provider's switch. Toggling writes to the provider and slides the text field; when CommentConfig
 * disables danmu, the field is hidden, the provider switch is forced off and toggles are refused
 * with a toast. Tapping the field posts a DanmuInputEvent for logged-in users.
 */
package com.galvivo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cjnaolitzs.android.R;
import com.galvivo.base.BaseLayout;
import com.galvivo.plugin.provider.IDanmuManagerProvider;
import com.galvivo.request.net.data.CommentConfig;
import com.galvivo.user.UserProvider;
import com.galvivo.views.widgets.SwitchImageView;

import animutil.AnimUtils;

import common.AppContext;
import common.DrawableFactory;
import common.LoginRouter;

import drawableutil.DrawableUtils;

import events.DanmuInputEvent;

import providers.ProviderManager;

import skin.SkinManager;

import org.greenrobot.eventbus.EventBus;

public class DanmuCommentView extends BaseLayout implements View.OnClickListener {

    private InputHolder views;

    // 全局开关什么都不能操作
    private boolean commentDisabled;
    /**
     * Null when no provider is registered; views is created only when this is non-null.
     */
    private IDanmuManagerProvider danmuManager;
    /**
     * Shown as the field's actual text, not as a hint.
     */
    private String placeholderText;

    private boolean isRightAligned;

    public DanmuCommentView(Context context) {
        super(context);
    }

    public DanmuCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmuCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);

        // Without attributes, isRightAligned stays false and placeholderText stays null.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, com.galvivo.bird.R.styleable.DanmuCommentView);
            // input is placed on the right side of the switcher if true
            isRightAligned = a.getBoolean(com.galvivo.bird.R.styleable.DanmuCommentView_rightAligned, false);
            placeholderText = a.getString(com.galvivo.bird.R.styleable.DanmuCommentView_placeholderText);
            a.recycle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.danmu_comment_view;
    }

    @Override
    protected void onViewInflated(View v) {

        // With no provider, the row is hidden, nothing is bound and views stays null. refreshSkin
        // and syncSwitch depend on their null checks for this case.
        danmuManager = (IDanmuManagerProvider) ProviderManager.getInstance().getProvider(IDanmuManagerProvider.class);
        setVisibility(danmuManager == null ? View.GONE : View.VISIBLE);
        if (danmuManager == null) {
            return;
        }

        views = new InputHolder(v);

        // Must run after views is created, because it edits the children's layout params, and
        // before the tint, because it sets the input's background.
        applyLayoutDirection();

        // A null or empty placeholder leaves the text from the layout.
        if (!TextUtils.isEmpty(placeholderText)) {
            views.editView.setText(placeholderText);
        }
        {
            // Tints the background that applyLayoutDirection just set with the skin's input color;
            // refreshSkin repeats this step.
            Drawable background = views.editView.getBackground();
            if (background != null) {
                int color = SkinManager.getInstance().getColor(AppContext.getContext(), R.color.skin_detail_danmu_input_bg_color);
                background = DrawableUtils.tint(background, color);
                views.editView.setBackground(background);
            }
        }

        views.editView.setOnClickListener(this);
        views.switchView.setOnSwitcherListener(this::handleSwitch);

        views.switchView.setDrawableChecked(SkinManager.getInstance().getDrawable(R.drawable.skin_detail_danmu_open_btn_img));
        views.switchView.setDrawableUnchecked(SkinManager.getInstance().getDrawable(R.drawable.skin_detail_danmu_close_btn_img));
        // Picks one of two color resources by the skin boolean at
        // skin_detail_statusbar_text_hue_mode.
        views.switchView.setBackground(DrawableFactory.createColorDrawable(SkinManager.getInstance().getBoolean(R.id.skin_detail_statusbar_text_hue_mode) ? R.color.color_ececec : R.color.color_4e4e4e));

        // The provider switch is forced off before syncSwitch reads it, so a disabled config also
        // shows the switch as off.
        commentDisabled = !CommentConfig.read().enableDanmu();
        if (commentDisabled && danmuManager != null) {
            views.editView.setVisibility(GONE);
            danmuManager.setSwitch(false);
        }

        syncSwitch();
    }

    /**
     * Reapplies the same skin tint, switch drawables and switch background as onViewInflated; does
     * nothing while views is null.
     */
    public void refreshSkin() {
        if (views != null) {
            {
                Drawable background = views.editView.getBackground();
                if (background != null) {
                    int color = SkinManager.getInstance().getColor(AppContext.getContext(), R.color.skin_detail_danmu_input_bg_color);
                    background = DrawableUtils.tint(background, color);
                    views.editView.setBackground(background);
                }
            }

            views.switchView.setDrawableChecked(SkinManager.getInstance().getDrawable(R.drawable.skin_detail_danmu_open_btn_img));
            views.switchView.setDrawableUnchecked(SkinManager.getInstance().getDrawable(R.drawable.skin_detail_danmu_close_btn_img));
            views.switchView.setBackground(DrawableFactory.createColorDrawable(SkinManager.getInstance().getBoolean(R.id.skin_detail_statusbar_text_hue_mode) ? R.color.color_ececec : R.color.color_4e4e4e));
        }
    }

    /**
     * The danmuManager check also covers views, since views is built only after a non-null
     * provider is found.
     */
    public void syncSwitch() {
        if (danmuManager != null) {
            views.switchView.setSwitchStatus(danmuManager.getSwitch());

            // No slide when disabled, because the field is already hidden.
            if (!commentDisabled) {
                postSlideAnimation(danmuManager.getSwitch());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The login check comes first, so a logged-out tap opens login and posts no event.
        if (!UserProvider.getInstance().isLogin()) {
            LoginRouter.startLogin(getContext());
            return;
        }

        if (v.getId() == R.id.tv_edit) {
            if (commentDisabled) {
                return;
            }

            EventBus.getDefault().post(new DanmuInputEvent());
        }
    }

    /**
     * When disabled, the switch is pushed back to off and the provider is left unchanged.
     */
    private void handleSwitch(boolean checked) {
        if (commentDisabled) {
            views.switchView.setSwitchStatus(false);
            Toast.makeText(getContext(), R.string.disable_comment, Toast.LENGTH_SHORT).show();

            return;
        }

        if (danmuManager != null) {
            danmuManager.setSwitch(checked);
        }

        postSlideAnimation(checked);
    }

    /**
     * Uses the field's measured width as the slide distance: for a 300 px field aligned left,
     * checked passes (300, 0) and unchecked (0, 300); right alignment uses -300, so the field
     * moves toward the side where the switch sits.
     */
    private void animateSlide(boolean checked) {
        int width = views.editView.getMeasuredWidth();
        if (isRightAligned) {
            AnimUtils.translateX(views.editView, checked ? -width : 0, checked ? 0 : -width);
        } else {
            AnimUtils.translateX(views.editView, checked ? width : 0, checked ? 0 : width);
        }
    }

    /**
     * Posting delays the slide until after layout, since the measured width may still be 0 while
     * the view is being set up.
     */
    private void postSlideAnimation(boolean checked) {
        post(() -> animateSlide(checked));
    }

    /**
     * Places the switch at the parent's left or right edge and mirrors the content margin, input
     * background and left padding. The opposite alignment rule is removed first, because a
     * RelativeLayout child aligned to both parent edges is stretched across them.
     */
    private void applyLayoutDirection() {
        if (isRightAligned) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) views.contentView.getLayoutParams();
            lp.setMargins(14 * dp, 0, 0, 0);
            ((RelativeLayout.LayoutParams) views.switchView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) views.switchView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            views.editView.setBackgroundResource(R.drawable.xml_round_layout_bg_3);
            views.editView.setPadding(16 * dp, 0, 0, 0);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) views.contentView.getLayoutParams();
            lp.setMargins(0, 0, 14 * dp, 0);
            ((RelativeLayout.LayoutParams) views.switchView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ((RelativeLayout.LayoutParams) views.switchView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            views.editView.setBackgroundResource(R.drawable.xml_round_layout_bg_2);
            views.editView.setPadding(12 * dp, 0, 0, 0);
        }
    }

    /**
     * Looks up the switch, the text field and the content container by id in the inflated row.
     */
    static class InputHolder {
        SwitchImageView switchView;
        TextView editView;
        View contentView;

        InputHolder(View v) {
            switchView = v.findViewById(R.id.switch_image_view);
            editView = v.findViewById(R.id.tv_edit);
            contentView = v.findViewById(R.id.layout_content);
        }
    }
}
