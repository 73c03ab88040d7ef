/*
 * Draws an icon slot with an optional notification dot in its top-right corner. The caller's icon
 * goes in a Box, and when enabled a full-size Canvas is drawn over it with a 10dp ring in the
 * background color and a 6dp dot in the badge color centered inside it. The previews show the
 * disabled and enabled states in light and dark themes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Used only by the default modifier, so passing any modifier drops this size.
 */
private val IconSize = 24.dp

@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. " +
            "Use a new Halo component instead."
)
@Composable
fun LegacyIconBadge(
    enabled: Boolean = false,
    backgroundColor: Color = HaloTheme.colors.surface,
    color: Color = HaloTheme.colors.error,
    modifier: Modifier = Modifier.size(IconSize),
    icon: @Composable BoxScope.() -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The icon is composed before the Canvas, so the badge is painted on top of it.
        icon()
        if (enabled) {
            val outerSizeDp = 10.dp
            // Sizes are converted to pixels because Canvas drawing works in pixels for the current
            // density.
            val outerSizePx = with(LocalDensity.current) { outerSizeDp.toPx() }
            val innerSizeDp = 6.dp
            val innerSizePx = with(LocalDensity.current) { innerSizeDp.toPx() }
            // Inset that centers the dot in the ring: (10dp - 6dp) / 2 = 2dp.
            val diff = (outerSizePx - innerSizePx) / 2
            Canvas(
                Modifier.fillMaxSize()
            ) {
                // Badge in the top-right corner: an outer ring in the background color
                // with the inner dot centered inside it.
                drawOval(
                    color = backgroundColor,
                    topLeft = Offset(size.width - outerSizePx, 0f),
                    size = Size(outerSizePx, outerSizePx)
                )
                // The x position is width - 6dp - 2dp and y is 2dp, which puts the dot 2dp in from
                // the ring's top and right edges so both ovals share a center.
                drawOval(
                    color = color,
                    topLeft = Offset(size.width - innerSizePx - diff, diff),
                    size = Size(innerSizePx, innerSizePx)
                )
            }
        }
    }
}

@Preview
@Composable
private fun IconsWithLabelsLightPreview() {
    HaloTheme(isDarkMode = false) {
        IconsWithLabels()
    }
}

@Preview
@Composable
private fun IconsWithLabelsDarkPreview() {
    HaloTheme(isDarkMode = true) {
        IconsWithLabels()
    }
}

@Composable
private fun IconsWithLabels() {
    Surface(color = HaloTheme.colors.surface) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        ) {
            // With the default empty icon, the disabled badge is blank and the enabled one shows
            // only the dot.
            LegacyIconBadge(enabled = false)
            LegacyIconBadge(enabled = true)
        }
    }
}
