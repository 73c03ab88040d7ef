/*
 * Drives the introductory-task detail screen. It loads the task, turns the result into immutable
 * screen state through the State extension functions at the top of the file, and answers each user
 * intent by updating that state, launching coroutines for the use cases, routing, or showing
 * snackbars. Acknowledge, print and send-to-PC each set an in-progress flag before launching and
 * clear it in a finally block, so a repeated tap is dropped. Analytics events follow each step,
 * and when the screen is destroyed it reports a sheet left open or a task left unacknowledged. The
 * attachments sheet is hidden while the PDF viewer is open and restored on the next resume.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.Res
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_acknowledge_failed
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_preview_unavailable
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_preview_unavailable_description
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_preview_unavailable_short
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_retry_later
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_send_error
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_send_success
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_default_printer_not_found
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_document_queued_to_printer
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_file_load_error
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_link_unavailable
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_link_unavailable_description
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_ok_button
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_print_failed
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.SendAttachmentToPcResult
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.CompleteIntroductoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.DownloadPdfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.GetDefaultSystemPrinterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.LoadIntroductoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.PrintDocumentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.SendAttachmentToPcUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.SendToPcFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase.StartIntroductoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.ReadTaskAttachmentsAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.ReadTaskDetailAnalytics

/**
 * Index used to preselect the only attachment when a task has exactly one.
 */
private const val SINGLE_ATTACHMENT_INDEX: Int = 0
/**
 * Maps loaded data onto the state: it ends loading, parses the description markup and resets the
 * scroll-to-end flag. The acknowledge button is enabled only for status "new" or "progress", so
 * "completed" gives false.
 */
internal fun IntroductoryTaskComponent.State.withTaskData(taskData: IntroductoryTaskData): IntroductoryTaskComponent.State =
    copy(
        isLoading = false,
        title = taskData.title,
        description = parseMarkup(taskData.description),
        number = taskData.number,
        publishedDt = taskData.publishedDt,
        deadlineDt = taskData.deadlineDt,
        isImportant = taskData.isImportant,
        themes = taskData.themes.map { it.name },
        status = taskData.status,
        isAcknowledgeEnabled = taskData.status == "new" || taskData.status == "progress",
        isContentScrolledToEnd = false,
        coverUrl = taskData.cover?.url,
        attachments = taskData.attachments,
        completedAt = taskData.completedAt,
    ).let {
        // A second copy is needed because autoSelectedAttachmentIndex reads attachments from its
        // receiver, which must already hold the new list. For example, one attachment gives index
        // 0, while zero or two give null.
        it.copy(
            selectedAttachmentIndex = it.autoSelectedAttachmentIndex(),
        )
    }

/**
 * Returns null when an acknowledge is already running, which lets the caller detect a duplicate
 * tap. Otherwise it returns the state with the flag set.
 */
internal fun IntroductoryTaskComponent.State.acknowledgeStartedOrNull(): IntroductoryTaskComponent.State? =
    if (isAcknowledging) {
        null
    } else {
        copy(
            isAcknowledging = true,
        )
    }

internal fun IntroductoryTaskComponent.State.acknowledgeFinished(): IntroductoryTaskComponent.State =
    copy(isAcknowledging = false)

/**
 * Marks the task completed and disables the button. A null completedAt from the response keeps the
 * value the state already had.
 */
internal fun IntroductoryTaskComponent.State.acknowledged(completedAt: LocalDateTime?): IntroductoryTaskComponent.State =
    copy(
        status = "completed",
        isAcknowledgeEnabled = false,
        completedAt = completedAt ?: this.completedAt,
    )

/**
 * Falls back to "progress" when the start response carries no status.
 */
internal fun IntroductoryTaskComponent.State.started(newStatus: String?): IntroductoryTaskComponent.State =
    copy(status = newStatus ?: "progress")

/**
 * Returns the same instance when the flag is already set, so repeated scroll intents produce no
 * new state object.
 */
internal fun IntroductoryTaskComponent.State.contentScrolledToEnd(): IntroductoryTaskComponent.State =
    if (isContentScrolledToEnd) this else copy(isContentScrolledToEnd = true)

