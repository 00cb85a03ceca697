// Stand-in for Material's TabLayout (served only as an AAR), under the shrunk member names that
// MainActivity calls: a scrolling row of text tabs that tells its listeners which one is selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

    /** Text colours of the open tab (the app's accent) and of the others (light grey). */
    static final int SELECTED_TEXT = 0xFFFF9800, TEXT = 0xFFB0BEC5;

    /** The tabs, in the order they were added. */
    public final List<g> b_4 = new ArrayList<>();
    /** The selection listeners. */
    public final List<d_2> F = new ArrayList<>();
    public g selected;
    public final LinearLayout strip;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** Makes a tab of this layout; it shows once added with a(tab, select). */
    public g c() {
        return new g(this);
    }

    public void a(g tab, boolean select) {
        tab.d = b_4.size();
        b_4.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (select) {
            select(tab);
        }
    }

    public int getTabCount() {
        return b_4.size();
    }

    public void select(g tab) {
        g previous = selected;
        selected = tab;
        for (g each : b_4) {
            each.view.setSelected(each == tab);
            each.view.setTextColor(each == tab ? SELECTED_TEXT : TEXT);
        }
        for (d_2 listener : new ArrayList<>(F)) {
            if (previous == tab) {
                listener.a(tab);
            } else {
                if (previous != null) {
                    listener.b(previous);
                }
                listener.c(tab);
            }
        }
    }

    /** A tab: f the layout it belongs to, d its position, b its text. */
    public static class g {
        public final TabLayout f;
        public int d = -1;
        public CharSequence b;
        public final TextView view;

        g(final TabLayout parent) {
            f = parent;
            view = new TextView(parent.getContext());
            view.setPadding(24, 16, 24, 16);
            view.setTextColor(TEXT);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    parent.select(g.this);
                }
            });
        }

        public g a(CharSequence text) {
            b = text;
            view.setText(text);
            return this;
        }
    }

    /** Listener: c selected, b unselected, a reselected. */
    public interface d_2 {
        void c(g tab);

        void b(g tab);

        void a(g tab);
    }
}
