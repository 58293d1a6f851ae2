/*
 * Static device checks: whether the process runs on an x86 CPU, whether any camera feature is
 * present, and whether a given service class is running in this app's process.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceUtils{

	public static boolean isX86(){
		// os.arch values i686 and x86_64 count as x86 directly; otherwise, from Lollipop on, any
		// supported ABI named "x86" does.
		String osArch = System.getProperty("os.arch").trim().toLowerCase();

		if (osArch.equals("i686")){
			return true;
		} else if (osArch.equals("x86_64")){
			return true;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			for (String arch : Build.SUPPORTED_ABIS){
				if ("x86".equalsIgnoreCase(arch)) return true;
			}
		}
		return false;
	}

	public static boolean hasCamera(Context context){
		PackageManager pm = context.getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
			   pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
	}

	public static boolean isServiceRunning(Context context, Class<?> serviceClass){
		ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo runningService : manager.getRunningServices(Integer.MAX_VALUE)){
			// Matching the pid limits hits to services in the calling process, not another process
			// running a class of the same name.
			if (serviceClass.getName().equals(runningService.service.getClassName()) && runningService.pid == android.os.Process.myPid()){
				return true;
			}
		}
		return false;
	}

}
