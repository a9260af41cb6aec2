/*
 * Test helpers: list() finds the launcher's RecyclerView, and texts() collects the visible text
 * under any view. StartApp and HomeVipAdapterTest both use them.
 */
package com.lormevio.sports.fitness;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads the screen for the start class and the tests. */
public class Views {

    /** The launcher's list. */
    public static RecyclerView list(Activity activity) {
        // Relies on HomeVipActivity setting the bare RecyclerView as its content view; any
        // wrapping layout would make this cast fail.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The non-empty texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A non-visible view hides its whole subtree, so children of a GONE or INVISIBLE parent
        // are skipped even if visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Subclasses such as Button count as TextViews. The walk is depth-first, parent before
        // children, so the text order follows the layout tree.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
