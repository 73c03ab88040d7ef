/*
 * Gives a composable one AndroidScanVibratorManager built from the current context.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.vibro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberScanVibratorManager(): ScanVibratorManager {

    val context = LocalContext.current

    // Remembered without keys, so a later context change keeps the first instance.
    val manager = remember {
        AndroidScanVibratorManager(context)
    }

    return manager
}
