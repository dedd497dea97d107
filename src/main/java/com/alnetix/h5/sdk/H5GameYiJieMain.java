/*
 * Shows the channel splash screen on an opaque black background; when it ends, it starts
 * MTAndroidProj and finishes itself so Back cannot return to it.
 */
package com.alnetix.h5.sdk;

import android.content.Intent;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;
import com.alnetix.game.gj.MTAndroidProj;

public class H5GameYiJieMain extends SFOnlineSplashActivity {

	@Override
	public int getBackgroundColor() {
		return 0xff000000;
	}

	@Override
	public void onSplashStop() {
		startActivity(new Intent(this, MTAndroidProj.class));
		finish();
	}
}
