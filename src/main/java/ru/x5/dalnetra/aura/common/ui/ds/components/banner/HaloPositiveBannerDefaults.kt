/*
 * Supplies the positive banner's default color set: a composable factory takes theme colors as
 * parameter defaults and packs them into a HaloBannerColors value, so each color can be overridden
 * on its own.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Конфигурация по-умолчанию "Позитивного информационного баннера"
 */
object HaloPositiveBannerDefaults {

    /**
     * Must be called from a composable because the defaults read HaloTheme; any argument passed
     * replaces only its own slot, so colors(actionColor = c) keeps the other five theme colors.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.inverseOnSurface,
        borderColor: Color = HaloTheme.colors.ext.color2Lowest,
        contentColor: Color = HaloTheme.colors.onSurface,
        leadingIconColor: Color = HaloTheme.colors.ext.color2High,
        trailingIconColor: Color = HaloTheme.colors.onSurface,
        actionColor: Color = HaloTheme.colors.ext.color2High,
    ): HaloBannerColors =
        HaloBannerColors(
            containerColor = containerColor,
            leadingIconColor = leadingIconColor,
            contentColor = contentColor,
            trailingIconColor = trailingIconColor,
            borderColor = borderColor,
            actionColor = actionColor,
        )
}
