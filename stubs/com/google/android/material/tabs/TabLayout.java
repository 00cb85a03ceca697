// Stand-in for Material's TabLayout (served only as an AAR), with the members that MainActivity
// calls: a scrolling row of text tabs that tells its listeners which one is selected.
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
    final List<Tab> tabs = new ArrayList<>();
    final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    Tab selected;
    final LinearLayout strip;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** Makes a tab of this layout; it shows once added with addTab. */
    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (setSelected) {
            select(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    /**
     * Unlike Material, this draws no indicator and does not scroll the chosen tab into view.
     */
    void select(Tab tab) {
        Tab previous = selected;
        selected = tab;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
            each.view.setTextColor(each == tab ? SELECTED_TEXT : TEXT);
        }
        // Here each listener is told of the unselection and then the selection before the next
        // listener hears anything; Material first tells every listener of the unselection, then
        // every one of the selection.
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            if (previous == tab) {
                listener.onTabReselected(tab);
            } else {
                if (previous != null) {
                    listener.onTabUnselected(previous);
                }
                listener.onTabSelected(tab);
            }
        }
    }

    public static class Tab {
        /** The layout the tab belongs to. */
        public final TabLayout parent;
        public final TextView view;
        int position = -1;
        CharSequence text;

        Tab(final TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setPadding(24, 16, 24, 16);
            view.setTextColor(TEXT);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    parent.select(Tab.this);
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
