/*
 * Builds, shows, updates and dismisses cancelable ProgressDialog instances. Each show variant
 * catches any exception, prints it and returns null, and setText and dismiss both accept null, so
 * a show result can be passed on without checks.
 */
package com.seldenix.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {

	public static ProgressDialog show(final Context context, String title, String text) {

		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(context);
			pd.setTitle(title);
			pd.setMessage(text);		
			pd.setCancelable(true);		
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;		
	}
	
	/**
	 * Both ids are resolved through the context; an unknown messageId makes getText throw, which
	 * is caught and gives null.
	 */
	public static ProgressDialog show(final Context activity, int titleId, int messageId){
		
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(activity);
			pd.setTitle(titleId);
			pd.setMessage(activity.getText(messageId));		
			pd.setCancelable(true);		
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;		
	}
	
	/**
	 * A null title or text leaves the current value unchanged.
	 */
	public static void setText(ProgressDialog pd, String title, String text){
		if(pd == null) return;
		
		if(title != null) pd.setTitle(title);
		if(text != null) pd.setMessage(text);		
	}
	
	/**
	 * Skips dialogs that are not showing or have no window and swallows errors from dismiss, so a
	 * repeated call does nothing.
	 */
	public static void dismiss(ProgressDialog pd){
		if(pd == null || !pd.isShowing() || pd.getWindow() == null) return;
		try {
			pd.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as the id-based show, but the listener runs when the user cancels the dialog.
	 */
	public static ProgressDialog show(final Context activity, int titleId, int messageId, DialogInterface.OnCancelListener dia){
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(activity);
			pd.setTitle(titleId);
			pd.setMessage(activity.getText(messageId));		
			pd.setCancelable(true);
			pd.setOnCancelListener(dia);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}
	


	/**
	 * Null arguments keep the current listener, title or message.
	 */
	public static void setText(ProgressDialog pd, String title, String text ,DialogInterface.OnCancelListener dia){
		if(pd == null) return;

		if(dia != null) pd.setOnCancelListener(dia);
		if(title != null) pd.setTitle(title);
		if(text != null) pd.setMessage(text);
	}
}
