/*
 * Turns a task deadline into a localized days, hours and minutes countdown text and writes it into
 * Compose state, recomputing until the calling coroutine is cancelled. The deadline is read as a
 * UTC date-time and compared with the current epoch time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Clock
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo

// Refreshes the remaining time until the deadline once a second while the scope is active.
suspend fun CoroutineScope.runRemainTimeCountdown(
    info: UiTaskInfo,
    remainTime: MutableState<String>,
    dayString: String,
    hourString: String,
    minuteString: String,
) {
    while (this.isActive) {
        // A missing deadline yields 0, so the zero text is shown instead of a countdown.
        val remainTotal = info.deadLine?.toInstant(TimeZone.UTC)?.toEpochMilliseconds()?.minus(
            Clock.epochMillisNow()
        ) ?: 0L

        remainTime.value = if (remainTotal > 0) {

            // Int arithmetic is fine here, since 86,400,000 fits in an Int. Example: 90,061,000 ms
            // gives 1 day, leaving 3,661,000 ms, which gives 1 hour, leaving 61,000 ms, which
            // gives 1 minute. Seconds are dropped.
            val days = remainTotal / (1000 * 60 * 60 * 24)

            val remainWithoutDays = remainTotal - days * (1000 * 60 * 60 * 24)

            val hours = remainWithoutDays / (1000 * 60 * 60)
            val remainWithoutHours = remainWithoutDays - hours * (1000 * 60 * 60)
            val minutes = remainWithoutHours / (1000 * 60)

            buildString {
                // The day part is left out when less than a full day remains.
                if (days > 0)
                    append("${days} ${dayString} ")

                append("$hours ${hourString} $minutes ${minuteString}")
            }

        } else "0 ${hourString} 00 $minuteString"

        // The delay is also where cancellation stops the loop.
        delay(1000)
    }
}
