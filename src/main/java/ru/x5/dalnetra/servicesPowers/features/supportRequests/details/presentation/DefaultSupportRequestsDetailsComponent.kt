/*
 * Drives the detail screen of one support request as an MVI component. Intents from the UI go
 * through handleIntent, which updates State, routes outward through onRoute, or starts coroutines
 * that call use cases. Each screen start loads the request and the user's employee profile, maps
 * them into a LoadableState and derives which actions are offered: solve, cancel, and act view and
 * print. The backend chosen at construction decides which fetch use case is resolved and whether
 * the exploitation use cases exist. With Sap these use cases stay null, so solve and cancel are
 * never offered and the act handlers return without effect. Failures are logged, turned into
 * notification content by ErrorHandler, and shown as dialogs, snackbars or an Error state.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__label_loading_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.exploitation.domain.usecase.CancelExplTicketUseCase
import ru.x5.dalnetra.servicesPowers.features.exploitation.domain.usecase.SolveExplTicketUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.DownloadActReportUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.useCase.FetchSupportRequestFullInfoUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.analytics.SupportRequestsDetailsAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper.UiSupportRequestDetailedFullMapper
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__request_was_reterned_to_work

/**
 * The constructor takes the request id used by every fetch and action, the route callback handed
 * to the base component, and the backend, which defaults to Sap.
 */
