/*
 * Draws an indeterminate horizontal loading bar. While enabled is true, a full-width box of theme
 * height fades in, and four floats on one infinite transition move two segments across it in an
 * 1800 ms cycle. Each segment spans from its tail fraction to its head fraction and is painted
 * only while its head is ahead of its tail. The drawing helper turns these fractions into x
 * positions, mirrors them for right-to-left layouts and keeps rounded caps inside the canvas.
 */
package ru.x5.una.ui.components.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import ru.x5.una.ui.theme.UnaTheme
import kotlin.math.abs

/**
 * Индикатор загрузки с неопределенным состоянием в горизонтальной ориентации
 *
 * @param modifier Modifier
 * @param enabled true - показать анимацию
 * @param color Цвет основной индикатор
 * @param strokeCap Скругление индикатора
 */
@Composable
fun UnaHorizontalProgressIndicator(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    color: Color = UnaTheme.colors.accent,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(UnaTheme.dimens.size.progressIndicatorHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // The transition and its animations live inside this content, so they run only while the
        // bar is visible or fading. Fading in and out use the same spring.
        AnimatedVisibility(
            visible = enabled,
            enter = fadeIn(animationSpec = spring(stiffness = 200f), initialAlpha = 0f),
            exit = fadeOut(animationSpec = spring(stiffness = 200f), targetAlpha = 0f),
        ) {
            val infiniteTransition = rememberInfiniteTransition(label = "progressInfiniteTransition")
            // Head of the first segment: it holds 0 at the cycle start, eases to 1 by 750 ms and
            // stays at 1 for the rest of the 1800 ms cycle.
            val firstLineHead by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = LinearAnimationDuration
                        0f at FirstLineHeadDelay using FirstLineHeadEasing
                        1f at FirstLineHeadDelay + FirstLineHeadDuration
                    },
                ),
                label = "firstLineHeadAnimation",
            )
            // The tail lags the head. It stays 0 until 333 ms and reaches 1 at 1183 ms, so the
            // first segment shrinks and disappears at that point.
            val firstLineTail by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = LinearAnimationDuration
                        0f at FirstLineTailDelay using FirstLineTailEasing
                        1f at FirstLineTailDelay + FirstLineTailDuration
                    },
                ),
                label = "firstLineTailAnimation",
            )
            // The second head rises from 1000 ms to 1567 ms. Its tail below rises from 1267 ms to
            // 1800 ms, so the second segment closes exactly at the cycle end.
            val secondLineHead by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = LinearAnimationDuration
                        0f at SecondLineHeadDelay using SecondLineHeadEasing
                        1f at SecondLineHeadDelay + SecondLineHeadDuration
                    },
                ),
                label = "secondLineHeadAnimation",
            )
            val secondLineTail by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = LinearAnimationDuration
                        0f at SecondLineTailDelay using SecondLineTailEasing
                        1f at SecondLineTailDelay + SecondLineTailDuration
                    },
                ),
                label = "secondLineTailAnimation",
            )
            // Canvas height is passed as the stroke width, so the line fills the box height. A
            // segment whose head is not ahead of its tail is skipped, for example when both are 0
            // at the cycle start.
            Canvas(modifier = Modifier.fillMaxSize()) {
                if (firstLineHead - firstLineTail > 0f) {
                    drawLinearIndicator(firstLineHead, firstLineTail, color, size.height, strokeCap)
                }
                if (secondLineHead - secondLineTail > 0f) {
                    drawLinearIndicator(secondLineHead, secondLineTail, color, size.height, strokeCap)
                }
            }
        }
    }
}

// Тайминги и кривые анимации линий индикатора

private const val LinearAnimationDuration = 1800

private const val FirstLineHeadDelay = 0
private const val FirstLineHeadDuration = 750

private const val FirstLineTailDelay = 333
private const val FirstLineTailDuration = 850

/**
 * Derived from the first head delay, so moving that delay also shifts the second head.
 */
private const val SecondLineHeadDelay = FirstLineHeadDelay + 1000
private const val SecondLineHeadDuration = 567

private const val SecondLineTailDelay = 1267
private const val SecondLineTailDuration = 533

/**
 * Each easing shapes the value between that segment's delay keyframe and its final keyframe.
 */
private val FirstLineHeadEasing = CubicBezierEasing(0.2f, 0.0f, 0.8f, 1.0f)
private val FirstLineTailEasing = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)
private val SecondLineHeadEasing = CubicBezierEasing(0.0f, 0.0f, 0.65f, 1.0f)
private val SecondLineTailEasing = CubicBezierEasing(0.1f, 0.0f, 0.45f, 1.0f)

/**
 * startFraction is the segment's head and endFraction is its tail, both as fractions of the width
 * from 0 to 1.
 */
private fun DrawScope.drawLinearIndicator(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap,
) {
    val width = size.width
    val height = size.height
    val yOffset = height / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr

    // In RTL each end is mirrored from the opposite fraction. With head 0.6, tail 0.2 and width
    // 200, LTR gives 120 to 40, while RTL gives 160 to 80.
    val barstart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barend = (if (isLtr) endFraction else 1f - startFraction) * width
    // The butt branch also covers boxes taller than they are wide. There the clamp range below
    // would be empty, and coerceIn throws on an empty range.
    if (strokeCap == StrokeCap.Butt || height > width) {
        // Progress line: Never use any rounding for the linear progress indicator.
        drawLine(
            color = color,
            start = Offset(barstart, yOffset),
            end = Offset(barend, yOffset),
            strokeWidth = strokeWidth,
        )
    } else {
        // Keep the rounded caps inside the canvas bounds.
        val strokeCorrection = strokeWidth / 2
        // The clamp range keeps the rounded cap inside the canvas. With width 200 and stroke 4,
        // the range is 2..198, so a fraction of 0 starts at x 2 and the cap's radius reaches
        // exactly to 0.
        val coerceRange = strokeCorrection..(width - strokeCorrection)
        val adjustedStart = barstart.coerceIn(coerceRange)
        val adjustedEnd = barend.coerceIn(coerceRange)
        // Drawing is skipped only when the two fractions are equal. Ends that clamp to the same x
        // are still drawn.
        if (abs(endFraction - startFraction) > 0) {
            drawLine(
                color = color,
                start = Offset(adjustedStart, yOffset),
                end = Offset(adjustedEnd, yOffset),
                strokeWidth = strokeWidth,
                cap = strokeCap,
            )
        }
    }
}
