package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * Data class, so two captures with equal size and bounds compare equal.
 */
@Deprecated("")
data class ScanCapture(
    val areaSize: Size,
    val captureBounds: Rect
)
