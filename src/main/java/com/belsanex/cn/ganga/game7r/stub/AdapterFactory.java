/*
 * Supplies the charger, activity stub, exiter, user manager and extension implementations. Each
 * accessor creates its object on its first call and returns that same object on every later call
 * to this factory instance, so state held inside, such as a login listener or the current payment,
 * is shared by all callers of that instance.
 */
package com.belsanex.cn.ganga.game7r.stub;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;

public class AdapterFactory implements IAdapterFactory {
	private MatrixCharger chargerImpl;
	private MatrixActivityStub activityStubImpl;
	private DefaultExiter exiterImpl;
	private DefaultUserManager userManagerImpl;
	private DefaultExtend extend;
	@Override
	public ICharger charger() {
		if (this.chargerImpl == null) {
			this.chargerImpl = new MatrixCharger();
		}
		return this.chargerImpl;
	}

	@Override
	public IActivityStub activityStub() {
		if (this.activityStubImpl == null) {
			this.activityStubImpl = new MatrixActivityStub();
		}
		return this.activityStubImpl;
	}

	@Override
	public IExiter exiter() {
		if (this.exiterImpl == null) {
			this.exiterImpl = new DefaultExiter();
		}
		return this.exiterImpl;
	}

	@Override
	public IUserManager userManager() {
		if (this.userManagerImpl == null) {
			this.userManagerImpl = new DefaultUserManager();
		}
		return this.userManagerImpl;
	}

	@Override
	public IExtend extend() {
		if(this.extend == null){
			this.extend = new DefaultExtend();
		}
		return this.extend;
	}
}
