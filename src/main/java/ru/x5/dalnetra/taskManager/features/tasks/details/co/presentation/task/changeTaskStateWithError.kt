/*
 * Changes the task's state through the use case while a loading indicator is shown, then logs any
 * failure and shows it through the given screen component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultCOTaskComponent.changeTaskStateWithError(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    state: TaskState,
    isForce: Boolean?,
) {
    // runCatching also catches cancellation, which is why the failure handler checks for it.
    runCatching {
        try {
            showLoading()

            changeTaskStateUseCase.invoke(
                taskId,
                state,
                isForce
            )
        } finally {
            // Runs on success, failure and cancellation, so loading never stays visible.
            hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        // A cancelled coroutine must not go on to show the error
        if (it is CancellationException) {
            // If this coroutine is still active, nothing is thrown and the error is still shown.
            currentCoroutineContext().ensureActive()
        }
        component.showError(showConfig, it)
    }
}
