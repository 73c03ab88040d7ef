/*
 * Gives the hole size, in dp, that ScanCapture centres on screen. There are two fixed presets
 * built from constants in ScanCapture.kt, plus Custom for any width and height.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

import androidx.compose.ui.unit.Dp

@Deprecated("")
sealed class ScanCaptureCutout(val width: Dp, val height: Dp) {
    data object Rectangle : ScanCaptureCutout(
        ScanCaptureRectangleWidth,
        ScanCaptureRectangleHeight
    )

    data object Square : ScanCaptureCutout(
        ScanCaptureSquareSize,
        ScanCaptureSquareSize
    )

    class Custom(
        width: Dp,
        height: Dp
    ) : ScanCaptureCutout(width, height)
}
