/*
 * Shows the privacy agreement tip with its first and last bracketed segments turned into colored,
 * clickable links. Each constructor inflates view_privacy_agreement into this layout and spans the
 * text. A click opens ActivitySimpleWeb with the agreement URL for the first segment or the
 * privacy URL for the last. Each URL is resolved through UrlHelper and gets the app name appended
 * as a name query parameter. URLs are read at click time, so setAgreementUrl and setPrivacyUrl can
 * be called after construction.
 */
package com.galvivo.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvivo.base.R;

import common.AppContext;

import weburl.UrlHelper;

public class DefaultPrivacyAgreementView extends RelativeLayout {

    private View contentView;
    private AgreementHolder holder;
    private String agreementUrl;
    private String privacyUrl;

    public DefaultPrivacyAgreementView(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        // With this view as root, inflate attaches the layout here and returns this view, so
        // contentView is the view itself.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_privacy_agreement, this);

        holder = new AgreementHolder(contentView);
        holder.textView.setText(highlightLinks(getContext().getString(R.string.privacy_agreement_tips)));
        // ClickableSpan clicks are only delivered when the TextView uses LinkMovementMethod.
        holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each span runs from a "[" up to, but not including, the matching "]". In "Read [Terms] and
     * [Privacy]" the first spans cover 5..11 and the last 17..25. With only one pair, both links
     * land on the same range. With no brackets, indexOf gives -1, setSpan throws, and the plain
     * text is returned.
     */
    private CharSequence highlightLinks(CharSequence text) {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(AppContext.getColor(R.color.agreement_link_color)),
                            text.toString().indexOf("["),
                            text.toString().indexOf("]"),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                           );

            builder.setSpan(new LinkSpan(1),
                            text.toString().indexOf("["),
                            text.toString().indexOf("]"),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                           );

            builder.setSpan(new ForegroundColorSpan(AppContext.getColor(R.color.agreement_link_color)),
                            text.toString().lastIndexOf("["),
                            text.toString().lastIndexOf("]"),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                           );

            builder.setSpan(new LinkSpan(2),
                            text.toString().lastIndexOf("["),
                            text.toString().lastIndexOf("]"),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                           );
            return builder;
        } catch (Exception e) {
        }


        return text;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    /**
     * type 1 opens the agreement URL and type 2 the privacy URL; any other value does nothing on
     * click.
     */
    public class LinkSpan extends ClickableSpan {

        int type;

        public LinkSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (type == 2) {
                ActivitySimpleWeb.start(getContext(),
                                      UrlHelper.resolve(privacyUrl) + "?name=" + AppContext.getResources().getString(R.string.app_name));
            } else if (type == 1) {
                ActivitySimpleWeb.start(getContext(),
                                      UrlHelper.resolve(agreementUrl) + "?name=" + AppContext.getResources().getString(R.string.app_name));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drops the default link underline and draws the link in the agreement color.
            ds.setUnderlineText(false);
            ds.setColor(AppContext.getColor(R.color.agreement_link_color));
        }
    }

    public DefaultPrivacyAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public DefaultPrivacyAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Holds the tip TextView found by id in the inflated layout.
     */
    static class AgreementHolder {
        TextView textView;

        AgreementHolder(View v) {
            textView = v.findViewById(R.id.tv_agreement);
        }
    }
}
