/*
 * Shows an icon with an optional circular badge drawn over its top-right corner. The icon slot is
 * composed first, and when the badge is enabled a full-size Canvas layered above it paints two
 * filled circles. Private previews render a plain and a badged instance side by side in light and
 * dark themes.
 */
package ru.x5.mrm.composeUiComponents.icon

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Composable
fun IconBadge(
    modifier: Modifier = Modifier.size(AppTheme.dimens.size.icon),
    enabled: Boolean = false,
    backgroundColor: Color = AppTheme.colors.surface,
    color: Color = AppTheme.colors.negative,
    icon: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowExport,
            contentDescription = null,
            tint = AppTheme.colors.textPrimary
        )
    }
) {
    // The Canvas below fills this box, so the badge is placed against the box's own right edge,
    // which comes from the modifier.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        icon()
        if (enabled) {
            // Both dimens are converted to pixels with the current density because the Canvas draw
            // calls take pixel offsets and sizes.
            val outer = with(LocalDensity.current) { AppTheme.dimens.size.iconLabelOuter.toPx() }
            val inner = with(LocalDensity.current) { AppTheme.dimens.size.iconLabelInner.toPx() }
            // For example, outer 10px and inner 6px give dx 2, so the inner circle spans width-8
            // to width-2 horizontally and 2 to 8 vertically.
            val dx = (outer - inner) / 2f
            // Badge in the top-right corner: an outer circle with a smaller one centred inside it
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Painted first, so the inner circle in color lands on top and this one shows only
                // as a backgroundColor ring separating the badge from the icon.
                drawOval(
                    color = backgroundColor,
                    topLeft = Offset(size.width - outer, 0f),
                    size = Size(outer, outer),
                    style = Fill
                )
                drawOval(
                    color = color,
                    topLeft = Offset(size.width - inner - dx, dx),
                    size = Size(inner, inner),
                    style = Fill
                )
            }
        }
    }
}

@Preview
@Composable
private fun IconsWithLabelsLightPreview() {
    AppTheme(isDarkMode = false) {
        IconsWithLabels()
    }
}

@Preview
@Composable
private fun IconsWithLabelsDarkPreview() {
    AppTheme(isDarkMode = true) {
        IconsWithLabels()
    }
}

/**
 * Places the badge-off and badge-on states next to each other for comparison.
 */
@Composable
private fun IconsWithLabels() {
    Surface(color = AppTheme.colors.surface) {
        Row {
            IconBadge()
            IconBadge(enabled = true)
        }
    }
}
