/*
 * Loads images from the app's assets by path and returns them either as a Bitmap or as a Drawable
 * wrapping one; the Drawable methods go through the Bitmap loader, and the two Suspension methods
 * forward to the plain ones unchanged.
 */
package com.seldenix.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * assets目录下的图片, 按文件名读取; 名字为null或图片不存在时返回null
 */
public class BitmapAssets {

	public static Bitmap getBitmapAssBitmap(Context context, String name) {
		if (name == null) {
			return null;
		}
		try {
			InputStream in = context.getAssets().open(name);
			try {
				// decodeStream gives null for data it cannot decode, and that null is passed on to
				// the caller.
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closing in finally releases the asset stream whether decoding succeeds or
				// throws.
				in.close();
			}
		} catch (IOException e) {
			// A missing asset reaches this point as an IOException.
			return null;
		}
	}

	public static Drawable getBitmapAssets(Context context, String name) {
		Bitmap bitmap = getBitmapAssBitmap(context, name);
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	/** logo与悬浮球图片 */
	public static Bitmap getBitmapAssBitmapSuspension(Context context, String name) {
		return getBitmapAssBitmap(context, name);
	}

	public static Drawable getDrawableAssBitmapSuspension(Context context, String name) {
		return getBitmapAssets(context, name);
	}
}
