/*
 * Does no exit of its own; it only tells a non-null listener that no exiter is provided.
 */
package com.belsanex.cn.ganga.game7r.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class DefaultExiter implements IExiter {
	@Override
	public final void exit(Activity act, SFOnlineExitListener exitListener) {
			if (exitListener != null) {
				exitListener.onNoExiterProvide();
			}
		}
	}
