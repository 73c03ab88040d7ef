/*
 * Draws a full-width bottom bar whose background is a vertical gradient, with the caller's content
 * laid out from the start and aligned to the bottom. The gradient modifier is rebuilt only when
 * the container color changes. It is applied before the padding modifiers, so it fills the whole
 * bar, including the padded and navigation-bar inset areas.
 */
package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The default bottom edge is nearly opaque, at alpha 0.97.
 */
private const val CONTAINER_ALPHA = 0.97f
/**
 * The minimum height is applied before padding, so the 72dp includes the side, bottom and inset
 * padding.
 */
private val DefaultBottomAppBarMinHeight: Dp = 72.dp

@Composable
fun UnaBottomAppBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.backgroundLevel0.copy(alpha = CONTAINER_ALPHA),
    content: @Composable RowScope.() -> Unit
) {
    // Fades the container color in from fully transparent at the top edge.
    val bottomGradient = remember(containerColor) {
        Modifier.drawBehind {
            // A fully transparent color, such as Color.Transparent, would draw nothing visible, so
            // the rectangle is skipped.
            if (containerColor.alpha != 0f) {
                // The midpoint stop uses an absolute alpha of 0.75 rather than one relative to the
                // color's own alpha. With the default color, a 72dp bar goes from alpha 0 at the
                // top to 0.75 at 36dp and 0.97 at the bottom.
                drawRect(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to containerColor.copy(alpha = 0f),
                            0.5f to containerColor.copy(alpha = 0.75f),
                            1f to containerColor
                        ),
                        startY = 0f,
                        endY = size.height,
                        tileMode = TileMode.Decal
                    )
                )
            }
        }
    }
    // The bottom padding of 16dp is added on top of the navigation bar inset, so content stays
    // above the system bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = DefaultBottomAppBarMinHeight)
            .then(bottomGradient)
            .padding(horizontal = UnaTheme.dimens.side)
            .padding(bottom = UnaTheme.dimens.dp16)
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
        content = content
    )
}

/**
 * Renders the bar with one icon in both the light and dark themes.
 */
@PreviewLightDark
@Composable
private fun UnaBottomAppBarPreview() {
    UnaTheme{
        UnaBottomAppBar (){
            Icon(Icons.Default.FavoriteBorder, contentDescription = null)
        }
    }
}
