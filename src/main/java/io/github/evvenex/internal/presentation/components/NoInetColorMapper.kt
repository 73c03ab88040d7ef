/*
 * Swaps two exact colors for the theme-supplied error and outline colors and returns every other
 * color unchanged.
 */
package io.github.evvenex.internal.presentation.components

import androidx.compose.ui.graphics.Color

class NoInetColorMapper(
    private val errorColor: Color,
    private val outlineColor: Color
) : (Color) -> Color {
    /**
     * Colors are compared by exact value, so any other shade falls through to the else branch.
     */
    override fun invoke(color: Color): Color {
        return when (color) {
            Color(0xFFE74343) -> errorColor
            Color(0xFF0D7BFA) -> outlineColor
            else -> color
        }
    }
}
