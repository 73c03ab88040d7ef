/*
 * Draws two themed Material 3 buttons: a text button with an optional leading icon and badge, and
 * a square icon-only button. Each takes its height from UnaButtonSize through the theme dimens.
 * Each passes the same colors for the enabled and disabled states, so a disabled button differs
 * only by its 0.3 alpha. Each turns off the minimum interactive size so it can be drawn at the
 * theme height. The text button leaves padding to calculateButtonContentPadding and inner layout
 * to UnaButtonContentRow.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun UnaPrimaryButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    icon: UnaIcon? = null,
    badgeText: AnnotatedString? = null,
    colors: UnaPrimaryButtonColors = UnaButtonDefaults.unaPrimaryButtonColors(),
) {
    // This height is also used as the minimum width, so a button with short text is at least a
    // square of its height, and longer text widens it.
    val defaultMinSize = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }
    val hasLeadingIcon = icon != null
    val hasBadge = badgeText != null
    // Padding depends on both the size and whether an icon or a badge is present, so adding either
    // changes the horizontal spacing.
    val contentPadding = calculateButtonContentPadding(
        size = buttonSize,
        isIconExists = hasLeadingIcon,
        isBadgeExists = hasBadge,
    )

    // Disabled state keeps the enabled colors; it is dimmed through alpha instead.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        disabledContainerColor = colors.containerColor,
        disabledContentColor = colors.contentColor,
    )

    // With Dp.Unspecified, Material does not pad the button out to its default touch-target
    // minimum, so the drawn height matches the theme dimension.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = defaultMinSize, minHeight = defaultMinSize)
                .alpha(if (enabled) 1f else 0.3f),
            enabled = enabled,
            shape = UnaTheme.shapes.small,
            colors = buttonColors,
            contentPadding = contentPadding,
        ) {
            UnaButtonContentRow(
                text = text,
                icon = icon,
                badgeText = badgeText,
                iconContentColor = colors.iconContentColor,
                textContentColor = colors.contentColor,
                badgeContentColor = colors.badgeContentColor,
                badgeContainerColor = colors.badgeContainerColor,
            )
        }
    }
}

@Composable
fun UnaPrimaryIconButton(
    icon: UnaIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    containerColor: Color = UnaTheme.colors.accent,
    contentColor: Color = UnaTheme.colors.contentWhite,
) {
    val defaultSize = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }
    val iconSize = UnaTheme.dimens.size.icon
    // Centers the icon inside the square button.
    val iconPadding = (defaultSize - iconSize) / 2
    val contentPadding = PaddingValues(iconPadding)

    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = containerColor,
        disabledContentColor = contentColor,
    )

    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Button(
            onClick = onClick,
            modifier = modifier
                .size(defaultSize)
                .alpha(if (enabled) 1f else 0.3f),
            enabled = enabled,
            shape = UnaTheme.shapes.small,
            colors = colors,
            contentPadding = contentPadding,
        ) {
            // The icon has no content description.
            icon.Icon(
                contentDescription = null,
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaPrimaryButtonPreview() {
    // Renders the theme with empty content, so the preview shows no button.
    UnaTheme {
    }
}

@PreviewUiModes
@Composable
private fun UnaPrimaryIconButtonPreview() {
    UnaTheme {
    }
}
