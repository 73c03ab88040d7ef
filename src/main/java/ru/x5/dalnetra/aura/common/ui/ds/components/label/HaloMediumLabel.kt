/*
 * Builds a compact filled label by passing fixed medium-size styling to BasicLabel: labelMedium
 * text, 20.dp minimum height, xSmall shape, m3 horizontal and m1 vertical padding, and an m1 gap.
 * The caller supplies only the colors, the modifier and the content. A private preview renders
 * five color variants inside HaloThemeFlowColumnPreview, and one of them pairs a 16.dp icon with
 * text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.label

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.AttentionFilled

/**
 * Only backgroundColor is required, and contentColor falls back to the theme's
 * surfaceContainerLowest. Content is a RowScope lambda, so children can use Row-scoped modifiers.
 */
@Composable
fun HaloMediumLabel(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    contentColor: Color = HaloTheme.colors.surfaceContainerLowest,
    content: @Composable (RowScope.() -> Unit),
) {
    // Every size and spacing value is fixed here rather than exposed as a parameter, so changing
    // label dimensions means editing these arguments. Unlike HaloOutlinedLabel, no borderColor is
    // passed.
    BasicLabel(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        textStyle = HaloTheme.typography.labelMedium,
        minHeight = 20.dp,
        shape = HaloTheme.shapes.xSmall,
        horizontalPadding = HaloTheme.spacings.m3,
        verticalPadding = HaloTheme.spacings.m1,
        gap = HaloTheme.spacings.m1,
        content = content,
    )
}

@Preview
@Composable
private fun HaloMediumLabelPreview() {
    HaloThemeFlowColumnPreview {
        HaloMediumLabel(
            backgroundColor = HaloTheme.colors.ext.color1Low,
            contentColor = HaloTheme.colors.ext.color1Highest,
        ) {
            // The Text sets its own color and style, and they repeat the contentColor and
            // labelMedium style given to the label.
            Text(
                text = "Label",
                color = HaloTheme.colors.ext.color1Highest,
                style = HaloTheme.typography.labelMedium,
            )
        }

        // contentColor is omitted, so the default surfaceContainerLowest applies, and the Text
        // passes that same color explicitly.
        HaloMediumLabel(backgroundColor = HaloTheme.colors.ext.color2Low) {
            Text(
                text = "Label",
                color = HaloTheme.colors.surfaceContainerLowest,
                style = HaloTheme.typography.labelMedium,
            )
        }

        HaloMediumLabel(backgroundColor = HaloTheme.colors.ext.color4Lowest) {
            // The icon tint follows the system dark-theme setting: color4High in dark mode and
            // color4Highest in light mode.
            val iconColor = if (isSystemInDarkTheme()) {
                HaloTheme.colors.ext.color4High
            } else {
                HaloTheme.colors.ext.color4Highest
            }
            Icon(
                modifier = Modifier.size(16.dp),
                imageVector = HaloIcons.X16.AttentionFilled,
                contentDescription = null,
                tint = iconColor,
            )
            // The Text passes onSurface as its own color, so it does not use the label's default
            // contentColor.
            Text(
                text = "Label",
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.labelMedium,
            )
        }

        // The error pairing uses the errorContainer background with error-colored text.
        HaloMediumLabel(backgroundColor = HaloTheme.colors.errorContainer) {
            Text(
                text = "Label",
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.labelMedium,
            )
        }

        HaloMediumLabel(backgroundColor = HaloTheme.colors.primaryContainer) {
            Text(
                text = "Label",
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.labelMedium,
            )
        }
    }
}
