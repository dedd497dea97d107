/*
 * Builds a filled rounded-rectangle drawable whose one-pixel border has the same colour as the
 * fill.
 */
package com.seldenix.tool;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ButtonStyle {

	public static Drawable getButtonStyle(int color) {
		int radius = 10;
		int width = 1;
		int strokeColor = color;
		int fillColor = color;
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(fillColor);
		// The eight values are x and y radii for the four corners, all 10 pixels, so every corner
		// is rounded alike.
		gradientDrawable.setCornerRadii(new float[] { radius, radius, radius,
				radius, radius, radius, radius, radius });

		gradientDrawable.setStroke(width, strokeColor);
		return gradientDrawable;
	}
}
