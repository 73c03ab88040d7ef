/*
 * Draws a vertical gradient strip exactly as tall as the navigation bar inset, fading from
 * transparent to the container color so content beneath the screen bottom shows through partly.
 * The composable reads the bottom inset, composes nothing when it is zero, and otherwise paints a
 * cached gradient lambda behind a full-width Box.
 */
package ru.x5.una.kmp.ui.components.appBar.stub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Заглушка нижнего [UnaBottomBar], понадобится для отрисовки градиента под нижнюю часть экрана, поверх которого могут быть отрисованы элементы.
 * @param modifier [Modifier]
 * @param containerColor Цвет нижней части градиента
 */
@Composable
fun UnaStubBottomBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.appbarOverlay
) {
    val systemNavBarHeight: Dp =
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // With a 0.dp inset nothing is composed, so the stub takes no layout space.
    if (systemNavBarHeight != 0.dp) {
        // The lambda is remembered per containerColor, so drawBehind keeps the same instance
        // across recompositions; size is read at draw time, so a new height needs no new lambda.
        val onDraw: DrawScope.() -> Unit = remember(containerColor) {
            {
                // Alpha goes 0 at the top, 0.75 at the midpoint and 1 at the bottom edge; with a
                // 24.dp strip, the point at 12.dp is already 75% opaque.
                drawRect(
                    Brush.verticalGradient(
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
        Box(
            modifier
                .fillMaxWidth()
                .height(systemNavBarHeight)
                .drawBehind(onDraw)
        )
    }
}
