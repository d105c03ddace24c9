/*
 * Static device queries: the natural screen orientation, and two root checks, one that runs su and
 * one that probes for su files. It also reads per-slot device ids through reflection, the screen
 * size class, location hardware and provider state, and whether this app's process is in the
 * foreground. Others give app labels by package name and the current process name. The methods
 * share no state; each reads the Context, Activity or system service it is given at call time.
 */
package com.garralin.configtasklib.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Surface;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    private static final String TAG = "PhoneUtil";

    public static final int NATURAL_ORIENTATION_LANDSCAPE = 1;
    public static final int NATURAL_ORIENTATION_PORTRAIT = 2;

    /**
     * 获取手机默认的方向，可能是{1，2}
     *
     * @return 返回默认方向信息
     */
    public static int getDefaultOrientation(Activity activity) {
        int naturalOrientation;
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        final int displayRotation = display.getRotation();
        int tempWidthPixels;
        int tempHeightPixels;
        // Display sizes are reported for the current rotation, so at 90 or 270 degrees width and
        // height are swapped back to get the natural dimensions. For example, a tablet showing
        // 800x1280 at ROTATION_90 becomes 1280x800 and is reported as landscape.
        switch (displayRotation) {
            case Surface.ROTATION_0:
                Log.i(TAG, "Rotation is: 0 or 180");
                tempWidthPixels = display.getWidth();
                tempHeightPixels = display.getHeight();
                break;
            case Surface.ROTATION_90:
                Log.i(TAG, "Rotation is: 90 or 270");
                //noinspection SuspiciousNameCombination
                tempWidthPixels = display.getHeight();
                //noinspection SuspiciousNameCombination
                tempHeightPixels = display.getWidth();
                break;
            case Surface.ROTATION_180:
                Log.i(TAG, "Rotation is: 0 or 180");
                tempWidthPixels = display.getWidth();
                tempHeightPixels = display.getHeight();
                break;
            case Surface.ROTATION_270:
                Log.i(TAG, "Rotation is: 90 or 270");
                //noinspection SuspiciousNameCombination
                tempWidthPixels = display.getHeight();
                //noinspection SuspiciousNameCombination
                tempHeightPixels = display.getWidth();
                break;
            default:
                // An unknown rotation leaves 0x0, which falls to the portrait branch. A square
                // display is also portrait, since the comparison below is strict.
                tempWidthPixels = 0;
                tempHeightPixels = 0;
        }
        // Determine if phone uses natural landscape mode or portrait.
        if (tempWidthPixels > tempHeightPixels) {
            naturalOrientation = NATURAL_ORIENTATION_LANDSCAPE;
            Log.i(TAG, "Natural Orientation is landscape:"+tempWidthPixels+"x"+tempHeightPixels);
        } else {
            naturalOrientation = NATURAL_ORIENTATION_PORTRAIT;
            Log.i(TAG, "Natural Orientation is portrait:"+tempWidthPixels+"x"+tempHeightPixels);
        }
        return naturalOrientation;

    }

    public static boolean isRooted() {
        try {
            // Gives true only if su starts and listing /data/ prints at least one line. If su is
            // absent, exec throws and the method returns false. The finally block closes the
            // stream that Terminal hands over.
            DataInputStream in = Terminal("ls /data/");
            try {
                if (in.readLine() != null) {
                    return true;
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static DataInputStream Terminal(String command) throws Exception {
        // Starts a su shell, writes the command and then exit so the shell ends, and waits for the
        // process before returning its output unread. The caller owns the returned stream and must
        // close it. The command writer and the error stream are closed here. On failure the output
        // stream is closed too before the exception is rethrown.
        Process process = Runtime.getRuntime().exec("su");
        // getOutputStream feeds the shell's input, so commands are written here; getInputStream
        // below carries what the shell prints.
        OutputStream stdout = process.getOutputStream();
        DataOutputStream os = new DataOutputStream(stdout);
        InputStream stderr = process.getInputStream();
        DataInputStream in = new DataInputStream(stderr);
        try {
            os.writeBytes(command + "\n");
            os.flush();
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
        } catch (Exception e) {
            in.close();
            throw e;
        } finally {
            os.close();
            process.getErrorStream().close();
        }
        return in;
    }

    public static List<String> getDeviceIds(Context ctx) {
        List<String> deviceIds = new ArrayList<>();
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            // getPhoneCount is looked up with getDeclaredMethod, so it is found only if the
            // runtime TelephonyManager class declares it itself. getDeviceId(int) uses getMethod
            // and may be inherited.
            Method method0 = telephonyManager.getClass().getDeclaredMethod("getPhoneCount");
            Method method = telephonyManager.getClass().getMethod("getDeviceId", int.class);
            int count = (int) method0.invoke(telephonyManager);
            // One id is requested per slot, from 0 to count-1. A count of 0 gives an empty list,
            // and a null id is added as it is. An exception inside getDeviceId arrives as
            // InvocationTargetException and is caught, leaving the ids gathered so far.
            for (int i = 0; i < count; i++) {
                String imei = (String) method.invoke(telephonyManager, i);
                deviceIds.add(imei);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        return deviceIds;

    }

    /**
     * 检查常见位置是否存在su文件
     */
    public static boolean isRoot() {
        try {
            // If any of the four fixed paths exists the result is true; an exception from the
            // checks, such as a SecurityException, gives false.
            if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()
                    || new File("/system/sbin/su").exists() || new File("/vendor/bin/su").exists()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getIMEI(Context context) {
        return "";
    }

    public static boolean isPad(Context context) {
        // The size bits of screenLayout are compared with LARGE, so LARGE and XLARGE screens count
        // while NORMAL and SMALL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasGPS(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(lm == null) return false;
        // Checks only that a GPS provider exists on the device, whether or not it is enabled.
        List<String> providers = lm.getAllProviders();
        if(providers == null) return false;
        else return providers.contains(LocationManager.GPS_PROVIDER);
    }

    public static boolean hasOrientationSensor(Context context) {
        SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // Looks up the TYPE_ORIENTATION sensor type; the result is true when at least one such
        // sensor is listed.
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        return !CollectionUtil.isEmpty(sensors);
    }

    public static final boolean isGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS定位是否开启
        boolean gpsOpen = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位是否开启
        boolean networkOpen = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being enabled is enough, so network-only location also gives true.
        if (gpsOpen || networkOpen) {
            return true;
        }
        return false;
    }

    public static boolean isBackground(Context context) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (CollectionUtil.isNotEmpty(appProcesses)) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // The first process whose name equals the package name decides: any importance
                // other than FOREGROUND returns true. No matching process, or an empty process
                // list, returns false.
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据包名获取安装包程序的名称
     * @param context
     * @param packagename
     * @return 安装包程序的名称
     */
    public static String getApknameByPkgname(Context context, String packagename) {
        String apkName = null;
        if(context == null || TextUtils.isEmpty(packagename)) {
            return apkName;
        }
        PackageManager pm = context.getPackageManager();
        // Scans all installed packages with no extra flags and returns the label of the first
        // entry whose package name matches exactly. No match gives null, as do a null context and
        // an empty name.
        List<PackageInfo> list = pm.getInstalledPackages(0);//获取到安装包信息
        for (PackageInfo info : list) {
            if(info.packageName.equals(packagename)) {
                return info.applicationInfo.loadLabel(pm).toString();
            }
        }
        return null;
    }

    /**
     * 根据包名获取安装包程序的名称
     * @param context
     * @param packagename
     * @return 安装包程序的名称
     */
    public static String getApknameByPkgname2(Context context, String packagename) {
        String apkName = null;
        if(context == null || TextUtils.isEmpty(packagename)) {
            return apkName;
        }
        PackageManager pm = context.getPackageManager();
        // Same lookup as getApknameByPkgname: the label of the exact package match, or null.
        List<PackageInfo> list = pm.getInstalledPackages(0);//获取到安装包信息
        for (PackageInfo info : list) {
            if(info.packageName.equals(packagename)) {
                return info.applicationInfo.loadLabel(pm).toString();
            }
        }
        return null;
    }

    public static String getMyUUID(Context context) {
        return "";
    }



    /**
     * 获取当前进程的进程名
     * @param context
     * @return 进程名，未找到时返回空字符串
     */
    public static String getPackageName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> activityManager = am.getRunningAppProcesses();
        String packageName = "";
        // Matches on this process's pid, so the result is the process name. It differs from the
        // package name when a component declares its own process.
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager)
        {
            if(appProcess.pid == pid){
                packageName = appProcess.processName;
                break;
            }
        }
        return packageName;
    }
}
