package ru.x5.una.features.scan.camera

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * captureBounds is a Compose Rect. toRect() rounds it for isBarcodeInCapture.
 */
internal data class ScanCapture(
    val areaSize: Size,
    val captureBounds: Rect,
)
