// Stand-in for the rating-prompt library, with the members that MainActivity calls: show() counts
// the sessions in the "RatingDialog" preferences and shows the prompt once the count reaches the
// builder's session. The prompt is its title and two buttons: the positive one opens the store
// link, the negative one closes it. It has no stars or feedback form, so the colours, threshold
// and form texts it is given are not used.
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingDialog extends Dialog {
    final Builder builder;

    RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public void show() {
        SharedPreferences preferences = getContext().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        int sessions = preferences.getInt("session_count", 0) + 1;
        preferences.edit().putInt("session_count", sessions).commit();
        if (sessions < builder.session) {
            return;
        }
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(builder.title);
        content.addView(title);
        Button positive = new Button(getContext());
        positive.setText(builder.positiveText);
        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl)));
                dismiss();
            }
        });
        content.addView(positive);
        Button negative = new Button(getContext());
        negative.setText(builder.negativeText);
        negative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(negative);
        setContentView(content);
        super.show();
    }

    public static class Builder {
        final Context context;
        String title, positiveText, negativeText, playstoreUrl;
        int session = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(int session) {
            this.session = session;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder positiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        public Builder threshold(float threshold) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder positiveButtonTextColor(int color) {
            return this;
        }

        public Builder negativeButtonTextColor(int color) {
            return this;
        }

        public Builder ratingBarColor(int color) {
            return this;
        }

        public Builder formTitle(String formTitle) {
            return this;
        }

        public Builder formHint(String formHint) {
            return this;
        }

        public Builder formSubmitText(String submitText) {
            return this;
        }

        public Builder formCancelText(String cancelText) {
            return this;
        }

        /**
         * The listener is dropped and never called, while the library calls it when its feedback
         * form is submitted.
         */
        public Builder onRatingBarFormSumbit(RatingDialogFormListener listener) {
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(context, this);
        }

        public interface RatingDialogFormListener {
        }
    }
}
