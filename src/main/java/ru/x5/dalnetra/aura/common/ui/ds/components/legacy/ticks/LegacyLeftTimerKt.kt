package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.ticks

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Clock

/**
 * Простейший таймер на основе [LegacyTicker]: показывает разницу между текущим
 * моментом и датой [target] (в формате [LocalDateTime], в UTC).
 *
 * @param target Момент, от которого отсчитываем время
 *
 * @param content Представление таймера; получает дни, часы, минуты и секунды
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyLeftTimer(
    target: LocalDateTime,
    content: @Composable (Long, Long, Long, Long) -> Unit
) {

    LegacyTicker { have ->

        if (have < 0)
            // A negative counter shows nothing for this tick.
            return@LegacyTicker

        val nowInstant = Clock.System.now()
        // The target is read as wall-clock time in UTC.
        val targetInstant = target.toInstant(timeZone = TimeZone.UTC)
        // The difference is positive after the target and negative before it, so before the target
        // all four values are zero or negative.
        val diff = nowInstant - targetInstant

        /** Раскладываем разницу на дни, часы, минуты и секунды */
        val dd = diff.inWholeDays
        val rems = diff.inWholeSeconds
        // For example, 90061 s gives dd = 1, hh = 25 - 24 = 1, mm = 61 / 60 = 1 and ss = 1.
        val hh = rems / SECONDS_IN_HOUR - HOURS_IN_DAY * dd
        val mm = rems % SECONDS_IN_HOUR / SECONDS_IN_MINUTE
        val ss = rems % SECONDS_IN_MINUTE

        content(dd, hh, mm, ss)
    }
}

private const val HOURS_IN_DAY: Int = 24
private const val SECONDS_IN_HOUR: Int = 60 * 60
private const val SECONDS_IN_MINUTE: Int = 60
