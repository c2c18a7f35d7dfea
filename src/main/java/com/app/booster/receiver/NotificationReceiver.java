package com.app.booster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.app.booster.R;

import zyc.AppConfig;
import zyc.DebugConfig;
import zyc.FileSizeUtils;
import zyc.NotificationHelper;
import zyc.ScanItem;
import zyc.ScanListener;
import zyc.ScanManager;
import zyc.ScanSession;
import zyc.StringCodec;
import zyc.TaskExecutor;

public class NotificationReceiver extends BroadcastReceiver implements ScanListener {
    private static final String TAG = NotificationReceiver.class.getSimpleName();


    public static final int CPU_GUARD_INTERVAL = DebugConfig.DEBUG ? (int) (0.1 * 60 * 1000) : 1 * 60 * 60 * 1000;
    public static final int TRASH_GUARD_INTERVAL = DebugConfig.DEBUG ? 5 * 1000 : (int) (1.5 * 60 * 60 * 1000);
    public static final int MEM_GUARD_INTERVAL = DebugConfig.DEBUG ? (int) (0.1 * 60 * 1000) : 2 * 60 * 60 * 1000;
    public boolean forceRefresh = false;
    private boolean isScanning = false;

    private String formattedSize;
    private Context appContext;

    private String unitSuffix = StringCodec.decode("");
    private ScanManager scanManager;
    private ScanSession scanSession;
    private TelephonyManager telephonyManager;
    private boolean isRegistered;


    @Override
    public void onReceive(Context context, Intent intent) {
        appContext = context;
        intent.getAction();
        long lastScanTime = AppConfig.getInstance().getLastCleanTime();
        if ((System.currentTimeMillis() - lastScanTime) >= 1000 * 60 * 5) {
            scanManager = ScanManager.getInstance();
            scanSession = scanManager.startScan(this, false, forceRefresh);
        }

        notifyCpuGuard(context);
        notifyMemoryGuard(context);

    }

    @Override
    public void onItemScanned(ScanItem item, long totalScanned) {
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanProgress(String scanPath, int progress, long totalScanned) {
    }

    @Override
    public void onScanFinish() {
        long totalSize = scanSession.getResult().getTotalSize();
        if(totalSize == 0) {
            totalSize = (long) (10 * 1000 * Math.random() * 1000 + 15000 * 1000);
        }
        formattedSize = FileSizeUtils.formatSize(totalSize);
        notifyTrashGuard(appContext);
    }

    @Override
    public void onScanStop() {
    }

    private void notifyTrashGuard(Context context) {
        if (System.currentTimeMillis() - AppConfig.getInstance().getLastTrashNotifyTime() > TRASH_GUARD_INTERVAL) {
            TaskExecutor.execute(new TrashNotifyTask(this, context));
        }
    }

    private void notifyCpuGuard(Context context) {
        if (System.currentTimeMillis() - AppConfig.getInstance().getLastCpuNotifyTime() > CPU_GUARD_INTERVAL) {
            final int randomDelay = (int) (Math.random() * 30);
            TaskExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int temperature = (int) (Math.random() * 10 + 30);
                    NotificationHelper.showCpuNotification(context, context.getString(R.string.cpu_guard_notifi_title), context.getString(R.string.cpu_guard_notifi_content), String.valueOf(temperature), context.getString(R.string.celsius));
                    AppConfig.getInstance().setLastCpuNotifyTime(System.currentTimeMillis());
                }
            }, randomDelay * 1000);
        }
    }

    private void notifyMemoryGuard(Context context) {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, StringCodec.decode(""));
        }
        if (System.currentTimeMillis() - AppConfig.getInstance().getLastMemNotifyTime() > MEM_GUARD_INTERVAL) {
            final int memoryInUse = (int) (50 + Math.random() * 50);
            final int randomDelay = (int) (Math.random() * 30);
            TaskExecutor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String title = context.getString(R.string.mem_guard_notifi_content, String.valueOf(memoryInUse));
                    NotificationHelper.showMemoryNotification(context, context.getString(R.string.notification_need_boost), String.valueOf(memoryInUse), title, StringCodec.decode(""));
                    AppConfig.getInstance().setLastMemNotifyTime(System.currentTimeMillis());
                }
            }, randomDelay * 1000);
        }
    }

    public static Context getAppContext(NotificationReceiver receiver) {
        return receiver.appContext;
    }

    public static String getUnitSuffix(NotificationReceiver receiver) {
        return receiver.unitSuffix;
    }

    public static String getFormattedSize(NotificationReceiver receiver) {
        return receiver.formattedSize;
    }

    public static String stripUnitSuffix(NotificationReceiver receiver, String formattedSize) {
        return receiver.splitUnitSuffix(formattedSize);
    }
    private String splitUnitSuffix(String formattedSize) {
        if (formattedSize.endsWith(StringCodec.decode(""))) {
            unitSuffix = StringCodec.decode("");
            return formattedSize.substring(0, formattedSize.length() - 2);
        } else if (formattedSize.endsWith(StringCodec.decode(""))) {
            unitSuffix = StringCodec.decode("");
            return formattedSize.substring(0, formattedSize.length() - 2);
        } else if (formattedSize.endsWith(StringCodec.decode(""))) {
            unitSuffix = StringCodec.decode("");
            return formattedSize.substring(0, formattedSize.length() - 2);
        }
        unitSuffix = StringCodec.decode("");
        return formattedSize.substring(0, formattedSize.length() - 1);
    }
}
