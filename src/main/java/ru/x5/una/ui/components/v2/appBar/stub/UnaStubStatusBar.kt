/*
 * Draws a placeholder strip as tall as the top system-bar inset, filled with a vertical gradient
 * that fades the given color to transparent. The inset is read as padding values: the top value
 * sets the height, the left and right values keep the strip clear of side bars, and nothing is
 * emitted when the top value is zero.
 */
package ru.x5.una.ui.components.v2.appBar.stub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Реализует заглушку статус бара по высоте системной строки состояния
 * с вертикальной градиентной заливкой, уходящей в прозрачность.
 * Если высота системной строки состояния равна нулю, ничего не отрисовывается.
 * Параметры:
 * @param containerColor - обрисовывает цвет статус бара
 */
@Composable
fun UnaStubStatusBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaThemeV2.colors.appbarOverlay
) {
    // systemBars also includes navigation bars, so the side values are non-zero when a navigation
    // bar sits on the left or right.
    val systemBarPadding = WindowInsets.Companion.systemBars.asPaddingValues(LocalDensity.current)
    val statusBarHeight = systemBarPadding.calculateTopPadding()
    // Values are resolved against the layout direction and then passed to absolutePadding, which
    // does not mirror, so the strip keeps physical screen edges in right-to-left layouts too.
    val leftPadding = systemBarPadding.calculateLeftPadding(LocalLayoutDirection.current)
    val rightPadding = systemBarPadding.calculateRightPadding(LocalLayoutDirection.current)

    if(statusBarHeight != 0.dp) {
        Box(
            modifier = modifier
                .absolutePadding(leftPadding, 0.dp, rightPadding, 0.dp)
                .fillMaxWidth()
                .height(statusBarHeight)
                .drawBehind {

                    // For a 24dp bar, the color is opaque at the top, at 0.75 alpha at 12dp and
                    // transparent at the bottom; Decal leaves anything outside that span
                    // transparent.
                    drawRect(
                        brush = Brush.verticalGradient(
                            0f to containerColor,
                            0.5f to containerColor.copy(alpha = 0.75f),
                            1f to containerColor.copy(alpha = 0f),
                            startY = 0f,
                            endY = this.size.height,
                            tileMode = TileMode.Decal
                        )
                    )
                }
        )
    }
}
