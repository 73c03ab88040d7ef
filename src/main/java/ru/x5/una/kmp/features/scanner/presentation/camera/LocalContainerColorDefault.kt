/*
 * Supplies a default color function that always returns Color.Transparent.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera

import androidx.compose.ui.graphics.Color

private object LocalContainerColorDefault : () -> Color {
    override operator fun invoke(): Color = Color.Transparent
}
