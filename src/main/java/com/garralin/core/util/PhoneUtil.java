/*
 * Static device queries: screen orientation and size class, root detection, location providers and
 * sensors, foreground state of this app's process, app labels by package name, and per-slot
 * telephony ids. The methods share no state besides the log tag and orientation constants. Those
 * that need system services get them through the Context or Activity passed in. Root detection has
 * two routes: isRooted runs a command through su and reads its output, while isRoot only checks
 * for su binaries at fixed paths.
 */
package com.garralin.core.util;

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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机相关操作的工具类
 */
public class PhoneUtil {

    private static final String TAG = "PhoneUtil";
    /**
     * Return values of getDefaultOrientation.
     */
    public static final int NATURAL_ORIENTATION_LANDSCAPE = 1;
    public static final int NATURAL_ORIENTATION_PORTRAIT = 2;

    /**
     * Finds the display's natural orientation by undoing the current rotation, swapping width and
     * height back at 90 or 270 degrees. Example: a 1920x1080 reading at ROTATION_90 becomes
     * 1080x1920 and yields portrait. A square display counts as portrait, because only width
     * greater than height gives landscape.
     */
    public static int getDefaultOrientation(Activity activity)
    {
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        int width = 0, height = 0, orientation = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                Log.i(TAG, "Rotation is: 0 or 180");
                width = display.getWidth();
                height = display.getHeight();
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                Log.i(TAG, "Rotation is: 90 or 270");
                width = display.getHeight();
                height = display.getWidth();
                break;
        }
        if (width > height) {
            orientation = NATURAL_ORIENTATION_LANDSCAPE;
            Log.i(TAG, "Natural Orientation is landscape:" + width + "x" + height);
        } else {
            orientation = NATURAL_ORIENTATION_PORTRAIT;
            Log.i(TAG, "Natural Orientation is portrait:" + width + "x" + height);
        }
        return orientation;
    }

    /**
     * Reads the current configuration, not the natural orientation that getDefaultOrientation
     * derives.
     */
    public static boolean isScreenOrientationPortrait(final Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 是否ROOT
     *
     * @return 如果已经ROOT返回true，否则false
     */
    public static boolean isRooted() {
        // True only when the su shell starts and the listed command prints at least one line.
        // Failing to start su or to read its output leaves false.
        boolean isroot = false;
        try {
            if ( Terminal("ls /data/").readLine()!=null ) {
                isroot = true;
            }
            else {
                isroot = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isroot;
    }
    //执行linux命令调用
    private static DataInputStream Terminal(String command) throws Exception {
        // On a device without su this exec throws, and isRooted turns that into false.
        Process process =Runtime.getRuntime().exec("su"); //经过Root处理的android系统即有su命令
        DataOutputStream os = new DataOutputStream(process.getOutputStream());
        DataInputStream osRes=new DataInputStream(process.getInputStream());
        try {
            // 执行命令
            os.writeBytes(command + "\n");
            os.flush();

            // 退出终端
            os.writeBytes("exit\n");
            os.flush();
            // Waits for the shell to exit after the exit command, then drains stdout into memory
            // so the process and its streams can be closed before the caller reads.
            process.waitFor();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int n;
            while ((n = osRes.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            // Returns an in-memory copy, so the caller's stream stays readable after the finally
            // block closes the process streams.
            return new DataInputStream(new ByteArrayInputStream(buffer.toByteArray()));
        } finally {
            // The nested finally makes destroy run even when closing one of the streams throws.
            try {
                os.close();
                osRes.close();
                process.getErrorStream().close();
            } finally {
                process.destroy();
            }
        }
    }

    public static String getMyUUID(Context context) {
        return "";
    }

    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getIMEI(Context context) {
        return "";
    }


    /**
     * Only checks for su binaries in four fixed directories and runs nothing. It reports false for
     * su placed anywhere else.
     */
    public static boolean isRoot() {
        boolean isroot;
        try {
            isroot = true;
            if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()
                    || new File("/system/sbin/su").exists() || new File("/vendor/bin/su").exists()) {
                isroot = true;
            } else {
                isroot = false;
            }
        } catch (Exception e) {
            isroot = false;
        }
        return isroot;
    }

    /**
     * Masking keeps only the size bits of screenLayout, so large and xlarge size classes count as
     * tablets.
     */
    public static boolean isPad(Context context) {
        if ((context.getResources().getConfiguration().screenLayout & Configuration. SCREENLAYOUT_SIZE_MASK) >= Configuration. SCREENLAYOUT_SIZE_LARGE) {
            // "This device is a tablet";
            return true;
        } else {
            // "This device is not a tablet";
            return false;
        }
    }

    /**
     * 判断是否有gps
     *
     * @param context
     * @return
     */
    public static boolean hasGPS(Context context) {
        // Reports whether a GPS provider exists at all, enabled or not. isGPSOpen checks whether
        // providers are switched on.
        LocationManager manager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 所有可用的位置提供器
        if (manager == null) {
            return false;
        }
        List<String> providers = manager.getAllProviders();
        if (providers == null) {
            return false;
        }
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * Asks for sensors of the TYPE_ORIENTATION type and hands the list to CollectionUtil for the
     * emptiness test.
     */
    public static boolean hasOrientationSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> orientationSensor = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        return !CollectionUtil.isEmpty(orientationSensor);
    }


    /**
     * 判断系统GPS服务是否已经开启
     *
     * @param context
     * @return <br/>
     * true 手机GPS和网络定位功能开启；<br/>
     * false 手机GPS和网络定位功能都没有开启.
     */
    public static final boolean isGPSOpen(Context context) {
        // True when either the GPS or the network provider is enabled, so network location alone
        // counts as open.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以确定到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置(也称作AGPS，辅助GPS定位)。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * Finds this app's process by matching processName to the package name, and treats any
     * importance other than foreground as background. If the process is not found, the result is
     * false.
     */
    public static boolean isBackground(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (CollectionUtil.isNotEmpty(appProcesses)) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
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
     * 通过应用包名  获取应用名称
     *
     * @param context
     * @param packagename
     * @return
     */
    public static String getApknameByPkgname(Context context, String packagename) {
        // Scans every installed package for an exact name match and returns its label. Returns
        // null for a null context, an empty name or no match.
        if (context == null || TextUtils.isEmpty(packagename)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> PkgInfoList = pm.getInstalledPackages(0);

        for (PackageInfo pinfo : PkgInfoList) {
            if (pinfo.packageName.equals(packagename)) {
                return pinfo.applicationInfo.loadLabel(pm).toString();
            }
        }
        return null;
    }

    /**
     * 通过应用包名  获取应用名称
     *
     * @param context
     * @param packagename
     * @return
     */
    public static String getApknameByPkgname2(Context context, String packagename) {
        // Same lookup and same null results as getApknameByPkgname.
        if (context == null || TextUtils.isEmpty(packagename)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> PkgInfoList = pm.getInstalledPackages(0);

        for (PackageInfo pinfo : PkgInfoList) {
            if (pinfo.packageName.equals(packagename)) {
                return pinfo.applicationInfo.loadLabel(pm).toString();
            }
        }

        return null;
    }

    /**
     * Finds getPhoneCount and getDeviceId(int) by reflection and collects one id per slot. If a
     * method is missing or a call throws, the exception is printed. The list then holds whatever
     * ids were gathered before the failure, possibly none.
     */
    public static List<String> getDeviceIds(Context context) {
        List<String> dids = new ArrayList<>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Method m = null;
        try {
            m = tm.getClass().getDeclaredMethod("getPhoneCount");
            Method mDeviceId = tm.getClass().getMethod("getDeviceId", int.class);
            int iPhoneCount = (Integer) m.invoke(tm);
            for (int i = 0; i < iPhoneCount; i++) {
                String sDeviceId = (String) mDeviceId.invoke(tm, i);
                dids.add(sDeviceId);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return dids;
    }

}
