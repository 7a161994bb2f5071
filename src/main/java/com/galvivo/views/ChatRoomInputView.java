/*
 * Input row that BaseLayout builds from chat_room_input_view; the constructors only forward to the
 * superclass and onViewInflated leaves the inflated views as they are.
 */
package com.galvivo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cjnaolitzs.android.R;
import com.galvivo.base.BaseLayout;

public class ChatRoomInputView extends BaseLayout {

    public ChatRoomInputView(Context context) {
        super(context);
    }

    public ChatRoomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_room_input_view;
    }

    @Override
    protected void onViewInflated(View v) {

    }
}
