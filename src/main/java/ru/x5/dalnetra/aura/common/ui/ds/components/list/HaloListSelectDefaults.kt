package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Дефолты для ядра [HaloListSelect]:
 *
 * - [colors]: для [HaloListSelect] и обёрток, которым нужно полное управление всеми ролями.
 */
object HaloListSelectDefaults {

    /**
     * Возвращает [HaloListSelectColors] для ядра.
     *
     * @param containerColor Фон обычного пункта.
     * @param disabledContainerColor Фон отключённого пункта.
     * @param subtitleColor Цвет подзаголовка.
     * @param contentColor Цвет заголовка.
     * @param selectedContentColor Цвет заголовка активного пункта.
     * @param disabledContentColor Цвет заголовка отключённого пункта.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surfaceContainerLow,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainerLow,
        subtitleColor: Color = HaloTheme.colors.outlineVariant,
        contentColor: Color = HaloTheme.colors.onSurface,
        selectedContentColor: Color = HaloTheme.colors.fixed.onPrimaryFixedVariant,
        disabledContentColor: Color = HaloTheme.colors.onSurfaceVariant,
    ): HaloListSelectColors = HaloListSelectColors(
        containerColor = containerColor,
        disabledContainerColor = disabledContainerColor,
        subtitleColor = subtitleColor,
        contentColor = contentColor,
        selectedContentColor = selectedContentColor,
        disabledContentColor = disabledContentColor,
    )
}
