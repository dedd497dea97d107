/*
 * Exposes a fixed SDK version string through a constant and getter.
 */
package com.seldenix.utils;

public class SdkVersion {

	public final static String version = "2016081101";
	
	public static String getVersionInfo(){
		return version;
	}
}
