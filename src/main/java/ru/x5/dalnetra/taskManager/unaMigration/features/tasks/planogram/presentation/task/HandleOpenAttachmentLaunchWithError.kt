/*
 * Opens a planogram task attachment: it shows loading, gets or downloads the attachment by id,
 * routes to an open-file screen with its path and MIME type, and always hides loading afterwards.
 * Any throwable is logged and shown through showError with the given config.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultScreenMviComponent.handleOpenAttachmentLaunchWithError(
    showConfig: ShowErrorConfig,
    owner: UnaMigrationDefaultPlanogramTaskComponent,
    intent: UnaMigrationPlanogramTaskComponent.Intent.OpenAttachment,
) {
    val result = try {
        // Loading indicator is hidden whether the attachment opens or fails
        try {
            owner.showLoading()
            val attachment = owner.getOrDownloadAttachmentUseCase.invoke(intent.attachmentId)
            owner.route(UnaMigrationPlanogramTaskComponent.Route.OpenFile(attachment.path, attachment.mimeType))
        } finally {
            owner.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        if (t is CancellationException) {
            // ensureActive throws only if this coroutine is itself cancelled, so a cancelled
            // caller stops without an error message. A CancellationException raised while the
            // coroutine is still active is shown as an ordinary error.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(t)
    }
    result.onFailure {
        showError(
            showConfig,
            it
        )
    }
}
