/*
 * Adds a title bar on top of the CommonFragmentActivity content, whose layout is
 * bird_fragment_activity. After the base content is created, TitleBarHolder looks up the title
 * views in the activity, the back button is wired to finish the activity, and the title text is
 * taken from the launching Intent.
 */
package com.galvivo.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjnaolitzs.android.R;
import com.galvivo.base.CommonFragmentActivity;

/*************************************
 * 在 CommonFragmentActivity 的基础上，通过 Intent 传入的 TITLE_EXTRA_KEY 添加标题栏
 *
 * 可查看 CommonFragmentActivity
 * ************************************/
public class BirdCommentActivityWithTitle extends CommonFragmentActivity implements View.OnClickListener {

    /**
     * Callers put the title string under this key in the Intent extras.
     */
    public static String TITLE_EXTRA_KEY = "fragment_title_name";

    private String title = "";

    private TitleBarHolder titleHolder;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The title views are found in the activity's hierarchy, so they are looked up only after
        // the base content is set up.
        super.onCreateContent(savedInstanceState);

        titleHolder = new TitleBarHolder(this);
        titleHolder.backButton.setOnClickListener(this);

        // getStringExtra gives null when the extra is absent; the title view then keeps the text
        // from the layout.
        title = getIntent().getStringExtra(TITLE_EXTRA_KEY);
        if(title != null) {
            titleHolder.titleText.setText(title);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.bird_fragment_activity;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and its id ends the activity.
        if(v.getId() == R.id.iv_back) {
            finish();
        }
    }

    static class TitleBarHolder {

        ImageView backButton;
        RelativeLayout titleLayout;
        TextView titleText;

        RelativeLayout contentLayout;

        TitleBarHolder(Activity activity) {

            backButton = activity.findViewById(R.id.iv_back);
            titleLayout = activity.findViewById(R.id.layout_title);
            titleText = activity.findViewById(R.id.tv_title);
            contentLayout = activity.findViewById(R.id.layout_content);
        }

    }
}
