/*
 * Handles a click on a poll attachment by loading it by id, then opening PDFs through a screen
 * route and passing every other MIME type to the file-opening use case. Any failure is logged and
 * shown on the screen unless the running coroutine itself has been cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import model.ViewFileParameters
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

internal suspend fun DefaultPollTasksComponent.onAttachmentClickBlock(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    intent: PollTasksComponent.Intent.AttachmentClick
) {
    try {
        val attachment = getAttachmentUseCase(intent.attachmentId)
        // The match is exact, so a differently cased or parameterised PDF type goes to the else
        // branch.
        if (attachment.mimeType == "application/pdf") {
            route(PollTasksComponent.Route.OpenFile(attachment.path, attachment.mimeType))
        } else {
            openFileUseCase(ViewFileParameters(attachment.path, attachment.mimeType))
        }
    } catch (t: Throwable) {
        Logger.e("", t)
        // ensureActive rethrows only when this coroutine's job is cancelled, so a
        // CancellationException thrown by a callee while the coroutine is still active is shown as
        // an ordinary error.
        if (t is CancellationException) currentCoroutineContext().ensureActive() // пробрасывает отмену, если отменена сама корутина
        screen.showError(showConfig, t)
    }

}
