/*
 * Builds one snapshot of this process's memory, the device's free memory, the app's storage use
 * and the battery state as a DeviceResourcesSnapshot. read() gathers every value inside
 * runCatching, so any exception gives null instead of a partial snapshot. directorySize measures
 * the app data tree without the cache, which is measured separately.
 */
package ru.x5.dalnetra.platform.core.device

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Debug
import java.io.File

/**
 * Android-реализация [DeviceResourcesProvider]: читает Debug.MemoryInfo,
 * ActivityManager.MemoryInfo, battery sticky-broadcast и размеры файловых
 * каталогов.
 */
internal class AndroidDeviceResourcesProvider(
    private val context: Context,
) : DeviceResourcesProvider {

    override fun read(): DeviceResourcesSnapshot? = runCatching {
        val memInfo = Debug.MemoryInfo().also { Debug.getMemoryInfo(it) }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val actMem = ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
        // Registering a null receiver for this sticky action only returns the last battery
        // broadcast, which may be null.
        val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        // PSS figures arrive in kilobytes, so 1024 converts them to bytes.
        val pssTotal = memInfo.totalPss * 1024L
        val dalvik = memInfo.dalvikPss * 1024L
        val native = memInfo.nativePss * 1024L
        val availDevice = actMem.availMem

        val filesDir = context.filesDir.parentFile
        // Excluding cacheDir keeps the cache from being counted in both storage values.
        val storageApp = directorySize(filesDir, exclude = context.cacheDir)
        val storageCache = directorySize(context.cacheDir)

        val level = batteryIntent?.let { i ->
            val lvl = i.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // Example: level 45 with scale 50 gives 90; a result outside 0..100 becomes null.
            val scl = i.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            (lvl * 100 / scl).takeIf { it in 0..100 }
        }
        val charging = batteryIntent?.let { i ->
            val status = i.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A full battery also counts as charging.
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }

        DeviceResourcesSnapshot(
            ramUsedBytes = pssTotal,
            ramJavaHeapBytes = dalvik,
            ramNativeBytes = native,
            ramAvailableBytes = availDevice,
            storageDataBytes = storageApp,
            storageCacheBytes = storageCache,
            batteryLevelPct = level,
            batteryCharging = charging,
        )
    }.getOrNull()

    // Суммарный размер файлов каталога без [exclude] и всего, что лежит внутри него.
    private fun directorySize(dir: File?, exclude: File? = null): Long? {
        // A missing directory yields null rather than 0.
        if (dir == null || !dir.exists()) return null
        // The path prefix ends with a separator, so a sibling such as cache2 is still counted; a
        // negative sum becomes null.
        return dir.walkBottomUp()
            .filter { it != exclude && !it.absolutePath.startsWith((exclude?.absolutePath ?: "#none#") + File.separator) }
            .map { it.length() }
            .sum()
            .takeIf { it >= 0 }
    }
}
