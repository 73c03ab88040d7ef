/*
 * Loads an attachment by id and opens it. The MIME type decides between a route handled by the
 * component and the system file-opening use case. A failure while loading or opening is logged and
 * shown through the component's error display. The function is a private extension on
 * DefaultCOTaskComponent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import model.ViewFileParameters
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError

private suspend fun DefaultCOTaskComponent.openAttachmentWithError(
    showConfig: ShowErrorConfig,
    intent: COTaskComponent.Intent.OpenAttachment,
) {
    runCatching {
        val attachment = getAttachmentUseCase.invoke(intent.attachmentId)
        // PDFs are opened inside the app, everything else by the system.
        if (attachment.mimeType == "application/pdf") {
            route(COTaskComponent.Route.OpenFile(attachment.path, attachment.mimeType))
        } else {
            openFileUseCase.invoke(ViewFileParameters(attachment.path, attachment.mimeType))
        }
    }.onFailure { e ->
        Logger.e("", e)
        // A cancelled coroutine rethrows here instead of showing an error.
        if (e is CancellationException) {
            // If this coroutine is still active, the exception falls through to showError.
            currentCoroutineContext().ensureActive()
        }
        showError(showConfig, e)
    }
}