class DefaultSupportRequestsDetailsComponent(
    componentContext: ComponentContext,
    private val supportRequestId: Long,
    onRoute: (SupportRequestsDetailsComponent.Route) -> Unit,
    private val backend: SupportRequestsBackend = SupportRequestsBackend.Sap
) : DefaultScreenMviComponent<SupportRequestsDetailsComponent.Intent, SupportRequestsDetailsComponent.State, SupportRequestsDetailsComponent.Effect, SupportRequestsDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = SupportRequestsDetailsComponent.State(),
    onRoute = onRoute
), SupportRequestsDetailsComponent {

    /**
     * The delegate resolves this lazily, and the init block below is its first use, so this
     * declaration must stay above that block.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Property initializers and init blocks run in source order, so analytics is set before the
     * second init block passes it on; the instance is created with the backend as a parameter.
     */
    private val analytics: SupportRequestsDetailsAnalytics = scope.get { parametersOf(backend) }
    /**
     * Sap takes the unqualified binding from the scope, while Expl takes the one qualified by
     * name.
     */
    private val fetchSupportRequestFullInfoUseCase: FetchSupportRequestFullInfoUseCase =
        when (backend) {
            SupportRequestsBackend.Sap -> scope.get()
            SupportRequestsBackend.Expl -> scope.get(named("EXPL_DETAILS_FULL_INFO_UC"))
        }
    private val getUserProfileUseCase: GetUserEmployeeUseCase by scope.inject()
    private val errorHandler: ErrorHandler by scope.inject()
    /**
     * This is resolved only for the Expl backend and is null for Sap; both handleConfirmSolve and
     * the canSolve flag check for null.
     */
    private val solveExplTicketUseCase: SolveExplTicketUseCase? =
        if (backend == SupportRequestsBackend.Expl) {
            scope.get(named("EXPL_SOLVE_UC"))
        } else {
            null
        }
    /**
     * The same pattern applies to cancelling: null makes handleConfirmCancel do nothing after
     * closing the dialog, and it keeps canCancel false.
     */
    private val cancelExplTicketUseCase: CancelExplTicketUseCase? =
        if (backend == SupportRequestsBackend.Expl) {
            scope.get(named("EXPL_CANCEL_UC"))
        } else {
            null
        }
    /**
     * The same pattern applies to the act report; when it is null, handleActFile returns before
     * marking the file busy.
     */
    private val downloadActReportUseCase: DownloadActReportUseCase? =
        if (backend == SupportRequestsBackend.Expl) {
            scope.get(named("EXPL_DETAILS_ACT_REPORT_UC"))
        } else {
            null
        }

    init {
        registerBackHandler(true, ::onBackClicked)
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime = false makes handleInit run on every lifecycle start, so returning to the
        // screen reloads the request, not only its first showing.
        doOnStart(isOneTime = false) {
            handleInit()
        }
    }

    /**
     * Solve and cancel take two steps: the click intents only put a confirm dialog into state, and
     * the work starts on the matching Confirm intent; DismissConfirm just clears the dialog.
     */
    override fun handleIntent(intent: SupportRequestsDetailsComponent.Intent) {
        when (intent) {
            is SupportRequestsDetailsComponent.Intent.Back -> {
                onBackClicked()
            }

            is SupportRequestsDetailsComponent.Intent.CommentsIconClick -> {
                handleCommentsIconClick(intent)
            }

            is SupportRequestsDetailsComponent.Intent.ResolutionAttachmentClick -> {
                handleResolutionAttachmentClick(intent)
            }

            is SupportRequestsDetailsComponent.Intent.SupportRequestAttachmentClick -> {
                handleSupportRequestAttachmentClick(intent)
            }

            SupportRequestsDetailsComponent.Intent.ReturnToWorkClick -> {
                route(SupportRequestsDetailsComponent.Route.ReturnToWork(supportRequestId))
            }

            SupportRequestsDetailsComponent.Intent.ComplaintSent -> {
                handleComplaintSent()
            }

            is SupportRequestsDetailsComponent.Intent.CommentAttachmentClick -> {
                handleCommentAttachmentClick(intent)
            }

            is SupportRequestsDetailsComponent.Intent.InvalidateData -> {
                handleInvalidateData(intent)
            }

            SupportRequestsDetailsComponent.Intent.SolveClick -> {
                analytics.solveClick()
                updateState { it.copy(confirmDialog = SupportRequestsDetailsComponent.ExplActionConfirm.Solve) }
            }

            SupportRequestsDetailsComponent.Intent.CancelClick -> {
                analytics.cancelClick()
                updateState { it.copy(confirmDialog = SupportRequestsDetailsComponent.ExplActionConfirm.Cancel) }
            }

            SupportRequestsDetailsComponent.Intent.DismissConfirm -> {
                updateState { it.copy(confirmDialog = null) }
            }

            SupportRequestsDetailsComponent.Intent.ConfirmSolve -> {
                handleConfirmSolve()
            }

            SupportRequestsDetailsComponent.Intent.ConfirmCancel -> {
                handleConfirmCancel()
            }

            // View and print share one download; the flag only picks the route taken with the
            // downloaded file.
            SupportRequestsDetailsComponent.Intent.ViewActClick -> handleActFile(openViewer = true)
            SupportRequestsDetailsComponent.Intent.PrintActClick -> handleActFile(openViewer = false)
        }
    }

    /**
     * Exceptions not caught inside a launched coroutine land here; they are turned into
     * notification content in a fresh coroutine and shown as a snackbar, unlike the dialogs used
     * by the handled paths below.
     */
    override fun onCoroutineException(throwable: Throwable) {
        launch {
            val notificationContent = errorHandler.handle(throwable)
            this@DefaultSupportRequestsDetailsComponent.showErrorSnackbar(notificationContent)
        }
    }

    /**
     * Converts a throwable through ErrorHandler and passes its description and title to the
     * imported showErrorDialog extension.
     */
    private suspend fun showErrorDialog(throwable: Throwable) {
        val notificationContent = errorHandler.handle(throwable)
        showErrorDialog(notificationContent.description, notificationContent.title)
    }

    private fun onBackClicked() {
        route(SupportRequestsDetailsComponent.Route.Back)
    }

    private fun handleInit() {
        // Writes the id into state before the load starts, so the UI has it while the request is
        // still Loading.
        updateState { it.copy(supportRequestId = supportRequestId) }
        fetchSupportRequest(supportRequestId)
    }

    private fun handleCommentsIconClick(intent: SupportRequestsDetailsComponent.Intent.CommentsIconClick) {
        // Attachments and the comment permission read only loaded data; while state is Loading or
        // Error, these casts yield null.
        val data =
            (state.value.uiSupportRequestDetailedFull as? SupportRequestsDetailsComponent.LoadableState.Success)?.data
        val uiSupportRequestDetailed = data?.uiSupportRequestDetailed
        // Comments may be added only when details are loaded and the status is neither Done nor
        // Closed. For example, a request still Loading gives canCreate false, yet the comments
        // route is opened anyway.
        val canCreate = uiSupportRequestDetailed != null &&
                uiSupportRequestDetailed.status != SupportRequestStatus.Done &&
                uiSupportRequestDetailed.status != SupportRequestStatus.Closed
        route(
            SupportRequestsDetailsComponent.Route.OpenComments(
                supportRequestId = supportRequestId,
                canCreateComments = canCreate
            )
        )
    }

    private fun handleInvalidateData(intent: SupportRequestsDetailsComponent.Intent.InvalidateData) {
        // Clears the loaded data and every action flag, so no stale confirm dialog or act button
        // survives while the reload started by handleInit runs.
        updateState {
            it.copy(
                uiSupportRequestDetailedFull = SupportRequestsDetailsComponent.LoadableState.Loading,
                canSolve = false,
                canCancel = false,
                confirmDialog = null,
                showActActions = false,
                isActFileBusy = false
            )
        }
        handleInit()
    }

    private fun handleCommentAttachmentClick(intent: SupportRequestsDetailsComponent.Intent.CommentAttachmentClick) {
        val data =
            (state.value.uiSupportRequestDetailedFull as? SupportRequestsDetailsComponent.LoadableState.Success)?.data
        // getOrNull treats intent.id as a list index, so an id past the end, a missing last
        // comment or a null path all end without routing; only the path is required here.
        data?.uiSupportRequestLastComment?.attachments
            ?.getOrNull(intent.id)
            ?.also { attachment ->
                attachment.path?.let { localPath ->
                    route(
                        SupportRequestsDetailsComponent.Route.OpenAttachment(
                            path = localPath,
                            mimeType = attachment.mimeType
                        )
                    )
                }
            }
    }

    private fun handleSupportRequestAttachmentClick(intent: SupportRequestsDetailsComponent.Intent.SupportRequestAttachmentClick) {
        // The analytics event is sent before the lookup, so it is recorded even when nothing
        // opens.
        analytics.supportRequestAttachmentClick()
        val data =
            (state.value.uiSupportRequestDetailedFull as? SupportRequestsDetailsComponent.LoadableState.Success)?.data

        // Both path and mimeType must be present for the attachment to open; if either is null,
        // the click does nothing further.
        data?.uiSupportRequestAttachmentList
            ?.get(intent.id)
            ?.also { attachment ->
                attachment.path?.let { localPath ->
                    attachment.mimeType?.let { mimeType ->
                        route(
                            SupportRequestsDetailsComponent.Route.OpenAttachment(
                                path = localPath,
                                mimeType = mimeType
                            )
                        )
                    }
                }
            }
    }

    private fun handleResolutionAttachmentClick(intent: SupportRequestsDetailsComponent.Intent.ResolutionAttachmentClick) {
        // This is the same lookup as for request attachments, run over the resolution attachment
        // list.
        analytics.resolutionAttachmentClick()
        val data =
            (state.value.uiSupportRequestDetailedFull as? SupportRequestsDetailsComponent.LoadableState.Success)?.data
        data?.uiResolutionAttachmentList
            ?.get(intent.id)
            ?.also { attachment ->
                attachment.path?.let { localPath ->
                    attachment.mimeType?.let { mimeType ->
                        route(
                            SupportRequestsDetailsComponent.Route.OpenAttachment(
                                path = localPath,
                                mimeType = mimeType
                            )
                        )
                    }
                }
            }
    }

    private fun handleComplaintSent() {
        // onSuccess runs only after the fetched data has been written to state, so the message
        // shows over the refreshed request.
        fetchSupportRequest(supportRequestId) {
            // The request was returned to work: the refreshed details are shown with that message.
            launch {
                showErrorDialog(getString(Res.string.feature_support_requests_detailed__request_was_reterned_to_work))
            }
        }
    }

    private fun handleConfirmSolve() {
        analytics.confirmSolveClick()
        // The dialog is closed first, so with the Sap backend, where the use case is null,
        // confirming only dismisses it.
        updateState { it.copy(confirmDialog = null) }
        val useCase = solveExplTicketUseCase ?: return
        launch {
            confirmSolveRequest(supportRequestId = supportRequestId, useCase = useCase)
        }
    }

    private fun handleConfirmCancel() {
        analytics.confirmCancelClick()
        updateState { it.copy(confirmDialog = null) }
        val useCase = cancelExplTicketUseCase ?: return
        launch {
            confirmCancelRequest(supportRequestId = supportRequestId, useCase = useCase)
        }
    }

    private fun handleActFile(openViewer: Boolean) {
        // Ignores clicks while act actions are hidden or a download is in progress, so view and
        // print cannot start two downloads at once. isActFileBusy is set before launching, so a
        // second click right away sees it.
        if (!state.value.showActActions || state.value.isActFileBusy) return
        val useCase = downloadActReportUseCase ?: return
        updateState { it.copy(isActFileBusy = true) }
        launch {
            val result = try {
                Result.success(useCase(supportRequestId))
            } catch (e: Throwable) {
                // Log the failure and rethrow if the coroutine itself was cancelled
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result
                .onSuccess { info ->
                    val path = info?.filePath ?: info?.uri
                    if (!path.isNullOrBlank()) {
                        if (openViewer) {
                            route(
                                SupportRequestsDetailsComponent.Route.OpenAttachment(
                                    path = path,
                                    mimeType = "application/pdf"
                                )
                            )
                        } else {
                            route(
                                SupportRequestsDetailsComponent.Route.PrintAct(
                                    filePath = path,
                                    fileName = "act.pdf",
                                    mimeType = "application/pdf"
                                )
                            )
                        }
                    } else {
                        // A missing path is reported through the same dialog path as a thrown
                        // error, with the localized loading-error text as its message.
                        showErrorDialog(IllegalStateException(getString(Res.string.feature_support_requests_detailed__label_loading_error)))
                    }
                }
                .onFailure { showErrorDialog(it) }
            // Runs after either outcome, so the act buttons become usable again after a failure
            // too.
            updateState { it.copy(isActFileBusy = false) }
        }
    }

    // Solves the exploitation ticket; on success the details are loaded again to show its new
    // status, a failure is shown as an error.
    private suspend fun confirmSolveRequest(supportRequestId: Long, useCase: SolveExplTicketUseCase) {
        runExplAction { useCase(supportRequestId) }
    }

    // Cancels the exploitation ticket, then as confirmSolveRequest.
    private suspend fun confirmCancelRequest(supportRequestId: Long, useCase: CancelExplTicketUseCase) {
        runExplAction { useCase(supportRequestId) }
    }

    /**
     * Shared by solve and cancel. A success posts InvalidateData, which resets state to Loading
     * and refetches to show the new status; a failure keeps the current details and shows a
     * dialog.
     */
    private suspend fun runExplAction(action: suspend () -> Unit) {
        val result = try {
            action()
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // A CancellationException thrown while this coroutine is still active passes
            // ensureActive and is treated as an ordinary failure; only a cancelled coroutine
            // rethrows here.
            if (e is CancellationException) coroutineContext.ensureActive()
            Result.failure(e)
        }
        result
            .onSuccess { postIntent(SupportRequestsDetailsComponent.Intent.InvalidateData) }
            .onFailure { showErrorDialog(it) }
    }

    /**
     * Loads the full info, then the user profile, maps both into the UI model and writes Success
     * with the derived flags. Any throw in that block, including one from the snackbar step after
     * Success was written, replaces the state with Error and shows a dialog.
     */
    private fun fetchSupportRequest(supportRequestId: Long, onSuccess: () -> Unit = {}) {
        launch {
            val error = try {
                val info = fetchSupportRequestFullInfoUseCase(supportRequestId)
                val userProfile = getUserProfileUseCase()
                val uiSupportRequestDetailedFull = UiSupportRequestDetailedFullMapper(
                    supportRequestDetailedFullInfo = info,
                    userProfile = userProfile
                )
                val detailed = info.supportRequestDetailed
                updateState {
                    it.copy(
                        uiSupportRequestDetailedFull = SupportRequestsDetailsComponent.LoadableState.Success(
                            uiSupportRequestDetailedFull
                        ),
                        canSolve = detailed.canSolve && solveExplTicketUseCase != null,
                        canCancel = detailed.canCancel && cancelExplTicketUseCase != null,
                        showActActions = detailed.canPrintAct,
                        isActFileBusy = false
                    )
                }
                // The last comment is carried as a Result, so its failure does not fail the load:
                // the details stay shown and only a snackbar reports it.
                info.lastComment.exceptionOrNull()?.let { error ->
                    this@DefaultSupportRequestsDetailsComponent.showErrorSnackbar(
                        errorHandler.handle(error)
                    )
                }
                // A null value marks success for the check below.
                null
            } catch (e: Throwable) {
                // Log the failure and rethrow if the coroutine itself was cancelled
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                e
            }
            // On error, the content comes from ErrorHandler once and feeds both the Error state
            // description and the dialog.
            if (error != null) {
                val notificationContent = errorHandler.handle(error)
                updateState {
                    it.copy(
                        uiSupportRequestDetailedFull = SupportRequestsDetailsComponent.LoadableState.Error(
                            error = UiError(description = notificationContent.description)
                        ),
                        canSolve = false,
                        canCancel = false,
                        confirmDialog = null,
                        showActActions = false,
                        isActFileBusy = false
                    )
                }
                showErrorDialog(notificationContent.description, notificationContent.title)
            } else {
                // Reached only when the block above finished without a throw; on error the
                // callback is skipped.
                onSuccess()
            }
        }
    }
}
