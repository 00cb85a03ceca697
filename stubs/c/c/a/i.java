// Stand-in for the rating-prompt library, under the shrunk names MainActivity uses: show() counts
// the sessions in the "RatingDialog" preferences and shows the prompt once the count reaches the
// builder's w. Its positive button opens the store link, its negative one closes it.
package c.c.a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class i extends Dialog {
    public final a_2 builder;

    public i(Context context, a_2 builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public void show() {
        SharedPreferences preferences = getContext().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        int sessions = preferences.getInt("session_count", 0) + 1;
        preferences.edit().putInt("session_count", sessions).commit();
        if (sessions < builder.w) {
            return;
        }
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(builder.b);
        content.addView(title);
        Button positive = new Button(getContext());
        positive.setText(builder.c_4);
        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.e)));
                dismiss();
            }
        });
        content.addView(positive);
        Button negative = new Button(getContext());
        negative.setText(builder.d);
        negative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(negative);
        setContentView(content);
        super.show();
    }

    /** The prompt's settings: texts, colour ids, the store link e and the session threshold w. */
    public static class a_2 {
        public final Context a;
        public String b, c_4, d, e, f_3, g, h, i;
        public int j, k, l, m;
        public a_3 t;
        public int w = 1;
        public float x = 1;

        public a_2(Context context) {
            this.a = context;
        }

        /** Rating listener. */
        public interface a_3 {
        }
    }
}
