package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import evmebex.features.digitalcore.task.presentation.generated.resources.Res
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_finish_confirm_cancel
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_finish_confirm_text
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_finish_confirm_title
import evmebex.features.digitalcore.task.presentation.generated.resources.digital_core_finish_confirm_yes
import kotlin.time.Clock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkResult
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.common.features.print.queue.presentation.DefaultPrintQueueComponent
import ru.x5.dalnetra.platform.common.features.print.queue.presentation.PrintQueueComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.common.resolveDigitalCoreTaskCompletionFeedback
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.FinishDigitalCoreTaskResult
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.FinishDigitalCoreTaskUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.ObserveDigitalCoreTaskUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.RetryDigitalCoreTaskResult
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.RetryDigitalCoreTaskUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.StartDigitalCoreTaskUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.analytics.DigitalCoreTaskScreenAnalytics
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.mapper.DigitalCoreUiStateMapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.heldTaskOrNull
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase.SetTaskAcceptanceStatusUseCase

// Advances the pulse counter only when a search ends with a loaded task.
internal fun nextPulseTrigger(
    prev: UiDigitalCoreTaskState,
    next: UiDigitalCoreTaskState,
    current: Long,
): Long {
    // With current 4, Searching to Loaded gives 5, while Loaded to Loaded stays 4.
    return if (prev is UiDigitalCoreTaskState.Searching && next is UiDigitalCoreTaskState.Loaded) {
        current + 1
    } else {
        current
    }
}

/**
 * A state change and a reload are independent; reload runs after any state update.
 */
internal fun applyTaskCardTransition(
    currentState: DigitalCoreTaskCardState,
    transition: DigitalCoreTaskCardResult.Transition,
    updateState: (DigitalCoreTaskCardState) -> Unit,
    reload: () -> Unit,
) {
    // An equal state is not pushed again, so observers see no repeated emission.
    if (transition.state != currentState) {
        updateState(transition.state)
    }
    if (transition.shouldReload) {
        reload()
    }
}

internal fun UiDigitalCoreTaskState.loadedStartedTaskOrNull(): UiDigitalCoreTask? {
    // Null unless the state is Loaded and its task is in PROGRESS.
    return (this as? UiDigitalCoreTaskState.Loaded)?.task?.takeIf { it.state == TaskState.PROGRESS }
}

/**
 * 3_000 ms is 3 seconds.
 */
private const val SEARCH_BACK_BLOCK_MS = 3_000L

private const val KEY_SCAN_HARDWARE = "scanHardware"

/**
 * Screen component for a digital core task. It coordinates task state, the task card, acceptance
 * status, finishing and a back-block window after a search starts.
 */
