/*
 * Exposes the task state to callers.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase

import kotlinx.coroutines.flow.StateFlow

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository

class ObserveDigitalCoreTaskUseCase(
    private val repository: DigitalCoreTaskRepository,
) {
    /**
     * Returns the repository's own StateFlow reference, so every collector observes that one flow
     * and sees its current value at once.
     */
    operator fun invoke(): StateFlow<DigitalCoreTaskState> = repository.state
}
