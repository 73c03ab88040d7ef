/*
 * Drives the comments screen of one support request by turning UI events into state updates,
 * one-off effects and analytics events. Init stores the request id, starts collecting the paged
 * comments flow and triggers the first refresh, so it has to arrive before any event that loads or
 * sends. The collector started in Init is the only place that sets the list's data state, while
 * refresh, next-page loading and sending only start loads. Pending attachments live in a private
 * list that every add, delete and send mirrors into the state. The commentAdded flag is handed out
 * when the user leaves.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import java.io.File
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo.InternalAttachmentFileInfo
import ru.x5.una.features.attachments.common.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase
import ru.x5.una.features.supportRequests.comments.domain.model.Comment
import ru.x5.una.features.supportRequests.comments.domain.useCase.GetCommentsFlowUseCase
import ru.x5.una.features.supportRequests.comments.domain.useCase.GetCommentsUseCase
import ru.x5.una.features.supportRequests.comments.domain.useCase.RefreshCommentsUseCase
import ru.x5.una.features.supportRequests.comments.domain.useCase.SendCommentUseCase
import ru.x5.una.features.supportRequests.comments.presentation.CommentsAnalyticsEvent
import ru.x5.una.features.supportRequests.comments.presentation.R
import ru.x5.una.features.supportRequests.comments.presentation.model.mapper.CommentUiMapper
import ru.x5.una.features.supportRequests.comments.presentation.model.mapper.NewAttachmentsDomainMapper
import ru.x5.una.features.supportRequests.comments.presentation.model.mapper.NewAttachmentsUiMapper
import ru.x5.una.features.supportRequests.comments.presentation.screen.model.CommentsUiEffect
import ru.x5.una.features.supportRequests.comments.presentation.screen.model.CommentsUiEvent
import ru.x5.una.features.supportRequests.comments.presentation.screen.model.CommentsUiState

private const val MAX_FILE_SIZE_IN_MB = 20
private const val PAGE_SIZE = 20

internal class SupportRequestsCommentsViewModel :
    BaseScreenViewModel<CommentsUiState, CommentsUiEvent, CommentsUiEffect>(CommentsUiState()),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.UNA_SUPPORT_REQUEST_COMMENTS) {

    private val context by scope.inject<Context>()
    private val getUserProfileUseCase by scope.inject<GetUserProfileUseCase>()
    private val getInternalAttachmentFileInfoUseCase by scope.inject<GetInternalAttachmentFileInfoUseCase>()
    private val getCommentsUseCase by scope.inject<GetCommentsUseCase>()
    private val refreshCommentsUseCase by scope.inject<RefreshCommentsUseCase>()
    private val getCommentsFlowUseCase by scope.inject<GetCommentsFlowUseCase>()
    private val sendCommentUseCase by scope.inject<SendCommentUseCase>()

    /**
     * Current user profile; stays null if loading it fails, and is passed to the comment mapper
     * either way.
     */
    private var user: Employee? = null
    /**
     * Latest items received from the flow, used to find the attachments of a tapped comment.
     */
    private var comments: List<Comment> = emptyList()
    /**
     * Set by Init and 0 until then; every sent comment targets this id.
     */
    private var supportRequestId: Long = 0
    /**
     * Attachments picked for the next comment, in the order added; indices in delete and click
     * events refer to positions in this list.
     */
    private val newAttachments = mutableListOf<InternalAttachmentFileInfo>()

    /**
     * Set after a successful send and never reset here; BackClicked passes it out in the Back
     * effect.
     */
    private var commentAdded = false
    private var newCommentText: String? = null

    /**
     * Routes each event to its handler; an AddedFile with a null uri is dropped with no effect.
     */
    override fun handleUiEvent(uiEvent: CommentsUiEvent) {
        when (uiEvent) {
            is CommentsUiEvent.Init -> handleInit(uiEvent)
            is CommentsUiEvent.LoadNextPage -> handleLoadNextPage()
            is CommentsUiEvent.AddNewFileClicked -> handleAddFileClicked()
            is CommentsUiEvent.NewAttachmentDeleted -> handleDeleteAttachment(uiEvent.index)
            is CommentsUiEvent.AddedFile -> uiEvent.fileUri?.let(::handleAddedFile)
            is CommentsUiEvent.AttachmentClicked -> handleAttachmentFileClicked(uiEvent)
            is CommentsUiEvent.AddAttachmentClicked -> handleAddAttachmentClicked()
            is CommentsUiEvent.NewAttachmentCLicked -> handleNewAttachmentClicked(uiEvent)
            is CommentsUiEvent.SendCommentClicked -> handleSendCommentClicked(uiEvent.text)
            is CommentsUiEvent.NewCommentTextChanged -> handleNewCommentTextChanged(uiEvent.text)
            is CommentsUiEvent.BackClicked -> postUiEffect(CommentsUiEffect.Back(commentAdded))
            is CommentsUiEvent.AddNewPhotoClicked -> handleAddPhotoClicked()
            is CommentsUiEvent.AddedPhotos -> handleAddedPhotos(uiEvent)
        }
    }

    /**
     * Obtains the comments flow for the stored request id, collects it in one coroutine and starts
     * the first load in another.
     */
    private fun handleInit(event: CommentsUiEvent.Init) {
        supportRequestId = event.supportRequestId

        val flow = getCommentsFlowUseCase(supportRequestId)

        launch {
            // The profile load runs before collection begins, and a failure is swallowed so
            // comments still show, mapped with a null user.
            runCatching {
                getUserProfileUseCase()
            }.onSuccess {
                user = it
            }
            flow.collect { pagingData ->
                comments = pagingData.items
                // The total count comes from the first item's commentsCount; an empty page gives
                // null here, so commentsCount in the state becomes 0.
                val items = comments.firstOrNull()
                val count = items?.commentsCount ?: 0
                val uiItems = CommentUiMapper(comments, user, count)

                postUiState { uiState ->
                    uiState.copy(
                        dataState = when {
                            // Branch order matters: if a refresh is loading while an error is also
                            // reported, Loading wins, and a refresh or append error replaces the
                            // whole list with Error instead of keeping loaded items.
                            pagingData.event.isRefreshLoading() ->
                                CommentsUiState.DataState.Loading

                            pagingData.event.isRefreshError() || pagingData.event.isAppendError() ->
                                CommentsUiState.DataState.Error

                            else ->
                                CommentsUiState.DataState.Success(
                                    PagingUiState(
                                        event = pagingData.event,
                                        items = uiItems
                                    )
                                )
                        },
                        commentsCount = count,
                        canCreateComments = event.canCreateComments
                    )
                }
            }
        }
        // Runs in its own coroutine, so the first page load does not wait for the profile request
        // above.
        refresh()
    }

    /**
     * Reloads the first PAGE_SIZE comments; a failure is passed to showHandledError.
     */
    private fun refresh() {
        launch {
            runCatching {
                refreshCommentsUseCase(PAGE_SIZE)
            }.handleError {
                showHandledError(it)
            }
        }
    }

    /**
     * Keeps the draft text in a field and mirrors it into the state; null is stored as is.
     */
    private fun handleNewCommentTextChanged(text: String?) {
        newCommentText = text
        postUiState { uiState ->
            uiState.copy(
                newCommentText = newCommentText
            )
        }
    }

    private fun handleAddPhotoClicked() {
        postUiEffect(CommentsUiEffect.TakePhoto)
    }

    private fun handleAddedPhotos(uiEvent: CommentsUiEvent.AddedPhotos) {
        postAnalyticsEvent(CommentsAnalyticsEvent.ADD_ATTACHMENT.eventName)
        // Every photo is checked before any is added: one photo over MAX_FILE_SIZE_BYTES shows a
        // message and drops the whole batch, e.g. three photos with the second at 25 MB add
        // nothing.
        uiEvent.photos.forEach { photoPath ->
            if (File(Uri.parse(photoPath).path ?: "").length() > MAX_FILE_SIZE_BYTES) {
                postMessageUiEffect(
                    MessageUiEffect(
                        context.getString(R.string.features_support_request_comments__file_has_not_been_added)
                    )
                )
                return
            }
        }

        // Photos skip the duplicate check that handleAddedFile applies.
        newAttachments.addAll(uiEvent.photos.map {
            InternalAttachmentFileInfo(it, null, null)
        })

        postUiState { uiState ->
            uiState.copy(
                newAttachments = NewAttachmentsUiMapper(newAttachments)
            )
        }
    }

    /**
     * Resolves the picked uri to file info in a coroutine, then adds it only after a size check
     * and a duplicate check.
     */
    private fun handleAddedFile(fileUri: Uri) {
        postAnalyticsEvent(CommentsAnalyticsEvent.ADD_ATTACHMENT.eventName)

        launch {
            // A result that is not internal file info ends the handler without a message.
            val file =
                getInternalAttachmentFileInfoUseCase(fileUri.toString()) as? InternalAttachmentFileInfo
                    ?: return@launch

            // An unknown size skips the limit; a known size above 20,971,520 bytes shows a message
            // and the file is not added.
            if (file.size != null && file.size!! > MAX_FILE_SIZE_BYTES) {
                postMessageUiEffect(
                    MessageUiEffect(
                        context.getString(R.string.features_support_request_comments__file_has_not_been_added)
                    )
                )
                return@launch
            }

            // Duplicates are detected by uri equality alone.
            if (newAttachments.any { it.uri == file.uri }) {
                postMessageUiEffect(
                    MessageUiEffect(
                        context.getString(R.string.features_support_request_comments__file_already_in_list)
                    )
                )
                return@launch
            }

            newAttachments.add(file)
            postUiState { uiState ->
                uiState.copy(
                    newAttachments = NewAttachmentsUiMapper(newAttachments)
                )
            }
        }
    }

    /**
     * The index must be a valid position in newAttachments; the whole list is re-mapped after
     * removal.
     */
    private fun handleDeleteAttachment(index: Int) {
        postAnalyticsEvent(CommentsAnalyticsEvent.DELETE_ATTACHMENT.eventName)
        newAttachments.removeAt(index)
        postUiState { uiState ->
            uiState.copy(
                newAttachments = NewAttachmentsUiMapper(newAttachments)
            )
        }
    }

    private fun handleAddFileClicked() {
        postUiEffect(CommentsUiEffect.ChooseFile)
    }

    private fun handleAddAttachmentClicked() {
        postUiEffect(CommentsUiEffect.OpenAddAttachmentBottomSheet)
    }

    private fun handleNewAttachmentClicked(uiEvent: CommentsUiEvent.NewAttachmentCLicked) {
        val attachment = newAttachments[uiEvent.index]
        if (attachment.filePath.isNullOrEmpty()) {
            postUiEffect(
                CommentsUiEffect.Gallery(
                    photos = listOf(attachment.uri)
                )
            )
        } else {
            postUiEffect(
                CommentsUiEffect.OpenFile(
                    path = attachment.uri,
                    mimeType = attachment.mimeType ?: "*/*"
                )
            )
        }
    }

    /**
     * Looks up the tapped attachment by comment id and index in the loaded comments; if no comment
     * matches or it has no attachments, nothing is opened.
     */
    private fun handleAttachmentFileClicked(uiEvent: CommentsUiEvent.AttachmentClicked) {
        postAnalyticsEvent(CommentsAnalyticsEvent.CLICK_ATTACHMENT.eventName)
        val file = comments.firstOrNull { comment ->
            comment.id == uiEvent.commentId
        }?.attachments?.get(uiEvent.fileIndex) ?: return
        postUiEffect(
            CommentsUiEffect.OpenFile(
                path = file.filePath ?: "",
                mimeType = file.mimeType ?: "*/*"
            )
        )
    }

    /**
     * Sends the draft with all pending attachments, then reloads the first page and resets the
     * draft on success.
     */
    private fun handleSendCommentClicked(text: String) {
        postAnalyticsEvent(CommentsAnalyticsEvent.SEND_COMMENT.eventName)
        launch {
            // isLoading is raised before the request and lowered on both outcomes.
            postUiState { uiState ->
                uiState.copy(
                    isLoading = true
                )
            }

            runCatching {
                sendCommentUseCase(
                    supportRequestId = supportRequestId,
                    text = text,
                    attachments = NewAttachmentsDomainMapper(newAttachments)
                )
                // Pending attachments are cleared once the send returns, before the refresh, which
                // reloads the first page.
                newAttachments.clear()
                refreshCommentsUseCase(PAGE_SIZE)
            }.onFailure {
                postUiState { uiState -> uiState.copy(isLoading = false) }
                // A failure in the send or in the following refresh clears the loading flag,
                // leaves commentAdded false and is rethrown out of the coroutine.
                throw it
            }.onSuccess {
                // Makes a later Back effect report that a comment was added.
                commentAdded = true
                newCommentText = ""
                postUiState { uiState ->
                    uiState.copy(
                        newCommentText = newCommentText,
                        newAttachments = mutableStateListOf(),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Requests the next PAGE_SIZE comments; the return value is discarded and a failure goes to
     * showHandledError.
     */
    private fun handleLoadNextPage() {
        launch {
            runCatching {
                getCommentsUseCase(PAGE_SIZE)
            }.handleError {
                showHandledError(it)
            }
        }
    }

    private companion object {
        private const val PAGE_SIZE: Int = 20
        /**
         * 20 × 1024 × 1024 = 20,971,520 bytes, the limit for both photos and picked files.
         */
        private const val MAX_FILE_SIZE_BYTES = 20L * 1024 * 1024
    }
}
