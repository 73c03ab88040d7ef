/*
 * Sends a state change for one task to the repository, turning the TaskState enum into the string
 * form the request holds.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskUpdateState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository.ExpirationDateRepository

@Deprecated("")
class ChangeTaskStateUseCase(
    private val repository: ExpirationDateRepository
) {

    suspend operator fun invoke(
        taskId: String,
        state: TaskState
    ) {
        // The enum name is lowercased with its underscores kept, so a constant named FOO_BAR would
        // be sent as "foo_bar".
        repository.changeTaskState(
            taskId,
            ExpirationDateTaskUpdateState(state.name.lowercase())
        )
    }
}
