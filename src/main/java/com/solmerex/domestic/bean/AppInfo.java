package com.solmerex.domestic.bean;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {
    public String appName;
    public ApplicationInfo appInfo;
    public String packageName;
    public Drawable appIcon;
    public int pid;
    public int uid;
    public int mem;
    public long firstInstallTime;
    public long apkSize;
    public boolean isUpdate;

    public AppInfo() {
    }

    public AppInfo(Parcel in) {
        appName = in.readString();
        appInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        packageName = in.readString();
        pid = in.readInt();
        uid = in.readInt();
        mem = in.readInt();
        firstInstallTime = in.readLong();
        apkSize = in.readLong();
        isUpdate = in.readByte() != 0;
    }


    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "appname='" + appName + '\'' +
                ", appinfo=" + appInfo +
                ", packagename='" + packageName + '\'' +
                ", appIcon=" + appIcon +
                ", pid=" + pid +
                ", uid=" + uid +
                ", mem=" + mem +
                ", firstInstallTime=" + firstInstallTime +
                ", apkSize=" + apkSize +
                ", isUpdate=" + isUpdate +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeParcelable(appInfo, flags);
        dest.writeString(packageName);
        dest.writeInt(pid);
        dest.writeInt(uid);
        dest.writeInt(mem);
        dest.writeLong(firstInstallTime);
        dest.writeLong(apkSize);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
    }
}
