/*
 * Gives one short vibration for a scan. The class looks up the device vibrator through
 * scanVibrator and passes it to vibrateOnce, which picks the API that matches the running Android
 * version.
 */
package ru.x5.una.features.scan.common.ui.vibro

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

private const val DURATION = 300L

/**
 * Gives haptic feedback for a scan: one vibration of [DURATION] ms.
 */
class ScanVibratorManager(private val context: Context) {

    fun vibrate() {
        context.scanVibrator()?.vibrateOnce(DURATION)
    }
}

/**
 * From Android 12 (S) the vibrator comes from VibratorManager, and older versions use the
 * deprecated service; the result is null when either cast fails.
 */
internal fun Context.scanVibrator(): Vibrator? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

internal fun Vibrator.vibrateOnce(durationMillis: Long) {
    // Devices without vibration hardware get no vibrate call at all.
    if (!hasVibrator()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrate(durationMillis)
    }
}
