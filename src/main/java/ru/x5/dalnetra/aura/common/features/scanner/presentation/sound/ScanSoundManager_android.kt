/*
 * Gives a composable one sound manager that survives recompositions and is cleared when it leaves
 * the composition.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.sound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberScanSoundManager(): ScanSoundManager {

    val context = LocalContext.current

    val soundManager = remember {
        AndroidScanSoundManager(context)
    }

    // Keyed on the remembered instance, so onDispose runs when the caller leaves the composition.
    DisposableEffect(soundManager) {
        onDispose {
            soundManager.clear()
        }
    }

    return soundManager
}
