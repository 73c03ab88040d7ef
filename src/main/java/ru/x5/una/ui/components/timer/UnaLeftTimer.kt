/*
 * Shows a countdown to a target time, recomputing the remaining days, hours, minutes and seconds
 * from the current clock on each ticker tick.
 */
package ru.x5.una.ui.components.timer

import androidx.compose.runtime.Composable
import java.time.Duration
import java.time.LocalDateTime

@Composable
internal fun UnaLeftTimer(
    target: LocalDateTime,
    content: @Composable (days: Long, hours: Long, minutes: Long, seconds: Long) -> Unit
) {
    UnaSimpleTicker {
        if (it < 0) return@UnaSimpleTicker
        val duration = Duration.between(LocalDateTime.now(), target)
        val days = duration.toDays()
        // These are the whole hours left after removing full days, so 90000 s gives 25 - 24 = 1.
        val hours = duration.seconds / 3600 - duration.toDays() * 24
        val minutes = duration.seconds % 3600 / 60
        val seconds = duration.seconds % 60
        content(days, hours, minutes, seconds)
    }
}
