/*
 * Provides two button entry points that differ only in size: UnaBasicButton passes
 * UnaBasicButtonSize.LARGE and UnaBasicTinyButton passes UnaBasicButtonSize.TINY to
 * UnaDefaultBasicButton, and each forwards every other argument unchanged. Both use the same
 * defaults: primary colors from UnaBasicButtonDefaults, no border (0 dp), and the overlay
 * elevation read from UnaThemeV2; a null badgeContent means no badge. The two private functions at
 * the end render each variant inside UnaThemeV2 with only text and an empty click handler.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Border width of 2 dp; the buttons below default borderWidth to 0 dp, so this value only applies
 * when a caller passes it explicitly.
 */
val UnaBasicButtonBorderWidth = 2.dp

/**
 * UnaBasicButton
 *
 * @param text [AnnotatedString] текст кнопки  Обязательный
 * @param isWide Признак кнопки на полную ширину
 * @param badgeContent - контент для рендера бейджа. По умолчанию `null` – бейдж не используется.
 */
@Composable
fun UnaBasicButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    isWide: Boolean = false,
    colors: UnaBasicButtonColors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaThemeV2.elevations.overlay,
) = UnaDefaultBasicButton(
    buttonSize = UnaBasicButtonSize.LARGE,
    text = text,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    leadingIcon = leadingIcon,
    badgeContent = badgeContent,
    trailingIcon = trailingIcon,
    isWide = isWide,
    colors = colors,
    borderWidth = borderWidth,
    elevation = elevation,
)

/**
 * UnaBasicTinyButton
 *
 * @param text [AnnotatedString] текст кнопки  Обязательный
 * @param isWide Признак кнопки на полную ширину
 * @param badgeContent - контент для рендера бейджа. По умолчанию `null` – бейдж не используется.
 */
@Composable
fun UnaBasicTinyButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    isWide: Boolean = false,
    colors: UnaBasicButtonColors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaThemeV2.elevations.overlay,
) = UnaDefaultBasicButton(
    buttonSize = UnaBasicButtonSize.TINY,
    text = text,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    leadingIcon = leadingIcon,
    badgeContent = badgeContent,
    trailingIcon = trailingIcon,
    isWide = isWide,
    colors = colors,
    borderWidth = borderWidth,
    elevation = elevation,
)

/**
 * Shows the large variant with all defaults; wrapping it in UnaThemeV2 provides the theme from
 * which the default elevation is read.
 */
@Composable
private fun UnaBasicButtonPreview() = UnaThemeV2 {
    UnaBasicButton(
        text = AnnotatedString("Кнопка"),
        onClick = { },
    )
}

/**
 * Tiny counterpart of the function above, with identical inputs so that only the size differs.
 */
@Composable
private fun UnaBasicTinyButtonPreview() = UnaThemeV2 {
    UnaBasicTinyButton(
        text = AnnotatedString("Кнопка"),
        onClick = { },
    )
}
