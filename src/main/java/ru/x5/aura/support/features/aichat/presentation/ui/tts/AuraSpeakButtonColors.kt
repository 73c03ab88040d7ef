/*
 * Holds the six colors a speak button uses: a container and content pair for each of its idle,
 * active and disabled states.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.graphics.Color

internal data class AuraSpeakButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val activeContainerColor: Color,
    val activeContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)
