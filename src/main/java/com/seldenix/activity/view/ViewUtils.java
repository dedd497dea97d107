/*
 * Creates a full-width, 2-pixel-high TextView with a LayoutUtils.GRAY background, using
 * RelativeLayout parameters for a RelativeLayout parent.
 */
package com.seldenix.activity.view;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.utils.LayoutUtils;

public class ViewUtils {
    public static TextView getLineViw(Activity activity) {
        TextView line_view = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, 2);
        line_view.setLayoutParams(layoutParams);
        line_view.setBackgroundColor(LayoutUtils.GRAY);
        return line_view;
    }

}
