/*
 * Backs the support request complaint screen. It turns UI events into updates of its own fields
 * (reason, comment, request id, attachments) and mirrors them into UI state for display. Files are
 * resolved to internal file info and checked for size and duplicates, while photos are checked for
 * size only. Both kinds go into one ordered attachments list. On send, the stored data is mapped
 * to domain types and the send use case runs in a coroutine, with Complete posted on success. Init
 * is expected before SendClick, since the request id stays 0 until then.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.launch
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo.InternalAttachmentFileInfo
import ru.x5.una.features.attachments.common.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentInternalFileMapper
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestAttachment
import ru.x5.una.features.supportRequests.detailed.domain.useCase.SendSupportRequestComplaintUseCase
import ru.x5.una.features.supportRequests.detailed.presentation.R
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.SupportRequestComplaintUiEffect
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.SupportRequestComplaintUiEvent
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.SupportRequestComplaintUiState
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.UiAttachment
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.UiSupportRequestComplaintReason
import ru.x5.una.features.supportRequests.detailed.presentation.model.mapper.SupportRequestComplaintReasonMapper

private const val MAX_FILE_SIZE_IN_MB = 20

// 20 MB
private const val MAX_FILE_SIZE_LIMIT_BYTES = 20L * 1024 * 1024

internal class SupportRequestComplaintViewModel :
    BaseScreenViewModel<SupportRequestComplaintUiState, SupportRequestComplaintUiEvent, SupportRequestComplaintUiEffect>(
        SupportRequestComplaintUiState()
    ) {

    // region Dependencies
    private val sendSupportRequestComplaintUseCase: SendSupportRequestComplaintUseCase =
        scope.get()
    private val getInternalAttachmentFileInfoUseCase: GetInternalAttachmentFileInfoUseCase =
        scope.get()
    /**
     * Resolved lazily on first use through the delegate, unlike the two use cases, which are
     * fetched when the view model is constructed.
     */
    private val appContext: Context by scope.inject()
    // endregion

    // region Presentation layer variables
    private var reason: UiSupportRequestComplaintReason? = null
    private var comment: String? = null
    private var supportRequestId: Long = 0L
    /**
     * Holds only picked files, in parallel with the File entries of attachments; each File entry
     * is matched back to its info by file path.
     */
    private val fileAttachments = mutableListOf<InternalAttachmentFileInfo>()
    /**
     * Mixed list of files and photos in the order added; the index in every click and delete event
     * refers to this list.
     */
    private val attachments = mutableListOf<UiAttachment>()
    // endregion

    // region Event handlers
    override fun handleUiEvent(uiEvent: SupportRequestComplaintUiEvent) = when (uiEvent) {
        is SupportRequestComplaintUiEvent.Init -> onInit(uiEvent)
        is SupportRequestComplaintUiEvent.ReasonSelect -> onReasonSelect(uiEvent)
        is SupportRequestComplaintUiEvent.CommentChange -> onCommentChange(uiEvent)
        is SupportRequestComplaintUiEvent.FileAdd -> onFileAdd(uiEvent)
        is SupportRequestComplaintUiEvent.PhotoAdd -> onPhotoAdd(uiEvent)
        is SupportRequestComplaintUiEvent.AttachmentClick -> onAttachmentClick(uiEvent)
        is SupportRequestComplaintUiEvent.AttachmentDeleteClick -> onAttachmentDeleteClick(uiEvent)
        SupportRequestComplaintUiEvent.SendClick -> onSendClick()
    }

    private fun onInit(uiEvent: SupportRequestComplaintUiEvent.Init) {
        supportRequestId = uiEvent.supportRequestId
    }

    private fun onReasonSelect(uiEvent: SupportRequestComplaintUiEvent.ReasonSelect) {
        reason = uiEvent.reason
        postUiState { prevState ->
            prevState.copy(selectedReason = reason)
        }
    }

    private fun onCommentChange(uiEvent: SupportRequestComplaintUiEvent.CommentChange) {
        comment = uiEvent.comment
        postUiState { prevState ->
            prevState.copy(comment = comment)
        }
    }

    /**
     * The file info lookup runs inside a coroutine; a result that is null or not internal file
     * info ends the coroutine with no message and no change.
     */
    private fun onFileAdd(uiEvent: SupportRequestComplaintUiEvent.FileAdd) {
        launch {
            val fileInfo =
                getInternalAttachmentFileInfoUseCase(uiEvent.uri.toString()) as? InternalAttachmentFileInfo
                    ?: return@launch

            when {
                // A null size makes the let return null, so the comparison is false and a file of
                // unknown size is accepted.
                fileInfo.size?.let { it > MAX_FILE_SIZE_LIMIT_BYTES } == true -> {
                    postMessageUiEffect(
                        MessageUiEffect(
                            text = appContext.getString(R.string.feature_support_requests_detailed__file_has_not_been_added)
                        )
                    )
                }

                // Duplicates are detected by uri, so the same file picked twice produces a message
                // instead of a second entry.
                fileAttachments.any { it.uri == fileInfo.uri } -> {
                    postMessageUiEffect(
                        MessageUiEffect(
                            text = appContext.getString(R.string.feature_support_requests_detailed__file_already_in_list)
                        )
                    )
                }

                else -> {
                    fileAttachments.add(fileInfo)

                    // The file goes into both lists at once, which keeps the two lists in step for
                    // later lookup and removal.
                    val uiFile = UiAttachmentInternalFileMapper(fileInfo)
                    attachments.add(UiAttachment.File(uiFile))

                    postUiState { prevState ->
                        prevState.copy(
                            attachments = attachments.toList()
                        )
                    }
                }
            }
        }
    }

    private fun onPhotoAdd(uiEvent: SupportRequestComplaintUiEvent.PhotoAdd) {
        val photos = uiEvent.photos

        // One photo over the limit rejects the whole batch, so none of the photos in that event
        // are added; File.length returns 0 for a missing file, so such a path passes the check.
        val hasExceededFileSizeLimit = photos.any {
            File(Uri.parse(it).path.orEmpty()).length() > MAX_FILE_SIZE_LIMIT_BYTES
        }

        if (hasExceededFileSizeLimit) {
            postMessageUiEffect(
                MessageUiEffect(
                    text = appContext.getString(R.string.feature_support_requests_detailed__file_has_not_been_added)
                )
            )
            return
        }

        attachments.addAll(photos.map(UiAttachment::Photo))

        postUiState { prevState ->
            prevState.copy(
                attachments = attachments.toList()
            )
        }
    }

    private fun onAttachmentClick(uiEvent: SupportRequestComplaintUiEvent.AttachmentClick) {
        // The index must be a valid position in attachments, or the lookup throws.
        val selectedAttachment = attachments[uiEvent.index]

        when (selectedAttachment) {
            is UiAttachment.File -> {
                val fileInfo = fileAttachments.firstOrNull {
                    it.filePath == selectedAttachment.file.path
                }

                postUiEffect(
                    SupportRequestComplaintUiEffect.File(
                        path = fileInfo?.uri ?: "",
                        mimeType = selectedAttachment.file.mimeType ?: "*/*"
                    )
                )
            }

            is UiAttachment.Photo -> {
                val photoPaths = attachments.filterIsInstance<UiAttachment.Photo>().map {
                    it.path
                }

                // The index is counted within the photo-only list, not the mixed one. For example,
                // with attachments [File, Photo a, Photo b], clicking index 2 gives photos [a, b]
                // and photoIndex 1. indexOf returns the first match if a path repeats.
                val currentIndex = photoPaths.indexOf(selectedAttachment.path)

                postUiEffect(
                    SupportRequestComplaintUiEffect.Gallery(
                        photos = photoPaths,
                        photoIndex = currentIndex
                    )
                )
            }
        }
    }

    private fun onAttachmentDeleteClick(uiEvent: SupportRequestComplaintUiEvent.AttachmentDeleteClick) {
        // removeAt returns the removed entry, so its type decides whether the matching file info
        // must also be dropped.
        val selectedAttachment = attachments.removeAt(uiEvent.index)

        if (selectedAttachment is UiAttachment.File) {
            // Every file info with that file path is removed, which keeps fileAttachments in step
            // with attachments.
            fileAttachments.removeIf { it.filePath == selectedAttachment.file.path }
        }

        postUiState { prevState ->
            prevState.copy(
                attachments = attachments.toList()
            )
        }
    }

    private fun onSendClick() {
        // Without a selected reason the tap does nothing, and no loading state is shown.
        val reason = reason ?: return

        launch {
            postUiState { prevState ->
                prevState.copy(
                    isLoading = true
                )
            }

            // Photo paths and file infos are read from the fields at send time, so the request
            // reflects all additions and removals made before the tap.
            val result = runCatching {
                val photoPaths = attachments.filterIsInstance<UiAttachment.Photo>()
                    .map(UiAttachment.Photo::path)

                val supportRequestAttachments =
                    fileAttachments.map { SupportRequestAttachment(it.filename, it.uri, it.mimeType) }

                sendSupportRequestComplaintUseCase(
                    supportRequestId,
                    SupportRequestComplaintReasonMapper(reason),
                    comment,
                    photoPaths,
                    supportRequestAttachments
                )
            }.handleError { error ->
                postUiState { prevState ->
                    prevState.copy(
                        isLoading = false
                    )
                }

                // The handleError block turns isLoading off and hands the error to
                // showHandledError.
                showHandledError(error)
            }

            // On success isLoading is left on, and only the Complete effect is posted.
            if (result.isSuccess) {
                postUiEffect(SupportRequestComplaintUiEffect.Complete)
            }
        }
    }
    // endregion
}
