/*
 * Drives the price-check task screen as a state machine. Intents enter through handleIntent;
 * handlers read the current State.Content, call use cases in launched coroutines and write back
 * through updateContent, which drops any change unless the screen shows Content. Loading starts
 * once on first start and proceeds only for the TSX commercial network; the fetched task then
 * builds Content and feeds a child TaskInfoComponent. Item writes pass through launchAsAssignee,
 * which may first ask to reassign the task to the current user. A per-task print queue of copy
 * counts lives in an injected store outside State, and its sum is mirrored into printQueueCount.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__load_error
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__mobile_print_failed_description
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__mobile_print_failed_title
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__mobile_print_forbidden
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__mobile_print_queued
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__mobile_print_status_not_saved
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__mobile_print_success
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__not_in_task_ok
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__not_in_task_title
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__reassign_confirm_cancel
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__reassign_confirm_confirm
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__reassign_confirm_message
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__reassign_confirm_title
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__write_forbidden_provisional
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__write_invalid_request_provisional
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.toAuraTasksException
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusCommand
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckProgress
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.rule.PriceCheckIdempotencyKey
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ApplyPriceCheckItemStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.GetPriceCheckTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolvePriceCheckFilterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.PriceCheckAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.PriceCheckAssigneeMode
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.PriceCheckGkContext
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics.model.PriceCheckScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper.toPriceTagsV2Route
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper.isQueueableStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper.isRowSelectable
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper.toUiItems
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckLoadErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckPrintOutcome
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckScanResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckItem

private const val MILLIS_IN_SECOND: Long = 1_000

/** Task states treated as archived. */
private val ARCHIVED_STATES = setOf(
    TaskState.COMPLETED,
    TaskState.OVERDUE,
)

