/*
 * Four public composables that each forward every argument unchanged to either
 * UnaDefaultBasicButton or UnaDefaultBasicIconButton, fixing only the size to LARGE or TINY. The
 * text variants take an AnnotatedString, optional leading and trailing ImageVector icons and a
 * RowScope badge. The icon variants take a composable icon and a BoxScope badge instead. None of
 * them holds state, so call order does not matter.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Public 2.dp width that callers may pass as borderWidth; every button in this file defaults to
 * 0.dp, not to this value.
 */
val UnaBasicButtonBorderWidth = 2.dp

/**
 * LARGE text button. Kotlin evaluates default arguments on each call, so the elevation comes from
 * UnaTheme.elevations.overlay and the colors from unaBasicPrimaryButtonColors() at the point of
 * use, unless the caller overrides them.
 */
@Composable
fun UnaBasicButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: (@Composable RowScope.() -> Unit)? =  null,
    trailingIcon: ImageVector? = null,
    isWide: Boolean = false,
    colors: UnaBasicButtonColors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.overlay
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
 * LARGE icon button. The icon and badge lambdas run with a BoxScope receiver, unlike the RowScope
 * badge of the text variants. There is no text or isWide parameter here.
 */
@Composable
fun UnaBasicIconButton(
    icon: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    badgeContent: (@Composable BoxScope.() -> Unit)? = null,
    colors: UnaBasicButtonColors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.overlay
) = UnaDefaultBasicIconButton(
    buttonSize = UnaBasicButtonSize.LARGE,
    icon = icon,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    badgeContent = badgeContent,
    colors = colors,
    borderWidth = borderWidth,
    elevation = elevation,
)

/**
 * Same parameters and defaults as UnaBasicButton. It differs only in passing
 * UnaBasicButtonSize.TINY.
 */
@Composable
fun UnaBasicTinyButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: (@Composable RowScope.() -> Unit)? =  null,
    trailingIcon: ImageVector? = null,
    isWide: Boolean = false,
    colors: UnaBasicButtonColors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.overlay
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
 * TINY counterpart of UnaBasicIconButton, with identical parameters and defaults.
 */
@Composable
fun UnaBasicTinyIconButton(
    icon: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    badgeContent: (@Composable BoxScope.() -> Unit)? = null,
    colors: UnaBasicButtonColors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.overlay
) = UnaDefaultBasicIconButton(
    buttonSize = UnaBasicButtonSize.TINY,
    icon = icon,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    badgeContent = badgeContent,
    colors = colors,
    borderWidth = borderWidth,
    elevation = elevation,
)

/**
 * Renders inside UnaTheme so that any theme lookups made by its content can resolve.
 */
@Preview
@Composable
private fun UnaBasicButtonPreview() = UnaTheme {
}

@Preview
@Composable
private fun UnaBasicTinyButtonPreview() = UnaTheme {
}
