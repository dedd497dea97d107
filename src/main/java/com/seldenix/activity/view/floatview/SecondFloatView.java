/*
 * Creates the floating icon view and fills in the WindowManager parameters it is shown with. The
 * window is anchored top-left, non-focusable and non-touch-modal, starts at the last saved
 * coordinates, and is square. The icon drawable is loaded from assets during construction. The
 * context must be an Activity because of the size lookup.
 */
package com.seldenix.activity.view.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seldenix.tool.BitmapAssets;
import com.seldenix.utils.PlatformUtils;

public class SecondFloatView extends ImageView {
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowManagerParams;
	private Drawable defaultResource;
	private Context context;
	private boolean isRight = false;
	private PreferebceManager mPreferenceManager = null;
	public SecondFloatView(Context context,WindowManager.LayoutParams windowManagerParams2,WindowManager windowManeger) {
		super(context);
		this.context = context;
		defaultResource = BitmapAssets.getDrawableAssBitmapSuspension(context,PlatformUtils.getFloatIcon());
		this.windowManager = windowManeger;
		// The params object belongs to the caller and is changed in place, so the caller sees
		// every field set below.
		windowManagerParams = windowManagerParams2;
		mPreferenceManager = new PreferebceManager(context);
		//窗口类型
		windowManagerParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		//设置flag模式
		//FLAG_NOT_TOUCH_MODAL 不阻断事件分发到后面的窗口。
		//FLAG_NOT_FOCUSABLE 不阻断事件分发到其他窗口，包括自己窗口后面的触摸事件，只能自身窗口捕获不可聚焦按键
		windowManagerParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |  WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// RGBA_8888 gives the window an alpha channel, so the transparent parts of the icon stay
		// see-through.
		windowManagerParams.format = PixelFormat.RGBA_8888;
		windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
		// 以屏幕左上角为原点，取上次保存的位置作为初始位置
		windowManagerParams.x = (int)mPreferenceManager.getFloatX();
		windowManagerParams.y = (int)mPreferenceManager.getFloatY();
		// 需要悬浮球的宽高
		windowManagerParams.width = Global.getInstance().setDevSize((Activity)context).getY();
		windowManagerParams.height = Global.getInstance().setDevSize((Activity)context).getY();
		isRight = mPreferenceManager.isDisplayRight();
		setImageDrawable(defaultResource);
	}
}