/**
 * Builds a gallery route over all description image urls, starting at the tapped one, or returns
 * null when the index is out of range. For example, index 3 with three urls gives null.
 */
internal fun IntroductoryTaskComponent.State.descriptionGalleryRouteOrNull(index: Int): IntroductoryTaskComponent.Route.GalleryScreen? =
    descriptionImageUrls
        .takeIf { index in it.indices }
        ?.let { IntroductoryTaskComponent.Route.GalleryScreen(it, index) }

/**
 * Gives 0 only for exactly one attachment, so with several the user has to pick one and with none
 * nothing is selected.
 */
internal fun IntroductoryTaskComponent.State.autoSelectedAttachmentIndex(): Int? =
    SINGLE_ATTACHMENT_INDEX.takeIf { attachments.size == 1 }

/**
 * Opening the sheet clears the viewer-hidden mark. The selection is kept while a print or
 * send-to-PC request is running and is otherwise reset to the automatic choice.
 */
internal fun IntroductoryTaskComponent.State.attachmentsSheetShown() =
    copy(
        showAttachedFilesBottomSheet = true,
        isAttachmentsSheetHiddenByViewer = false,
        selectedAttachmentIndex = if (isPrinting || isSendingToPc) selectedAttachmentIndex else autoSelectedAttachmentIndex(),
    )

/**
 * Follows the same selection rule as attachmentsSheetShown. Clearing the viewer-hidden mark here
 * means a later resume will not reopen a sheet the user closed.
 */
internal fun IntroductoryTaskComponent.State.attachmentsSheetHidden() =
    copy(
        showAttachedFilesBottomSheet = false,
        isAttachmentsSheetHiddenByViewer = false,
        selectedAttachmentIndex = if (isPrinting || isSendingToPc) selectedAttachmentIndex else autoSelectedAttachmentIndex(),
    )

/**
 * Called before opening the PDF viewer. It remembers that it closed the sheet, and if the sheet
 * was already closed nothing changes, so resume will not open it.
 */
internal fun IntroductoryTaskComponent.State.hiddenForFullScreenViewer(): IntroductoryTaskComponent.State =
    if (showAttachedFilesBottomSheet) {
        copy(
            showAttachedFilesBottomSheet = false,
            isAttachmentsSheetHiddenByViewer = true,
        )
    } else {
        this
    }

/**
 * Reopens the sheet only when hiddenForFullScreenViewer closed it. It runs on every resume, so in
 * every other case it returns the state unchanged.
 */
internal fun IntroductoryTaskComponent.State.restoredAfterFullScreenViewer(): IntroductoryTaskComponent.State =
    if (isAttachmentsSheetHiddenByViewer) {
        copy(
            showAttachedFilesBottomSheet = true,
            isAttachmentsSheetHiddenByViewer = false,
        )
    } else {
        this
    }

/**
 * Duplicate-click guard for printing, with the same contract as acknowledgeStartedOrNull.
 */
internal fun IntroductoryTaskComponent.State.printingStartedOrNull(): IntroductoryTaskComponent.State? =
    if (isPrinting) null else copy(isPrinting = true)

/**
 * Called from the finally block of the print coroutine, so a failure or cancellation also releases
 * the guard.
 */
internal fun IntroductoryTaskComponent.State.printingFinished(): IntroductoryTaskComponent.State =
    copy(isPrinting = false)

/**
 * Duplicate-click guard for send-to-PC: null means a request is already running.
 */
internal fun IntroductoryTaskComponent.State.sendingToPcStartedOrNull(): IntroductoryTaskComponent.State? =
    if (isSendingToPc) null else copy(isSendingToPc = true)

internal fun IntroductoryTaskComponent.State.sendingToPcFinished(): IntroductoryTaskComponent.State =
    copy(isSendingToPc = false)

/**
 * Default implementation of [IntroductoryTaskComponent]. Fetches the introductory task data
 * through [LoadIntroductoryTaskUseCase] and maps the result into [IntroductoryTaskComponent.State].
 */
