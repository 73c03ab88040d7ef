/*
 * Wraps the shared flat button at the large size and passes every argument through unchanged. Only
 * the shadow is fixed, to the theme's raised elevation. A preview renders the button inside the
 * theme.
 */
package ru.x5.una.ui.components.v2.button

import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaElevatedButtonBorderWidth = 2.dp

/**
 * Large flat button drawn with the theme's raised elevation.
 */
@Composable
fun UnaElevatedButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    badgeContent: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    colors: UnaFlatButtonColors = UnaFlatButtonDefaults.unaFlatButtonColors(),
    borderWidth: Dp = 0.dp,
) {
    // Arguments go by position, so their order must match UnaDefaultFlatButton's parameter list;
    // only elevation is passed by name.
    UnaDefaultFlatButton(
        UnaFlatButtonSize.LARGE,
        text,
        onClick,
        modifier,
        enabled,
        leadingIcon,
        badgeContent,
        trailingIcon,
        colors,
        borderWidth,
        elevation = UnaThemeV2.elevations.raised,
    )
}

@PreviewUiModes
@Composable
private fun UnaElevatedButtonPreview() {
    // The preview needs UnaThemeV2 around it because the button reads its colors, shapes,
    // typography and elevations from the theme.
    UnaThemeV2 {
        UnaElevatedButton(AnnotatedString("button"), onClick = {})
    }
}
