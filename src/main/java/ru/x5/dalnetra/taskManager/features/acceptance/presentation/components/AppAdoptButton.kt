/*
 * Draws a 40dp circular tap target that shows a rounded square with a downward arrow cut out of
 * it, tinted with the given color. The shape is built as an ImageVector, wrapped in a vector
 * painter and painted onto a Canvas inside the Box. When disabled, the whole button is drawn at
 * 0.32 alpha and clicks are ignored.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Кнопка добавления/принятия элемента.
 *
 * @param onClick Действие при нажатии
 * @param modifier Модификатор компонента
 * @param enabled Активна ли кнопка
 * @param color Цвет иконки
 * @param interactionSource Источник взаимодействия
 */
@Composable
fun AppAdoptButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = HaloTheme.colors.primary,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Alpha comes before clip and clickable, so the press indication is dimmed along with the
    // icon. Clipping to a circle before clickable keeps that indication inside the circle.
    Box(
        modifier = modifier
            .size(40.dp)
            .alpha(if (enabled) 1f else 0.32f)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center
    ) {
        // getAdoptButtonIcon builds a new ImageVector on every composition of this block, with the
        // current color baked into its fill.
        val minusButtonIcon = rememberVectorPainter(getAdoptButtonIcon(color))
        // The draw lambda is remembered per painter instance, so a new lambda is made only when
        // the painter object changes.
        val onDraw: DrawScope.() -> Unit = remember(minusButtonIcon) {
            {
                with(minusButtonIcon) {
                    // Painting at intrinsicSize uses the vector's 24dp default size, not the
                    // Canvas bounds, so the icon is not scaled to the m12 Canvas size.
                    draw(intrinsicSize)
                }
            }
        }
        Canvas(
            modifier = Modifier.size(HaloTheme.spacings.m12),
            onDraw = onDraw
        )
    }
}

/**
 * Builds a single path inside one group on a 24 by 24 viewport that maps to 24dp.
 */
@Composable
private fun getAdoptButtonIcon(color: Color): ImageVector =
    ImageVector.Builder(
        name = "AdoptButton",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        group {
            // EvenOdd fill turns the inner arrow subpath into a hole in the outer square, so the
            // background shows through the arrow.
            addPath(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                fill = SolidColor(color),
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
                pathData = PathBuilder().apply {
                    // Outer subpath is a 24 by 24 square with corners of radius 4. Each corner is
                    // a cubic curve whose control points sit 2.2091 from the corner ends, which is
                    // about 0.5523 times the radius.
                    moveTo(4f, 0f)
                    curveTo(1.7909f, 0f, 0f, 1.7909f, 0f, 4f)
                    verticalLineTo( 20f)
                    curveTo(0f, 22.2091f, 1.7909f, 24f, 4f, 24f)
                    horizontalLineTo(20f)
                    curveTo(22.2091f, 24f, 24f, 22.2091f, 24f, 20f)
                    verticalLineTo(4f)
                    curveTo( 24f, 1.7909f, 22.2091f, 0f, 20f, 0f)
                    horizontalLineTo( 4f)
                    close()
                    // Arrow subpath: the two head strokes meet at a rounded tip near (12, 20), and
                    // the shaft runs between x 11 and 13.
                    moveTo(18.7071f, 13.7071f)
                    lineTo(12.7071f, 19.7071f)
                    curveTo(12.3166f, 20.0976f, 11.6834f, 20.0976f, 11.2929f, 19.7071f)
                    lineTo(5.2929f, 13.7071f)
                    curveTo(4.9024f, 13.3166f, 4.9024f, 12.6834f, 5.2929f, 12.2929f)
                    curveTo(5.6834f, 11.9024f, 6.3166f, 11.9024f, 6.7071f, 12.2929f)
                    lineTo(11f, 16.5858f)
                    verticalLineTo(5f)
                    // Together with the next curve, this rounds the top of the shaft with radius 1
                    // around (12, 5).
                    curveTo(11f, 4.4477f, 11.4477f, 4f, 12f, 4f)
                    curveTo(12.5523f, 4f, 13f, 4.4477f, 13f, 5f)
                    verticalLineTo(16.5858f)
                    lineTo( 17.2929f, 12.2929f)
                    curveTo(17.6834f, 11.9024f, 18.3166f, 11.9024f, 18.7071f, 12.2929f)
                    curveTo(19.0976f, 12.6834f, 19.0976f, 13.3166f, 18.7071f, 13.7071f)
                    close()
                }.nodes,
            )
        }
    }.build()

private const val BUTTON_DISABLED_ALPHA = 0.32f
private const val BUTTON_ENABLED_ALPHA = 1f

/**
 * Matches the 40.dp size given to the Box.
 */
private const val TOUCH_TARGET_DEFAULT = 40