class DefaultDigitalCoreTaskScreenComponent(
    componentContext: ComponentContext,
    autoStartSearch: Boolean = false,
    onRoute: (DigitalCoreTaskScreenComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<
        DigitalCoreTaskScreenComponent.Intent,
        DigitalCoreTaskScreenComponent.State,
        DigitalCoreTaskScreenComponent.Effect,
        DigitalCoreTaskScreenComponent.Route,
        >(
    componentContext = componentContext,
    initialState = DigitalCoreTaskScreenComponent.State(),
    onRoute = onRoute,
), DigitalCoreTaskScreenComponent {

    private var searchBackBlockJob: Job? = null

    // Incremented on every card reload so that results of stale loads are ignored.
    private var taskCardLoadGeneration = 0L
    private var taskCardLoadJob: Job? = null
    /**
     * Last search-in-progress value seen by reconcileBackBlock, used to detect the false-to-true
     * edge.
     */
    private var wasSearchInProgress = false

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    private val observe: ObserveDigitalCoreTaskUseCase by scope.inject()
    private val retry: RetryDigitalCoreTaskUseCase by scope.inject()
    private val start: StartDigitalCoreTaskUseCase by scope.inject()
    private val finishTask: FinishDigitalCoreTaskUseCase by scope.inject()
    private val repository: DigitalCoreTaskRepository by scope.inject()
    internal val bootstrapper: DigitalCoreBootstrapper by scope.inject()
    internal val rootNavigation: RootNavigation by inject()
    internal val errorTracker: ErrorTracker by inject()
    private val acceptanceRepository: TaskAcceptanceRepository by scope.inject()
    private val setAcceptanceStatus: SetTaskAcceptanceStatusUseCase by scope.inject()
    internal val analytics: DigitalCoreTaskScreenAnalytics by scope.inject()
    private val taskCardCoordinator: DigitalCoreTaskCardCoordinator by scope.inject()
    internal val taskManagerErrorHandler: TaskManagerErrorHandler by scope.inject()

    /**
     * Serialises retry (refreshTaskOnResume) with start and finish mutations.
     */
    private val taskOperationMutex = Mutex()
    /**
     * One-shot flag. Cleared after the first attempt, or when retry reports KeepCurrentTask or
     * TemporaryStoreWindDown.
     */
    private var shouldAutoStartSearch = autoStartSearch

    override val printQueueComponent: PrintQueueComponent =
        DefaultPrintQueueComponent(childContext("digitalCorePrintQueue"))

    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware")
    )

    init {
        // Seeds the state synchronously from the repository's current value, before any flow is
        // collected.
        updateTaskState(DigitalCoreUiStateMapper(repository.state.value))
        setupLifecycleAnalyticEvents(analytics)

        // Registered disabled. setBackBlocked toggles it during the search window.
        registerBackHandler(false) {}

        launch {
            // Resumes the active operation on each entry to RESUMED. The block is cancelled on
            // leaving that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                bootstrapper.resumeActiveOperation()
            }
        }

        launch {
            // The card availability value is discarded. It only re-runs the mapping, so card
            // selection is recomputed when availability changes. Nothing is emitted until both
            // flows have emitted once.
            combine(
                flow = observe(),
                flow2 = taskCardCoordinator.cardAvailability,
                transform = { taskState, _ -> taskState },
            ).collect { taskState ->
                updateTaskState(DigitalCoreUiStateMapper(taskState))
            }
        }

        // Runs on every resume, including the first, and also serves as RetryClicked.
        doOnResume {
            refreshTaskOnResume()
        }

        launch {
            acceptanceRepository.observeStatus().collect { status ->
                updateState { it.copy(acceptanceStatus = status) }
                reconcileBackBlock()
            }
        }

        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Every state emission re-runs the check, including the one caused by
                // setBackBlocked itself. wasSearchInProgress keeps this from restarting the window
                // in a loop.
                state.collect { reconcileBackBlock() }
            }
        }
    }

    internal fun reconcileBackBlock() {
        val now = isSearchInProgress(state.value.taskState, state.value.isActivating)
        // Only the rising edge opens the window. While the search stays in progress, back unblocks
        // when the 3000 ms delay ends and is not blocked again until the search stops and
        // restarts.
        if (now && !wasSearchInProgress) {
            startSearchBackBlockWindow()
        } else if (!now) {
            cancelSearchBackBlock()
        }
        wasSearchInProgress = now
    }

    private fun setBackBlocked(blocked: Boolean) {
        updateBackHandler(blocked)
        updateState { it.copy(isBackBlocked = blocked) }
    }

    // Back navigation stays blocked for a short window after a search starts.
    private fun startSearchBackBlockWindow() {
        // Cancelling the previous window keeps its delay from unblocking back early during the new
        // one.
        searchBackBlockJob?.cancel()
        setBackBlocked(true)
        searchBackBlockJob = launch {
            delay(3000L)
            setBackBlocked(false)
        }
    }

    private fun cancelSearchBackBlock() {
        searchBackBlockJob?.cancel()
        searchBackBlockJob = null
        setBackBlocked(false)
    }

    override fun onException(exception: Exception) {
        logger.e(throwable = exception) {
            "DigitalCoreTaskScreen exception"
        }
        launch {
            // Failures of the report itself are dropped.
            runCatching {
                errorTracker.sendError(exception)
            }
        }
    }

    override fun handleIntent(intent: DigitalCoreTaskScreenComponent.Intent) {
        when (intent) {
            is DigitalCoreTaskScreenComponent.Intent.SetAccepting -> {
                analytics.acceptanceToggleClicked(intent.desired == TaskAcceptanceStatus.ACTIVE)
                setAccepting(intent.desired)
            }

            DigitalCoreTaskScreenComponent.Intent.RetryClicked -> {
                analytics.retryClicked()
                refreshTaskOnResume()
            }

            DigitalCoreTaskScreenComponent.Intent.StartClicked -> {
                analytics.startClicked()
                launchMutation { start(it.id) }
            }

            DigitalCoreTaskScreenComponent.Intent.OpenProcessesClicked -> {
                analytics.findProcessClicked()
                rootNavigation.navigateToAllProcesses()
            }

            DigitalCoreTaskScreenComponent.Intent.PrintClicked -> {
                analytics.printClicked()
                printQueueComponent.postIntent(PrintQueueComponent.Intent.PrintQueueClick)
            }

            DigitalCoreTaskScreenComponent.Intent.FinishRequested -> {
                analytics.finishRequested()
                showFinishConfirmDialog()
            }

            DigitalCoreTaskScreenComponent.Intent.BackClicked -> {
                analytics.backClicked()
                route(DigitalCoreTaskScreenComponent.Route.Back)
            }

            DigitalCoreTaskScreenComponent.Intent.ScanClicked -> {
                // Scanning and card retry need a loaded task in PROGRESS.
                if (!canStartNewInteraction()) {
                    return
                }
                analytics.scanClicked()
                if (!handleNewTaskCardAction(TaskCardScanRequested)) {
                    // Falls back to the common scanner when the card does not handle the scan.
                    rootNavigation.navigateToTaskManager(TaskManagerRoute.CommonScanner)
                }
            }

            DigitalCoreTaskScreenComponent.Intent.TaskCardRetryRequested -> {
                if (!canStartNewInteraction()) return
                reloadCurrentTaskCard()
            }
            is DigitalCoreTaskScreenComponent.Intent.TaskCardUserActionRequested -> {
                handleNewTaskCardAction(intent.action)
            }
            is DigitalCoreTaskScreenComponent.Intent.TaskCardScannerResultReceived -> {
                handleScannerResult(cardKey = intent.cardKey, barcode = intent.barcode)
            }
        }
    }

    internal fun handleNewTaskCardAction(action: DigitalCoreTaskCardAction): Boolean {
        val task = loadedStartedTaskOrNull() ?: return false
        return handleTaskCardAction(task = task, action = action)
    }

    private fun handleScannerResult(cardKey: String, barcode: String) {
        // Scanner results use the held task rather than requiring a Loaded state, so results for
        // an open card are not dropped by a state change.
        val task = heldStartedTaskOrNull() ?: return
        handleTaskCardAction(
            task = task,
            action = TaskCardScannerResult(cardKey, barcode),
        )
    }

    private fun handleTaskCardAction(
        task: UiDigitalCoreTask,
        action: DigitalCoreTaskCardAction,
    ): Boolean {
        val currentState = state.value
        val result = taskCardCoordinator.handleAction(
            task = task,
            current = currentState.taskCardState,
            action = action,
        ) ?: return false
        handleTaskCardResult(result)
        return true
    }

    private fun loadedStartedTaskOrNull(): UiDigitalCoreTask? {
        return state.value.taskState.loadedStartedTaskOrNull()
    }

    private fun heldStartedTaskOrNull(): UiDigitalCoreTask? {
        // Looser than loadedStartedTaskOrNull: it accepts any state that still holds a task,
        // provided it is in PROGRESS.
        return state.value.taskState.heldTaskOrNull()?.takeIf { task -> task.state == TaskState.PROGRESS }
    }

    internal fun canStartNewInteraction(): Boolean {
        return loadedStartedTaskOrNull() != null
    }

    private fun handleTaskCardResult(result: DigitalCoreTaskCardResult) {
        when (result) {
            is DigitalCoreTaskCardResult.Transition -> applyTaskCardTransition(result)
            is DigitalCoreTaskCardResult.Confirmation -> showTaskCardConfirmation(result)
            is DigitalCoreTaskCardResult.Success -> showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = result.title,
                )
            )
            is DigitalCoreTaskCardResult.OpenScanner -> {
                route(
                    DigitalCoreTaskScreenComponent.Route.OpenTaskCardScanner(
                        request = result.request,
                    )
                )
            }
            is DigitalCoreTaskCardResult.OpenShelfStocking -> openShelfStocking(result)
        }
    }

    private fun openShelfStocking(result: DigitalCoreTaskCardResult.OpenShelfStocking) {
        rootNavigation.navigateToMgk(
            route = MgkRoute.ItemStorageBinding(
                initialItemBarcode = result.initialBarcode,
                initialDocNumber = result.receiptDocumentNumber,
                initialSrcPltNumber = result.palletNumber,
                startedInTask = true,
            ),
        ) { mgkResult ->
            when (mgkResult) {
                MgkResult.ItemBoundToShelf -> onItemBoundToShelf(result.cardKey)
            }
        }
    }

    private fun onItemBoundToShelf(cardKey: DigitalCoreTaskCardKey) {
        val task = heldStartedTaskOrNull() ?: return
        // The shelf flow returns asynchronously. The effect and reload fire only if the card it
        // was opened from is still the current one.
        if (!taskCardCoordinator.matchesCurrentCardState(
                task = task,
                current = state.value.taskCardState,
                cardKey = cardKey,
            )
        ) {
            return
        }
        postEffect(DigitalCoreTaskScreenComponent.Effect.ItemBoundToShelf)
        reloadCurrentTaskCard()
    }

    private fun showTaskCardConfirmation(confirmation: DigitalCoreTaskCardResult.Confirmation) {
        // Both buttons go through consume, so a double tap runs at most one action. With onDismiss
        // null, the dialog closes only through its buttons.
        var isHandled = false

        fun consume(action: () -> Unit) {
            if (isHandled) return
            isHandled = true
            hideDialog()
            action()
        }

        showDialog(
            dialogConfig = DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = confirmation.title,
                description = confirmation.description,
                onDismiss = null,
                buttons = listOf(
                    DialogConfig.Button(
                        title = confirmation.cancelText,
                        action = { consume { } },
                        false,
                    ),
                    DialogConfig.Button(
                        title = confirmation.confirmText,
                        action = { consume { confirmTaskCardAction(confirmation) } },
                    ),
                ),
            ),
        )
    }

    private fun confirmTaskCardAction(confirmation: DigitalCoreTaskCardResult.Confirmation) {
        // The held task and card state are read when confirm is tapped, not when the dialog was
        // shown. A task no longer in PROGRESS makes the tap a no-op.
        val task = heldStartedTaskOrNull() ?: return
        launch {
            val outcome = try {
                Result.success(
                    taskCardCoordinator.confirm(
                        task = task,
                        current = state.value.taskCardState,
                        confirmation = confirmation,
                    )?.let { result -> handleTaskCardResult(result) }
                )
            } catch (error: Throwable) {
                Logger.e("", error)
                // A CancellationException is rethrown only when this coroutine itself was
                // cancelled. One raised inside confirm while the scope is still active is treated
                // as an ordinary failure and shown in the error dialog.
                if (error is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(error)
            }
            outcome.onFailure { error ->
                logger.e(throwable = error) { "Task card action failed" }
                val messageData = errorHandler(exception = error.asException())
                showErrorDialog(messageData = messageData)
            }
        }
    }

    internal fun updateTaskState(taskState: UiDigitalCoreTaskState) {
        val previous = state.value
        // Selection is based on the card state before this update.
        val cardSelection = taskCardCoordinator.select(
            task = taskState.heldTaskOrNull(),
            current = previous.taskCardState,
        )
        updateState {
            it.copy(
                taskState = taskState,
                isActivating = nextActivating(taskState = taskState, isActivating = it.isActivating),
                pulseTrigger = nextPulseTrigger(
                    prev = it.taskState,
                    next = taskState,
                    current = it.pulseTrigger,
                ),
                taskCardState = cardSelection.state,
            )
        }
        // A Default card means no card applies, so any in-flight load is invalidated and cancelled
        // without starting a new one.
        if (cardSelection.state == DigitalCoreTaskCardState.Default) {
            taskCardLoadGeneration += 1L
            taskCardLoadJob?.cancel()
            taskCardLoadJob = null
        }
        // needsInitialLoad starts a load for the newly selected card.
        if (cardSelection.needsInitialLoad) {
            reloadCurrentTaskCard()
        }
    }

    internal fun reloadCurrentTaskCard() {
        // The generation is bumped before cancelling because cancellation is cooperative.
        // Callbacks of the old load that still run will see a different generation and leave the
        // state alone. When no task is held, the old load is still invalidated even though nothing
        // new starts.
        taskCardLoadGeneration += 1L
        val generation = taskCardLoadGeneration
        taskCardLoadJob?.cancel()
        val task = state.value.taskState.heldTaskOrNull() ?: return
        taskCardLoadJob = launch {
            taskCardCoordinator.loadCurrent(
                task = task,
                currentState = { state.value.taskCardState },
                activeTask = {
                    if (generation == taskCardLoadGeneration) state.value.taskState.heldTaskOrNull() else null
                },
                updateState = { cardState ->
                    if (generation == taskCardLoadGeneration) {
                        updateState { it.copy(taskCardState = cardState) }
                    }
                },
                onError = { error, _ ->
                    onException(error.asException())
                },
            )
        }
    }

    private fun applyTaskCardTransition(transition: DigitalCoreTaskCardResult.Transition) {
        applyTaskCardTransition(
            currentState = state.value.taskCardState,
            transition = transition,
            updateState = { cardState ->
                updateState { it.copy(taskCardState = cardState) }
            },
            reloadCard = { reloadCurrentTaskCard() },
        )
    }

    internal fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // The event's content is unused. The check runs inside the launched coroutine, against the
        // state at that time.
        launch {
            if (canStartNewInteraction()) {
                handleNewTaskCardAction(TaskCardScanRequested)
            }
        }
    }

    private fun showFinishConfirmDialog() {
        // Launched because getString suspends.
        launch {
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.digital_core_finish_confirm_title),
                    description = getString(Res.string.digital_core_finish_confirm_text),
                    onDismiss = { hideDialog() },
                    buttons = listOf(
                        DialogConfig.Button(
                            title = getString(Res.string.digital_core_finish_confirm_cancel),
                            action = { hideDialog() },
                            false,
                        ),
                        DialogConfig.Button(
                            title = getString(Res.string.digital_core_finish_confirm_yes),
                            action = { onFinishConfirmed() },
                        ),
                    ),
                )
            )
        }
    }

    private fun onFinishConfirmed() {
        analytics.finishConfirmed()
        hideDialog()
        launchMutation(isFinishingTask = true) { task ->
            val savedMillis = resolveDigitalCoreTaskCompletionFeedback(
                task.timingSettings,
                Clock.System.now().toEpochMilliseconds(),
            )
            when (finishTask(task.id)) {
                FinishDigitalCoreTaskResult.Continue -> {
                    savedMillis?.let { millis ->
                        postEffect(DigitalCoreTaskScreenComponent.Effect.TaskFinished(millis))
                    }
                }
                FinishDigitalCoreTaskResult.TaskAlreadyCompleted -> Unit
                FinishDigitalCoreTaskResult.TemporaryStoreWindDown -> {
                    // Routing runs in its own coroutine, not inside the locked mutation block.
                    launch { route(DigitalCoreTaskScreenComponent.Route.Back) }
                }
            }
        }
    }

    internal fun refreshTaskOnResume() {
        launch {
            taskOperationMutex.withLock {
                // Skips the retry while a start or finish is flagged, so a resume does not race
                // the mutation's result.
                if (state.value.isMutating) return@withLock
                when (retry()) {
                    RetryDigitalCoreTaskResult.Continue -> autoStartSearchIfNeeded()
                    RetryDigitalCoreTaskResult.KeepCurrentTask -> {
                        // The current task is kept, so the pending auto-start is dropped.
                        shouldAutoStartSearch = false
                    }
                    RetryDigitalCoreTaskResult.TemporaryStoreWindDown -> {
                        shouldAutoStartSearch = false
                        // Routing runs in its own coroutine, outside the locked retry block.
                        launch { route(DigitalCoreTaskScreenComponent.Route.Back) }
                    }
                }
            }
        }
    }

    private suspend fun autoStartSearchIfNeeded() {
        if (!shouldAutoStartSearch) return
        // Cleared before suspending, so auto-start is attempted at most once even if this
        // coroutine is cancelled while waiting.
        shouldAutoStartSearch = false
        // Suspends until the acceptance status is first known. This runs under taskOperationMutex,
        // so mutations wait for it too.
        val snapshot = state.first { it.acceptanceStatus != null }
        val status = snapshot.acceptanceStatus ?: return
        if (status == TaskAcceptanceStatus.ACTIVE) return
        val previous = beginSetAccepting(TaskAcceptanceStatus.ACTIVE) ?: return
        // Awaited rather than launched, so the acceptance update finishes while the lock is still
        // held.
        submitAcceptanceStatus(desired = TaskAcceptanceStatus.ACTIVE, previous = previous)
    }

    private fun launchMutation(
        isFinishingTask: Boolean = false,
        block: suspend (UiDigitalCoreTask) -> Unit,
    ) {
        // The task is captured now, not when the lock is acquired. Nothing runs unless the state
        // is Loaded.
        val current = state.value.taskState as? UiDigitalCoreTaskState.Loaded ?: return
        if (state.value.isMutating) return
        // The flag is set synchronously, before the coroutine starts, so a repeated intent is
        // rejected at the isMutating check instead of queued.
        updateState { it.copy(isMutating = true, isFinishingTask = isFinishingTask) }
        showDialog(dialogConfig = DialogConfig.Loading())
        launch {
            try {
                taskOperationMutex.withLock {
                    block(current.task)
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                logger.e(throwable = exception) { "digital core mutation failed" }
                launch { errorTracker.sendError(exception) }
                postEffect(DigitalCoreTaskScreenComponent.Effect.MutationFailed)
            } finally {
                updateState {
                    it.copy(
                        isMutating = false,
                        isFinishingTask = false,
                    )
                }
                hideDialog()
            }
        }
    }

    private fun setAccepting(desired: TaskAcceptanceStatus) {
        val previous = beginSetAccepting(desired) ?: return
        launch { submitAcceptanceStatus(desired = desired, previous = previous) }
    }

    private fun beginSetAccepting(desired: TaskAcceptanceStatus): TaskAcceptanceStatus? {
        val current = state.value
        // Null means the status has not loaded yet, so the toggle is ignored.
        val previous = current.acceptanceStatus ?: return null
        // Re-sending the same status is allowed only while isActivating is set. Otherwise it is a
        // no-op.
        if (previous == desired && !current.isActivating) return null
        updateState {
            it.copy(
                acceptanceStatus = desired,
                isActivating = activatesFromIdle(desired, it.taskState),
                isUpdatingAcceptance = true,
            )
        }
        // Reconciled directly because isActivating just changed. The state collector only runs
        // while RESUMED.
        reconcileBackBlock()
        return previous
    }

    private suspend fun submitAcceptanceStatus(
        desired: TaskAcceptanceStatus,
        previous: TaskAcceptanceStatus,
    ) {
        try {
            setAcceptanceStatus(desired)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.e(exception) { "setAccepting failed" }
            launch { errorTracker.sendError(exception) }
            // The optimistic status is rolled back to the value captured before the request.
            updateState { it.copy(acceptanceStatus = previous) }
            reconcileBackBlock()
            postEffect(DigitalCoreTaskScreenComponent.Effect.AcceptanceFailed)
        } finally {
            // Cleared on success, failure and cancellation alike.
            updateState { it.copy(isUpdatingAcceptance = false) }
        }
    }

}
