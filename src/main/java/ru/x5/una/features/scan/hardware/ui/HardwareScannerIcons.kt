/*
 * Small composables for hardware-scanner UI slots: one draws nothing, and the other two draw the
 * theme's 24-size cross and outlined question icons.
 */
package ru.x5.una.features.scan.hardware.ui

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

@Composable
internal fun HardwareScannerEmptyContent() {
    // Intentionally renders nothing
}

@Composable
internal fun HardwareScannerCrossIcon() {
    UnaTheme.icons.x24.cross.Icon()
}

@Composable
internal fun HardwareScannerQuestionIcon() {
    UnaTheme.icons.x24.questionOutlined.Icon()
}
