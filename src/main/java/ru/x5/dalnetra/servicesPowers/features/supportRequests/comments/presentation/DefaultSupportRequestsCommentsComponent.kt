/*
 * Runs the comments screen of one support request: it loads and pages the request's comments,
 * keeps the attachments picked for a new comment, and sends the comment. On first start it
 * collects the comments flow into the screen state and triggers a refresh. Paging and refresh
 * calls only report errors, so every list update reaches the state through that flow. Intents from
 * the view are dispatched in handleIntent to handlers that update state, route to other screens or
 * launch coroutines. The raw comments and the pending attachments are kept in fields that the
 * click handlers read.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import androidx.compose.runtime.mutableStateListOf

import evnetra.features.supportrequests.comments.presentation.generated.resources.Res
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__file_has_not_been_added

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetInternalAttachmentFileInfoUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase.GetCommentsFlowUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase.GetCommentsUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase.RefreshCommentsUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase.SendCommentUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Effect
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Intent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Intent.AddAttachmentClicked
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Intent.AddNewFileClicked
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Intent.AddNewPhotoClicked
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Intent.LoadNextPage
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Intent.NewAttachmentCLicked
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Intent.NewAttachmentDeleted
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.Route
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.SupportRequestsCommentsComponent.State
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.analytics.SupportRequestsCommentsAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model.mapper.NewAttachmentsDomainMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model.mapper.NewAttachmentsUiMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model.mapper.CommentUiMapper
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__file_already_in_list
import kotlin.coroutines.coroutineContext

/**
 * Screen component for one support request; the backend selects which set of use cases and
 * analytics is used, with Sap by default.
 */
