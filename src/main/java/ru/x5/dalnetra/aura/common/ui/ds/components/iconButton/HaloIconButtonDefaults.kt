package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/** Дефолты HALO для [HaloIconButton]. */
object HaloIconButtonDefaults {

    /** Форма кнопки — круг. */
    val shape: RoundedCornerShape = CircleShape

    /**
     * Цвета по умолчанию.
     *
     * @param containerColor фон активной кнопки.
     * @param contentColor цвет иконки.
     * @param disabledContainerColor фон задизейбленной кнопки.
     * @param disabledContentColor цвет контента задизейбленной кнопки. Если [contentColor]
     * совпадает с `onSurface` темы — `surfaceContainerHighest` темы, иначе
     * `contentColor.copy(alpha = 0.38f)`.
     */
    @Composable
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = LocalContentColor.current,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = if (contentColor == HaloTheme.colors.onSurface) {
            // Kotlin evaluates this default after contentColor, so a contentColor passed by the
            // caller also changes the derived disabled colour.
            HaloTheme.colors.surfaceContainerHighest
        } else {
            // copy replaces alpha rather than scaling it, so an opaque colour and one at alpha 0.5
            // both end up at 0.38.
            contentColor.copy(alpha = 0.38f)
        },
    ): IconButtonColors =
        IconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
}
