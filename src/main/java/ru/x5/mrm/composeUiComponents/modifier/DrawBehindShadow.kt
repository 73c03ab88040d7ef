package ru.x5.mrm.composeUiComponents.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Назначает тень элементу с возможностью указать отступы, форму, цвет элемента
 *
 * @param elevation Ширина тени
 * @param border ширина скругления обоих углов тени
 * @param offsetY Смещение тени по оси Y
 * @param offsetX Смещение тени по оси X
 * @param color Цвет тени
 * @param alpha Прозрачность тени
 * */
@Composable
public fun Modifier.drawBehindShadow(
    elevation: Dp,
    color: Color = Color.Black,
    alpha: Float = .7f,
    border: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
): Modifier = composed {
    // The shadow takes this color at the given alpha; the fill below keeps the same RGB at zero
    // alpha.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    // The fill is fully transparent, so only the paint's shadow layer shows, not the rectangle
    // itself.
    val transparent = color.copy(alpha = 0f).toArgb()

    drawBehind {
        this.drawContext.canvas.apply {
            val paint = Paint()
            paint.asFrameworkPaint().apply {
                this.color = transparent
                // Blur radius is the elevation in pixels; the offsets shift the shadow only, not
                // the element.
                setShadowLayer(
                    elevation.toPx(),
                    offsetX.toPx(),
                    offsetY.toPx(),
                    shadowColor,
                )
            }
            // The rectangle spans the whole element, and border serves as both corner radii, so
            // 0.dp gives square corners.
            this.drawRoundRect(
                0f,
                0f,
                this@drawBehind.size.width,
                this@drawBehind.size.height,
                border.toPx(),
                border.toPx(),
                paint,
            )
        }
    }
}
