/*
 * Combines the temporary store assignment with the repository's task refresh result to decide how
 * a retry proceeds. A wind-down assignment pauses task acceptance and clears the task unless a
 * current task remains. A completed task under an active assignment re-fetches the assignment
 * before choosing between pausing and clearing.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase

import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreStatus
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskCheckResult
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase.SetTaskAcceptanceStatusUseCase
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.GetTemporaryStoreAssignmentUseCase
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.RefreshTemporaryStoreAssignmentUseCase

class RetryDigitalCoreTaskUseCase(
    private val repository: DigitalCoreTaskRepository,
    private val getTemporaryStoreAssignmentUseCase: GetTemporaryStoreAssignmentUseCase,
    private val refreshTemporaryStoreAssignmentUseCase: RefreshTemporaryStoreAssignmentUseCase,
    private val setTaskAcceptanceStatusUseCase: SetTaskAcceptanceStatusUseCase,
) {

    suspend operator fun invoke(): RetryDigitalCoreTaskResult {
        // This is a var because a completed task under an ACTIVE assignment replaces it with a
        // re-fetched value below. It is read before refresh() runs.
        var assignmentState = getTemporaryStoreAssignmentUseCase()
        val taskCheckResult = repository.refresh()

        if (assignmentState.isWindDown()) {
            return when (taskCheckResult) {
                DigitalCoreTaskCheckResult.CurrentTask -> RetryDigitalCoreTaskResult.KeepCurrentTask
                DigitalCoreTaskCheckResult.TaskCompleted,
                DigitalCoreTaskCheckResult.NoCurrentTask,
                -> stopDigitalCoreAfterWindDown()
            }
        }

        // Outside wind-down, only a completed task needs more work. CurrentTask and NoCurrentTask
        // return Continue without clearing anything.
        if (taskCheckResult != DigitalCoreTaskCheckResult.TaskCompleted) {
            return RetryDigitalCoreTaskResult.Continue
        }

        // Only an ACTIVE assignment is re-fetched. Any other state keeps the value read at the
        // start, which cannot be WIND_DOWN at this point because that case already returned.
        if (assignmentState.isActive()) {
            assignmentState = refreshTemporaryStoreAssignmentUseCase()
        }

        return if (assignmentState.isWindDown()) {
            stopDigitalCoreAfterWindDown()
        } else {
            repository.clearAfterFinish()
            RetryDigitalCoreTaskResult.Continue
        }
    }

    /**
     * Pauses task acceptance, then clears the finished task, and reports wind-down. Every
     * wind-down outcome except KeepCurrentTask ends here.
     */
    private suspend fun stopDigitalCoreAfterWindDown(): RetryDigitalCoreTaskResult {
        setTaskAcceptanceStatusUseCase(TaskAcceptanceStatus.PAUSED)
        repository.clearAfterFinish()
        return RetryDigitalCoreTaskResult.TemporaryStoreWindDown
    }

    /**
     * Both helpers return false for any state other than Assigned, so an unassigned store counts
     * as neither active nor winding down.
     */
    private fun TemporaryStoreAssignmentState.isActive(): Boolean {
        return this is TemporaryStoreAssignmentState.Assigned &&
            assignment.status == TemporaryStoreStatus.ACTIVE
    }

    private fun TemporaryStoreAssignmentState.isWindDown(): Boolean {
        return this is TemporaryStoreAssignmentState.Assigned &&
            assignment.status == TemporaryStoreStatus.WIND_DOWN
    }
}
