/*
 * Once a second, while the scope stays active, writes the time left until the task deadline into
 * shared state as localized day, hour and minute text.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.runtime.MutableState
import java.time.ZoneId
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import ru.x5.mrm.core.ktx.currentMillis
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

class RemainTimeUpdater(
    private val data: UiTaskInfo,
    private val remainTime: MutableState<String>,
    private val dayInMillis: Long,
    private val hourInMillis: Long,
    private val minuteInMillis: Long,
    private val dayString: String,
    private val hourString: String,
    private val minuteString: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val remain = data.deadLine?.let {
                it.currentMillis(ZoneId.of("UTC")) - System.currentTimeMillis()
            } ?: 0L
            remainTime.value = if (remain > 0L) {
                val days = remain / dayInMillis
                // Each unit is cut off with TimeUnit, so the passed lengths must match real days
                // and hours; for example, 26 h 5 min left gives days=1, hours=2, minutes=5, shown
                // as "1 day 2 hour 5 minute".
                val hours = (remain - TimeUnit.DAYS.toMillis(days)) / hourInMillis
                val minutes: Long = ((remain - TimeUnit.DAYS.toMillis(days))
                        - TimeUnit.HOURS.toMillis(hours)) / minuteInMillis
                // Whole days are dropped from the text when fewer than one remains.
                val strDays = if (days > 0) "$days $dayString " else ""
                "$strDays$hours $hourString $minutes $minuteString"
            } else "0 $hourString 00 $minuteString"
            delay(TimeUnit.SECONDS.toMillis(1L))
        }
    }
}
