/*
 * Draws a strip at the height of the system navigation bar that fades from transparent at its top
 * to the full container color at its bottom. Its height is the bottom inset of the navigation bar,
 * so the strip takes no space when that inset is zero.
 */
package ru.x5.una.ui.components.v2.appBar.stub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.v2.UnaThemeV2

@Composable
fun UnaStubBottomBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaThemeV2.colors.appbarOverlay
) {
    // The bottom padding of the navigation bar insets, in dp, sets the strip's height.
    val systemNavBarHeight = WindowInsets
        .navigationBars
        .asPaddingValues()
        .calculateBottomPadding()

    // Only drawn when the system navigation bar takes up space
    if (systemNavBarHeight != 0.dp) Box(
        modifier = modifier
            .fillMaxWidth()
            .height(systemNavBarHeight)
            .drawBehind {
                // Alpha stops run 0, then 0.75 at the midpoint, then 1, ending at the strip
                // height, so a 48dp strip is 75% opaque at 24dp; Decal tiling leaves everything
                // outside that span transparent.
                drawRect(
                    brush = Brush.verticalGradient(
                        0f to containerColor.copy(alpha = 0f),
                        0.5f to containerColor.copy(alpha = 0.75f),
                        1f to containerColor,
                        endY = size.height,
                        tileMode = TileMode.Decal
                    )
                )
            }
    )
}
