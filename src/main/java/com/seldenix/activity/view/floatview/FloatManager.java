/*
 * Puts a single draggable floating button over a game Activity's window and opens a side menu
 * beside it when it is tapped. The ball view, the WindowManager that holds it and the open
 * PopupWindow are static, and createView first removes any earlier ball, so only one ball exists
 * however many managers are built. A touch that moves past the system touch slop becomes a drag:
 * the ball's window follows the finger, any open menu closes, and on release the position and the
 * screen half are saved through PreferebceManager. A tap instead measures the menu and places it
 * on the side of the ball that faces the middle of the screen.
 */
package com.seldenix.activity.view.floatview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 悬浮球: 放在游戏窗口上, 点击时在旁边打开菜单(左半屏FloatLeft, 右半屏FloatRight), 拖动时移动,
 * 松手的位置保存在PreferebceManager中。无论创建多少个FloatManager, 只有一个悬浮球。
 */
public class FloatManager {
	private static SecondFloatView floatView;
	private static WindowManager floatWindowManager;
	private static PopupWindow popupWindow;

	private final Activity activity;
	private final WindowManager windowManager;

	public FloatManager(Activity activity) {
		this.activity = activity;
		this.windowManager = activity.getWindowManager();
	}

	/** 悬浮球是否已显示在这个游戏窗口上 */
	public boolean isDisplay() {
		return floatView != null && floatView.getContext() == activity;
	}

	public void createView() {
		removeView();
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		floatView = new SecondFloatView(activity, params, windowManager);
		// Kept with the view so that removeView can detach the ball through the WindowManager it
		// was added to, even when a later manager for another Activity calls it.
		floatWindowManager = windowManager;
		floatView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu(params);
			}
		});
		floatView.setOnTouchListener(new View.OnTouchListener() {
			private float downX, downY;
			private int startX, startY;
			private boolean dragging;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getRawX();
					downY = event.getRawY();
					startX = params.x;
					startY = params.y;
					dragging = false;
					// Returning false on down lets the view's own touch handling run, so a tap
					// that never becomes a drag still reaches the click listener.
					return false;
				case MotionEvent.ACTION_MOVE:
					int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
					if (dragging || Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
						dragging = true;
						dismissPopupWindow();
						// Offsets are measured from the down point and added to the start
						// position, not summed per move event, so rounding cannot drift; e.g.
						// start x 100, down at raw x 50 and now at 80 gives x 130.
						params.x = startX + (int) (event.getRawX() - downX);
						params.y = startY + (int) (event.getRawY() - downY);
						windowManager.updateViewLayout(v, params);
					}
					// Once dragging, true consumes the event; returning true on ACTION_UP keeps a
					// drag from also counting as a click and opening the menu.
					return dragging;
				case MotionEvent.ACTION_UP:
					if (dragging) {
						// The view saw the down and was pressed, but the up was consumed here, so
						// the pressed state is cleared by hand.
						v.setPressed(false);
						// Right half means the ball's centre is past half the screen width; e.g.
						// width 1080 with the ball at x 500 and 120 wide gives centre 560, over
						// 540, so right.
						boolean isRight = params.x + params.width / 2 > activity.getResources().getDisplayMetrics().widthPixels / 2;
						new PreferebceManager(activity).setFloatPlace(params.x, params.y, isRight);
					}
					return dragging;
				default:
					return false;
				}
			}
		});
		windowManager.addView(floatView, params);
	}

	private void showMenu(WindowManager.LayoutParams params) {
		dismissPopupWindow();
		boolean isRight = params.x + params.width / 2 > activity.getResources().getDisplayMetrics().widthPixels / 2;
		View menu = isRight ? new FloatRight(activity) : new FloatLeft(activity);
		// The menu takes the ball's window height, and focusable true lets it take touches and
		// close when they fall outside it.
		popupWindow = new PopupWindow(menu, WindowManager.LayoutParams.WRAP_CONTENT, params.height, true);
		// A background drawable is set so that touches outside can dismiss the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		// Measuring first gives the width needed to end the menu at the ball's left edge; on the
		// left half it starts at the ball's right edge.
		menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int x = isRight ? params.x - menu.getMeasuredWidth() : params.x + params.width;
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.LEFT | Gravity.TOP, x, params.y);
	}

	private static void removeView() {
		dismissPopupWindow();
		// the ball of a game window that has closed went with it
		if (floatView != null && floatView.isAttachedToWindow()) {
			floatWindowManager.removeViewImmediate(floatView);
		}
		floatView = null;
	}

	public static void dismissPopupWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupWindow = null;
	}
}