internal class DefaultIntroductoryTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    handleRoute: (IntroductoryTaskComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<
        IntroductoryTaskComponent.Intent,
        IntroductoryTaskComponent.State,
        IntroductoryTaskComponent.Effect,
        IntroductoryTaskComponent.Route,
>(
    componentContext = componentContext,
    initialState = IntroductoryTaskComponent.State(),
    onRoute = handleRoute,
), IntroductoryTaskComponent {

    // Each use case is resolved lazily from the component's Koin scope on first access through the
    // inject delegate.
    private val loadIntroductoryTaskUseCase: LoadIntroductoryTaskUseCase by scope.inject()
    private val startIntroductoryTaskUseCase: StartIntroductoryTaskUseCase by scope.inject()
    private val completeIntroductoryTaskUseCase: CompleteIntroductoryTaskUseCase by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val getDefaultSystemPrinterUseCase: GetDefaultSystemPrinterUseCase by scope.inject()
    private val printDocumentUseCase: PrintDocumentUseCase by scope.inject()
    private val downloadPdfUseCase: DownloadPdfUseCase by scope.inject()
    private val sendAttachmentToPcUseCase: SendAttachmentToPcUseCase by scope.inject()
    private val sendToPcFeatureToggleUseCase: SendToPcFeatureToggleUseCase by scope.inject()
    // Decides, through descriptionLinkRoute, which description links may open in the in-app
    // WebView.
    private val whitelistUrlValidator: WhitelistUrlValidator by scope.inject()
    private val analytics: ReadTaskDetailAnalytics by scope.inject()
    private val attachmentsAnalytics: ReadTaskAttachmentsAnalytics by scope.inject()

    // A single tag groups every debug and error log line this screen writes.
    private val log = Logger.withTag("READ_TASK_DEBUG")
    // Monotonic mark taken at construction. Every timeOnScreenMs sent to analytics is the time
    // elapsed since this mark, so wall-clock changes do not affect it.
    private val openedAt: TimeMark = TimeSource.Monotonic.markNow()

    // Per-mount guards for the once-only funnel events (see [ReadTaskDetailAnalytics]).
    private var contentReadyTracked = false
    // These flags are never reset. A failed load followed by a successful retry reports
    // taskLoadFailed and taskLoaded once each, and later retries report neither again.
    private var contentFailedTracked = false
    private var scrolledToEndTracked = false

    // The task load and the toggle read start concurrently, so either may update the state first.
    init {
        log.d { "init: taskId=$taskId, starting loadTask()" }
        setupLifecycleAnalyticEvents(analytics)
        loadTask()
        // The toggle is fetched independently of the task.
        launch { loadSendToPcFeatureToggle() }
        // Returning from the full-screen viewer shows the attachments sheet again and reports it.
        lifecycle.doOnResume(isOneTime = false) {
            // The sheetShown event is sent before the state is restored, while
            // isAttachmentsSheetHiddenByViewer is still true. After the update the flag is cleared
            // and this check would fail.
            if (state.value.isAttachmentsSheetHiddenByViewer) {
                attachmentsAnalytics.sheetShown(
                    attachmentsCount = state.value.attachments.size,
                    sendToPcEnabled = state.value.isSendToPcEnabled,
                )
            }
            // On a resume where the viewer did not hide the sheet, this leaves the state as it is.
            updateState { it.restoredAfterFullScreenViewer() }
        }
        // Track an open sheet and an unacknowledged dismiss when the screen is destroyed.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            // When the lifecycle is already destroyed at construction, both reports are made
            // immediately instead of from a callback.
            trackAttachmentsSheetLeftOpen()
            trackDismissIfNotAcknowledged()
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    trackAttachmentsSheetLeftOpen()
                    trackDismissIfNotAcknowledged()
                }
            })
        }
    }

    // Dispatches every intent. Most branches send an analytics event first and then change state
    // or route.
    override fun handleIntent(intent: IntroductoryTaskComponent.Intent) {
        when (intent) {
            is IntroductoryTaskComponent.Intent.OnBackClicked -> {
                analytics.backClicked()
                route(IntroductoryTaskComponent.Route.Back)
            }
            is IntroductoryTaskComponent.Intent.OnRetryClick -> {
                analytics.retryClicked()
                // Retry reuses loadTask, which clears isError and shows the loader again.
                loadTask()
            }
            is IntroductoryTaskComponent.Intent.OnContentScrolledToEnd -> {
                // The analytics event is sent at most once per component, while the state change
                // does nothing after the first time.
                trackScrolledToEnd()
                updateState { it.contentScrolledToEnd() }
            }
            is IntroductoryTaskComponent.Intent.OnAcknowledgeClick ->
                handleOnAcknowledgeClick()
            is IntroductoryTaskComponent.Intent.OnShowAttachmentsClick -> {
                log.d { "OnShowAttachmentsClick: showing attachments" }
                val current = state.value
                // sheetShown is reported only when the sheet was closed, so a repeated show intent
                // is not counted twice. The state update still runs and re-applies the selection
                // rule.
                if (!current.showAttachedFilesBottomSheet) {
                    attachmentsAnalytics.sheetShown(
                        attachmentsCount = current.attachments.size,
                        sendToPcEnabled = current.isSendToPcEnabled,
                    )
                }
                updateState { it.attachmentsSheetShown() }
            }
            is IntroductoryTaskComponent.Intent.OnHideAttachments -> {
                // Reports a manual hide only when the sheet was actually open, while the state is
                // reset either way.
                if (state.value.showAttachedFilesBottomSheet) {
                    attachmentsAnalytics.sheetHidden(reason = "manual")
                }
                updateState { it.attachmentsSheetHidden() }
            }
            is IntroductoryTaskComponent.Intent.OnAttachmentSelected ->
                handleOnAttachmentSelected(intent.index)
            is IntroductoryTaskComponent.Intent.OnOpenAttachmentClick ->
                handleOnOpenAttachmentClick(intent.attachmentIndex)
            is IntroductoryTaskComponent.Intent.OnPrintAttachmentClick ->
                handleOnPrintAttachmentClick(intent.attachmentIndex)
            is IntroductoryTaskComponent.Intent.OnSendToPcClick ->
                handleOnSendToPcClick(intent.attachmentIndex)
            is IntroductoryTaskComponent.Intent.OnAttachmentPreviewUnavailable ->
                handleOnAttachmentPreviewUnavailable()
            is IntroductoryTaskComponent.Intent.OnDescriptionLinkClick ->
                handleOnDescriptionLinkClick(intent.url)
            is IntroductoryTaskComponent.Intent.OnDescriptionImageClick -> {
                // An out-of-range index produces no route and no analytics event.
                state.value.descriptionGalleryRouteOrNull(intent.index)?.let {
                    analytics.descriptionImageClicked()
                    route(it)
                }
            }
        }
    }

    // Reads the send-to-PC toggle once. Any failure that is not a cancellation of this coroutine
    // leaves the feature disabled (false).
    private suspend fun loadSendToPcFeatureToggle() {
        val isEnabled = try {
            Result.success(sendToPcFeatureToggleUseCase())
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive throws only when this coroutine has been cancelled, so real
            // cancellation propagates. A CancellationException thrown while the coroutine is still
            // active falls through and is handled as an ordinary failure. The same pattern is used
            // in every launch below.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
            .onFailure { log.e(it) { "Failed to read the send-to-PC feature toggle, the button stays hidden" } }
            .getOrDefault(false)
        updateState { it.copy(isSendToPcEnabled = isEnabled) }
    }

    private fun handleOnAcknowledgeClick() {
        // canAcknowledge is checked before the in-progress guard, so an unavailable button does
        // nothing at all, not even send analytics.
        if (!state.value.canAcknowledge) {
            log.d { "Acknowledge: intent ignored, the button is not available" }
            return
        }
        // The ack-in-progress state is applied synchronously so a rapid second
        // tap cannot launch a duplicate request.
        var started = false
        updateState { current ->
            val acknowledging = current.acknowledgeStartedOrNull()
            // Records whether this call set the flag. Only that call goes on to send analytics and
            // launch the request.
            started = acknowledging != null
            acknowledging ?: current
        }
        if (!started) return
        // The click is tracked before the request with the time spent on screen so far. Success is
        // tracked later with a larger elapsed time.
        analytics.acknowledgeClicked(
            taskId = taskId,
            timeOnScreenMs = openedAt.elapsedNow().inWholeMilliseconds,
        )
        launch {
            try {
                val result = try {
                    Result.success(completeIntroductoryTaskUseCase(taskId))
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                    Result.failure(t)
                }
                result
                    .onSuccess { change ->
                        analytics.acknowledgeSucceeded(
                            taskId = taskId,
                            timeOnScreenMs = openedAt.elapsedNow().inWholeMilliseconds,
                        )
                        // A null response leaves completedAt unchanged through acknowledged.
                        updateState { it.acknowledged(completedAt = change?.completedAt) }
                    }
                    .onFailure { cause ->
                        log.e(cause) { "Failed to acknowledge the task: ${cause.message}" }
                        analytics.acknowledgeFailed(taskId = taskId, error = cause)
                        // On failure the status and isAcknowledgeEnabled stay as they were, so the
                        // user can tap again after the snackbar.
                        showErrorSnackbar(
                            title = getString(Res.string.introductoryTask_acknowledge_failed),
                            okButtonText = getString(Res.string.introductoryTask_ok_button),
                        )
                    }
            } finally {
                // Runs after success, failure or cancellation, so the guard set above is always
                // released.
                updateState { it.acknowledgeFinished() }
            }
        }
    }

    /**
     * Starts the task when its status is `new`; a failure is only logged and tracked.
     */
    private fun startTaskIfNew() {
        // Reads the status that withTaskData has just written, so it must run after that update in
        // loadTask.
        if (state.value.status != "new") return
        launch {
            val result = try {
                Result.success(startIntroductoryTaskUseCase(taskId))
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            result
                .onSuccess { change ->
                    analytics.taskStarted(taskId)
                    // A null response or null status falls back to "progress" in started.
                    updateState { it.started(change?.status) }
                }
                .onFailure {
                    log.e(it) { "Failed to mark the task as started: ${it.message}" }
                    analytics.taskStartFailed(taskId = taskId, error = it)
                }
        }
    }

    // Stores the index as given. Open, print and send-to-PC receive their own index and look it up
    // with getOrNull.
    private fun handleOnAttachmentSelected(index: Int) {
        updateState { current ->
            current.copy(selectedAttachmentIndex = index)
        }
    }

    /**
     * Reports the attachments sheet as hidden when the screen closes while the sheet
     * is open or hidden behind the full-screen viewer.
     */
    private fun trackAttachmentsSheetLeftOpen() {
        val current = state.value
        if (current.showAttachedFilesBottomSheet || current.isAttachmentsSheetHiddenByViewer) {
            attachmentsAnalytics.sheetHidden(reason = "screen_closed")
        }
    }

    /**
     * Reports the task as dismissed when the screen closes while the acknowledge
     * button is still enabled.
     */
    private fun trackDismissIfNotAcknowledged() {
        val current = state.value
        if (!current.isAcknowledgeEnabled) return
        // scrolledToEnd reflects the state at destroy time, not whether the scroll event was
        // tracked.
        analytics.taskDismissed(
            taskId = taskId,
            timeOnScreenMs = openedAt.elapsedNow().inWholeMilliseconds,
            scrolledToEnd = current.isContentScrolledToEnd,
        )
    }

    private fun trackScrolledToEnd() {
        // Limits the analytics event to once per component instance, independent of the
        // isContentScrolledToEnd state flag.
        if (scrolledToEndTracked) return
        scrolledToEndTracked = true
        analytics.contentScrolledToEnd(
            taskId = taskId,
            timeOnScreenMs = openedAt.elapsedNow().inWholeMilliseconds,
        )
    }

    private fun handleOnPrintAttachmentClick(attachmentIndex: Int) {
        // A missing index gives a retry-later snackbar, while a non-printable attachment is
        // ignored silently.
        val attachment = state.value.attachments.getOrNull(attachmentIndex)
            ?: run {
                log.e { "Print: attachment not found for index=$attachmentIndex" }
                // getString suspends, so the snackbar has to be shown from a coroutine.
                launch {
                    showErrorSnackbar(getString(Res.string.introductoryTask_attachments_retry_later))
                }
                return
            }
        if (!attachment.isPrintable) {
            log.d { "Print: ${attachment.fileType} cannot be printed, the intent is ignored" }
            return
        }

        // Mark the request as in progress synchronously so a repeated click is ignored.
        var printingStarted = false
        updateState { current ->
            val started = current.printingStartedOrNull()
            // Records whether this call set the printing flag, using the same guard as
            // acknowledge.
            printingStarted = started != null
            started ?: current
        }
        if (!printingStarted) {
            log.d { "Print: request is already in progress, ignoring the click" }
            return
        }

        attachmentsAnalytics.printClicked(format = attachment.fileType)
        launch {
            try {
                val result = try {
                    // Printers are fetched before the default printer is read, inside the same try
                    // block, so a failure in either reaches the generic failure branch.
                    fetchPrintersUseCase()
                    val defaultPrinter = getDefaultSystemPrinterUseCase.getDefaultSystemPrinter()
                    // A missing default printer is not an exception. It reports "no_printer" with
                    // its own snackbar and still produces success, so the generic failure branch
                    // does not fire as well.
                    if (defaultPrinter != null) {
                        printDocumentUseCase(
                            fileName = attachment.name,
                            path = attachment.url,
                            printerName = defaultPrinter.name ?: "",
                        )
                        attachmentsAnalytics.printQueued(format = attachment.fileType)
                        showSuccessSnackbar(getString(Res.string.introductoryTask_document_queued_to_printer))
                    } else {
                        attachmentsAnalytics.printFailed(
                            format = attachment.fileType,
                            reason = "no_printer",
                        )
                        showErrorSnackbar(getString(Res.string.introductoryTask_default_printer_not_found))
                    }
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                    Result.failure(t)
                }
                // Only thrown errors reach this branch and are reported with reason "error".
                result.onFailure { cause ->
                    log.e(cause) { "Failed to print attachment: ${cause.message}" }
                    attachmentsAnalytics.printFailed(
                        format = attachment.fileType,
                        reason = "error",
                        error = cause,
                    )
                    showErrorSnackbar(getString(Res.string.introductoryTask_print_failed))
                }
            } finally {
                // Releases the printing guard in every outcome.
                updateState { it.printingFinished() }
            }
        }
    }

    private fun handleOnSendToPcClick(attachmentIndex: Int) {
        // The toggle is checked before the index lookup, so with the feature off even an invalid
        // index is ignored without a snackbar.
        if (!state.value.isSendToPcEnabled) {
            log.d { "Send to PC: the feature is disabled by the toggle, the intent is ignored" }
            return
        }
        val attachment = state.value.attachments.getOrNull(attachmentIndex)
            ?: run {
                log.e { "Send to PC: attachment not found for index=$attachmentIndex" }
                launch {
                    showSendToPcError(getString(Res.string.introductoryTask_attachments_retry_later))
                }
                return
            }

        // Mark the request as in progress synchronously so a repeated click is ignored.
        var sendingStarted = false
        updateState { current ->
            val started = current.sendingToPcStartedOrNull()
            // Records whether this call set the sending flag. A second tap while the send is
            // running stops here.
            sendingStarted = started != null
            started ?: current
        }
        if (!sendingStarted) {
            log.d { "Send to PC: request is already in progress, ignoring the click" }
            return
        }

        attachmentsAnalytics.sendToPcClicked(format = attachment.fileType)
        launch {
            try {
                // Each of the three result kinds gets its own analytics reason and user feedback.
                when (val result = sendAttachmentToPcUseCase(attachment)) {
                    is SendAttachmentToPcResult.Success -> {
                        // After a successful send the selection returns to the automatic choice:
                        // with one attachment it stays 0, with several it is cleared.
                        updateState { current ->
                            current.copy(selectedAttachmentIndex = current.autoSelectedAttachmentIndex())
                        }
                        attachmentsAnalytics.sendToPcSucceeded(format = attachment.fileType)
                        showSuccessSnackbar(getString(Res.string.introductoryTask_attachments_send_success))
                    }
                    is SendAttachmentToPcResult.Ignored -> {
                        // The backend rejected the request body; nothing is shown to the user.
                        log.e { "Send to PC: backend rejected the request body, nothing is shown to the user" }
                        attachmentsAnalytics.sendToPcFailed(
                            format = attachment.fileType,
                            reason = "rejected",
                        )
                    }
                    is SendAttachmentToPcResult.Failure -> {
                        log.e { "Failed to send attachment to PC: ${result.message}" }
                        attachmentsAnalytics.sendToPcFailed(
                            format = attachment.fileType,
                            reason = "error",
                        )
                        // The message carried by the failure becomes the snackbar description when
                        // present, otherwise the retry-later text is used.
                        showSendToPcError(
                            result.message
                                ?: getString(Res.string.introductoryTask_attachments_retry_later),
                        )
                    }
                }
            } finally {
                // Releases the send-to-PC guard whatever the result.
                updateState { it.sendingToPcFinished() }
            }
        }
    }

    private fun handleOnOpenAttachmentClick(attachmentIndex: Int) {
        // An unknown index is only logged here, with no snackbar, unlike print and send-to-PC.
        val attachment = state.value.attachments.getOrNull(attachmentIndex)
            ?: run {
                log.e { "Open attachment: attachment not found for index=$attachmentIndex" }
                return
            }

        if (!attachment.isPreviewable) {
            log.d { "Open attachment: ${attachment.fileType} has no in-app preview, showing snackbar" }
            // Passes the file type so the preview-unavailable analytics event carries the format.
            handleOnAttachmentPreviewUnavailable(format = attachment.fileType)
            return
        }

        attachmentsAnalytics.attachmentOpened(
            format = attachment.fileType,
            position = attachmentIndex,
        )
        launch {
            // Keeps the download exception so it can be attached to the failure event. A blank
            // path from a download that succeeded is reported with a null error.
            var downloadError: Throwable? = null
            val result = try {
                Result.success(downloadPdfUseCase(attachment.url))
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            val filePath = result
                .onFailure {
                    downloadError = it
                    log.e(it) { "Open attachment: download failed for url=${attachment.url}" }
                }
                .getOrNull()

            // Both a failed download (null path) and a blank path lead to the error branch.
            if (!filePath.isNullOrBlank()) {
                // The sheet is hidden before routing, so the resume handler can bring it back when
                // the viewer closes.
                updateState { it.hiddenForFullScreenViewer() }
                route(IntroductoryTaskComponent.Route.PdfViewerScreen(filePath, attachment.name))
            } else {
                log.e { "Open attachment: downloaded file path is empty for url=${attachment.url}" }
                attachmentsAnalytics.attachmentOpenFailed(
                    format = attachment.fileType,
                    error = downloadError,
                )
                showFileLoadError()
            }
        }
    }

    private suspend fun showFileLoadError() {
        showErrorSnackbar(
            title = getString(Res.string.introductoryTask_file_load_error),
            description = getString(Res.string.introductoryTask_attachments_retry_later),
            okButtonText = getString(Res.string.introductoryTask_ok_button),
        )
    }

    // The format is null when the intent comes straight from the UI rather than from an attachment
    // lookup.
    private fun handleOnAttachmentPreviewUnavailable(format: String? = null) {
        launch {
            // The toggle is read when the coroutine runs. It selects the longer title and decides
            // whether a description is shown at all.
            val isSendToPcEnabled = state.value.isSendToPcEnabled
            attachmentsAnalytics.attachmentPreviewUnavailable(
                format = format,
                sendToPcEnabled = isSendToPcEnabled,
            )
            val title = if (isSendToPcEnabled) {
                getString(Res.string.introductoryTask_attachments_preview_unavailable)
            } else {
                getString(Res.string.introductoryTask_attachments_preview_unavailable_short)
            }
            // The description is shown only when sending to PC is enabled.
            val description = getString(Res.string.introductoryTask_attachments_preview_unavailable_description)
                .takeIf { isSendToPcEnabled }
            showErrorSnackbar(
                title = title,
                description = description,
                okButtonText = getString(Res.string.introductoryTask_ok_button),
                duration = SnackbarDuration.Long,
            )
        }
    }

    private fun handleOnDescriptionLinkClick(url: String) {
        // Only links accepted by [descriptionLinkRoute] open in the in-app WebView;
        // any other link shows a snackbar.
        val webViewRoute = descriptionLinkRoute(url, whitelistUrlValidator)
        // Records whether the link was allowed before routing or showing the snackbar.
        analytics.descriptionLinkClicked(isAllowed = webViewRoute != null)
        if (webViewRoute != null) {
            route(webViewRoute)
        } else {
            log.w { "Description link is not allowed to open in-app: url=$url" }
            launch {
                showErrorSnackbar(
                    title = getString(Res.string.introductoryTask_link_unavailable),
                    description = getString(Res.string.introductoryTask_link_unavailable_description),
                    okButtonText = getString(Res.string.introductoryTask_ok_button),
                )
            }
        }
    }

    private suspend fun showSendToPcError(description: String) {
        showErrorSnackbar(
            title = getString(Res.string.introductoryTask_attachments_send_error),
            description = description,
            okButtonText = getString(Res.string.introductoryTask_ok_button),
        )
    }

    // Success snackbars are short and have no buttons.
    private fun showSuccessSnackbar(title: String) {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = title,
            ),
            SnackbarDuration.Short,
        )
    }

    // With okButtonText, both the OK button and a dismiss hide the snackbar. Without it there are
    // no buttons and a dismiss runs an empty callback.
    private fun showErrorSnackbar(
        title: String,
        description: String? = null,
        okButtonText: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = title,
                description = description,
                buttons = okButtonText?.let {
                    listOf(
                        SnackbarProperties.Button(
                            text = it,
                            onClick = { hideSnackbar() },
                        )
                    )
                } ?: emptyList(),
                onDismiss = if (okButtonText != null) {
                    { hideSnackbar() }
                } else {
                    {}
                },
            ),
            duration,
        )
    }

    // Each call launches its own load, used both at construction and on retry.
    private fun loadTask() {
        launch {
            // Show the loader and drop any previous error.
            updateState { it.copy(isLoading = true, isError = false) }
            val result = try {
                Result.success(loadIntroductoryTaskUseCase(taskId))
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            result
                .onSuccess { taskData ->
                    log.d {
                        "loadTask SUCCESS: id=${taskData.id}, title='${taskData.title}', " +
                            "status='${taskData.status}', number='${taskData.number}', " +
                            "publishedDt=${taskData.publishedDt}, deadlineDt=${taskData.deadlineDt}, " +
                            "isImportant=${taskData.isImportant}, " +
                            "themes=${taskData.themes.map { it.name }}, " +
                            "attachments=${taskData.attachments.map { it.name }}, " +
                            "cover=${taskData.cover?.name}"
                    }
                    // State is updated before analytics and startTaskIfNew, because startTaskIfNew
                    // reads the new status from the state.
                    updateState { it.withTaskData(taskData) }
                    if (!contentReadyTracked) {
                        contentReadyTracked = true
                        analytics.taskLoaded(
                            taskId = taskId,
                            status = taskData.status,
                            isImportant = taskData.isImportant,
                            attachmentsCount = taskData.attachments.size,
                            hasCover = taskData.cover != null,
                            hasDeadline = taskData.deadlineDt != null,
                            descriptionLength = taskData.description.length,
                        )
                    }
                    // Only a task whose loaded status is "new" triggers the start request.
                    startTaskIfNew()
                }
                .onFailure { error ->
                    log.e(error) { "loadTask FAILURE: ${error::class.simpleName}: ${error.message}" }
                    if (!contentFailedTracked) {
                        contentFailedTracked = true
                        analytics.taskLoadFailed(error)
                    }
                    // Only the flags change, so fields from an earlier successful load remain in
                    // the state.
                    updateState { it.copy(isLoading = false, isError = true) }
                }
        }
    }

    // Any exception passed here moves the screen into the error state and stops the loader, the
    // same as a failed load.
    override fun onException(exception: Exception) {
        log.e(exception) { "onException: ${exception::class.simpleName}: ${exception.message}" }
        updateState { it.copy(isLoading = false, isError = true) }
    }
}
