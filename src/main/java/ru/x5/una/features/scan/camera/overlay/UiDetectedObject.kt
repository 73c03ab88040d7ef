/*
 * Pairs a bounding rectangle with an arbitrary payload of type T.
 */
package ru.x5.una.features.scan.camera.overlay

import androidx.compose.ui.geometry.Rect

data class UiDetectedObject<T>(val rect: Rect, val data: T)
