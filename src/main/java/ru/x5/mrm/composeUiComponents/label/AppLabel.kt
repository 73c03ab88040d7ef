/*
 * Draws a small rounded label that shows text and an optional icon on a coloured background. The
 * style picks how the background looks: WHITE swaps the base colour for white, LIGHT fades it to a
 * faint tint, and any other style draws it at full strength. HEAVY also turns the icon and text
 * white. isCompact makes the height, typography and horizontal padding smaller. The preview
 * composables draw columns of labels without and with an icon, one label per theme colour.
 */
package ru.x5.mrm.composeUiComponents.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Условные обозначения, или лейблы
 *
 * Маленький вариант задаётся через [isCompact]
 * */
@Composable
fun AppLabel(
    text: String,
    modifier: Modifier = Modifier,
    icon: AppIcon? = null,
    style: AppLabelStyle = AppLabelStyle.LIGHT,
    color: Color = AppTheme.colors.iconSecondary,
    isCompact: Boolean = false,
) {
    // WHITE changes only the background; icon and text still use color, since only HEAVY switches
    // them to white.
    val backgroundColor = if (style == AppLabelStyle.WHITE) AppTheme.colors.iconWhite else color

    // With an icon, the start padding is 0 when compact and dp2 when regular; without an icon it
    // is dp4 either way.
    val startPadding = when {
        icon != null && isCompact -> 0.dp
        icon != null && !isCompact -> AppTheme.dimens.offset.dp2
        else -> AppTheme.dimens.offset.dp4
    }

    // End padding is dp4 for a compact label with an icon, dp6 for a regular one with an icon, and
    // dp4 when there is no icon.
    val endPadding = when {
        icon != null && isCompact -> AppTheme.dimens.offset.dp4
        icon != null && !isCompact -> AppTheme.dimens.offset.dp6
        else -> AppTheme.dimens.offset.dp4
    }

    // The row height is fixed to the theme's label height, so text and icon are centred vertically
    // within it.
    val labelHeight = if (isCompact) AppTheme.dimens.size.labelHeightSmall else AppTheme.dimens.size.labelHeight
    Row(
        modifier = modifier
            .height(labelHeight)
            .clip(AppTheme.shapes.small)
            .background(
                color = backgroundColor
                    .copy(
                        alpha = if (style == AppLabelStyle.LIGHT) {
                            // copy sets alpha rather than multiplying it, so with LIGHT the
                            // default iconSecondary background becomes a 15% tint whatever its own
                            // alpha; WHITE and HEAVY are drawn fully opaque.
                            STYLE_LIGHT_ALPHA
                        } else {
                            1.0f
                        }
                    )
            )
            .padding(start = startPadding, end = endPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the dp2 gap after it are added only when an icon is given, which matches
        // the smaller start padding chosen above.
        if (icon != null) {
            Box(
                modifier = Modifier
                    .padding(vertical = 1.dp)
                    .padding(start = 1.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Under HEAVY the icon is tinted white, so it contrasts with the opaque color
                // background.
                Icon(
                    icon = icon,
                    tint = if (style == AppLabelStyle.HEAVY) AppTheme.colors.iconWhite else color
                )
            }
            Spacer(Modifier.width(AppTheme.dimens.offset.dp2))
        }
        // The text colour follows the same HEAVY rule as the icon tint; compact labels use caption
        // typography.
        Text(
            text = text,
            color = if (style == AppLabelStyle.HEAVY) AppTheme.colors.textWhite else color,
            overflow = TextOverflow.Ellipsis,
            style = if (isCompact) AppTheme.typography.caption else AppTheme.typography.body2Medium
        )
    }
}

/**
 * Background alpha used only by the LIGHT style.
 */
private const val STYLE_LIGHT_ALPHA = 0.15f

/**
 * Previews the WHITE style at regular size.
 */
@AppPreview
@Composable
private fun AppLabelPreview() {
    AppTheme {
        AppLabelStylePreview(
            style = AppLabelStyle.WHITE,
            isCompact = false
        )
    }
}

/**
 * Lays out two label columns side by side with a dp4 gap, the second with a box icon, for one
 * style and size.
 */
@Composable
internal fun AppLabelStylePreview(
    modifier: Modifier = Modifier,
    style: AppLabelStyle = AppLabelStyle.LIGHT,
    isCompact: Boolean = false,
) {
    Row(modifier = modifier.padding(AppTheme.dimens.offset.dp8)) {
        AppLabelColumn(
            style = style,
            isCompact = isCompact
        )
        Spacer(
            modifier = Modifier
                .width(
                    width = AppTheme.dimens.offset.dp4
                )
        )
        AppLabelColumn(
            icon = AppTheme.icons.x16.box,
            style = style,
            isCompact = isCompact
        )
    }
}

/**
 * Stacks five labels spaced dp4 apart, in the default colour, then info, negative, attention and
 * positive.
 */
@Composable
private fun AppLabelColumn(
    modifier: Modifier = Modifier,
    icon: AppIcon? = null,
    style: AppLabelStyle = AppLabelStyle.LIGHT,
    isCompact: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
        horizontalAlignment = Alignment.Start,
    ) {
        val text = "label"
        AppLabel(
            text = text,
            icon = icon,
            style = style,
            isCompact = isCompact
        )
        AppLabel(
            text = text,
            icon = icon,
            style = style,
            color = AppTheme.colors.info,
            isCompact = isCompact
        )
        AppLabel(
            text = text,
            icon = icon,
            style = style,
            color = AppTheme.colors.negative,
            isCompact = isCompact
        )
        AppLabel(
            text = text,
            icon = icon,
            style = style,
            color = AppTheme.colors.attention,
            isCompact = isCompact
        )
        AppLabel(
            text = text,
            icon = icon,
            style = style,
            color = AppTheme.colors.positive,
            isCompact = isCompact
        )
    }
}
