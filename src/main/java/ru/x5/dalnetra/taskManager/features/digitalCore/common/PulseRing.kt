package ru.x5.dalnetra.taskManager.features.digitalCore.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/** Длительность одного импульса обводки. */
private const val PULSE_DURATION_MS = 1200

/** Сколько импульсов даёт один сигнал. */
private const val PULSE_COUNT = 2

private val PULSE_STROKE = 2.dp

/**
 * Короткое затухающее кольцо вокруг контейнера.
 *
 * Обводку рисует сам контейнер через `drawWithContent` поверх своего содержимого: [Animatable]
 * анимируется 1 → 0, и её значение задаёт прозрачность основного цвета темы. На каждый сигнал
 * [trigger] анимация прогоняется [PULSE_COUNT] раз.
 *
 * Эффект привязан только к [trigger]: [onFinish] в ключи не входит, поэтому смена колбэка
 * анимацию не перезапускает.
 *
 * @param trigger значение, при смене которого эффект перезапускается; 0 — сигнала нет.
 * @param cornerRadius радиус скругления кольца — под форму контейнера.
 * @param onFinish колбэк после отработки всех импульсов.
 */
@Composable
fun Modifier.pulseRing(
    trigger: Long,
    cornerRadius: Dp,
    onFinish: () -> Unit = {},
): Modifier {
    // Нулевой триггер — сигнала нет: модификатор возвращается без изменений.
    if (trigger == 0L) return this
    // Старт в 0 — до первого импульса кольцо не рисуется.
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(trigger) {
        repeat(PULSE_COUNT) {
            // Each pulse restarts from full opacity. Without it, the second pass would animate
            // from 0 to 0 and draw nothing.
            alpha.snapTo(1f)
            alpha.animateTo(0f, animationSpec = tween(PULSE_DURATION_MS))
        }
        // Reached only after both pulses. A new trigger or leaving composition cancels the effect
        // and skips this call.
        onFinish()
    }
    val color = HaloTheme.colors.primary
    return drawWithContent {
        drawContent()
        // Reading the value here redraws each frame without recomposing.
        val value = alpha.value
        if (value > 0f) {
            val stroke = PULSE_STROKE.toPx()
            // The stroke is centred on its path, so a half-stroke inset keeps the ring inside the
            // bounds. At 2 dp and density 2, the stroke is 4 px, the inset is 2 px and the rect is
            // 4 px smaller each way.
            val inset = stroke / 2
            drawRoundRect(
                color = color.copy(alpha = value),
                topLeft = Offset(inset, inset),
                size = Size(size.width - stroke, size.height - stroke),
                cornerRadius = CornerRadius((cornerRadius.toPx() - inset).coerceAtLeast(0f)),
                style = Stroke(width = stroke),
            )
        }
    }
}
