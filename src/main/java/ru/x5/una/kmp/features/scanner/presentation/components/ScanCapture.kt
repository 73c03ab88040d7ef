package ru.x5.una.kmp.features.scanner.presentation.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * The constructor is private, so instances can only be built inside this class.
 */
data class ScanCapture private constructor (
    val areaSize: Size,
    val captureBounds: Rect,
)
