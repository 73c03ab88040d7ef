/*
 * Finishes a digital core task and tells the caller what to do next, based on the temporary store
 * assignment. invoke reads the assignment once and asks the repository to revalidate the task. A
 * current task is marked completed while an active assignment is refreshed at the same time; a
 * task that is already completed skips that step. resolveFinishedTask then pauses task acceptance
 * if the store is winding down, clears the repository and picks the result. If the refresh fails,
 * acceptance is paused and the repository stopped before the error is rethrown.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreStatus
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskCheckResult
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase.SetTaskAcceptanceStatusUseCase
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.GetTemporaryStoreAssignmentUseCase
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.RefreshTemporaryStoreAssignmentUseCase

class FinishDigitalCoreTaskUseCase(
    private val repository: DigitalCoreTaskRepository,
    private val getTemporaryStoreAssignmentUseCase: GetTemporaryStoreAssignmentUseCase,
    private val refreshTemporaryStoreAssignmentUseCase: RefreshTemporaryStoreAssignmentUseCase,
    private val setTaskAcceptanceStatusUseCase: SetTaskAcceptanceStatusUseCase,
) {
    suspend operator fun invoke(
        taskId: String,
    ): FinishDigitalCoreTaskResult {
        // Read once before revalidation, so every branch starts from the same assignment snapshot.
        val assignmentState = getTemporaryStoreAssignmentUseCase()

        return when (repository.revalidateCurrentTask(taskId)) {
            DigitalCoreTaskCheckResult.CurrentTask -> finishTask(
                taskId = taskId,
                assignmentState = assignmentState,
            )

            DigitalCoreTaskCheckResult.TaskCompleted -> resolveFinishedTask(
                assignmentState = assignmentState,
                shouldRefreshAssignment = true,
                resultOnContinue = FinishDigitalCoreTaskResult.TaskAlreadyCompleted,
            )

            DigitalCoreTaskCheckResult.NoCurrentTask -> {
                // With no current task, cleanup only runs when the store is already winding down,
                // and no refresh is done; otherwise nothing is touched.
                if (isWindDown(assignmentState)) {
                    resolveFinishedTask(
                        assignmentState = assignmentState,
                        shouldRefreshAssignment = false,
                        resultOnContinue = FinishDigitalCoreTaskResult.TaskAlreadyCompleted,
                    )
                } else {
                    FinishDigitalCoreTaskResult.TaskAlreadyCompleted
                }
            }
        }
    }

    private suspend fun finishTask(
        taskId: String,
        assignmentState: TemporaryStoreAssignmentState,
    ): FinishDigitalCoreTaskResult = supervisorScope {
        // Only an ACTIVE assignment is refreshed, because its status may have changed since it was
        // read.
        val refreshAssignment = if (isActive(assignmentState)) {
            async {
                refreshTemporaryStoreAssignmentUseCase()
            }
        } else {
            null
        }

        repository.setState(
            taskId = taskId,
            newState = TaskState.COMPLETED,
        )

        val actualAssignmentState = try {
            // Without a refresh, the starting snapshot is used, so a store that was WIND_DOWN from
            // the start still resolves as TemporaryStoreWindDown.
            refreshAssignment?.await() ?: assignmentState
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (exception: Exception) {
            // The assignment could not be refreshed: pause acceptance and stop before failing
            stopDigitalCoreAfterContextRefreshFailure()
            throw exception
        }

        resolveFinishedTask(
            assignmentState = actualAssignmentState,
            shouldRefreshAssignment = false,
            resultOnContinue = FinishDigitalCoreTaskResult.Continue,
        )
    }

    private suspend fun stopDigitalCoreAfterContextRefreshFailure() {
        try {
            setTaskAcceptanceStatusUseCase(status = TaskAcceptanceStatus.PAUSED)
        } finally {
            repository.stop()
        }
    }

    private suspend fun resolveFinishedTask(
        assignmentState: TemporaryStoreAssignmentState,
        shouldRefreshAssignment: Boolean,
        resultOnContinue: FinishDigitalCoreTaskResult,
    ): FinishDigitalCoreTaskResult {
        var actualAssignmentState = assignmentState
        // For example, a TaskCompleted check with an ACTIVE snapshot fetches the current status,
        // which may now be WIND_DOWN and so give TemporaryStoreWindDown.
        if (shouldRefreshAssignment && isActive(actualAssignmentState)) {
            actualAssignmentState = refreshTemporaryStoreAssignmentUseCase()
        }

        val shouldWindDown = isWindDown(actualAssignmentState)
        if (shouldWindDown) {
            setTaskAcceptanceStatusUseCase(status = TaskAcceptanceStatus.PAUSED)
        }

        // Runs for both wind down and continue, after any pause, so state is cleared either way.
        repository.clearAfterFinish()

        return if (shouldWindDown) {
            FinishDigitalCoreTaskResult.TemporaryStoreWindDown
        } else {
            resultOnContinue
        }
    }

    /**
     * Any state that is not Assigned counts as inactive, so no refresh is started for it.
     */
    private fun isActive(assignmentState: TemporaryStoreAssignmentState): Boolean =
        assignmentState is TemporaryStoreAssignmentState.Assigned &&
            assignmentState.assignment.status == TemporaryStoreStatus.ACTIVE

    private fun isWindDown(assignmentState: TemporaryStoreAssignmentState): Boolean =
        assignmentState is TemporaryStoreAssignmentState.Assigned &&
            assignmentState.assignment.status == TemporaryStoreStatus.WIND_DOWN
}
