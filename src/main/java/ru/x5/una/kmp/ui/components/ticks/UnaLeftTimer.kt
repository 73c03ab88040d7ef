package ru.x5.una.kmp.ui.components.ticks

import androidx.compose.runtime.Composable
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Таймер относительно [target] (в UTC). На каждом тике [UnaTicker] вызывает [content] с разницей между
 * текущим временем и [target], разложенной на дни, часы, минуты и секунды.
 */
@Composable
fun UnaLeftTimer(
    target: LocalDateTime,
    content: @Composable (days: Long, hours: Long, minutes: Long, seconds: Long) -> Unit,
) {
    UnaTicker { millis ->
        if (millis >= 0) {
            val difference = Clock.System.now() - target.toInstant(TimeZone.UTC)
            // Both counts truncate toward zero, so before target every part is zero or negative.
            // Example: 90061 s gives 1 day, 25 − 24 = 1 h, 1 min, 1 s.
            val days = difference.inWholeDays
            val seconds = difference.inWholeSeconds
            content(
                days,
                seconds / SECONDS_IN_HOUR - HOURS_IN_DAY * days,
                seconds % SECONDS_IN_HOUR / SECONDS_IN_MINUTE,
                seconds % SECONDS_IN_MINUTE,
            )
        }
    }
}

private const val HOURS_IN_DAY = 24
private const val SECONDS_IN_HOUR = 3600
private const val SECONDS_IN_MINUTE = 60
