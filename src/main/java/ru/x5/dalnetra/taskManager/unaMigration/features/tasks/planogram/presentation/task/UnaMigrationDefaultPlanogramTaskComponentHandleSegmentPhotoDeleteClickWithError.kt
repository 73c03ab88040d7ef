/*
 * Deletes the one clicked photo from the selected segment behind a loading indicator, then moves a
 * NEW or REOPENED task into PROGRESS. Errors are logged and shown through launchWithError with
 * showConfig, except when this coroutine's own cancellation caused them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationStateType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskState

internal suspend fun UnaMigrationDefaultPlanogramTaskComponent.handleSegmentPhotoDeleteClickWithError(
    launchWithError: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    click: UnaMigrationPlanogramTaskComponent.Intent.SegmentPhotoDeleteClick
) {
    runCatching {
        try {
            showLoading()
            // The use case takes a list, so the single clicked photo is wrapped in one.
            deleteSegmentPhotoUseCase(taskId, selectedSegmentId, listOf(click.photo))
            // Reached only if the deletion returned normally, so a failed delete never changes the
            // task state.
            val changeState =
                currentTask?.state in listOf(UnaMigrationTaskState.NEW, UnaMigrationTaskState.REOPENED)
            if (changeState) {
                changeTaskStateUseCase(taskId, UnaMigrationStateType.PROGRESS)
            }
        } finally {
            // Hides the indicator even when the delete, the state change or cancellation ends the
            // block early.
            hideLoading()
        }
    }
        .onFailure { error ->
            Logger.e("", error)
            // Rethrows if the failure came from cancellation of this coroutine
            if (error is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            // Reached for ordinary failures and for cancellations raised while this coroutine is
            // still active.
            launchWithError.showError(showConfig, error)
        }
}
