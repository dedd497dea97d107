/*
 * Adapts activity lifecycle calls to the Matrix SDK. Only onCreate calls into Matrix, initializing
 * it with the activity; every other hook except onStop is empty.
 */
package com.belsanex.cn.ganga.game7r.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.seldenix.matrix.Matrix;

import java.util.List;

public final class MatrixActivityStub implements IActivityStub {
	@Override
	public final void onDestroy(Activity act) {

	}

	@Override
	public final void onPause(Activity act) {
	}

	@Override
	public final void onRestart(Activity act) {
	}

	@Override
	public final void onResume(Activity act) {
	}

	@Override
	public final void onStop(Activity activity) {
		// Lists the running app processes and walks them to find this package's process; a null
		// list returns at once, and the loop ends early at a foreground match.
		ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		  final String myPackageName = activity.getApplicationContext().getPackageName();
		  List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();

		  if (appProcesses == null) {
			  return;
		  }

		  // Looks for this app's foreground process; the result is not used
		  for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
		    if (process.processName.equals(myPackageName))
		      if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
		        break;
		    }
		  }
	}

    @Override
    public final void onCreate(Activity activity) {
    	// Must run before the login or pay calls in this package reach Matrix.
    	Matrix.init(activity);	
    	Log.e("sfwarning", "init success");
    }

	@Override
	public final void onNewIntent(Intent intent) {
		
	}

	@Override
	public final void applicationInit(Activity activity) {
		
	}

	@Override
	public final void applicationDestroy(Activity activity) {
		
	}

	@Override
	public final void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		
	}
}
