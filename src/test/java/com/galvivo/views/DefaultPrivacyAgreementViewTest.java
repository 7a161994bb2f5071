/*
 * Checks how DefaultPrivacyAgreementView turns the bracketed parts of privacy_agreement_tips into
 * links. The shown text equals the string, exactly two clickable spans start at the first and last
 * '[', the color spans use agreement_link_color, and a tap opens ActivitySimpleWeb with the
 * resolved URL.
 */
package com.galvivo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cjnaolitzs.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class DefaultPrivacyAgreementViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Clicks the span, builds the web screen from the Intent the click started and reads the URL
     * its WebView last loaded.
     */
    private String openedUrl(ClickableSpan link, DefaultPrivacyAgreementView view) {
        link.onClick(view);
        ActivitySimpleWeb web = Robolectric.buildActivity(ActivitySimpleWeb.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void bracketedPartsOpenTheWebScreen() {
        DefaultPrivacyAgreementView view = new DefaultPrivacyAgreementView(activity);
        // One absolute URL and one bare path: the path is expected to be joined to web_base_url,
        // while the absolute URL is kept as it is.
        view.setAgreementUrl("https://example.org/terms");
        view.setPrivacyUrl("/privacy");
        Spanned text = (Spanned) ((TextView) view.findViewById(R.id.tv_agreement)).getText();
        String tips = activity.getString(R.string.privacy_agreement_tips);
        assertEquals(tips, text.toString());

        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, links.length);
        assertEquals(tips.indexOf('['), text.getSpanStart(links[0]));
        assertEquals(tips.lastIndexOf('['), text.getSpanStart(links[1]));
        assertEquals(tips.lastIndexOf('['), text.getSpanStart(colours[1]));
        assertEquals(activity.getColor(R.color.agreement_link_color), colours[0].getForegroundColor());

        String name = "?name=" + activity.getString(R.string.app_name);
        assertEquals("https://example.org/terms" + name, openedUrl(links[0], view));
        assertEquals(activity.getString(R.string.web_base_url) + "/privacy" + name, openedUrl(links[1], view));
    }

    @Test
    public void textWithoutBracketsStaysPlain() throws Exception {
        // highlightLinks is private, so reflection is used to call it directly.
        Method highlightLinks = DefaultPrivacyAgreementView.class.getDeclaredMethod("highlightLinks", CharSequence.class);
        highlightLinks.setAccessible(true);
        String plain = "No links here.";
        // assertSame rather than assertEquals, because text without brackets must come back as the
        // very same object, untouched.
        assertSame(plain, highlightLinks.invoke(new DefaultPrivacyAgreementView(activity), plain));
    }
}
