/*
 * Holds the four colors a list button draws with. As a data class, it gets equality and copy().
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.ui.graphics.Color

data class HaloListButtonColors(
    val containerColor: Color,
    val textColor: Color,
    val iconBackground: Color,
    val iconColor: Color,
)
