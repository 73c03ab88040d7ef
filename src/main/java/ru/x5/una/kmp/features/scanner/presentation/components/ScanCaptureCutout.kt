/*
 * Sets the cutout size in dp for ScanCapture: a square preset, a rectangle preset, or any width
 * and height the caller chooses.
 */
package ru.x5.una.kmp.features.scanner.presentation.components

import androidx.compose.ui.unit.Dp

sealed class ScanCaptureCutout(
    val width: Dp,
    val height: Dp,
) {
    data object Square : ScanCaptureCutout(ScanCaptureSquareSize, ScanCaptureSquareSize)
    data object Rectangle : ScanCaptureCutout(ScanCaptureRectangleWidth, ScanCaptureRectangleHeight)
    class Custom(width: Dp, height: Dp) : ScanCaptureCutout(width, height)
}
