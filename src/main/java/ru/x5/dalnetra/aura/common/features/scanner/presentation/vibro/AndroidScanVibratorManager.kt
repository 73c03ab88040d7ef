/*
 * Picks the device vibrator once, at construction: through VibratorManager on API 31 and later, or
 * through the legacy vibrator service before that. vibrate() then plays one pulse lasting
 * VIBRATION_DURATION, using the API level's own call.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.vibro

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Короткая вибрация после удачного сканирования. На устройстве без вибромотора ничего не делает.
 */
@Suppress("DEPRECATION")
class AndroidScanVibratorManager(context: Context) : ScanVibratorManager {

    private val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.getSystemService(VibratorManager::class.java)?.defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    override fun vibrate() {
        // Returns silently when no service was found or hasVibrator is false; the motor check runs
        // on every call.
        val vibrator = vibrator?.takeIf { it.hasVibrator() } ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(VIBRATION_DURATION)
        }
    }
}
