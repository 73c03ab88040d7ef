/*
 * Shows the full details of one support request: the request's full info and the user's profile
 * are loaded, mapped into one UI model, and stored in UI state as a LoadableState. UI events are
 * turned into state updates or one-shot UI effects such as navigating back, opening comments or
 * opening an attachment file. Init must come first, because it stores the request id that
 * ComplaintSent later reuses and starts the first load. The attachment and comments handlers read
 * the current state and use the loaded data only when it is Success. InvalidateData first shows
 * Loading and then repeats the Init path.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.screen

import android.content.Context
import kotlinx.coroutines.launch
import org.koin.core.component.get
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.features.employees.profile.domain.useCase.GetUserProfileUseCase
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.detailed.domain.useCase.FetchSupportRequestFullInfoUseCase
import ru.x5.una.features.supportRequests.detailed.presentation.R
import ru.x5.una.features.supportRequests.detailed.presentation.SupportRequestDetailedAnalyticsEvent
import ru.x5.una.features.supportRequests.detailed.presentation.model.mappers.UiSupportRequestDetailedFullMapper
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.LoadableState
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.SupportRequestDetailedUiEffect
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.SupportRequestDetailedUiEvent
import ru.x5.una.features.supportRequests.detailed.presentation.screen.model.SupportRequestDetailedUiState
import ru.x5.una.ui.utils.error.UiError

internal class SupportRequestDetailedViewModel : BaseScreenViewModel<SupportRequestDetailedUiState, SupportRequestDetailedUiEvent, SupportRequestDetailedUiEffect>(
    initialUiState = SupportRequestDetailedUiState(),
), AnalyticsDelegate by AnalyticsDelegateImpl(category = AnalyticsCategory.UNA_SUPPORT_DETAILED) {

    /**
     * Set only in handleInit; a ComplaintSent that arrives before any Init refetches with id 0.
     */
    private var supportRequestId = 0L

    private val fetchSupportRequestFullInfoUseCase: FetchSupportRequestFullInfoUseCase = get()
    /**
     * Unlike the use case above, which is resolved with get(), this one is resolved from the view
     * model's scope.
     */
    private val getUserProfileUseCase: GetUserProfileUseCase = scope.get()
    /**
     * Resolved lazily on first access, which here is only when the success message is built after
     * a complaint.
     */
    private val appContext: Context by scope.inject()

    override fun handleUiEvent(uiEvent: SupportRequestDetailedUiEvent) {
        when (uiEvent) {
            is SupportRequestDetailedUiEvent.Init -> {
                handleInit(uiEvent)
            }

            SupportRequestDetailedUiEvent.BackClick -> {
                postUiEffect(SupportRequestDetailedUiEffect.Back)
            }

            is SupportRequestDetailedUiEvent.CommentsIconClick -> {
                handleCommentsIconClick(uiEvent)
            }

            is SupportRequestDetailedUiEvent.ResolutionAttachmentClick -> {
                handleResolutionAttachmentClick(uiEvent)
            }

            is SupportRequestDetailedUiEvent.SupportRequestAttachmentClick -> {
                handleSupportRequestAttachmentClick(uiEvent)
            }

            // State is not refreshed here; a refetch happens only when ComplaintSent is handled
            // later.
            SupportRequestDetailedUiEvent.ReturnToWorkClick -> {
                postUiEffect(SupportRequestDetailedUiEffect.ReturnToWork)
            }

            SupportRequestDetailedUiEvent.ComplaintSent -> {
                handleComplaintSent()
            }

            is SupportRequestDetailedUiEvent.CommentAttachmentClick -> {
                handleCommentAttachmentClick(uiEvent)
            }

            is SupportRequestDetailedUiEvent.InvalidateData -> {
                handleInvalidateData(uiEvent)
            }
        }
    }

    private fun handleCommentsIconClick(uiEvent: SupportRequestDetailedUiEvent.CommentsIconClick) {
        val supportRequestDetailed = (uiState.value.uiSupportRequestDetailedFull as? LoadableState.Success)?.data?.uiSupportRequestDetailed
        // False while the data is Loading or Error, and false for Done or Closed requests; for
        // example, a loaded request with status Done opens comments read-only.
        val canCreateComments = supportRequestDetailed != null && (supportRequestDetailed.status != SupportRequestStatus.Done && supportRequestDetailed.status != SupportRequestStatus.Closed)
        postUiEffect(
            SupportRequestDetailedUiEffect.OpenComments(
                supportRequestId = uiEvent.supportRequestId,
                canCreateComments = canCreateComments
            )
        )
    }

    private fun handleInvalidateData(uiEvent: SupportRequestDetailedUiEvent.InvalidateData) {
        postUiState { prevUiState ->
            prevUiState.copy(
                uiSupportRequestDetailedFull = LoadableState.Loading
            )
        }
        // handleInit also posts OPEN_SCREEN again and resets the stored id to the event's id.
        handleInit(SupportRequestDetailedUiEvent.Init(uiEvent.supportRequestId))
    }

    private fun handleCommentAttachmentClick(uiEvent: SupportRequestDetailedUiEvent.CommentAttachmentClick) {
        val uiSupportRequestDetailedFull = uiState.value.uiSupportRequestDetailedFull
        if (uiSupportRequestDetailedFull is LoadableState.Success) {
            // getOrNull makes a missing last comment or an out-of-range index produce no effect
            // instead of failing.
            val attachmentFile = uiSupportRequestDetailedFull.data.uiSupportRequestLastComment?.attachments?.getOrNull(uiEvent.id)
            val fileUrl = attachmentFile?.path
            val fileMimeType = attachmentFile?.mimeType
            // No effect is posted when either the path or the MIME type is null, so the click is
            // silently ignored.
            if (fileUrl != null && fileMimeType != null) {
                postUiEffect(SupportRequestDetailedUiEffect.OpenAttachment(path = fileUrl, mimeType = fileMimeType))
            }
        }
    }

    private fun handleSupportRequestAttachmentClick(uiEvent: SupportRequestDetailedUiEvent.SupportRequestAttachmentClick) {
        // The analytics event is sent before the state check, so it is recorded even when the data
        // is not loaded.
        postAnalyticsEvent(SupportRequestDetailedAnalyticsEvent.CLICK_SUPPORT_REQUEST_ATTACHMENT.eventName)
        val uiSupportRequestDetailedFull = uiState.value.uiSupportRequestDetailedFull
        if (uiSupportRequestDetailedFull is LoadableState.Success) {
            // The event id is used directly as a list position, so it must lie within the list's
            // bounds.
            val attachmentFile = uiSupportRequestDetailedFull.data.uiSupportRequestAttachmentList[uiEvent.id]
            val fileUrl = attachmentFile.path
            val fileMimeType = attachmentFile.mimeType
            if (fileUrl != null && fileMimeType != null) {
                postUiEffect(SupportRequestDetailedUiEffect.OpenAttachment(path = fileUrl, mimeType = fileMimeType))
            }
        }
    }

    private fun handleResolutionAttachmentClick(uiEvent: SupportRequestDetailedUiEvent.ResolutionAttachmentClick) {
        postAnalyticsEvent(SupportRequestDetailedAnalyticsEvent.CLICK_RESOLUTION_ATTACHMENT.eventName)
        val uiSupportRequestDetailedFull = uiState.value.uiSupportRequestDetailedFull
        if (uiSupportRequestDetailedFull is LoadableState.Success) {
            // Same precondition as for request attachments: the id must be a valid position in the
            // resolution list.
            val attachmentFile = uiSupportRequestDetailedFull.data.uiResolutionAttachmentList[uiEvent.id]
            val fileUrl = attachmentFile.path
            val fileMimeType = attachmentFile.mimeType
            if (fileUrl != null && fileMimeType != null) {
                postUiEffect(SupportRequestDetailedUiEffect.OpenAttachment(path = fileUrl, mimeType = fileMimeType))
            }
        }
    }

    private fun handleComplaintSent() {
        // The message is passed as onSuccess, so it appears only after the refetch succeeds; on
        // failure the error path runs instead.
        fetchSupportRequest(supportRequestId) {
            postMessageUiEffect(MessageUiEffect(text = appContext.getString(R.string.feature_support_requests_detailed__request_was_reterned_to_work)))
        }
    }

    private fun handleInit(uiEvent: SupportRequestDetailedUiEvent.Init) {
        postAnalyticsEvent(SupportRequestDetailedAnalyticsEvent.OPEN_SCREEN.eventName)
        supportRequestId = uiEvent.supportRequestId
        fetchSupportRequest(uiEvent.supportRequestId)
    }

    /**
     * Runs in a coroutine: the two use cases are called one after the other, and a throw from
     * either of them or from the mapper sends control to handleError.
     */
    private fun fetchSupportRequest(supportRequestId: Long, onSuccess: () -> Unit = {}) {
        launch {
            runCatching {
                    val supportRequestDetailedFull = fetchSupportRequestFullInfoUseCase(supportRequestId)
                    val userProfile = getUserProfileUseCase.invoke()
                    val uiSupportRequestDetailedFull = UiSupportRequestDetailedFullMapper(supportRequestDetailedFull, userProfile)

                    // copy keeps every other field of the previous state and replaces only the
                    // loadable part with Success.
                    postUiState { prevUiState ->
                        prevUiState.copy(
                            uiSupportRequestDetailedFull = LoadableState.Success(uiSupportRequestDetailedFull)
                        )
                    }
            }.handleError { handledError ->
                    postUiState { prevUiState ->
                        prevUiState.copy(
                            uiSupportRequestDetailedFull = LoadableState.Error(UiError(description = handledError.message))
                        )
                    }
                    // The error is both stored in state, so the screen can render it, and passed
                    // to showHandledError.
                    showHandledError(handledError)
            }.onSuccess {
                // Runs the caller's callback, which is a no-op by default, on the success branch
                // of the result chained after handleError.
                onSuccess.invoke()
            }
        }
    }
}
