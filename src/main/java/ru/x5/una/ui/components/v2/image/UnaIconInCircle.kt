/*
 * Draws an icon centred on a filled circle: a Box sized to circleSize stacks a circular Surface
 * that fills it, then a white Icon of iconSize on top, with defaults taken from UnaThemeV2.
 */
package ru.x5.una.ui.components.v2.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Composable
fun UnaIconInCircle(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    iconSize: Dp = UnaThemeV2.dimens.dp16,
    circleSize: Dp = UnaThemeV2.dimens.dp24,
    color: Color = UnaThemeV2.colors.blackOverlay64,
) {
    // Box draws its children in order, so the Surface sits behind the Icon.
    Box(
        modifier = modifier.size(size = circleSize),
        contentAlignment = Alignment.Center,
    ) {
        // The empty content makes this Surface only a coloured background.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = CircleShape,
            color = color,
        ) { }
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            modifier = Modifier.size(size = iconSize),
            imageVector = icon,
            contentDescription = null,
            tint = UnaThemeV2.colors.contentWhite,
        )
    }
}
