/*
 * Provides three public flat-button composables, medium, large and small, that differ only in the
 * size value they pass on. Each forwards every other argument unchanged to UnaDefaultFlatButton,
 * which does the drawing. A change to a shared default such as colors or borderWidth must
 * therefore be made in all three to keep them in step. The previews show each variant inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * A 2 dp width. The buttons below default borderWidth to 0 dp, not to this value, so a caller that
 * wants this width must pass it explicitly.
 */
val UnaFlatButtonBorderWidth = 2.dp

/**
 * Medium variant. When the caller gives no colors, UnaFlatButtonDefaults.unaFlatButtonColors() is
 * called each time this recomposes. badgeContent is a RowScope lambda, so it may use row-only
 * modifiers.
 */
@Composable
fun UnaFlatButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    colors: UnaFlatButtonColors = UnaFlatButtonDefaults.unaFlatButtonColors(),
    borderWidth: Dp = 0.dp
) {
    UnaDefaultFlatButton(
        buttonSize = UnaFlatButtonSize.MEDIUM,
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        badgeContent = badgeContent,
        trailingIcon = trailingIcon,
        colors = colors,
        borderWidth = borderWidth
    )
}

/**
 * Same contract as UnaFlatButton, with UnaFlatButtonSize.LARGE in place of MEDIUM.
 */
@Composable
fun UnaFlatLargeButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    colors: UnaFlatButtonColors = UnaFlatButtonDefaults.unaFlatButtonColors(),
    borderWidth: Dp = 0.dp
) {
    UnaDefaultFlatButton(
        buttonSize = UnaFlatButtonSize.LARGE,
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        badgeContent = badgeContent,
        trailingIcon = trailingIcon,
        colors = colors,
        borderWidth = borderWidth,
    )
}

/**
 * Same contract, with UnaFlatButtonSize.SMALL. enabled is only passed through, so disabled
 * behaviour is decided by UnaDefaultFlatButton.
 */
@Composable
fun UnaFlatSmallButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    colors: UnaFlatButtonColors = UnaFlatButtonDefaults.unaFlatButtonColors(),
    borderWidth: Dp = 0.dp
) {
    UnaDefaultFlatButton(
        buttonSize = UnaFlatButtonSize.SMALL,
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        badgeContent = badgeContent,
        trailingIcon = trailingIcon,
        colors = colors,
        borderWidth = borderWidth
    )
}

@Preview
@Composable
private fun UnaFlatButtonPreview() {
    // The theme wrapper lets the preview render under the v2 theme. onClick is a no-op and the
    // label is an unstyled AnnotatedString.
    UnaThemeV2 {
        UnaFlatButton(
            text = buildAnnotatedString { append("Label") },
            onClick = {},
            enabled = true
        )
    }
}

@Preview
@Composable
private fun UnaFlatLargeButtonPreview() {
    UnaThemeV2 {
        UnaFlatLargeButton(
            text = buildAnnotatedString { append("Label") },
            onClick = {},
            enabled = true
        )
    }
}

@Preview
@Composable
private fun UnaFlatSmallButtonPreview() {
    UnaThemeV2 {
        UnaFlatSmallButton(
            text = buildAnnotatedString { append("Label") },
            onClick = {},
            enabled = true
        )
    }
}
