package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

// Fade/scroll hints for the scrollable reject-task reason sheet. Both signal "more content below".
private const val FADE_ALPHA_MS = 200

// Тайминг "nudge" для шита причин:
// коротко сдвинули ВНИЗ (просигналить, что ниже есть ещё) -> пауза -> вернули вверх.
internal const val NUDGE_DOWN_MS = 350
internal const val NUDGE_PAUSE_MS = 150L
internal const val NUDGE_BACK_MS = 300

internal val REJECT_REASONS_NUDGE_DISTANCE = 32.dp

// Высота градиента у нижнего края.
internal val REJECT_REASONS_FADE_HEIGHT = 24.dp

/** Целевая верхняя граница nudge-а, зажатая в допустимый диапазон скролла. */
internal fun nudgeScrollTarget(maxValue: Int, nudge: Int): Int =
    nudge.coerceIn(0, maxValue.coerceAtLeast(0))

/** Нужно ли ещё вернуть вверх: не двигали вручную, пока nudge ждал паузу. */
internal fun shouldNudgeBack(current: Int, target: Int): Boolean =
    current == target

/**
 * Nudge "вперёд-назад" для скроллируемого шита причин.
 *
 * Срабатывает ОДИН раз, как только шит раскрыт и контент измерен (viewport > 0), и только если
 * снизу есть что показать. Коротко сдвигается ВНИЗ, ждёт паузу и возвращается ВВЕРХ — так оператор
 * сразу видит, что ниже есть ещё, а шит остаётся в исходном положении (сверху).
 *
 * Не вмешивается в дальнейшую навигацию: возврат сработает лишь если скролл всё ещё стоит на цели
 * (оператор сам не двинул за паузу). Если контент короткий и прокрутка не возможна — ничего не
 * делает.
 */
@Composable
internal fun RejectReasonsScrollNudge(
    sheetState: SheetState,
    scrollState: ScrollState,
) {
    val density = LocalDensity.current
    val nudgePx = with(density) { REJECT_REASONS_NUDGE_DISTANCE.roundToPx() }
    // Keyed on Unit, so it runs once per entry into composition; later scroll or sheet changes do
    // not restart it.
    LaunchedEffect(Unit) {
        // Ждём раскрытый шит; viewport == 0 — контент ещё не измерен.
        snapshotFlow { sheetState.currentValue == SheetValue.Expanded && scrollState.viewportSize > 0 }
            .first { it }
        if (!scrollState.canScrollForward) return@LaunchedEffect
        // Clamped to the scroll range: 32dp at density 2.0 is 64px, and with maxValue 40 the
        // target becomes 40.
        val target = nudgeScrollTarget(scrollState.maxValue, nudgePx)
        // A zero target means no visible movement, so the nudge is skipped.
        if (target == 0) return@LaunchedEffect
        // Короткий сдвиг ВНИЗ, чтобы просигналить "ниже есть ещё".
        scrollState.animateScrollTo(
            target,
            tween(durationMillis = NUDGE_DOWN_MS, easing = FastOutSlowInEasing)
        )
        // If the operator scrolls during this pause, value leaves target and the return to top is
        // skipped.
        delay(NUDGE_PAUSE_MS)
        // Возвращаемся ВВЕРХ в исходное положение. Не трогаем, если оператор уже сам проскроллил.
        if (shouldNudgeBack(scrollState.value, target)) {
            scrollState.animateScrollTo(
                0,
                tween(durationMillis = NUDGE_BACK_MS, easing = FastOutSlowInEasing)
            )
        }
    }
}

/**
 * Рисует градиент у нижнего края: виден, пока скролл может двигаться вперёд,
 * и плавно исчезает, когда низ достигнут.
 */
@Composable
internal fun Modifier.scrollBottomFade(
    scrollState: ScrollState,
    color: Color,
    height: Dp = REJECT_REASONS_FADE_HEIGHT,
): Modifier {
    // derivedStateOf recomposes only when the boolean flips, not on every scroll pixel; unmeasured
    // content (viewport 0) shows no fade.
    val isFading by remember(scrollState) {
        derivedStateOf { scrollState.viewportSize > 0 && scrollState.canScrollForward }
    }
    val alpha by animateFloatAsState(
        targetValue = if (isFading) 1f else 0f,
        animationSpec = tween(FADE_ALPHA_MS),
        label = "rejectReasonsBottomFade",
    )
    // Fading to a transparent copy of the same color avoids the dark band a gradient toward
    // transparent black gives.
    val transparent = color.copy(alpha = 0f)
    return drawWithContent {
        drawContent()
        // Once the fade has fully hidden, no gradient is built or drawn.
        if (alpha <= 0f) return@drawWithContent
        // Capped at the element height, so fadeTop never goes negative: a 72px fade on a 50px
        // element starts at 0.
        val fadeHeightPx = height.toPx().coerceAtMost(size.height)
        val fadeTop = size.height - fadeHeightPx
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(transparent, color),
                startY = fadeTop,
                endY = size.height,
            ),
            topLeft = Offset(0f, fadeTop),
            size = Size(size.width, fadeHeightPx),
            alpha = alpha,
        )
    }
}
