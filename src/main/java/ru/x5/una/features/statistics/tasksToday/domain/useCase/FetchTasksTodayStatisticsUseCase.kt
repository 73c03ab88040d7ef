/*
 * Builds today's task statistics by running both repository reads concurrently and joining their
 * results.
 */
package ru.x5.una.features.statistics.tasksToday.domain.useCase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import ru.x5.una.features.statistics.tasksToday.domain.model.TasksTodayStatistics
import ru.x5.una.features.statistics.tasksToday.domain.repository.TasksTodayStatisticsRepository

class FetchTasksTodayStatisticsUseCase(
    private val repository: TasksTodayStatisticsRepository,
) {
    suspend operator fun invoke(): TasksTodayStatistics {
        // coroutineScope waits for both children; if either read throws, the other is cancelled
        // and invoke rethrows.
        return coroutineScope {
            // Начинаем параллельные запросы через async
            val deferredExecutionResult = async { repository.getExecutionStatistics() }
            val deferredState = async { repository.getProgressStateStatistics() }

            // Both requests are already running, so sequential awaits don't serialize them.
            TasksTodayStatistics(
                execution = deferredExecutionResult.await(),
                progressState = deferredState.await(),
            )
        }
    }
}
