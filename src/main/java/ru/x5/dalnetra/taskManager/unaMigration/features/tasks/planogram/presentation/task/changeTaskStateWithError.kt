/*
 * Changes the task's state with a comment while a loader is shown, then runs the optional callback
 * only if the use case succeeds. The loader is hidden in every case. Any failure, from the use
 * case or from the callback, is logged and shown on the given screen with the given config.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationStateType

private suspend fun UnaMigrationDefaultPlanogramTaskComponent.changeTaskStateWithError(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    state: UnaMigrationStateType,
    comment: String,
    afterCallback: (() -> Unit)?
) {
    try {
        try {
            showLoading()
            changeTaskStateUseCase.invoke(
                taskId,
                state,
                comment,
            )

            // Because this is inside the inner try, an exception thrown by the callback is also
            // logged and shown as an error.
            afterCallback?.invoke()
        } finally {
            // Runs before the outer catch, so the loader is gone before the error appears.
            hideLoading()
        }
    } catch (e: Throwable) {
        Logger.e("", e)
        // A cancellation is propagated only if this coroutine itself was cancelled
        if (e is CancellationException) {
            coroutineContext.ensureActive()
        }
        screen.showError(showConfig, e)
    }
}
