/*
 * Renders outlined buttons with a transparent container, a 1dp border and sizes taken from theme
 * dimensions. The text variant gets its padding from calculateButtonContentPadding and its content
 * from UnaButtonContentRow. The icon variant is a fixed square that centres a single icon. Both
 * variants clear Material's minimum interactive size inside a CompositionLocalProvider, so the
 * theme heights set the final size. Both also show the disabled state only by dimming to 0.3
 * alpha. The two private previews render each size and, for the text variant, the icon and badge
 * options.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.components.button.UnaButtonSize.LARGE
import ru.x5.una.ui.components.button.UnaButtonSize.MEDIUM
import ru.x5.una.ui.components.button.UnaButtonSize.SMALL
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.transparent
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun UnaOutlinedButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    icon: UnaIcon? = null,
    badgeText: AnnotatedString? = null,
    colors: UnaOutlinedButtonColors = UnaButtonDefaults.unaOutlinedButtonColors(),
) {
    // The same height is passed as both minimum width and minimum height below, so a button with
    // short text is still at least square, while longer text can make it wider.
    val minSize = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }
    // Dp.Unspecified stops Material's Button from enlarging itself to the platform touch-target
    // size, which would otherwise override the smaller theme heights.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        val shape = UnaTheme.shapes.small
        // Padding depends on the size and on whether an icon or a badge is present, so the content
        // row and its padding must agree on which extras are shown.
        val contentPadding = calculateButtonContentPadding(
            size = buttonSize,
            isIconExists = icon != null,
            isBadgeExists = badgeText != null,
        )
        val border = BorderStroke(1.dp, colors.borderColor)
        // The disabled colours match the enabled ones, so Material applies no disabled tint of its
        // own and the alpha below is the only visual cue; a different disabled colour would stack
        // with that dimming.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = UnaTheme.colors.transparent,
            contentColor = colors.contentColor,
            disabledContainerColor = UnaTheme.colors.transparent,
            disabledContentColor = colors.contentColor,
        )
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = minSize, minHeight = minSize)
                .alpha(if (enabled) 1f else 0.3f),
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            border = border,
            contentPadding = contentPadding,
        ) {
            // Icon, text and badge each take their own colour from the colour set, so a colour set
            // can tint them separately.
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
fun UnaOutlinedIconButton(
    icon: UnaIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    contentColor: Color = UnaTheme.colors.accent,
    borderColor: Color = UnaTheme.colors.border,
) {
    // Unlike the text variant, this size is applied with size(), so the button is exactly this
    // square whatever the icon or modifier content.
    val size = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }
    val iconSize = UnaTheme.dimens.size.icon
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        val shape = UnaTheme.shapes.small
        // Equal padding on every side centres the icon in the square button
        val contentPadding = (size - iconSize) / 2
        // For example, a 40dp button with a 24dp icon gets (40 - 24) / 2 = 8dp of padding on every
        // side.
        val paddingValues = PaddingValues(contentPadding)
        val border = BorderStroke(1.dp, borderColor)
        // As in the text variant, identical enabled and disabled colours leave dimming to the
        // alpha modifier.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = UnaTheme.colors.transparent,
            contentColor = contentColor,
            disabledContainerColor = UnaTheme.colors.transparent,
            disabledContentColor = contentColor,
        )
        Button(
            onClick = onClick,
            modifier = modifier
                .size(size)
                .alpha(if (enabled) 1f else 0.3f),
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            border = border,
            contentPadding = paddingValues,
        ) {
            icon.Icon()
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaOutlinedButtonPreview() {
    UnaTheme {
        Column(
            modifier = Modifier.padding(6.dp),
            verticalArrangement = spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UnaOutlinedButton(text = AnnotatedString("Small"), onClick = {}, buttonSize = SMALL)

            UnaOutlinedButton(text = AnnotatedString("Medium"), onClick = {}, buttonSize = MEDIUM)

            UnaOutlinedButton(text = AnnotatedString("Large"), onClick = {}, buttonSize = LARGE)

            UnaOutlinedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                buttonSize = MEDIUM,
                icon = UnaTheme.icons.x24.una,
            )

            UnaOutlinedButton(
                text = AnnotatedString("Text"),
                onClick = {},
                buttonSize = MEDIUM,
                badgeText = AnnotatedString("360"),
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaOutlinedIconButtonPreview() {
    UnaTheme {
        Row(
            horizontalArrangement = spacedBy(6.dp),
            modifier = Modifier.padding(6.dp),
        ) {
            UnaOutlinedIconButton(icon = UnaTheme.icons.x24.una, onClick = {}, buttonSize = SMALL)
            UnaOutlinedIconButton(icon = UnaTheme.icons.x24.una, onClick = {}, buttonSize = MEDIUM)
            UnaOutlinedIconButton(icon = UnaTheme.icons.x24.una, onClick = {}, buttonSize = LARGE)
        }
    }
}
