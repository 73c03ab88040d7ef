/*
 * Requests a change of a task's state through the repository, turning the typed state into the
 * string form the repository accepts.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases

import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationStateType

@Deprecated("")
class ChangeTaskStateUseCase(
    private val repository: UnaMigrationPlanogramTaskRepository,
) {
    suspend operator fun invoke(
        taskId: String,
        newState: UnaMigrationStateType,
        comment: String? = null,
        isForce: Boolean? = null,
    ) {
        // The state goes out as the enum constant's name run through toDefaultLowerCase, while
        // comment and isForce are forwarded as given and stay null when omitted.
        repository.changeTaskState(
            taskId = taskId,
            state = newState.name.toDefaultLowerCase(),
            comment = comment,
            isForce = isForce,
        )
    }
}
