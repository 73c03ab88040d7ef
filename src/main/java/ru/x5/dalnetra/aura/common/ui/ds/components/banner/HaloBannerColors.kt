/*
 * Holds the six colors a banner is drawn with, for container, border, content, both icons and
 * actions.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
class HaloBannerColors(
    val containerColor: Color,
    val borderColor: Color,
    val contentColor: Color,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
    val actionColor: Color
)
