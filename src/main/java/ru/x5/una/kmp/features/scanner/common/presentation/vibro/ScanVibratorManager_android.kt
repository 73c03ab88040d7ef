package ru.x5.una.kmp.features.scanner.common.presentation.vibro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberScanVibratorManager(): ScanVibratorManager {
    val context = LocalContext.current
    // One instance is kept across recompositions, and no dispose step is registered.
    return remember { AndroidScanVibratorManager(context) }
}
