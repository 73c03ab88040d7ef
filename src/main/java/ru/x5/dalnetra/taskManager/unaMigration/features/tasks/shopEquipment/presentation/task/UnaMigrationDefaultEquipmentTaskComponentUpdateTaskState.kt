/*
 * Changes a task's state from a screen component while a loading indicator is shown, then runs an
 * optional callback and reloads the task; any failure is logged and reported as an error.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

private suspend fun DefaultScreenMviComponent<*, *, *, *>.updateTaskStateWithError(
    showConfig: ShowErrorConfig,
    onError: () -> Unit,
    component: UnaMigrationDefaultEquipmentTaskComponent,
    state: TaskState,
    isForce: Boolean?,
    afterCallback: (() -> Unit)?
) {
    // The finally block runs before onFailure, so the loader is hidden even when the update,
    // callback or reload throws.
    runCatching {
        try {
            component.showLoading()
            val updateStateUseCase = component.updateStateUseCase
            updateStateUseCase.invoke(component.taskId, state, isForce)
            afterCallback?.invoke()
            component.loadTask(component.taskId)
        } finally {
            component.hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        // A cancelled coroutine must not go on to show an error
        if (it is CancellationException) {
            // ensureActive rethrows when this coroutine is cancelled; a CancellationException
            // raised while the coroutine is still active falls through and is shown like any other
            // error.
            currentCoroutineContext().ensureActive()
        }
        showError(showConfig, it)
        onError()
    }
}
