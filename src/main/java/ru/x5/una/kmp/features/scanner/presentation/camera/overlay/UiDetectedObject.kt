/*
 * Pairs a rectangle with a payload of any type.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.overlay

import androidx.compose.ui.geometry.Rect

data class UiDetectedObject<T>(
    val rect: Rect,
    val data: T,
)
