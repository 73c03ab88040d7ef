/*
 * Adds the intent's photos to the selected segment while a loading indicator is shown, then moves
 * a NEW or REOPENED task into PROGRESS. Any failure from either step is logged and shown through
 * launchWithError with showConfig, unless this coroutine was cancelled.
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

internal suspend fun UnaMigrationDefaultPlanogramTaskComponent.handleSegmentPhotoAddedWithError(
    launchWithError: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    intent: UnaMigrationPlanogramTaskComponent.Intent.SegmentPhotoAdded,
) {
    runCatching {
        try {
            showLoading()
            addSegmentPhotoUseCase(taskId, selectedSegmentId, intent.photos)
            val changeState =
                currentTask?.state in listOf(UnaMigrationTaskState.NEW, UnaMigrationTaskState.REOPENED)
            if (changeState) {
                changeTaskStateUseCase(taskId, UnaMigrationStateType.PROGRESS)
            }
        } finally {
            // Runs on success, failure and cancellation alike, so the indicator is always hidden
            // before onFailure sees the error.
            hideLoading()
        }
    }
        .onFailure { error ->
            Logger.e("", error)
            // Rethrows if the failure came from cancellation of this coroutine
            if (error is CancellationException) {
                // A CancellationException while this coroutine is still active falls through and
                // is shown like any other error.
                currentCoroutineContext().ensureActive()
            }
            launchWithError.showError(showConfig, error)
        }
}
