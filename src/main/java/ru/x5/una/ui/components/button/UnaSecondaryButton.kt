/*
 * Draws secondary-style buttons in Compose: a text button with an optional icon and badge, and a
 * square icon-only button. Both turn UnaButtonSize into a theme height and remove Material's
 * minimum touch-target size so that height is kept. Both also dim the whole button to 30% alpha
 * when disabled, because their disabled colors equal the enabled ones. The text button takes its
 * padding from calculateButtonContentPadding and its inner layout from UnaButtonContentRow.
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
import ru.x5.una.ui.theme.icon.UnaIcons
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun UnaSecondaryButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    icon: UnaIcon? = null,
    badgeText: AnnotatedString? = null,
    colors: UnaSecondaryButtonColors = UnaButtonDefaults.unaSecondaryButtonColors()
) {
    // The same height is also used as the minimum width, so a very short label still gives a
    // button at least as wide as it is tall.
    val height = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }

    // Dp.Unspecified turns off the enforced minimum interactive size inside this block, so the
    // SMALL and MEDIUM heights are not enlarged to a larger touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        val clickableModifier = modifier
            .defaultMinSize(height, height)
            .alpha(if (enabled) 1f else 0.3f)

        val shape = UnaTheme.shapes.small
        // Padding depends on the size and on whether an icon and a badge are present, so the row
        // content stays balanced in each combination.
        val paddingValues = calculateButtonContentPadding(
            size = buttonSize,
            isIconExists = icon != null,
            isBadgeExists = badgeText != null
        )

        // The disabled colors are set equal to the enabled ones, so Material's own disabled tint
        // never applies on top of the alpha fade.
        val buttonColors = ButtonDefaults.buttonColors(
            disabledContainerColor = colors.containerColor,
            disabledContentColor = colors.contentColor,
            containerColor = colors.containerColor,
            contentColor = colors.contentColor
        )

        Button(
            onClick = onClick,
            modifier = clickableModifier,
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            contentPadding = paddingValues
        ) {
            UnaButtonContentRow(
                text = text,
                icon = icon,
                badgeText = badgeText,
                iconContentColor = colors.iconContentColor,
                textContentColor = colors.contentColor,
                badgeContentColor = colors.badgeContentColor,
                badgeContainerColor = colors.badgeContainerColor
            )
        }
    }
}

@Composable
fun UnaSecondaryIconButton(
    icon: UnaIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    containerColor: Color = UnaTheme.colors.backgroundLevel1,
    contentColor: Color = UnaTheme.colors.accent
) {
    val containerSize = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }
    val iconSize = UnaTheme.dimens.size.icon

    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // size fixes width and height to the same value, so the icon button is always square,
        // unlike the text button, which only has a minimum.
        val clickableModifier = modifier
            .size(containerSize)
            .alpha(if (enabled) 1f else 0.3f)

        val shape = UnaTheme.shapes.small
        // Equal padding on every side centres the icon. For example, a 40dp container and a 24dp
        // icon give 8dp of padding on each side.
        val paddingValues = PaddingValues((containerSize - iconSize) / 2)

        val buttonColors = ButtonDefaults.buttonColors(
            disabledContainerColor = containerColor,
            disabledContentColor = contentColor,
            containerColor = containerColor,
            contentColor = contentColor
        )

        Button(
            onClick = onClick,
            modifier = clickableModifier,
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            contentPadding = paddingValues
        ) {
            icon.Icon(
            )
        }
    }
}

/**
 * Previews are wrapped in UnaTheme because the defaults and icons read from it, and PreviewUiModes
 * renders each preview in several UI modes.
 */
@PreviewUiModes
@Composable
private fun UnaSecondaryButtonPreview() {
    UnaTheme {
        UnaSecondaryButton(
            text = AnnotatedString("button"),
            onClick = {},
            icon = UnaTheme.icons.x24.add
        )
    }
}

@PreviewUiModes
@Composable
private fun UnaSecondaryIconButtonPreview() {
    UnaTheme {
        UnaSecondaryIconButton(
            icon = UnaTheme.icons.x24.cross,
            onClick = {}
        )
    }
}
