/*
 * Provides flat buttons in three sizes as thin wrappers: each public composable forwards every
 * argument unchanged to UnaDefaultFlatButton and fixes only the UnaFlatButtonSize value, which is
 * MEDIUM, LARGE or SMALL. Colors default to UnaFlatButtonDefaults.unaFlatButtonColors() and
 * borderWidth defaults to 0.dp, so callers get a zero border width unless they pass one. Private
 * preview functions render each size inside UnaTheme so theme values are available while
 * rendering.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Red
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Public 2 dp width that callers can pass as borderWidth; the wrappers below default to 0.dp
 * rather than to this value.
 */
val UnaFlatButtonBorderWidth = 2.dp

/**
 * Medium-size variant. The text is an AnnotatedString, so callers can pass span styles with it, as
 * the previews do with a red span.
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
    // Every argument is passed by name and unchanged. A new parameter has to be added to all three
    // wrappers and forwarded here to keep their signatures in step.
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
 * Large-size variant with the same parameters and defaults as UnaFlatButton; only buttonSize
 * differs.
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
        borderWidth = borderWidth
    )
}

/**
 * Small-size variant with the same parameters and defaults; only buttonSize differs.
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

/**
 * Each preview wraps the button in UnaTheme and a Row, so the button renders with theme values and
 * a Row as its parent.
 */
@Preview
@Composable
private fun UnaFlatButtonPreview() {
    UnaTheme {
        Row {
            UnaFlatButton(
                text = buildAnnotatedString {
                    // The red SpanStyle shows a caller-chosen span color carried inside the
                    // AnnotatedString passed as text.
                    withStyle(style = SpanStyle(color = Red)) {
                        append("кнопка")
                    }
                },
                onClick = {}
            )
        }
    }
}

/**
 * Same preview setup as the medium button, for the large size.
 */
@Preview
@Composable
private fun UnaFlatLargeButtonPreview() {
    UnaTheme {
        Row {
            UnaFlatLargeButton(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Red)) {
                        append("кнопка")
                    }
                },
                onClick = {}
            )
        }
    }
}

/**
 * Same preview setup as the medium button, for the small size.
 */
@Preview
@Composable
private fun UnaFlatSmallButtonPreview() {
    UnaTheme {
        Row {
            UnaFlatSmallButton(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Red)) {
                        append("кнопка")
                    }
                },
                onClick = {}
            )
        }
    }
}
