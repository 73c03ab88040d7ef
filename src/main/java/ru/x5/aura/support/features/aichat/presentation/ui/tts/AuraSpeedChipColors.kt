/*
 * Holds the speed chip's six colors and resolves the container and content color for a given
 * enabled and expanded state.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.graphics.Color

/** Цвета чипа выбора скорости. */
data class AuraSpeedChipColors(
        val containerColor: Color,
        val contentColor: Color,
        val expandedContainerColor: Color,
        val expandedContentColor: Color,
        val disabledContainerColor: Color,
        val disabledContentColor: Color,
        ) {
    /**
     * Disabled wins over expanded: enabled false with expanded true gives disabledContainerColor,
     * and enabled true with expanded true gives expandedContainerColor.
     */
    fun containerColor(enabled: Boolean, expanded: Boolean): Color = when {
        !enabled -> disabledContainerColor
        expanded -> expandedContainerColor
        else -> containerColor
    }

    /**
     * Uses the same precedence as containerColor, so a chip's container and content always come
     * from the same state.
     */
    fun contentColor(enabled: Boolean, expanded: Boolean): Color = when {
        !enabled -> disabledContentColor
        expanded -> expandedContentColor
        else -> contentColor
    }
}
