/*
 * A Decompose screen component for one reclamation attachment, which is either a server attachment
 * with an attachmentId or a local upload with a localId. It lets the user go back, retry a failed
 * upload or delete the attachment. Intents arrive in handleIntent: Back and Retry are routed to
 * the parent at once, while Delete first shows a confirmation dialog whose confirm callback posts
 * ConfirmDelete back into handleIntent. Deleting a server attachment calls the injected use case
 * and sets isLoading during the call. Attachment bytes are fetched on request through
 * loadAttachmentContent, which uses the reclamationId passed to the constructor.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.attachment_upload_default_error
import brilerel.features.incomings.presentation.generated.resources.attachments_delete_dialog_message
import brilerel.features.incomings.presentation.generated.resources.attachments_delete_dialog_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_additional_menu_delete
import brilerel.features.incomings.presentation.generated.resources.txt_cancel

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationAttachmentUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentContentUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationAttachmentInfoAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * The screen starts loading only when there is a localId and no server attachmentId yet (an upload in progress).
 */
class DefaultReclamationAttachmentInfoComponent(
    componentContext: ComponentContext,
    private val reclamationId: Long,
    private val attachmentId: Long?,
    localPath: String?,
    private val localId: String?,
    errorText: String?,
    allowDelete: Boolean,
    onRoute: (ReclamationAttachmentInfoComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<
        ReclamationAttachmentInfoComponent.Intent,
        ReclamationAttachmentInfoComponent.State,
        ReclamationAttachmentInfoComponent.Effect,
        ReclamationAttachmentInfoComponent.Route>(
    componentContext = componentContext,
    initialState = ReclamationAttachmentInfoComponent.State(
        attachmentId = attachmentId,
        imagePath = localPath,
        errorText = errorText,
        isError = errorText != null,
        isLoading = attachmentId == null && localId != null,
        allowDelete = allowDelete
    ),
    onRoute = onRoute
), ReclamationAttachmentInfoComponent {

    /**
     * Koin resolves these dependencies through the inject delegate when each is first used, not
     * while the constructor runs.
     */
    private val deleteReclamationAttachmentUseCase: DeleteReclamationAttachmentUseCase by inject()
    private val getReclamationAttachmentContentUseCase: GetReclamationAttachmentContentUseCase by inject()
    private val analytics: ReclamationAttachmentInfoAnalytics by inject()

    init {
        // Attaches the screen's analytics to this component's lifecycle as soon as it is created.
        setupLifecycleAnalyticEvents(analytics)
    }

    /**
     * Uses the attachmentId parameter, not the constructor field, together with this screen's
     * reclamationId.
     */
    override suspend fun loadAttachmentContent(attachmentId: Long): ByteArray {
        return getReclamationAttachmentContentUseCase(reclamationId, attachmentId)
    }

    override fun handleIntent(intent: ReclamationAttachmentInfoComponent.Intent) {
        when (intent) {
            ReclamationAttachmentInfoComponent.Intent.BackClick -> route(ReclamationAttachmentInfoComponent.Route.Back)
            // Both delete steps suspend, on string loading or the network call, so each runs in
            // its own launched coroutine.
            ReclamationAttachmentInfoComponent.Intent.DeleteClick -> launch { handleDeleteClick() }
            ReclamationAttachmentInfoComponent.Intent.ConfirmDelete -> launch { handleConfirmDelete() }
            ReclamationAttachmentInfoComponent.Intent.Retry -> handleRetry()
        }
    }

    private suspend fun handleDeleteClick() {
        analytics.delete()
        // Confirming does not delete directly: it posts ConfirmDelete, so the deletion starts from
        // handleIntent in a new coroutine.
        showConfirmationDialog(
            title = getString(Res.string.attachments_delete_dialog_title),
            message = getString(Res.string.attachments_delete_dialog_message),
            confirmText = getString(Res.string.reclamation_additional_menu_delete),
            cancelText = getString(Res.string.txt_cancel),
            onConfirm = {
                postIntent(ReclamationAttachmentInfoComponent.Intent.ConfirmDelete)
            }
        )
    }

    private suspend fun handleConfirmDelete() {
        val targetAttachmentId = attachmentId
        // With no server id the attachment exists only as a local upload, so the parent removes it
        // by localId; if localId is also null, nothing happens.
        if (targetAttachmentId == null) {
            localId?.let { route(ReclamationAttachmentInfoComponent.Route.RemoveUpload(it)) }
            return
        }
        // isLoading is turned back off only on failure, because a successful delete leaves the
        // screen.
        updateStateBy { it.copy(isLoading = true) }
        val result = try {
            Result.success(
                deleteReclamationAttachmentUseCase.invoke(
                    reclamationId = reclamationId,
                    attachmentId = targetAttachmentId
                )
            )
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrow only if this coroutine itself was cancelled
            if (e is CancellationException) {
                // ensureActive throws only if this coroutine's own job is cancelled. A
                // CancellationException raised inside the use case while the coroutine is still
                // active becomes an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
        if (result.isSuccess) {
            route(ReclamationAttachmentInfoComponent.Route.Back)
        }
        result.exceptionOrNull()?.let { error ->
            updateStateBy { it.copy(isLoading = false) }
            // A null exception message falls back to the generic upload error string.
            val message = error.message
                ?: getString(Res.string.attachment_upload_default_error)
            showErrorDialog(message)
        }
    }

    private fun handleRetry() {
        // Retry is only possible for a local upload; without a localId the intent is ignored.
        localId?.let {
            route(ReclamationAttachmentInfoComponent.Route.RetryUpload(it))
        }
    }
}
