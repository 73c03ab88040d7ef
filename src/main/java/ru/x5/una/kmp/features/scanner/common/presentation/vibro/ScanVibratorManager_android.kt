/*
 * Remembers an Android vibrator manager for the current context; each vibrate call looks up the
 * scan vibrator from that context and fires one pulse.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.vibro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import ru.x5.una.features.scan.common.ui.vibro.scanVibrator
import ru.x5.una.features.scan.common.ui.vibro.vibrateOnce

@Composable
fun rememberScanVibratorManager(): ScanVibratorManager {
    val context = LocalContext.current
    return remember { AndroidScanVibratorManager(context) }
}

/**
 * Vibrates once for [VIBRATION_DURATION] ms per scan.
 */
internal class AndroidScanVibratorManager(private val context: Context) : ScanVibratorManager {
    override fun vibrate() {
        // The safe call makes vibrate do nothing when scanVibrator returns null.
        context.scanVibrator()?.vibrateOnce(VIBRATION_DURATION)
    }
}
