package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Размер кружка индикатора. Совпадает с высотой трека (10 dp).
 */
private val INDICATOR_CIRCLE_SIZE = 10.dp

/**
 * Полоса прогресса отчёта по локальной инвентаризации.
 *
 * Скруглённый трек + цветной fill + кружок со штрихами у текущего процента.
 * Справа — текст процента.
 *
 * Прогресс считается как `checkedPlu / totalPlu`.
 * При `totalPlu == 0` прогресс принудительно 0 — защита от деления на ноль,
 * полоса просто пустая.
 *
 * Цвета — палитра halo: fill ext.color2Low/ext.color1Low, штрихи кружка
 * ext.color2Highest/ext.color1High, фон кружка ext.color2Lowest/onPrimary
 * (для завершённого/незавершённого прогресса).
 *
 * @param checkedPlu Сколько PLU уже отмечено
 * @param totalPlu   Общее число PLU в отчёте
 * @param modifier   Modifier от родителя (отступы, ширина и т.п.)
 */
@Deprecated(message = "временное решение до рефакторинга")
@Composable
fun LocalInventoryProgressBar(
    checkedPlu: Int,
    totalPlu: Int,
    modifier: Modifier = Modifier,
) {
    // Clamping keeps the bar inside the track if checkedPlu exceeds totalPlu or is negative. For
    // example, 7/10 gives 0.7 and 12/10 gives 1. A zero or negative total gives an empty bar.
    val fraction = if (totalPlu > 0) {
        (checkedPlu.toFloat() / totalPlu).coerceIn(0f, 1f)
    } else {
        0f
    }
    // Because of the clamp, this holds exactly when checkedPlu >= totalPlu with a positive total.
    val isDone = fraction >= 1f
    val stripeColor = if (isDone) HaloTheme.colors.ext.color2Low
        else HaloTheme.colors.ext.color1Low
    val circleColor = if (isDone) HaloTheme.colors.ext.color2Highest
        else HaloTheme.colors.ext.color1High
    val whileBackground = if (isDone) HaloTheme.colors.ext.color2Lowest else HaloTheme.colors.onPrimary
    // toInt truncates, so 199 of 200 shows "99%". "100%" appears only when isDone is true.
    val percentLabel = "${(fraction * 100).toInt()}%"

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // BoxWithConstraints — чтобы позиционировать кружок в процентах от ширины трека.
        BoxWithConstraints(modifier = Modifier.weight(1f)) {
            val trackWidth = maxWidth
            // Правый край круга ставится на точку процента прогресса; смещение ограничено
            // левым и правым краями трека.
            val rawOffset = (trackWidth * fraction) - (INDICATOR_CIRCLE_SIZE)
            // Without the floor at zero, a track narrower than the circle would give a maximum
            // below the minimum, and coerceIn throws on that range.
            val maxOffset = (trackWidth - INDICATOR_CIRCLE_SIZE).coerceAtLeast(0.dp)
            // For example, a 200 dp track at 0.5 gives 100 − 10 = 90 dp. At 0 the raw value is −10
            // dp, clamped to 0, and at 1 it is 190 dp, which equals the maximum.
            val thumbOffset = rawOffset.coerceIn(0.dp, maxOffset)

            // Трек высотой, равной размеру круга.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(HaloTheme.colors.onPrimary),
            ) {
                // Fill — полоса под текущий процент
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(5.dp))
                        .background(stripeColor),
                )
                // Кружок со штрихами у точки процента.
                // Позиционируем через offset от левой границы трека.
                Box(
                    modifier = Modifier.offset(x = thumbOffset, y = 0.dp),
                ) {
                    StripedCircle(
                        stripeColor = circleColor,
                        backgroundColor = whileBackground,
                        stripeWidth = 1.1.dp,
                        stripeCount = 13,
                    )
                }
            }
        }

        Text(
            text = percentLabel,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleSmall,
        )
    }
}
