/*
 * Holds the ten colors a checkbox can take. Container and border colors are split by toggled state
 * and by enabled or disabled state, and the icon color is split only by enabled or disabled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.ui.graphics.Color

data class HaloCheckboxColors(
    val toggledContainerColor: Color,
    val untoggledContainerColor: Color,
    val toggledBorderColor: Color,
    val untoggledBorderColor: Color,
    val iconColor: Color,
    val disabledToggledContainerColor: Color,
    val disabledUntoggledContainerColor: Color,
    val disabledToggledBorderColor: Color,
    val disabledUntoggledBorderColor: Color,
    val disabledIconColor: Color,
)
