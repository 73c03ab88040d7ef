/*
 * Provides a composable that keeps one AndroidScanSoundManager across recompositions and releases
 * its player when the caller leaves composition.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.sound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberScanSoundManager(): ScanSoundManager {
    val context = LocalContext.current
    val soundManager = remember { AndroidScanSoundManager(context) }

    // Keyed on the remembered manager, so onDispose calls clear once that manager leaves
    // composition.
    DisposableEffect(soundManager) {
        onDispose {
            soundManager.clear()
        }
    }

    return soundManager
}
