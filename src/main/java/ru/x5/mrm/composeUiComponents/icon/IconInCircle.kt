/*
 * Draws an icon centred on a filled circle, with light and dark previews. A Box sized to the
 * circle layers a full-size circular Surface under the icon, which is always tinted with the
 * theme's white icon colour.
 */
package ru.x5.mrm.composeUiComponents.icon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

/**
 * By default the circle and icon share one size, so the icon spans the whole circle unless
 * circleSize is larger.
 */
@Composable
fun IconInCircle(
    modifier: Modifier = Modifier,
    icon: AppIcon,
    iconSize: Dp = AppTheme.dimens.size.icon,
    circleSize: Dp = AppTheme.dimens.size.icon,
    color: Color = AppTheme.colors.overlay64,
) {
    Box(
        modifier.size(circleSize),
        contentAlignment = Alignment.Center,
    ) {
        // Declared before the icon so it draws behind it; fillMaxSize makes it match circleSize.
        Surface(modifier = Modifier.fillMaxSize(), shape = CircleShape, color = color) {}
        Icon(
            icon = icon,
            modifier = Modifier.size(iconSize),
            tint = AppTheme.colors.iconWhite,
        )
    }
}

@Preview
@Composable
private fun IconsInCircleLightPreview() {
    AppTheme(false) { IconsInCirclePreview() }
}

@Preview
@Composable
private fun IconsInCircleDarkPreview() {
    AppTheme(true) { IconsInCirclePreview() }
}

@Composable
@Preview
internal fun IconsInCirclePreview() {
    Surface(color = AppTheme.colors.surface) {
        // The padding comes before size in the chain, so the preview occupies circleSize plus 16dp
        // overall.
        IconInCircle(icon = AppTheme.icons.other.smile, modifier = Modifier.padding(8.dp))
    }
}
