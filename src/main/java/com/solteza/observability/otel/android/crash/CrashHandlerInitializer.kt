/*
 * Wires crash capture at startup. create reads the package info once, builds the app identity from
 * it, and installs ObservabilityCrashHandler with a marker file. It then gives CrashSignal its
 * watermark storage and, on API 30 and later, its exit-record source. Both storage files live in
 * the app's files directory, and the handler object itself is returned as the initializer's
 * result.
 */
package com.solteza.observability.otel.android.crash

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.startup.Initializer
import com.solteza.observability.core.crash.CrashAppIdentity
import java.io.File

/**
 * 安装 [ObservabilityCrashHandler]。由 androidx.startup 在 `Application.onCreate` 之前执行。
 */
internal class CrashHandlerInitializer : Initializer<ObservabilityCrashHandler> {
    override fun create(context: Context): ObservabilityCrashHandler {
        val packageInfo = packageInfoOf(context)
        val identity = identityOf(packageInfo)
        val storage = FileCrashMarkerStorage(File(context.filesDir, FileCrashMarkerStorage.DEFAULT_FILE_NAME))
        ObservabilityCrashHandler.install(storage, identity)
        installExitReasonSource(context, packageInfo, identity)
        return ObservabilityCrashHandler
    }

    /** 自 API 30 起，从 ApplicationExitInfo 登记进程的终态（Java 崩溃、native 崩溃）。 */
    private fun installExitReasonSource(
        context: Context,
        packageInfo: PackageInfo?,
        identity: CrashAppIdentity,
    ) {
        // The watermark storage is assigned before the API-level check, so it is set on every
        // version even when no exit source gets installed.
        CrashSignal.exitWatermarkStorage =
            FileCrashMarkerStorage(File(context.filesDir, FileCrashMarkerStorage.EXIT_WATERMARK_FILE_NAME))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        // lastUpdateTime is the floor below which exit records are ignored. Without package info,
        // no exit source is installed and CrashSignal reads no exit records.
        val installedAt = packageInfo?.lastUpdateTime ?: return
        val activityManager =
            context.getSystemService(ActivityManager::class.java) ?: return
        CrashSignal.exitSource = ApplicationExitInfoSource(activityManager, identity, installedAt)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun identityOf(packageInfo: PackageInfo?): CrashAppIdentity =
        CrashAppIdentity(
            serviceVersion = packageInfo?.versionName,
            osName = OS_NAME,
            osVersion = Build.VERSION.RELEASE,
            buildId = packageInfo?.let { buildIdOf(it) },
        )

    /**
     * Below API 28, where longVersionCode does not exist, this falls back to the deprecated int
     * versionCode.
     */
    private fun buildIdOf(packageInfo: PackageInfo): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toString()
        }

    private fun packageInfoOf(context: Context): PackageInfo? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (_: Exception) {
            // 上报时缺少普通版本信息，不影响崩溃捕获本身。
            null
        }

    private companion object {
        const val OS_NAME = "Android"
    }
}