internal class DefaultPriceCheckTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val externalId: String,
    onRoute: (PriceCheckTaskComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    initialState = State.Loading,
    onRoute = onRoute
), PriceCheckTaskComponent {

    // Lazy Koin delegates, resolved on first access. The first five come from the component's own
    // scope; the last three use plain inject, so they follow the component's default Koin
    // resolution rather than its scope.
    private val getTask: GetPriceCheckTaskUseCase by scope.inject()
    private val applyStatus: ApplyPriceCheckItemStatusUseCase by scope.inject()
    private val resolveFilter: ResolvePriceCheckFilterUseCase by scope.inject()
    private val taskReassign: TaskReassignUseCase by scope.inject()
    private val analytics: PriceCheckAnalytics by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by inject()
    private val userInfoStorage: UserInfoFlowStorage by inject()
    private val printQueueStore: PriceCheckPrintQueueStore by inject()

    // Fetched from the store on every access. The store returns the same map for a given taskId,
    // so edits made through this getter stay in the store and outlive the screen's State. Keys are
    // item ids and values are copy counts. printQueueCount is always recomputed as their sum, e.g.
    // {A:2, B:1} gives 3.
    private val printQueueCopies: MutableMap<String, Int>
        get() = printQueueStore.queue(taskId)

    // Child component for the task header. Its callback receives a chosen user id and opens the
    // Reassign route. When that route reports back, Intent.Reassigned re-reads the task, so the
    // header, archive flag and assignee analytics follow the new assignee.
    override val taskInfoComponent: TaskInfoComponent = DefaultTaskInfoComponent(
        childContext("taskInfo"),
        PriceCheckScreen,
        { selectedUserId ->
            route(
                Route.Reassign(
                    taskId = taskId,
                    assigneeId = selectedUserId,
                    onResult = {
                        postIntent(Intent.Reassigned)
                    }
                )
            )
        }
    )

    // Caches from the latest load, refresh or write result. They are kept outside State, so
    // changing them emits no new state. Handlers read them to build requests, route the scanner
    // and decide on reassignment.
    private var lastTaskInfo: TaskInfo? = null
    private var lastTask: PriceCheckTask? = null
    // Only goes from false to true inside applyChangesAfterRequest, but is recomputed from scratch
    // on load and refresh. Its previous value decides which assignee analytics mode is sent.
    private var hasAssignee: Boolean = false
    // Set once, at the first successful load, and taskCompleted measures duration from here. It is
    // 0 only before any Content exists, and completion is handled only while Content exists, so it
    // is never read as 0.
    private var taskOpenedAtMillis: Long = 0L
    // Guards taskOpened, so a Retry or a second Init after a successful load neither resends the
    // event nor resets the timer.
    private var taskOpenedFired: Boolean = false
    // Written only by handleInit, not by the reassign refresh, so the instruction shown is the one
    // from the last full load.
    private var taskInstruction: String? = null

    init {
        setupLifecycleAnalyticEvents(analytics)
        // isOneTime posts Init on the first start only. Later restarts keep the existing state and
        // rely on resume to refresh the queue badge.
        doOnStart(isOneTime = true) {
            postIntent(Intent.Init)
        }
        doOnResume {
            // Recomputes the badge from the shared store on each resume. While Loading or Error,
            // updateContent ignores it, and handleInit reads the store itself when it builds
            // Content.
            updateContent { it.copy(printQueueCount = printQueueCopies.values.sum()) }
        }
    }

    // Snapshot of the current Content, or null during Loading and Error. Almost every handler
    // returns early on null, so intents do nothing until the task has loaded.
    private fun content(): State.Content? = state.value as? State.Content

    private fun updateContent(transform: (State.Content) -> State.Content) {
        // Non-Content states pass through unchanged, so a transform posted while Loading or Error
        // is silently dropped rather than forcing a state change.
        updateStateBy { (it as? State.Content)?.let(transform) ?: it }
    }

    // Routes each intent to its handler. Retry and Init share one path, which rebuilds Content
    // from scratch.
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Retry, Intent.Init -> handleInit()
            is Intent.FilterSelected -> updateContent { it.copy(filter = intent.filter, selectedItemIds = emptySet()) }
            is Intent.ScanApplied -> handleScanApplied(intent.result)
            is Intent.PhotoClicked -> handlePhotoClicked(intent.itemId)
            is Intent.NoProductClicked -> handleNoProductClicked(intent.itemId)
            Intent.Reassigned -> handleReassigned()
            Intent.ScannerClicked -> handleScannerClicked()
            Intent.BackClicked -> route(Route.Back)
            Intent.InstructionClicked -> handleInstructionClicked()
            is Intent.ItemCheckToggled -> handleItemCheckToggled(intent.itemId)
            is Intent.SelectAllToggled -> handleSelectAllToggled(intent.eligibleItemIds, intent.select)
            Intent.QueueSelectionClicked -> handleQueueSelectionClicked()
            // Cancelling the selection clears only selectedItemIds and leaves the print queue
            // untouched.
            Intent.QueueSelectionCancelled -> updateContent { it.copy(selectedItemIds = emptySet()) }
            Intent.PrintQueueClicked -> handlePrintQueueClicked()
            is Intent.PriceTagsPrinted -> handlePriceTagsPrinted(intent.printedIds, intent.deletedIds)
        }
    }

    private fun handleInit() {
        // Runs the whole load in one coroutine: network check, then fetch, then state. Steps after
        // a failure are skipped, either by returning or by the Result chain.
        launch {
            val commercialNetwork = runCatching {
                // A failure or missing store info yields null here. That null then fails the TSX
                // check below and ends in the GENERIC error.
                storeInfoStorage.get()?.commercialNetwork?.let { CommercialNetwork.fromCode(it) }
            }
                .onFailure {
                    Logger.e("", it)
                    // ensureActive rethrows only if this coroutine itself is cancelled, which
                    // stops the load. A CancellationException from elsewhere falls through and is
                    // treated like any other failure. Every runCatching below uses the same
                    // pattern.
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .getOrNull()

            val isTsxNetwork = commercialNetwork == CommercialNetwork.TSX

            // Any network other than TSX, including an unknown one, stops before fetching. The
            // child TaskInfo component gets no Loading event, and Retry repeats this check.
            if (!isTsxNetwork) {
                updateStateBy { State.Error(PriceCheckLoadErrorReason.GENERIC) }
                return@launch
            }

            // Loading is set before the fetch, so a Retry from the error screen shows the loader
            // again.
            updateStateBy { State.Loading }
            taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.Loading)
            // Chain order matters. The first onFailure logs, onSuccess builds Content, and the
            // second onFailure maps the error. A cancelled coroutine exits in the first onFailure
            // and never shows an error state.
            runCatching { getTask(taskId) }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .onSuccess { task ->
                    val info = task.info
                    taskInstruction = info.instruction
                    lastTask = task
                    lastTaskInfo = info
                    // Overwritten rather than OR-ed, so a load that finds no assignee resets it to
                    // false.
                    hasAssignee = info.taskAssignee != null

                    taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(info))
                    // Сбой GK-обогащения фиксируем в аналитике

                    val enrichmentFailureReason = task.enrichmentFailureReason
                    // Runs on each successful load, so a Retry that succeeds again reports the
                    // same enrichment failure again.
                    if (enrichmentFailureReason != null) {
                        analytics.gkScanFailed(
                            taskId = externalId,
                            context = PriceCheckGkContext.ENRICH,
                            error = enrichmentFailureReason,
                        )
                    }

                    // Авто-фильтр по прогрессу задачи, без текущего выбора.
                    val autoFilter = resolveFilter(progress = task.progress, current = null)
                    // Content is created anew. Fields not passed here take State.Content's
                    // defaults, so a Retry drops any selection, highlight and submitting flag. The
                    // filter comes from resolveFilter with no current choice, so an earlier user
                    // filter is not kept.
                    updateStateBy {
                        State.Content(
                            items = task.items.toUiItems(),
                            filter = autoFilter,
                            progress = task.progress,
                            isArchived = info.state in ARCHIVED_STATES,
                            hasInstruction = !info.instruction.isNullOrBlank(),
                            printQueueCount = printQueueCopies.values.sum(),
                        )
                    }

                    if (!taskOpenedFired) {
                        taskOpenedFired = true
                        taskOpenedAtMillis = Clock.epochMillisNow()
                        analytics.taskOpened(
                            taskId = externalId,
                            itemsTotal = task.progress.total,
                            hasAssignee = hasAssignee,
                        )
                    }
                }
                .onFailure { throwable ->
                    taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
                    // 409 — задача занята → отдельное состояние вместо GENERIC.
                    val exception = throwable as? HttpClientException.HttpException
                    // Only an HttpException whose status is HttpStatus.Other(409) maps to
                    // TASK_BUSY. Other HTTP codes, non-HTTP errors and a missing payload all map
                    // to GENERIC.
                    val statusCode = exception?.payload?.httpStatus
                    val isTaskBusy =
                        statusCode == HttpClientException.HttpException.HttpStatus.Other(409)
                    updateStateBy {
                        State.Error(if (isTaskBusy) PriceCheckLoadErrorReason.TASK_BUSY else PriceCheckLoadErrorReason.GENERIC)
                    }
                }
        }
    }

    // The scanner has already written the status. This method only mirrors the returned item
    // status, task state, assignee and progress into Content, then reacts to the print step.
    // Without Content, every step is a no-op except the snackbars.
    private fun handleScanApplied(result: PriceCheckScanResult) {
        applyChangesAfterRequest(
            itemId = result.itemId,
            itemStatus = result.itemStatus,
            taskState = result.taskState,
            assignee = result.assignee,
            progress = result.progress,
        )
        handlePrintOutcome(itemId = result.itemId, outcome = result.printOutcome)
    }

    private fun handlePrintOutcome(itemId: String, outcome: PriceCheckPrintOutcome) {
        // Queued and PrintFailed both enqueue with incremental = false, so a repeated outcome for
        // one item keeps its count: with {A:2}, A stays 2 while a new B becomes 1. Snackbars run
        // in launched coroutines because getString suspends.
        when (outcome) {
            PriceCheckPrintOutcome.None -> Unit
            PriceCheckPrintOutcome.Printed -> launch {
                showPrintSuccessSnackbar()
            }
            PriceCheckPrintOutcome.Queued -> {
                enqueueForPrint(itemId, incremental = false)
                launch {
                    showSnackbar(
                        snackbarProperties = SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            title = getString(Res.string.features_tasks_details_price_check__mobile_print_queued),
                            onDismiss = { hideSnackbar() },
                        )
                    )
                }
            }
            PriceCheckPrintOutcome.PrintFailed -> {
                enqueueForPrint(itemId, incremental = false)
                launch {
                    showSnackbar(
                        snackbarProperties = SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            title = getString(Res.string.features_tasks_details_price_check__mobile_print_failed_title),
                            description = getString(Res.string.features_tasks_details_price_check__mobile_print_failed_description),
                            onDismiss = { hideSnackbar() },
                        )
                    )
                }
            }
            is PriceCheckPrintOutcome.PrintedStatusNotSaved -> launch {
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.features_tasks_details_price_check__mobile_print_status_not_saved),
                        description = outcome.message,
                        onDismiss = { hideSnackbar() },
                    )
                )
            }
            is PriceCheckPrintOutcome.Forbidden -> launch {
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.features_tasks_details_price_check__mobile_print_forbidden),
                        description = outcome.reason,
                        onDismiss = { hideSnackbar() },
                    )
                )
            }
        }
    }

    // Adds itemId to the task's print queue only if it is a row of the current Content; otherwise
    // nothing changes. incremental = true adds a copy (2 becomes 3). false only creates a missing
    // entry with 1 and leaves an existing count as it is. The badge is recomputed afterwards.
    private fun enqueueForPrint(itemId: String, incremental: Boolean = true) {
        val current = content() ?: return
        val itemExists = current.items.any { item -> item.id == itemId }

        if (!itemExists) {
            return
        }

        val currentCount = printQueueCopies[itemId]
        printQueueCopies[itemId] = if (currentCount == null || incremental) {
            (currentCount ?: 0) + 1
        } else {
            currentCount
        }
        updateContent { it.copy(printQueueCount = printQueueCopies.values.sum()) }
    }

    // Opens the photo only when the item is in Content and has a non-null photoUrl; otherwise the
    // tap is ignored.
    private fun handlePhotoClicked(itemId: String) {
        val content = content() ?: return
        val photoUrl = content.items.firstOrNull { item -> item.id == itemId }?.photoUrl ?: return
        route(Route.Photo(url = photoUrl))
    }

    private fun handleNoProductClicked(itemId: String) {
        val content = content() ?: return
        val item = content.items.firstOrNull { it.id == itemId } ?: return
        // Only an item still in SCAN_TAG can be marked NO_PRODUCT, and never while another write
        // is in flight. The check uses the status at tap time.
        if (item.status != PriceCheckItemStatus.SCAN_TAG || content.isSubmitting) return
        launchAsAssignee {
            val targetStatus = PriceCheckItemStatus.NO_PRODUCT
            // Analytics is sent before the request, so it records the attempt even when the write
            // later fails or is rejected.
            analytics.itemStatusChanged(
                taskId = externalId,
                itemId = itemId,
                statusFrom = item.status,
                statusTo = targetStatus,
            )
            // isSubmitting brackets the request and is cleared after both success and failure. It
            // is not cleared when the coroutine is cancelled, because ensureActive exits first.
            updateContent { it.copy(isSubmitting = true) }
            val request = PriceCheckItemStatusCommand(
                itemId = itemId,
                status = targetStatus,
                verdict = null,
                scannedCodeType = null,
                idempotencyKey = PriceCheckIdempotencyKey(
                    externalId = externalId,
                    itemId = itemId,
                    targetStatus = targetStatus,
                ),
            )
            // A thrown error opens the write-failed dialog, with the server description when
            // toAuraTasksException yields one. A returned result, including a rejection, goes to
            // handleApplyResult instead.
            runCatching { applyStatus(taskId, request) }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .onSuccess { result -> handleApplyResult(result) }
                .onFailure { val aura = it.toAuraTasksException(); showWriteFailedDialog(aura?.description) }
            updateContent { it.copy(isSubmitting = false) }
        }
    }

    // Действие по позиции «от имени сотрудника». Если на задачу назначен ДРУГОЙ
    // пользователь, сначала спрашиваем, переназначить ли на себя: при согласии —
    // reassign → обновление TaskInfo → выполнить действие; при отказе — действие
    // не выполняется. Иначе действие выполняется сразу.
    private fun launchAsAssignee(action: suspend () -> Unit) {
        // The check and the action share one coroutine. When a dialog is needed, the action is
        // handed to it and this coroutine ends. If task info is not loaded yet or has no assignee,
        // the action runs at once.
        launch {
            if (isAssignedToOtherUser()) showReassignConfirmDialog(action) else action()
        }
    }

    // true, когда исполнитель задачи назначен и это не текущий пользователь
    private suspend fun isAssignedToOtherUser(): Boolean {
        // For an unassigned task this returns false, so the action runs directly. A later result
        // carrying an assignee then triggers the AUTO_FIRST_SCAN analytics.
        val assigneeId = lastTaskInfo?.taskAssignee?.id ?: return false
        val currentUserId = runCatching { userInfoStorage.getOrNull()?.id }
            .onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .getOrNull()
        // null — не удалось определить текущего пользователя → считаем, что назначен другой.
        return currentUserId == null || currentUserId != assigneeId
    }

    private fun handleApplyResult(result: PriceCheckItemStatusResult) {
        // Only Applied changes Content. Every other result opens a dialog and leaves items and
        // progress as they were. TransitionRejected and Conflict share the generic write-failed
        // dialog, without a server message.
        when (result) {
            is PriceCheckItemStatusResult.Applied -> applyChangesAfterRequest(
                itemId = result.itemId,
                itemStatus = result.itemStatus,
                taskState = result.taskState,
                assignee = result.assignee,
                progress = result.progress,
            )
            // Расхождение с сервером — диалогом (не exception)
            PriceCheckItemStatusResult.ItemNotFound -> showItemNotInTaskDialog()
            PriceCheckItemStatusResult.TransitionRejected,
            PriceCheckItemStatusResult.Conflict -> showWriteFailedDialog()
            PriceCheckItemStatusResult.InvalidRequest -> showWriteInvalidRequestDialog()
            PriceCheckItemStatusResult.Forbidden -> showWriteForbiddenDialog()
        }
    }

    // Toggles one row in the selection: {A} becomes {} when A is tapped and {A, B} when B is
    // tapped. Rows that isRowSelectable rejects for the current archive flag are ignored.
    private fun handleItemCheckToggled(itemId: String) {
        val content = content() ?: return

        val item = content.items.firstOrNull { it.id == itemId } ?: return
        if (!item.isRowSelectable(content.isArchived)) return

        updateContent {
            it.copy(
                selectedItemIds = if (itemId in it.selectedItemIds) {
                    it.selectedItemIds - itemId
                } else {
                    it.selectedItemIds + itemId
                },
            )
        }
    }

    // select = true adds the still-eligible ids; false removes only those and leaves other
    // selected rows. Example: selected {A}, the UI sends {B, C}, but C is no longer selectable, so
    // selecting gives {A, B}.
    private fun handleSelectAllToggled(eligibleItemIds: Set<String>, select: Boolean) {
        val content = content() ?: return
        // пересекаем с реально eligible-строками текущего списка (строки могли измениться)
        val currentEligibleItemIds = content.items
            .filter { it.id in eligibleItemIds && it.isRowSelectable(content.isArchived) }
            .map { it.id }
            .toSet()

        updateContent {
            it.copy(
                selectedItemIds = if (select) {
                    it.selectedItemIds + currentEligibleItemIds
                } else {
                    it.selectedItemIds - currentEligibleItemIds
                },
            )
        }
    }

    // Ignored when the selection is empty or a write is running. Each eligible selected row gains
    // one copy through incremental enqueue, so pressing again for the same rows raises their
    // counts. The selection is cleared in every case that gets past the first check.
    private fun handleQueueSelectionClicked() {
        val content = content() ?: return
        val selectedItemIds = content.selectedItemIds

        if (selectedItemIds.isEmpty() || content.isSubmitting) return

        // строка могла стать неактивной с прошлого рендера
        val eligibleSelectedItems = content.items.filter { item ->
            item.id in selectedItemIds && item.isRowSelectable(content.isArchived)
        }

        if (eligibleSelectedItems.isEmpty()) {
            updateContent { it.copy(selectedItemIds = emptySet()) }
            return
        }

        eligibleSelectedItems.forEach { item ->
            enqueueForPrint(item.id)
        }
        updateContent { it.copy(selectedItemIds = emptySet()) }
    }

    // Applies a print report. Printed and deleted ids leave the queue at once, before and
    // regardless of any status write. Printed rows whose status is queueable are then moved to
    // PRINTED_TAG one by one.
    private fun handlePriceTagsPrinted(printedIds: List<String>, deletedIds: List<String>) {
        // The statuses used for filtering below come from this snapshot, taken when the report
        // arrives.
        val content = content() ?: return

        printedIds.forEach { printQueueCopies.remove(it) }
        deletedIds.forEach { printQueueCopies.remove(it) }

        updateContent { it.copy(printQueueCount = printQueueCopies.values.sum()) }

        // напечатанные → statusChange PRINTED_TAG по каждой отпечатанной eligible-строке
        val printedEligibleItems = content.items.filter { item ->
            item.id in printedIds && item.status.isQueueableStatus()
        }

        // When there is nothing to write, a success snackbar appears only if something was
        // printed; deletions alone show nothing.
        if (printedEligibleItems.isEmpty()) {
            if (printedIds.isNotEmpty()) launch { showPrintSuccessSnackbar() }
            return
        }

        // If the task belongs to another user and the reassignment is declined, the queue entries
        // are already gone but no status is written.
        launchAsAssignee {
            updateContent { it.copy(isSubmitting = true) }

            // Writes run one after another in this coroutine. A thrown error is collected and the
            // loop continues. Returned results such as Forbidden are not errors here:
            // handleApplyResult shows their dialogs while the loop goes on.
            val errors = printedEligibleItems.mapNotNull { item ->
                applyPrintedTagStatus(item).exceptionOrNull()
            }

            updateContent { it.copy(isSubmitting = false) }
            // The success snackbar is shown even if some writes failed, and only the first
            // collected error gets a dialog.
            showPrintSuccessSnackbar()

            errors.firstOrNull()?.let { error ->
                val aura = error.toAuraTasksException()
                showWriteFailedDialog(aura?.description)
            }
        }
    }

    private suspend fun showPrintSuccessSnackbar() {
        showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = getString(Res.string.features_tasks_details_price_check__mobile_print_success),
                onDismiss = { hideSnackbar() },
            )
        )
    }

    // Returns success for any returned result, including rejections, after handleApplyResult has
    // processed it. Failure holds only thrown exceptions. As in the NO_PRODUCT path, analytics is
    // sent before the request.
    private suspend fun applyPrintedTagStatus(item: UiPriceCheckItem): Result<Unit> {
        val targetStatus = PriceCheckItemStatus.PRINTED_TAG

        analytics.itemStatusChanged(
            taskId = externalId,
            itemId = item.id,
            statusFrom = item.status,
            statusTo = targetStatus,
        )

        val request = PriceCheckItemStatusCommand(
            itemId = item.id,
            status = targetStatus,
            verdict = null,
            scannedCodeType = null,
            idempotencyKey = PriceCheckIdempotencyKey(
                externalId = externalId,
                itemId = item.id,
                targetStatus = targetStatus,
            ),
        )

        return runCatching { applyStatus(taskId, request) }
            .onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .map { result -> handleApplyResult(result) }
    }

    // Merges one item's new status and the task's state, assignee and progress into the caches,
    // the TaskInfo child and Content. Called for scan results and for Applied write results.
    private fun applyChangesAfterRequest(
        itemId: String,
        itemStatus: PriceCheckItemStatus,
        taskState: TaskState,
        assignee: TaskAssignee?,
        progress: PriceCheckProgress,
    ) {
        val content = content() ?: return

        val wasAssigned = hasAssignee
        // Once true it stays true here, so AUTO_FIRST_SCAN is sent only on the change from false
        // to true. The first result with an assignee sends it; later ones do not.
        hasAssignee = wasAssigned || assignee != null
        if (!wasAssigned && hasAssignee) {
            analytics.assigneeSet(
                taskId = externalId,
                mode = PriceCheckAssigneeMode.AUTO_FIRST_SCAN,
            )
        }

        // A null assignee in the result keeps the cached one, so results without an assignee do
        // not clear the header. Nothing is sent if task info was never loaded.
        val updatedTaskInfo = lastTaskInfo?.copy(
            state = taskState,
            taskAssignee = assignee ?: lastTaskInfo?.taskAssignee,
        )
        lastTaskInfo = updatedTaskInfo
        updatedTaskInfo?.let { taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(it)) }

        // Only the matching row changes. An unknown itemId leaves the items as they were but still
        // updates progress, filter and highlight.
        val items = content.items.map { item ->
            if (item.id == itemId) item.copy(status = itemStatus) else item
        }
        // resolveFilter gets the current filter as a hint, unlike the initial load, which passes
        // null.
        val filter = resolveFilter(progress = progress, current = content.filter)

        updateContent {
            it.copy(
                items = items,
                filter = filter,
                progress = progress,
                isArchived = taskState in ARCHIVED_STATES,
                highlightedItemId = itemId,
            )
        }

        // Sent for every result that reports COMPLETED. Duration is whole seconds by integer
        // division: opened at 1_000_000 ms and now 1_125_999 ms gives 125.
        if (taskState == TaskState.COMPLETED) {
            val timeToCompleteSec = (Clock.epochMillisNow() - taskOpenedAtMillis) / MILLIS_PER_SECOND
            analytics.taskCompleted(
                taskId = externalId,
                durationSec = timeToCompleteSec,
                itemsCorrect = progress.correctTag,
                itemsPrinted = progress.printedTag,
                itemsNoProduct = progress.noProduct,
            )
        }
    }

    // Posted after the Reassign route reports back. Re-reads the task in a new coroutine.
    private fun handleReassigned() {
        launch {
            refreshTaskInfoAfterReassign()
        }
    }

    // The highlight is cleared on every tap, even on archived tasks or before the task is cached.
    // After those checks, the scanner opens through the assignee check with the cached task
    // snapshot, and its result comes back as ScanApplied.
    private fun handleScannerClicked() {
        val content = content() ?: return
        // focusedItemId — разовый фокус на строку
        updateContent { it.copy(highlightedItemId = null) }
        if (content.isArchived) return
        val task = lastTask ?: return
        launchAsAssignee {
            route(
                Route.Scanner(
                    task = task,
                    onApplied = { result ->
                        postIntent(Intent.ScanApplied(result))
                    }
                )
            )
        }
    }

    private fun handleInstructionClicked() {
        // A blank or missing instruction ignores the tap. The text comes from the cache filled by
        // handleInit.
        val instruction = taskInstruction?.takeIf { it.isNotBlank() } ?: return
        route(Route.Instruction(text = instruction))
    }

    // Builds the print queue route from the current queue map and the current rows through
    // toPriceTagsV2Route.
    private fun handlePrintQueueClicked() {
        val content = content() ?: return
        route(Route.PrintQueue(route = printQueueCopies.toPriceTagsV2Route(externalId, content.items)))
    }

    // ── Диалоги ────────────────────────────────────────────────────────────────

    private fun showItemNotInTaskDialog() {
        // Launched because getString suspends. The test tags here must equal those in
        // PriceCheckTaskLocators.ItemNotInTaskDialog.
        launch {
            showDialog(
                DialogConfig.Empty(
                    title = getString(Res.string.features_tasks_details_price_check__not_in_task_title),
                    onDismissRequest = { hideDialog() },
                    titleTestTag = "PriceCheckTaskContent_ItemNotInTaskTitleElement",
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_tasks_details_price_check__not_in_task_ok),
                            onClick = { hideDialog() },
                            testTag = "PriceCheckTaskContent_ItemNotInTaskOkButton"
                        )
                    )
                )
            )
        }
    }

    // Cancel or an outside dismissal only hides the dialog, so the deferred action is dropped.
    // Confirm hides the dialog first, then passes the action to reassignToCurrentUser.
    private fun showReassignConfirmDialog(onReassigned: suspend () -> Unit) {
        launch {
            showDialog(
                DialogConfig.Empty(
                    title = getString(Res.string.features_tasks_details_price_check__reassign_confirm_title),
                    description = getString(Res.string.features_tasks_details_price_check__reassign_confirm_message),
                    onDismissRequest = { hideDialog() },
                    titleTestTag = "PriceCheckTaskContent_ReassignConfirmTitleElement",
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_tasks_details_price_check__reassign_confirm_cancel),
                            onClick = { hideDialog() },
                            isPrimary = false,
                            testTag = "PriceCheckTaskContent_ReassignConfirmCancelButton"
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_tasks_details_price_check__reassign_confirm_confirm),
                            onClick = {
                                hideDialog()
                                reassignToCurrentUser(onReassigned = onReassigned)
                            },
                            testTag = "PriceCheckTaskContent_ReassignConfirmConfirmButton"
                        ),
                    )
                )
            )
        }
    }

    // A missing current user id fails checkNotNull inside runCatching and takes the write-failed
    // path, as does a failing reassign. On success, the task is re-read before isSubmitting is
    // cleared. Only after that does the deferred action run, outside the submitting window.
    private fun reassignToCurrentUser(onReassigned: suspend () -> Unit) {
        launch {
            updateContent { it.copy(isSubmitting = true) }
            val reassigned = runCatching {
                val currentUserId = checkNotNull(userInfoStorage.getOrNull()?.id)
                taskReassign(taskId = taskId, newAssignee = currentUserId)
            }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .onSuccess {
                    refreshTaskInfoAfterReassign()
                }
                .onFailure {
                    val aura = it.toAuraTasksException()
                    showWriteFailedDialog(aura?.description)
                }
                .isSuccess
            updateContent { it.copy(isSubmitting = false) }
            // После успешного переназначения выполняем отложенное действие
            if (reassigned) onReassigned()
        }
    }

    // После смены исполнителя перечитываем задачу и обновляем TaskInfo экрана
    private suspend fun refreshTaskInfoAfterReassign() {
        // fullScreenLoader is cleared after both success and failure unless the coroutine is
        // cancelled. A failed re-read is only logged and keeps the previous caches.
        updateContent { it.copy(fullScreenLoader = true) }
        runCatching { getTask(taskId) }
            .onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .onSuccess { fresh ->
                val freshInfo = fresh.info
                lastTask = fresh
                val wasAssigned = hasAssignee
                // Recomputed rather than OR-ed, unlike in applyChangesAfterRequest. The earlier
                // value picks REASSIGNED over MANUAL_BY_MANAGER. Rows and progress are not
                // reloaded here; only the archive flag is.
                hasAssignee = freshInfo.taskAssignee != null
                lastTaskInfo = freshInfo
                taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(freshInfo))
                updateContent { it.copy(isArchived = freshInfo.state in ARCHIVED_STATES) }
                if (hasAssignee) {
                    analytics.assigneeSet(
                        taskId = externalId,
                        mode = if (wasAssigned) {
                            PriceCheckAssigneeMode.REASSIGNED
                        } else {
                            PriceCheckAssigneeMode.MANUAL_BY_MANAGER
                        },
                    )
                }
            }
        updateContent { it.copy(fullScreenLoader = false) }
    }

    // serverMessage defaults to null for callers that have no server text. The title uses the
    // load-error string, and the OK label is shared with the other dialogs.
    private fun showWriteFailedDialog(serverMessage: String? = null) {
        launch {
            // Заголовок — общий текст ошибки, описание — сообщение сервера, если есть
            showDialog(
                DialogConfig.Empty(
                    title = getString(Res.string.features_tasks_details_price_check__load_error),
                    description = serverMessage,
                    onDismissRequest = { hideDialog() },
                    titleTestTag = "PriceCheckTaskContent_WriteFailedTitleElement",
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_tasks_details_price_check__not_in_task_ok),
                            onClick = { hideDialog() },
                            testTag = "PriceCheckTaskContent_WriteFailedOkButton"
                        )
                    )
                )
            )
        }
    }

    // Тексты предварительные
    private fun showWriteInvalidRequestDialog() {
        // Shown for InvalidRequest, with the same single-OK layout as the write-failed dialog. Its
        // tags must match WriteInvalidRequestDialog in the locators.
        launch {
            showDialog(
                DialogConfig.Empty(
                    title = getString(Res.string.features_tasks_details_price_check__write_invalid_request_provisional),
                    onDismissRequest = { hideDialog() },
                    titleTestTag = "PriceCheckTaskContent_WriteInvalidRequestTitleElement",
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_tasks_details_price_check__not_in_task_ok),
                            onClick = { hideDialog() },
                            testTag = "PriceCheckTaskContent_WriteInvalidRequestOkButton"
                        )
                    )
                )
            )
        }
    }

    // Отдельное предупреждение для Forbidden вместо общего диалога ошибки записи
    private fun showWriteForbiddenDialog() {
        // Its tags must match WriteForbiddenDialog in PriceCheckTaskLocators.
        launch {
            showDialog(
                DialogConfig.Empty(
                    title = getString(Res.string.features_tasks_details_price_check__write_forbidden_provisional),
                    onDismissRequest = { hideDialog() },
                    titleTestTag = "PriceCheckTaskContent_WriteForbiddenTitleElement",
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_tasks_details_price_check__not_in_task_ok),
                            onClick = { hideDialog() },
                            testTag = "PriceCheckTaskContent_WriteForbiddenOkButton"
                        )
                    )
                )
            )
        }
    }

    // Необработанные исключения показываем снекбаром через ErrorHandler
    override fun onException(exception: Exception) {
        // errorHandler comes from the base screen component. Its snackbar is dismissed through
        // hideSnackbar, like every other snackbar here.
        launch {
            errorHandler.invoke(exception).showErrorSnackbar(
                onDismiss = { hideSnackbar() },
            )
        }
    }

    private companion object {
        /**
         * Divisor for the completion duration computed in applyChangesAfterRequest.
         */
        private const val MILLIS_PER_SECOND = 1_000L
    }

}
