package com.example.app_delivery_mvvm.common.funtions

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import java.util.Date

/** What the app reports about the device it runs on. */
object DeviceFuntions {

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** (versionName, versionCode) of the installed app. */
    fun getAppVersionInfo(context: Context): Pair<String, String> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return Pair(info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info).toString())
    }

    /** When the installed app was last updated. */
    fun getLastUpdateDate(context: Context): String =
        GlobalDataProvider.dateFormat.format(Date(context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime))
}
