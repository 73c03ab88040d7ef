/*
 * Draws a full-width banner tinted by one accent color, with an optional leading icon and an
 * optional title and body text. The accent colors the icon, the texts and, by default, a 1dp
 * border, while the background is the same accent at low alpha.
 */
package ru.x5.mrm.composeUiComponents.banner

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Alpha given to the accent color for the banner background.
 */
private const val BACKGROUND_COLOR_ALPHA = 0.1f

/**
 * The default border is built from the color parameter, so passing only a new color recolors the
 * border too. When title, text and leftIcon are all null, only the padded empty surface remains.
 */
@Composable
fun ContentBanner(
    title: String?,
    text: String?,
    modifier: Modifier = Modifier,
    leftIcon: AppIcon? = AppTheme.icons.x24.info,
    color: Color = AppTheme.colors.info,
    shape: Shape = AppTheme.shapes.small,
    border: BorderStroke = BorderStroke(
        width = 1.dp,
        color = color
    )
) {
    // copy keeps the RGB of the accent and replaces its alpha with 0.1, discarding any alpha the
    // caller set.
    val backgroundColor = color.copy(alpha = BACKGROUND_COLOR_ALPHA)
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = backgroundColor,
        contentColor = color,
        shadowElevation = 0.dp,
        border = border
    ) {
        // Top alignment keeps the icon level with the first line when the texts wrap onto several
        // lines.
        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = AppTheme.dimens.offset.dp12
            ),
            horizontalArrangement = Arrangement.spacedBy(
                AppTheme.dimens.offset.side
            ),
            verticalAlignment = Alignment.Top
        ) {
            // With no icon, spacedBy adds no gap for it, so the texts start right at the side
            // padding.
            if (leftIcon != null) {
                Icon(
                    icon = leftIcon,
                    modifier = Modifier.requiredSize(AppTheme.dimens.size.icon),
                    tint = color
                )
            }
            // The 4dp gap appears only when both title and text are non-null.
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    AppTheme.dimens.offset.dp4
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                title?.let { nonNullTile ->
                    Text(
                        text = nonNullTile,
                        color = color,
                        style = AppTheme.typography.body1Medium
                    )
                }
                text?.let { nonNullText ->
                    Text(
                        text = nonNullText,
                        color = color,
                        style = AppTheme.typography.body1
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun InfoMarkPreview() {
    // The preview needs AppTheme because every default parameter reads its values.
    AppTheme { ContentBanner(title = "Title", text = "Info message") }
}
