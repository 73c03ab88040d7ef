/*
 * Draws a deadline countdown as a rounded bar with a centred label, and formats the remaining or
 * overdue time as text. The composable refreshes a remembered clock value once a second, derives
 * urgency and the remaining fraction from it, and animates that fraction. The animated fraction
 * both splits the bar into fill and track and clips a light copy of the label to the filled part.
 * A separate effect reports overdue changes to the caller, and formatTimer turns milliseconds into
 * hours and minutes, or minutes and seconds.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import evmebex.features.digitalcore.common.generated.resources.Res
import evmebex.features.digitalcore.common.generated.resources.digital_core_timer_hours
import evmebex.features.digitalcore.common.generated.resources.digital_core_timer_minutes
import evmebex.features.digitalcore.common.generated.resources.digital_core_timer_seconds

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DeadlineUrgency
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.deadlineUrgency
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * Обратный отсчёт до [deadlineEpochMs] в виде шкалы: оставшаяся доля времени окрашивается в
 * цвет по степени срочности ([deadlineUrgency]), уже истёкшая часть — в цвет трека.
 * После дедлайна шкала заполнена целиком, а текст показывает просроченное время с [overduePrefix].
 * Смена состояния просрочки сообщается через [onOverdueChange].
 */
@Composable
fun DeadlineTimerBar(
    startAtEpochMs: Long,
    deadlineEpochMs: Long,
    modifier: Modifier = Modifier,
    height: Dp = 40.dp,
    prefix: String = "",
    overduePrefix: String = prefix,
    textStyle: TextStyle = HaloTheme.typography.titleLarge,
    onOverdueChange: (Boolean) -> Unit = {},
) {
    // Unit labels are resolved from resources on each composition and passed to formatTimer, which
    // only joins them to the numbers.
    val hoursLabel = stringResource(Res.string.digital_core_timer_hours)
    val minutesLabel = stringResource(Res.string.digital_core_timer_minutes)
    val secondsLabel = stringResource(Res.string.digital_core_timer_seconds)
    // Текущее время берётся из мультиплатформенного kotlin.time Clock.System.
    var nowEpochMs by remember(startAtEpochMs, deadlineEpochMs) {
        // Keyed on both epochs, so a new start or deadline resets the clock value instead of
        // reusing a stale one.
        mutableStateOf(Clock.System.now().toEpochMilliseconds())
    }
    // Restarts with the same keys as the remembered clock; the loop ends only when the effect is
    // cancelled on key change or when it leaves composition.
    LaunchedEffect(deadlineEpochMs, startAtEpochMs) {
        // Обновление текущего времени раз в секунду.
        while (true) {
            nowEpochMs = Clock.System.now().toEpochMilliseconds()
            delay(1.seconds)
        }
    }
    // Urgency is recomputed on every tick because it depends on nowEpochMs.
    val urgency = deadlineUrgency(startAtEpochMs, deadlineEpochMs, nowEpochMs)
    // Clamped to at least 1 ms so the division below never divides by zero when the deadline
    // equals or precedes the start.
    val total = (deadlineEpochMs - startAtEpochMs).coerceAtLeast(1L)
    val signedRemaining = deadlineEpochMs - nowEpochMs
    // Zero remaining already counts as overdue, so the label shows "0 … 00 …" of overdue time
    // rather than a zero countdown.
    val overdue = signedRemaining <= 0L
    // Wrapping the callback lets the effect below always call the newest lambda without restarting
    // when only the callback changes.
    val currentOnOverdueChange = rememberUpdatedState(onOverdueChange)
    // Runs once on entering composition with the initial value, then again each time the overdue
    // flag flips.
    LaunchedEffect(overdue) { currentOnOverdueChange.value(overdue) }
    // Доля оставшегося времени; после дедлайна шкала заполнена целиком.
    val pct = if (overdue) 1f else (signedRemaining.toDouble() / total).coerceIn(
        0.0,
        1.0,
    ).toFloat()
    // The 1000 ms linear tween matches the one-second tick, so the split point moves steadily
    // instead of jumping. For example, start 10:00, deadline 12:00, now 11:30 gives 1,800,000 /
    // 7,200,000 = 0.25.
    val animatedPct by animateFloatAsState(
        targetValue = pct,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
        label = "deadlineProgress",
    )
    // Danger and Overdue share the error colour; only Normal and Warning get distinct fills.
    val scaleColor = when (urgency) {
        DeadlineUrgency.Normal -> HaloTheme.colors.primary
        DeadlineUrgency.Warning -> HaloTheme.colors.ext.color4High
        DeadlineUrgency.Danger,
        DeadlineUrgency.Overdue,
        -> HaloTheme.colors.error
    }
    val trackColor = HaloTheme.colors.surfaceContainer
    // При просрочке форматируется неотрицательное просроченное время.
    val baseText = if (overdue) {
        // The value is negated so formatTimer always receives a non-negative duration.
        formatTimer(
            remainingMs = -signedRemaining,
            hoursLabel = hoursLabel,
            minutesLabel = minutesLabel,
            secondsLabel = secondsLabel,
        )
    } else {
        formatTimer(
            remainingMs = signedRemaining,
            hoursLabel = hoursLabel,
            minutesLabel = minutesLabel,
            secondsLabel = secondsLabel,
        )
    }
    // The overdue prefix defaults to the normal prefix when the caller passes none.
    val activePrefix = if (overdue) overduePrefix else prefix
    // Префикс (если есть) и таймер через пробел.
    val semanticsLabel = if (activePrefix.isEmpty()) baseText else "$activePrefix $baseText"

    // The clip comes before background and drawBehind so both the fill and the track get the
    // rounded corners.
    Box(
        modifier = modifier
            .heightIn(min = height)
            .clip(RoundedCornerShape(height / 2))
            .background(scaleColor).drawBehind {
                // The whole box is first painted in scaleColor, then the track covers the part
                // right of the split. With width 300 and animatedPct 0.25, the track spans x 75 to
                // 300.
                val splitX = size.width * animatedPct
                drawRect(
                    color = trackColor,
                    topLeft = Offset(x = splitX, y = 0f),
                    size = Size(width = size.width - splitX, height = size.height),
                )
            }
            .testTag("DigitalCoreDeadlineTimer")
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.Center,
    ) {
        // Нижний слой — тёмный текст поверх трека.
        Text(
            text = semanticsLabel,
            modifier = Modifier.fillMaxWidth(),
            color = HaloTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = textStyle,
        )
        // Верхний слой — тот же текст светлым цветом, рисуется только в пределах заполненной
        // части шкалы (от левого края до [animatedPct]).
        Text(
            text = semanticsLabel,
            modifier = Modifier
                .fillMaxWidth()
                .clearAndSetSemantics { }
                .drawWithContent {
                    // The clip bounds match the fill's split point, so the label switches from
                    // dark to light exactly where the fill ends.
                    clipRect(
                        left = 0f,
                        top = 0f,
                        right = size.width * animatedPct,
                        bottom = size.height,
                    ) {
                        // The qualified receiver is needed because inside clipRect the implicit
                        // receiver is the plain DrawScope, which has no drawContent.
                        this@drawWithContent.drawContent()
                    }
                },
            color = HaloTheme.colors.onPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = textStyle,
        )
    }
}

