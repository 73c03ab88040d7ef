/*
 * Bundles the container, overlay and content colors that HaloMediaViewScaffoldDefaults builds.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import androidx.compose.ui.graphics.Color

data class HaloMediaViewScaffoldColors(
    val containerColor: Color,
    val overlayColor: Color,
    val contentColor: Color,
)
