/*
 * Builds a bordered label by passing fixed styling to BasicLabel: labelMedium text, 24.dp minimum
 * height, medium shape, m4 horizontal and m2 vertical padding, and an m2 gap. A caller-chosen
 * border color is passed along with them. contentColor and borderColor are required, and the
 * background defaults to transparent. Three public template composables show sample
 * configurations, and the private preview stacks all three inside HaloThemeFlowColumnPreview.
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
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.EmojiSmile
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.WaterCup

/**
 * Compared with HaloMediumLabel, every size is one step larger (24.dp versus 20.dp height, m4/m2
 * versus m3/m1 padding) and the shape is medium. Because the background defaults to
 * Color.Transparent, only the border and the content show unless a fill is given.
 */
@Composable
fun HaloOutlinedLabel(
    contentColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    content: @Composable (RowScope.() -> Unit),
) {
    // borderColor is the only argument here that HaloMediumLabel does not pass.
    BasicLabel(
        modifier = modifier,
        backgroundColor = backgroundColor,
        textStyle = HaloTheme.typography.labelMedium,
        contentColor = contentColor,
        minHeight = 24.dp,
        shape = HaloTheme.shapes.medium,
        horizontalPadding = HaloTheme.spacings.m4,
        verticalPadding = HaloTheme.spacings.m2,
        gap = HaloTheme.spacings.m2,
        borderColor = borderColor,
        content = content,
    )
}

@Preview
@Composable
private fun HaloOutlinedLabelPreview() {
    // The templates are called in order 1, 2, 3, so the preview shows them in that sequence.
    HaloThemeFlowColumnPreview {
        HaloOutlinedLabelPreviewTemplate1()
        HaloOutlinedLabelPreviewTemplate2()
        HaloOutlinedLabelPreviewTemplate3()
    }
}

/**
 * This filled variant overrides the transparent default with an errorContainer background, while
 * the text uses the error color.
 */
@Composable
fun HaloOutlinedLabelPreviewTemplate1() {
    HaloOutlinedLabel(
        contentColor = HaloTheme.colors.ext.color3,
        borderColor = HaloTheme.colors.ext.color3Low,
        backgroundColor = HaloTheme.colors.errorContainer,
    ) {
        val textColor = HaloTheme.colors.error
        // In dark theme the icon reuses the text color; in light theme it takes ext.color1Low instead.
        val iconColor = if (isSystemInDarkTheme()) {
            textColor
        } else {
            HaloTheme.colors.ext.color1Low
        }
        // The icon comes from the X24 set but is drawn at 14.dp, which keeps it inside the 24.dp
        // minimum height after the m2 vertical padding.
        Icon(
            modifier = Modifier.size(14.dp),
            imageVector = HaloIcons.X24.EmojiSmile,
            contentDescription = null,
            tint = iconColor,
        )
        Text(
            text = "Label",
            color = textColor,
            style = HaloTheme.typography.labelMedium,
        )
    }
}

/**
 * backgroundColor is omitted, so the label keeps the transparent default and is outlined only by
 * the color2Low border.
 */
@Composable
fun HaloOutlinedLabelPreviewTemplate2() {
    HaloOutlinedLabel(
        contentColor = HaloTheme.colors.ext.color2High,
        borderColor = HaloTheme.colors.ext.color2Low,
    ) {
        val textColor = HaloTheme.colors.ext.color2High
        // This follows the same dark/light rule as template 1: dark mode reuses the text color,
        // while light mode uses color2Low, which is also the border color.
        val iconColor = if (isSystemInDarkTheme()) {
            textColor
        } else {
            HaloTheme.colors.ext.color2Low
        }
        Icon(
            modifier = Modifier.size(14.dp),
            imageVector = HaloIcons.X24.WaterCup,
            contentDescription = null,
            tint = iconColor,
        )
        // The text is the numeric string "15", which shows the label holding a short value instead
        // of a word.
        Text(
            text = "15",
            color = textColor,
            style = HaloTheme.typography.labelMedium,
        )
    }
}

/**
 * This text-only variant uses neutral surface colors: an onSurfaceVariant foreground and a
 * surfaceContainerHigh border.
 */
@Composable
fun HaloOutlinedLabelPreviewTemplate3() {
    HaloOutlinedLabel(
        contentColor = HaloTheme.colors.onSurfaceVariant,
        borderColor = HaloTheme.colors.surfaceContainerHigh,
    ) {
        // The Text color repeats contentColor, so both stay onSurfaceVariant.
        Text(
            text = "Label",
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium,
        )
    }
}
