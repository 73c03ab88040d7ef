/*
 * Draws a gradient strip as tall as the top system bars inset, opaque at the top and fading to
 * transparent downward, as a backdrop for elements drawn over the status bar area. Insets are
 * turned into Dp with the current density. The top inset gives the height, and the left and right
 * insets become horizontal padding. Nothing is composed when the top inset is zero; otherwise a
 * cached lambda paints the gradient behind a full-width Box.
 */
package ru.x5.una.kmp.ui.components.appBar.stub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Заглушка верхнего [UnaTopAppBar], понадобится для отрисовки градиента над верхней частью экрана, поверх которого могут быть отрисованы элементы.
 * @param modifier [Modifier]
 * @param containerColor Цвет верхней части градиента
 */
@Composable
fun UnaStubStatusBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.appbarOverlay
) {
    // systemBars is the union of status, navigation and caption bars, so the top padding is the
    // largest top inset among them.
    val systemBarsInsets = WindowInsets.systemBars
    val density = LocalDensity.current
    val paddingValues: PaddingValues = systemBarsInsets.asPaddingValues(density)
    val statusBarHeight: Dp = paddingValues.calculateTopPadding()

    val layoutDirection = LocalLayoutDirection.current
    // Left and right are resolved for the current layout direction and applied with
    // absolutePadding, so they stay on the physical sides where side system bars sit.
    val leftPadding: Dp = paddingValues.calculateLeftPadding(layoutDirection)
    val rightPadding: Dp = paddingValues.calculateRightPadding(layoutDirection)
    // A zero top inset composes nothing, leaving no empty strip in the layout.
    if (statusBarHeight != 0.dp) {
        // Remembered per containerColor; size is read when drawing, so a height change reuses the
        // same lambda.
        val onDraw: DrawScope.() -> Unit = remember(containerColor) {
            {
                // The color stops are the reverse of the bottom stub: full color at the top, 0.75
                // alpha at the middle and transparent at the bottom edge.
                drawRect(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to containerColor,
                            0.5f to containerColor.copy(alpha = 0.75f),
                            1f to containerColor.copy(alpha = 0f)
                        ),
                        startY = 0f,
                        endY = size.height,
                        tileMode = TileMode.Decal
                    )
                )
            }
        }
        // Padding comes before fillMaxWidth, so the width fills only the space between the side
        // insets, and the height is fixed to the top inset.
        Box(
            modifier
                .absolutePadding(left = leftPadding, right = rightPadding)
                .fillMaxWidth()
                .height(statusBarHeight)
                .drawBehind(onDraw)
        )
    }
}
