/*
 * Once a second, while the given scope stays active, sets the shared highlight flag when the
 * task's deadline is less than the given threshold away.
 */
package ru.x5.mrm.task.common.ui.components

import androidx.compose.runtime.MutableState
import java.time.ZoneId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import ru.x5.mrm.core.ktx.currentMillis
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

class DeadLineHighlighter(
    private val isHighlighted: MutableState<Boolean>,
    private val data: UiTaskInfo?,
    private val elevenMinutesInMillis: Long
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // No deadline means nothing to highlight
            isHighlighted.value = data?.deadLine?.let {
                // A deadline that has already passed gives a negative difference, below any
                // positive threshold, so it stays highlighted.
                it.currentMillis(ZoneId.of("UTC")) - System.currentTimeMillis() < elevenMinutesInMillis
            } ?: false
            delay(1000)
        }
    }
}
