package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.unit.Dp

/**
 * Размеры кнопки озвучивания:
 * @property buttonSize — размер тач-поверхности кнопки
 * @property iconSize — размер иконки внутри кнопки
 */
internal data class AuraSpeakButtonSizes(
        val buttonSize: Dp,
        val iconSize: Dp,
)