@Suppress("OPT_IN_USAGE")
class DefaultSupportRequestsCommentsComponent(
    componentContext: ComponentContext,
    private val supportRequestId: Long,
    private val canCreateComments: Boolean,
    onRoute: (SupportRequestsCommentsComponent.Route) -> Unit,
    private val backend: SupportRequestsBackend = SupportRequestsBackend.Sap
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), SupportRequestsCommentsComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Records screen lifecycle telemetry for this component, keyed by its runtime class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Set only after a comment has been sent and the list refreshed; passed with each Back route.
     */
    private var commentAdded = false

    /**
     * Mirrors the typed text so that it can be reset to an empty string after a successful send.
     */
    private var newCommentText: String? = null

    /**
     * Stays null if the profile fetch fails.
     */
    private var user: Employee? = null

    /**
     * Resolved at construction with the backend as a parameter, so events are sent for the
     * selected backend.
     */
    private val analytics: SupportRequestsCommentsAnalytics = scope.get { parametersOf(backend) }

    private val getUserProfileUseCase: GetUserEmployeeUseCase by scope.inject()

    private val getInternalAttachmentFileInfoUseCase: GetInternalAttachmentFileInfoUseCase by scope.inject()

    /**
     * Sap uses the unqualified binding and Expl uses a named one; the same choice is made for the
     * next three use cases, all resolved when the component is built.
     */
    private val getCommentsUseCase: GetCommentsUseCase = when (backend) {
        SupportRequestsBackend.Sap -> scope.get<GetCommentsUseCase>()
        SupportRequestsBackend.Expl -> scope.get<GetCommentsUseCase>(named("EXPL_COMMENTS_GET_UC"))
    }

    private val refreshCommentsUseCase: RefreshCommentsUseCase = when (backend) {
        SupportRequestsBackend.Sap -> scope.get<RefreshCommentsUseCase>()
        SupportRequestsBackend.Expl -> scope.get<RefreshCommentsUseCase>(named("EXPL_COMMENTS_REFRESH_UC"))
    }

    private val getCommentsFlowUseCase: GetCommentsFlowUseCase = when (backend) {
        SupportRequestsBackend.Sap -> scope.get<GetCommentsFlowUseCase>()
        SupportRequestsBackend.Expl -> scope.get<GetCommentsFlowUseCase>(named("EXPL_COMMENTS_FLOW_UC"))
    }

    private val sendCommentUseCase: SendCommentUseCase = when (backend) {
        SupportRequestsBackend.Sap -> scope.get<SendCommentUseCase>()
        SupportRequestsBackend.Expl -> scope.get<SendCommentUseCase>(named("EXPL_COMMENTS_SEND_UC"))
    }

    private val fileInfo: FileInfoPlatform by scope.inject()

    private var comments = emptyList<Comment>()

    /**
     * Attachments picked for the comment being written; the view gets a mapped copy after every
     * change, and positions in that copy are the indexes used by the delete and click intents.
     */
    private val newAttachments = mutableListOf<AttachmentFileInfo.InternalAttachmentFileInfo>()

    init {
        // The system back gesture and the Back intent both leave with the same commentAdded flag.
        registerBackHandler(true) { route(Route.Back(commentAdded)) }
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime makes loading start only on the first start, not again after the screen is
        // stopped and restarted.
        lifecycle.doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> route(Route.Back(commentAdded))
            is LoadNextPage -> handleLoadNextPage()
            is AddNewPhotoClicked -> handleAddPhotoClicked()
            is AddNewFileClicked -> handleAddFileClicked()
            is NewAttachmentDeleted -> handleDeleteAttachment(intent.index)
            is Intent.AddedFile -> handleAddedFile(intent.fileUri)
            is Intent.AddedPhotos -> handleAddedPhotos(intent)
            is Intent.AttachmentClicked -> handleAttachmentFileClicked(intent)
            is AddAttachmentClicked -> handleAddAttachmentClicked()
            is NewAttachmentCLicked -> handleNewAttachmentClicked(intent)
            is Intent.SendCommentClicked -> handleSendCommentClicked(intent.text)
            is Intent.NewCommentTextChanged -> handleNewCommentTextChanged(intent.text)
        }
    }

    /**
     * The flow is obtained before launching, and the profile fetch finishes or fails before
     * collection begins, so every mapping of comments already sees its final user value.
     */
    private fun handleInit() {
        val flow = getCommentsFlowUseCase(supportRequestId)
        launch {
            // A failed profile fetch is logged and the author details stay empty, but comments
            // still load.
            runCatching { getUserProfileUseCase() }
                .onFailure {
                    Logger.e("", it)
                    // ensureActive rethrows only if this coroutine is itself cancelled; any other
                    // failure is logged and ignored.
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess { user = it }
            // Each emission keeps the raw comments (clicked attachments are resolved from them) and
            // rebuilds the screen's list from them.
            flow.collect { paging ->
                comments = paging.items
                // The total count comes with the first loaded comment; an empty page gives 0.
                val commentsCount = comments.firstOrNull()?.commentsCount ?: 0
                // user can be null here when the profile fetch failed.
                val items = CommentUiMapper.invoke(comments = comments, user = user, commentsCount = commentsCount)
                updateState { state ->
                    state.copy(
                        dataState = when {
                            // Checks are ordered: a refresh in progress shows Loading even when an
                            // error flag is also set, and either error flag beats Success.
                            paging.event.isRefreshLoading -> State.DataState.Loading
                            paging.event.isRefreshError || paging.event.isAppendError -> State.DataState.Error
                            else -> State.DataState.Success(PagingUiState(paging.event, items))
                        },
                        commentsCount = commentsCount,
                        canCreateComments = canCreateComments,
                    )
                }
            }
        }
        // Starts the first load in a separate coroutine; its result reaches the screen only
        // through the flow collected above.
        refresh()
    }

    private fun refresh() {
        launch {
            // The returned value is discarded; failures are logged and shown in an error dialog,
            // with the same cancellation check as in handleInit.
            runCatching { refreshCommentsUseCase(pageSize = 20) }.onFailure { error ->
                Logger.e("", error)
                if (error is CancellationException) coroutineContext.ensureActive()
                showErrorDialog(error.message)
            }
        }
    }

    private fun handleNewCommentTextChanged(text: String?) {
        newCommentText = text
        updateState { it.copy(newCommentText = newCommentText) }
    }

    private fun handleAddPhotoClicked() {
        route(Route.TakePhoto)
    }

    /**
     * All-or-nothing: if any photo in the batch fails the size check, none of them is added.
     */
    private fun handleAddedPhotos(intent: Intent.AddedPhotos) {
        val any = intent.photos.map {
            var isError = false

            runBlocking {
                // A size over 20 * 1024 * 1024 = 20,971,520 bytes is rejected, and so is a size of
                // 0 or an unknown size, because null is read as 0. Each size is read inside
                // runBlocking, so the calling thread waits for it.
                if ((fileInfo.getFileSize(it) ?: 0L).let { fileSize -> fileSize > 20 * 1024 * 1024 || fileSize == 0L }) {
                    isError = true
                }
            }

            isError
        }

        if (any.any { it }) {
            runBlocking { showErrorDialog(getString(Res.string.features_support_request_comments__file_has_not_been_added)) }
        } else {
            analytics.addAttachmentClick()
            // Photos are stored with only a uri, so they have no filePath and later open in the
            // gallery.
            newAttachments.addAll(
                intent.photos.map {
                    AttachmentFileInfo.InternalAttachmentFileInfo(
                        uri = it,
                        filePath = null,
                        fileName = null,
                    )
                }
            )
            updateState { it.copy(newAttachments = NewAttachmentsUiMapper.invoke(newAttachments)) }
        }
    }

    private fun handleAddedFile(fileUri: String?) {
        analytics.addAttachmentClick()
        launch {
            // Results that are not internal attachment files end the coroutine without any
            // message.
            val file = getInternalAttachmentFileInfoUseCase.invoke(fileUri.toString()) as? AttachmentFileInfo.InternalAttachmentFileInfo ?: return@launch

            // Here an unknown size counts as 0 and passes; only files over 20,971,520 bytes are
            // rejected.
            if ((file.size ?: 0) > 20 * 1024 * 1024) {
                runBlocking { showErrorDialog(getString(Res.string.features_support_request_comments__file_has_not_been_added)) }
            } else {
                // A file whose uri is already in the list is rejected with a message instead of
                // being added twice.
                if (file.uri in newAttachments.map { it.uri }) {
                    runBlocking { showErrorDialog(getString(Res.string.features_support_request_comments__file_already_in_list)) }
                } else {
                    newAttachments.add(file)
                    updateState {
                        it.copy(newAttachments = NewAttachmentsUiMapper.invoke(newAttachments))
                    }
                }
            }
        }
    }

    private fun handleDeleteAttachment(index: Int) {
        analytics.deleteAttachmentClick()
        // The index must be within newAttachments, or removeAt throws.
        newAttachments.removeAt(index)
        updateState { it.copy(newAttachments = NewAttachmentsUiMapper.invoke(newAttachments)) }
    }

    private fun handleAddFileClicked() {
        route(Route.ChooseFile)
    }

    private fun handleAddAttachmentClicked() {
        route(Route.OpenAddAttachmentBottomSheet)
    }

    private fun handleNewAttachmentClicked(intent: NewAttachmentCLicked) {
        val attachment = newAttachments[intent.index]

        if (attachment.filePath.isNullOrEmpty()) {
            route(Route.Gallery(listOf(attachment.uri)))
        } else {
            route(Route.OpenFile(attachment.uri, attachment.mimeType ?: "*/*"))
        }
    }

    private fun handleAttachmentFileClicked(intent: Intent.AttachmentClicked) {
        analytics.openAttachmentClick()
        // Matches the comment by id, after converting the intent's id to Int, and then the first
        // attachment with the same file name; if nothing matches, the click only logs analytics.
        val attachment = comments.firstOrNull { comment ->
            comment.id == intent.commentId?.toInt()
        }?.attachments?.firstOrNull {
            it.fileName == intent.attachment.fileName
        } ?: return

        // A missing file path is passed on as an empty string.
        route(Route.OpenFile(attachment.filePath.orEmpty(), attachment.mimeType ?: "*/*"))
    }

    private fun handleSendCommentClicked(text: String) {
        analytics.sendCommentClick()
        launch {
            // isLoading is turned off on both the failure path and the success path below.
            updateState { it.copy(isLoading = true) }
            runCatching {
                sendCommentUseCase.invoke(supportRequestId, text, NewAttachmentsDomainMapper.invoke(newAttachments))
                // Pending attachments are cleared only after the send returns, and before the
                // refresh is requested.
                newAttachments.clear()
                refreshCommentsUseCase.invoke(pageSize = 20)
            }.onFailure { error ->
                Logger.e("", error)
                if (error is CancellationException) coroutineContext.ensureActive()
                updateState { it.copy(isLoading = false) }
                // Rethrowing skips the success updates below, so commentAdded, the text and the
                // shown attachments stay as they were.
                throw error
            }
            // From here on, leaving the screen reports that a comment was added.
            commentAdded = true
            newCommentText = ""
            updateState {
                it.copy(
                    isLoading = false,
                    newAttachments = mutableStateListOf(),
                    newCommentText = newCommentText
                )
            }
        }
    }

    private fun handleLoadNextPage() {
        launch {
            // Requests the next page of 20; the returned value is discarded, and new items arrive
            // through the flow collected in handleInit.
            runCatching { getCommentsUseCase(pageSize = 20) }.onFailure { error ->
                Logger.e("", error)
                if (error is CancellationException) coroutineContext.ensureActive()
                showErrorDialog(error.message)
            }
        }
    }
}
