/*
 * Exposes the user's total task count as a callable use case, read on Dispatchers.Default.
 */
package ru.x5.una.features.tasks.common.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository

class GetUserTasksTotalCounterUseCase(private val tasksCommonRepository: TasksCommonRepository) {

    suspend operator fun invoke(): Int {
        // The Int from the repository comes back unchanged, without any clamping or default value.
        return withContext(Dispatchers.Default) {
            tasksCommonRepository.getUserTasksTotalCounter()
        }
    }
}
