/*
 * Pairs a detected object's bounding rectangle with caller-defined data of type T.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Rect

@Stable
data class UiDetectedObject<T>(
    val rect: Rect,
    val data: T,
)
