/*
 * Bundles the colors that BasicState applies to its icon surface and text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.ui.graphics.Color

data class HaloStateColors(
    val iconBackground: Color,
    val icon: Color,
    val text: Color,
)
