/*
 * Runs the complaint screen for one support request: it collects a reason, a comment, photos and
 * files, then sends them together. handleIntent passes each intent to a private handler that
 * changes the component's own fields and lists and then copies them into screen state with
 * updateState. Files are kept twice, as domain info in fileAttachments for sending and as items in
 * attachments for display, and the two are matched by file path. Sending runs in a launched
 * coroutine and routes to Complete on success or shows an error dialog on failure.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint

import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__file_already_in_list
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__file_has_not_been_added
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.AttachmentInternalUiMapper
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.SendSupportRequestComplaintUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestComplaintReason
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.SupportRequestComplaintReasonMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.SupportRequestsComplaintComponent.Intent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint.SupportRequestsComplaintComponent.Route

internal class DefaultSupportRequestsComplaintComponent(
    componentContext: ComponentContext,
    private val supportRequestId: Long,
    onRoute: (SupportRequestsComplaintComponent.Route) -> Unit,
) : DefaultScreenMviComponent<SupportRequestsComplaintComponent.Intent, SupportRequestsComplaintComponent.State, SupportRequestsComplaintComponent.Effect, SupportRequestsComplaintComponent.Route>(
        componentContext = componentContext,
        initialState = SupportRequestsComplaintComponent.State(),
        onRoute = onRoute,
    ), SupportRequestsComplaintComponent {
    companion object {
        /**
         * The literal is 20 * 1024 * 1024 = 20,971,520 bytes, and the L suffix makes the result a
         * Long. Files and photos are both checked with a strict greater-than, so a file of exactly
         * this size is accepted.
         */
        private const val MAX_ATTACHMENT_SIZE = 20 * 1024 * 1024L
    }

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(
            recorder = screenTelemetry,
            componentContext = componentContext,
            screenClass = this::class
        )
    }

    private val sendSupportRequestComplaintUseCase: SendSupportRequestComplaintUseCase = scope.get()

    private val getInternalAttachmentFileInfoUseCase: GetInternalAttachmentFileInfoUseCase = scope.get()

    /**
     * Holds domain info only for added files, one entry per File item in attachments, so both
     * lists must be changed together.
     */
    private val fileAttachments: MutableList<AttachmentFileInfo.InternalAttachmentFileInfo> = mutableListOf()
    private val fileInfo: FileInfoPlatform by scope.inject()
    /**
     * Display order of all photos and files; the index carried by click and delete intents refers
     * to positions in this list.
     */
    private val attachments: MutableList<UiAttachment> = mutableListOf()
    /**
     * Comment and reason live here as well as in state because onSendClick reads these fields, not
     * the state.
     */
    private var comment: String? = null
    private var reason: UiSupportRequestComplaintReason? = null

    init {
        registerBackHandler(onBack = ::onBackClicked)
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> onBackClicked()
            is Intent.AttachmentClick -> onAttachmentClick(intent = intent)
            is Intent.AttachmentDeleteClick -> onAttachmentDeleteClick(intent = intent)
            is Intent.CommentChange -> onCommentChange(intent = intent)
            is Intent.FileAdd -> onFileAdd(intent = intent)
            is Intent.PhotoAdd -> onPhotoAdd(intent = intent)
            is Intent.ReasonSelect -> onReasonSelect(intent = intent)
            Intent.SendClick -> onSendClick()
            Intent.TakePhoto -> route(Route.TakePhoto)
        }
    }

    private fun onBackClicked() {
        route(Route.Back)
    }

    private fun onSendClick() {
        // With no reason selected the send click does nothing: no loading flag, no error.
        val reason = reason ?: return
        launch {
            // isLoading is reset only on failure; on success the screen routes away with loading
            // still set.
            updateState { it.copy(isLoading = true) }
            val result = try {
                // Photos are sent as bare paths in the order they appear among the attachments.
                val photos: List<String> =
                    attachments
                        .filterIsInstance<UiAttachment.Photo>()
                        .map(UiAttachment.Photo::path)
                val requestAttachments: List<SupportRequestAttachment> =
                    fileAttachments
                        .map { attachment ->
                            SupportRequestAttachment(
                                name = attachment.fileName,
                                uri = attachment.uri,
                                mimeType = attachment.mimeType,
                            )
                        }
                val supportRequestReason = reason.let(SupportRequestComplaintReasonMapper::invoke)
                sendSupportRequestComplaintUseCase(
                    supportRequestId = supportRequestId,
                    reason = supportRequestReason,
                    comment =  comment,
                    photos = photos,
                    attachments = requestAttachments,
                )
                Result.success(Unit)
            } catch (error: Throwable) {
                Logger.e(messageString = "", throwable = error)
                // Cancellation is rethrown only when the coroutine itself was cancelled
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                // A CancellationException that reaches this point while the coroutine is still
                // active is reported like any other error.
                Result.failure(error)
            }
            result.onFailure { error ->
                updateState { it.copy(isLoading = false) }
                showErrorDialog(error.message)
            }
            // Complete is routed only after the use case returned without throwing.
            if (result.isSuccess) route(Route.Complete)
        }
    }

    private fun onAttachmentClick(intent: Intent.AttachmentClick) {
        // The index must be in range, otherwise removeAt and indexing throw
        // IndexOutOfBoundsException.
        val attachment = attachments[intent.index]
        when (attachment) {
            is UiAttachment.Photo -> {
                val photos = attachments
                    .filterIsInstance<UiAttachment.Photo>()
                    .map(UiAttachment.Photo::path)
                // The gallery index counts photos only: with [File, Photo a, Photo b], tapping
                // index 2 gives photos [a, b] and photoIndex 1. If the same path appears twice,
                // indexOf picks the first one.
                val index = photos.indexOf(attachment.path)
                route(Route.Gallery(photos = photos, photoIndex = index))
            }
            is UiAttachment.File -> {
                val attachmentFileInfo = fileAttachments.firstOrNull { it.filePath == attachment.file.path }
                // When no file info matches the path, an empty uri is routed.
                val uri = attachmentFileInfo?.uri.orEmpty()
                // Falls back to the wildcard type when the file's mime type is unknown.
                val mimeType = attachment.file.mimeType ?: "*/*"
                route(Route.File(uri, mimeType))
            }
        }
    }

    private fun onAttachmentDeleteClick(intent: Intent.AttachmentDeleteClick) {
        val attachment = attachments.removeAt(intent.index)
        if (attachment is UiAttachment.File) {
            // Removes every stored file info with this path, not just one.
            fileAttachments.removeAll { it.filePath == attachment.file.path }
        }
        // toList hands state a snapshot, so later edits to the mutable list do not leak into it.
        updateState { it.copy(attachments = attachments.toList()) }
    }

    private fun onCommentChange(intent: Intent.CommentChange) {
        comment = intent.comment
        updateState { it.copy(comment = comment) }
    }

    private fun onFileAdd(intent: Intent.FileAdd) {
        launch {
            val attachmentFileInfo = getInternalAttachmentFileInfoUseCase(uriString = intent.path)
                .let { it as? AttachmentFileInfo.InternalAttachmentFileInfo } ?: return@launch
            // An unknown size passes the check; only a known size above the limit is rejected.
            if (attachmentFileInfo.size != null && attachmentFileInfo.size!! > MAX_ATTACHMENT_SIZE) {
                runBlocking {
                    showErrorDialog(getString(Res.string.feature_support_requests_detailed__file_has_not_been_added))
                }
                return@launch
            }
            // Duplicates are detected by uri, while deletion and lookup match by file path.
            val isDuplicate = fileAttachments.any { it.uri == attachmentFileInfo.uri }

            if (isDuplicate) {
                runBlocking {
                    showErrorDialog(getString(Res.string.feature_support_requests_detailed__file_already_in_list))
                }
            } else {
                // Both lists grow together so the File item and its domain info stay paired.
                fileAttachments += attachmentFileInfo
                attachments += UiAttachment.File(file = AttachmentInternalUiMapper(domain = attachmentFileInfo))
                updateState { it.copy(attachments = attachments.toList()) }
            }
        }
    }

    private fun onPhotoAdd(intent: Intent.PhotoAdd) {
        val rejectedPhotos = mutableListOf<String>()
        intent.photos.forEach { filePath ->
            runBlocking {
                // A missing size is treated as 0, so a photo whose size cannot be read is rejected
                // along with oversized ones.
                val fileSize = fileInfo.getFileSize(uriString = filePath) ?: 0L
                if (fileSize == 0L || fileSize > MAX_ATTACHMENT_SIZE) {
                    rejectedPhotos += filePath
                    runBlocking {
                        showErrorDialog(getString(Res.string.feature_support_requests_detailed__file_has_not_been_added))
                    }
                    // This only leaves the block for the current photo; the loop goes on to the
                    // next one, so each rejected photo shows its own dialog.
                    return@runBlocking
                }
            }
        }

        // Rejection is by path, so if a path occurs twice in the intent and is rejected, both
        // copies are dropped. Photos already in the list are not checked for duplicates.
        attachments += intent.photos.filterNot { it in rejectedPhotos }.map(UiAttachment::Photo)
        updateState { it.copy(attachments = attachments.toList()) }
    }

    private fun onReasonSelect(intent: Intent.ReasonSelect) {
        reason = intent.reason
        // The state gets the same value stored in the reason field, which later unlocks sending.
        updateState { it.copy(selectedReason = reason) }
    }
}
