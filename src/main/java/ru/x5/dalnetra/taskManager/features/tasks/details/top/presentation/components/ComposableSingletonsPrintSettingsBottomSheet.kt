/*
 * Keeps one stored composable lambda that calls PrintSettingsBottomSheet with three empty
 * callbacks and fixed printer and paper-format strings to display.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PrintSettingsBottomSheetKt` {
    // Sample content for the print settings sheet
    internal val `lambda$1019641765`: @Composable () -> Unit = {
        PrintSettingsBottomSheet(
            {},
            {},
            {},
            "HP LaserJet Pro",
            "A4 Portrait",
        )
    }
}