/**
 * Время как часы и минуты, если есть хотя бы час, иначе как минуты и секунды;
 * младшая единица дополняется нулём до двух цифр.
 */
private fun formatTimer(
    remainingMs: Long,
    hoursLabel: String,
    minutesLabel: String,
    secondsLabel: String,
): String {
    // Integer division truncates, so 1,999 ms shows as 1 second.
    val totalSeconds = remainingMs / 1_000L
    // Worked example: 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds. The
    // hours branch prints "1 h 02 min" and drops the seconds.
    val hours = totalSeconds / 3_600L
    val minutes = (totalSeconds % 3_600L) / 60L
    val seconds = totalSeconds % 60L
    // Under one hour, minutes are not padded; 59,999 ms gives 59 s and prints as "0 min 59 s".
    return if (hours > 0L) {
        "$hours $hoursLabel ${minutes.toString().padStart(2, '0')} $minutesLabel"
    } else {
        "$minutes $minutesLabel ${seconds.toString().padStart(2, '0')} $secondsLabel"
    }
}

/**
 * Each bar computes its times from the current clock, so the preview looks the same whenever it is
 * rendered.
 */
@Preview
@Composable
private fun DeadlineTimerBarPreview() {
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(16.dp),
        ) {
            // The window runs from two hours ago to two hours ahead, so about half the time
            // remains and the label shows roughly two hours.
            DeadlineTimerBar(
                startAtEpochMs = previewEpochMs(-2),
                deadlineEpochMs = previewEpochMs(2),
                overduePrefix = "Время после дедлайна промежуточного отчёта",
                prefix = "До дедлайна промежуточного отчёта",
            )
            // Same window as the bar above, with a shorter prefix for comparison.
            DeadlineTimerBar(
                startAtEpochMs = previewEpochMs(-2),
                deadlineEpochMs = previewEpochMs(2),
                overduePrefix = "Время после дедлайна",
                prefix = "To deadline",
            )
            // The deadline passed 72 hours ago, so this bar is full and shows about 72 hours
            // overdue with the overdue prefix.
            DeadlineTimerBar(
                startAtEpochMs = previewEpochMs(-96),
                deadlineEpochMs = previewEpochMs(-72),
                overduePrefix = "Time after deadline",
                prefix = "Remaining to deadline",
            )
            // Same overdue window as the bar above, with short prefixes.
            DeadlineTimerBar(
                startAtEpochMs = previewEpochMs(-96),
                deadlineEpochMs = previewEpochMs(-72),
                overduePrefix = "Overdue",
                prefix = "Time to deadline",
            )
        }
    }
}

/** Эпоха (мс) = [hoursFromNow] часов от сейчас — для превью [DeadlineTimerBar]. */
internal fun previewEpochMs(hoursFromNow: Long): Long = (Clock.System.now() + hoursFromNow.hours)
    .toEpochMilliseconds()
