/*
 * Public label entry point that passes every argument unchanged to UnaLabelContent and only
 * supplies defaults: the label default colors, SMALL size, zero border width and the theme's
 * no-shadow elevation.
 */
package ru.x5.una.kmp.ui.components.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Default values are evaluated on each call, so colors and elevation are read when the label is
 * composed.
 */
@Composable
fun UnaLabel(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    colors: UnaLabelColors = UnaLabelDefaults.unaLabelColors(),
    size: UnaLabelSize = UnaLabelSize.SMALL,
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaTheme.elevations.noShadow,
) {
    UnaLabelContent(
        text = text,
        icon = icon,
        modifier = modifier,
        colors = colors,
        size = size,
        borderWidth = borderWidth,
        elevation = elevation,
    )
}
