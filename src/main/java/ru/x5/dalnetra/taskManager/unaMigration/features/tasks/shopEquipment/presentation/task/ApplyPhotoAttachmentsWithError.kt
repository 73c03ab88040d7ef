/*
 * Uploads photo paths as attachments to the component's task, optionally sets a new task state,
 * and then reloads the task. The loader shows only during the updates. Failures are logged and
 * shown on screen unless this coroutine was cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState

private suspend inline fun applyPhotoAttachmentsWithError(
    component: UnaMigrationDefaultEquipmentTaskComponent,
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    photoPaths: List<String>,
    newStatusDto: EquipmentTaskState?
) {
    runCatching {
        // The loader is hidden on failure before the error is rethrown
        try {
            component.showLoading()
            component.updateAttachmentsUseCase(component.taskId, photoPaths)
            if (newStatusDto != null) {
                // Runs only after the attachments upload succeeds, so an upload failure also skips
                // the state change.
                component.updateDtoStateUseCase(component.taskId, newStatusDto)
            }
        } catch (e: Throwable) {
            component.hideLoading()
            throw e
        }
        component.hideLoading()
        // The reload runs after the loader is hidden, so a failure here goes straight to
        // onFailure.
        component.getTask(component.taskId)
    }.onFailure { exception ->
        Logger.e("", exception)
        // This rethrows only when this coroutine itself is cancelled; a cancellation from
        // elsewhere falls through and is shown as an error.
        if (exception is CancellationException) currentCoroutineContext().ensureActive()
        screen.showError(showConfig, exception)
    }
}
