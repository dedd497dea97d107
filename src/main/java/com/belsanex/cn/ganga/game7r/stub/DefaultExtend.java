/*
 * Implements the extension hooks as empty methods, so any role or key-value data passed in is
 * ignored.
 */
package com.belsanex.cn.ganga.game7r.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;

public final class DefaultExtend implements IExtend {

	@Override
	public final void setRoleData(Context context, String arg1, String arg2, String arg3, String arg4, String arg5) {
		
	}

	@Override
	public final void setData(Context context, String arg1, Object arg2) {
		
	} 

}
