package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.graphics.Color

/**
 * Colors used by [AuraTtsPlayerBar].
 */
data class AuraTtsPlayerBarColors(
    val containerColor: Color,
    val borderColor: Color,
    val shadowKeyColor: Color,
    val shadowAmbientColor: Color,
    val playContainerColor: Color,
    val playContentColor: Color,
    val secondaryControlColor: Color,
    val disabledControlColor: Color,
    val captionColor: Color,
    val noticeColor: Color,
)
