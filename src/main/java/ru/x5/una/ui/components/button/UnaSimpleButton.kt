/*
 * Two transparent-background Compose buttons take their height from the theme according to
 * UnaButtonSize: one shows text with an optional icon and badge, the other shows only an icon.
 * Both turn off Material's minimum touch-target size, so they can be smaller than it. When
 * disabled, both fade to 0.3 alpha instead of switching colours. The text button gets its padding
 * from calculateButtonContentPadding and its layout from UnaButtonContentRow, while the icon
 * button centres its icon with padding it computes itself.
 */
package ru.x5.una.ui.components.button

import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.transparent
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun UnaSimpleButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    icon: UnaIcon? = null,
    badgeText: AnnotatedString? = null,
    colors: UnaSimpleButtonColors = UnaButtonDefaults.unaSimpleButtonColors(),
) {
    // The themed height serves as both minimum width and minimum height below, so short content
    // still gives at least a square button.
    val height: Dp = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }

    // Dp.Unspecified removes Material3's automatic growth to the minimum interactive size, so a
    // SMALL button keeps its themed height.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        val buttonModifier = modifier
            .defaultMinSize(minWidth = height, minHeight = height)
            .alpha(if (enabled) 1f else 0.3f)

        val shape = UnaTheme.shapes.small
        val contentPadding = calculateButtonContentPadding(
            buttonSize,
            true,
        )
        // The disabled colours match the enabled ones, so the alpha applied above is the only
        // visual sign that the button is disabled.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = UnaTheme.colors.transparent,
            contentColor = colors.contentColor,
            disabledContainerColor = UnaTheme.colors.transparent,
            disabledContentColor = colors.contentColor,
        )
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            contentPadding = contentPadding,
        ) {
            // The icon, text and badge each get their own colour from colors; the text uses the
            // same contentColor that was given to the Button.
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
fun UnaSimpleIconButton(
    icon: UnaIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: UnaButtonSize = UnaButtonSize.MEDIUM,
    contentColor: Color = UnaTheme.colors.accent,
) {
    // This maps sizes to heights the same way UnaSimpleButton does, so the icon-only and text
    // buttons of one size share a height.
    val height: Dp = when (buttonSize) {
        UnaButtonSize.SMALL -> UnaTheme.dimens.size.buttonSmallHeight
        UnaButtonSize.MEDIUM -> UnaTheme.dimens.size.buttonHeight
        UnaButtonSize.LARGE -> UnaTheme.dimens.size.buttonLargeHeight
    }
    val iconSize = UnaTheme.dimens.size.icon
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        // size(height) forces a square shape no matter what the content is, unless the caller's
        // modifier already fixed the size.
        val buttonModifier = modifier
            .size(height)
            .alpha(if (enabled) 1f else 0.3f)

        // The padding below is (height - iconSize) / 2 on each side; for example, a 40.dp height
        // and a 24.dp icon give 8.dp, leaving exactly the icon's size inside.
        val shape = UnaTheme.shapes.small
        // Centers the icon inside the square button
        val contentPadding = PaddingValues((height - iconSize) / 2)
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = UnaTheme.colors.transparent,
            contentColor = contentColor,
            disabledContainerColor = UnaTheme.colors.transparent,
            disabledContentColor = contentColor,
        )
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = buttonColors,
            contentPadding = contentPadding,
        ) {
            icon.Icon()
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaSimpleButtonPreview() {
    UnaTheme {
        // The explicit size here fixes the dimensions before defaultMinSize applies, and every
        // optional slot is filled.
        UnaSimpleButton(
            text = AnnotatedString("hello"),
            onClick = { },
            modifier = Modifier.size(126.dp, 32.dp),
            buttonSize = UnaButtonSize.MEDIUM,
            icon = UnaTheme.icons.x24.add,
            badgeText = AnnotatedString("5")
        )
    }
}

@PreviewUiModes
@Composable
private fun UnaSimpleIconButtonPreview() {
    UnaTheme {
        // The caller's size(126.dp, 32.dp) comes before size(height) in the chain, so it takes
        // precedence over the square size.
        UnaSimpleIconButton(
            icon = UnaTheme.icons.x24.add,
            onClick = { },
            buttonSize = UnaButtonSize.MEDIUM,
            modifier = Modifier.size(126.dp, 32.dp),
        )
    }
}
