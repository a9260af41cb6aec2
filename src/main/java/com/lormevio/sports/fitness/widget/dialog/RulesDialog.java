/*
 * Built with the rules list and drawn in onCreate as a single padded TextView. The list is read
 * only when the dialog is first shown, not when it is constructed.
 */
package com.lormevio.sports.fitness.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sports.tryfits.common.utils.DimenUtils;

import java.util.List;

/**
 * Lists the zero-buy rules, one a line. A tap outside or Back closes it.
 */
public class RulesDialog extends Dialog {
    private final List<String> rules;

    public RulesDialog(Context context, List<String> rules) {
        super(context);
        this.rules = rules;
        // A tap outside closes the dialog; Back closes it through Dialog's default.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView rulesText = new TextView(getContext());
        // 16dp on every side, rounded to whole pixels by dp2px; at density 2 this is 32 px.
        int padding = DimenUtils.dp2px(getContext(), 16);
        rulesText.setPadding(padding, padding, padding, padding);
        // Null rules give an empty dialog, and [First, Second] becomes "First\nSecond" in the one
        // TextView.
        rulesText.setText(rules == null ? "" : TextUtils.join("\n", rules));
        setContentView(rulesText);
    }
}
