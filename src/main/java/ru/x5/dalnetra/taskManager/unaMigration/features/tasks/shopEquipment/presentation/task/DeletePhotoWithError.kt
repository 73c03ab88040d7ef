/*
 * Deletes one photo attachment from the component's task and then reloads the task, showing the
 * loader only during the deletion. Failures are logged and shown on screen, but a cancellation of
 * this coroutine is rethrown instead.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private suspend inline fun deletePhotoWithError(
    component: UnaMigrationDefaultEquipmentTaskComponent,
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    photoPath: String
) {
    runCatching {
        // The loader is hidden on failure before the error is rethrown
        try {
            component.showLoading()
            // The single path is wrapped in a one-element list for the deletion call.
            component.deleteAttachmentUseCase(component.taskId, arrayListOf(photoPath))
        } catch (e: Throwable) {
            component.hideLoading()
            throw e
        }
        component.hideLoading()
        component.getTask(component.taskId)
    }.onFailure { exception ->
        Logger.e("", exception)
        // ensureActive throws only if this coroutine is cancelled, so that case propagates rather
        // than being shown to the user.
        if (exception is CancellationException) currentCoroutineContext().ensureActive()
        screen.showError(showConfig, exception)
    }
}
