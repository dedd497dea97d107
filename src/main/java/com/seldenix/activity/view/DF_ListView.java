/*
 * A ListView whose measuring mode can be switched at runtime through setMeasure; it starts in the
 * expanding mode.
 */
package com.seldenix.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * isMeasure为true时按内容展开全部高度,为false时按普通ListView测量
 */
public class DF_ListView extends ListView{
	private boolean isMeasure = true;
	public DF_ListView(Context context) {
		super(context);
	}
	public DF_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public DF_ListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setMeasure(boolean isMeasure) {
		this.isMeasure = isMeasure;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		if (isMeasure) {
			// MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2
			// (536870911) is the largest size it can hold; AT_MOST with that size lets the list
			// report the full height of its rows.
			int expandSpec = View.MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}  

}
