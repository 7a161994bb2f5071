/*
 * Builds ChatRoomInputView in both ways a view can be made, from code with only a context and from
 * an empty attribute set. Each must show, as its first child, an EditText whose hint is the chat
 * input hint.
 */
package com.galvivo.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import com.cjnaolitzs.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomInputViewTest {

    @Test
    public void showsTheChatInputBuiltInCodeOrFromXml() {
        Application app = RuntimeEnvironment.getApplication();
        for (ChatRoomInputView view : new ChatRoomInputView[] {
                new ChatRoomInputView(app), new ChatRoomInputView(app, Robolectric.buildAttributeSet().build())}) {
            assertEquals(app.getString(R.string.chat_room_input_hint), ((EditText) view.getChildAt(0)).getHint().toString());
        }
    }
}
