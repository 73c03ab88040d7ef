/*
 * Renders a full-width banner with an optional leading icon, then an optional title above optional
 * body text, all tinted by one color. The surface fill uses that color at low alpha, while the
 * border, icon and text use it at full strength.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Alpha for the background fill only; at 0.1 the fill stays faint, so full-strength text and icon
 * in the same color remain readable on it.
 */
private const val BACKGROUND_COLOR_ALPHA = 0.1f

/**
 * The default border is built from the color parameter, so passing a different color also recolors
 * the default border. Passing null for leftIcon, title or text removes that element.
 */
@Composable
fun ContentBanner(
    title: String?,
    text: String?,
    modifier: Modifier = Modifier,
    leftIcon: ImageVector? = HaloIcons.X24.info,
    color: Color = HaloTheme.colors.secondary,
    shape: Shape = HaloTheme.shapes.xSmall,
    border: BorderStroke = BorderStroke(1.dp, color)
) {
    // contentColor makes the banner color the default for child content, and zero shadow elevation
    // keeps the banner flat, outlined only by its border.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = color.copy(alpha = BACKGROUND_COLOR_ALPHA),
        contentColor = color,
        shadowElevation = 0.dp,
        border = border
    ) {
        // Top alignment keeps the icon level with the first line of the title when the text wraps
        // onto several lines.
        Row(
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6
            ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top
        ) {
            // The icon's size comes from the m8 spacing token, the same value as the gap between
            // icon and text.
            leftIcon?.let {
                Icon(
                    leftIcon,
                    modifier = Modifier.requiredSize(HaloTheme.spacings.m8),
                    tint = color
                )
            }
            // If title and text are both null, this column is empty, but the padding and any icon
            // still show.
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start
            ) {
                title?.let {
                    Text(
                        text = it,
                        color = color,
                        style = HaloTheme.typography.titleMedium
                    )
                }
                text?.let {
                    Text(
                        text = it,
                        color = color,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
