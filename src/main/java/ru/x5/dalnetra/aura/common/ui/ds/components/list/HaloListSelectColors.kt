package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Цвета для ядра [HaloListSelect]: фон пункта, подзаголовок и заголовок.
 * Все цвета задаются **явно** — через [HaloListSelectDefaults.colors] или вручную.
 */
@Stable
data class HaloListSelectColors(
    val containerColor: Color,
    val disabledContainerColor: Color,
    val subtitleColor: Color,
    val contentColor: Color,
    val selectedContentColor: Color,
    val disabledContentColor: Color,
)
