/*
 * Drives the bakery task screen by turning intents into use-case calls and routes, while a
 * BakeryTaskStateHolder owns the list data. Each emission of the holder's state is copied into the
 * screen state. There read-only mode is derived and a loaded task is forwarded to the task info
 * child. The domain's fact sync state flows back into the holder. Scanning and opening positions
 * first pass through prepareTask, which may reassign, start and refetch the task before the action
 * runs. Fact edits are scheduled per position and flushed before the completion sheet opens, and
 * most server failures go through handleTaskManagerError, where a 409 becomes a task-invalidated
 * route.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnStart
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__completion_comment_required
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__completion_comment_too_long
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__print_error
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__print_success
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__product_not_found
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__reassign
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__reassign_cancel
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__reassign_description
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__wait_for_previous_scan
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.CompleteBakeryTaskResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.findOrAdd.FindOrAddBakeryPositionResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FilterBakeryPositionsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FindOrAddBakeryPositionByBarcodeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FlushBakeryFactUpdatesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.GroupBakeryPositionsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.ObserveBakeryFactSyncStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.ScheduleBakeryPositionFactUpdateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.GetBakeryTaskDetailsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.PrintBakeryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.StartBakeryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.complete.CompleteBakeryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.BakeryTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.model.BakeryTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.DefaultBakeryCompleteBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.BakeryPositionFiltersComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.DefaultBakeryPositionFiltersComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull


/**
 * Key of the scan hardware child context; Decompose needs child keys within one component to
 * differ, so it must not match the task info or bottom sheet keys.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"

/**
 * Lower bound for every fact quantity, and also what normalizedFactQty returns for text that is
 * not a number.
 */
private const val MIN_FACT_QTY = 0

/**
 * Upper bound applied in stepFact and scheduleFact: stepping up from 999 stays at 999, and a typed
 * 1500 is sent as 999.
 */
private const val MAX_FACT_QTY = 999

private const val KEY_TASK_INFO_BLOCK = "bakeryTaskInfoBlock"

/**
 * Given to both the initial screen state and stateHolder, so both start with the same list-inputs
 * flag.
 */
private const val LIST_SHOW_INPUTS = true

/**
 * Permission names checked in handleOnExecutorClick; holding either of the two is enough to open
 * reassignment.
 */
private const val PERMISSION_AURA_DEPARTMENT_MANAGER = "AURA_DEPARTMENT_MANAGER"

private const val PERMISSION_AURA_DEPUTY_DEPARTMENT_MANAGER = "AURA_DEPUTY_DEPARTMENT_MANAGER"

/**
 * Compared with the code handleTaskManagerError passes to its callbacks: 409 sends the user to the
 * task-invalidated route from every handler here, and 404 from a scan shows the product-not-found
 * snackbar.
 */
private const val HTTP_CONFLICT = 409

private const val HTTP_NOT_FOUND = 404

/**
 * Parses the text as an Int and falls back to MIN_FACT_QTY: "12" gives 12, "-3" gives -3 (clamped
 * later by the callers), and "abc" or a number beyond Int range gives 0.
 */
private fun String.normalizedFactQty(): Int {
    return toIntOrNull() ?: MIN_FACT_QTY
}

/**
 * The bakery task screen: loads the task on its first start, keeps the list (filters, fact editors, the fact
 * session's confirmed and pending facts) in [stateHolder], prepares the task before it is worked on (takes it
 * over and starts it), edits facts in place, finds or adds positions by scanned codes, prints and completes.
 */
class DefaultBakeryTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    isArchived: Boolean,
    bakeryTaskScope: Scope,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, BakeryTaskComponent.State, BakeryTaskComponent.Effect, Route>(
    componentContext,
    BakeryTaskComponent.State(
        taskId = taskId,
        isArchived = isArchived,
        hasPositionListShowInputsPermission = LIST_SHOW_INPUTS,
    ),
    onRoute,
), BakeryTaskComponent {

    /**
     * These six resolve lazily from this component's scope on first use, which comes after init
     * has linked that scope to bakeryTaskScope.
     */
    private val analytics by scope.inject<BakeryTaskAnalytics>()
    private val getBakeryTaskDetailsUseCase by scope.inject<GetBakeryTaskDetailsUseCase>()
    private val findOrAddBakeryPositionByBarcodeUseCase by scope.inject<FindOrAddBakeryPositionByBarcodeUseCase>()
    private val observeBakeryFactSyncStateUseCase by scope.inject<ObserveBakeryFactSyncStateUseCase>()
    private val scheduleBakeryPositionFactUpdateUseCase by scope.inject<ScheduleBakeryPositionFactUpdateUseCase>()
    private val flushBakeryFactUpdatesUseCase by scope.inject<FlushBakeryFactUpdatesUseCase>()
    private val startBakeryTaskUseCase by inject<StartBakeryTaskUseCase>()
    private val printBakeryTaskUseCase by inject<PrintBakeryTaskUseCase>()
    private val completeBakeryTaskUseCase by inject<CompleteBakeryTaskUseCase>()
    private val taskReassignUseCase by inject<TaskReassignUseCase>()
    private val hasPermissionUseCase by inject<HasPermissionUseCase>()
    private val storeInfoStorage by inject<StoreInfoStorage>()
    private val userInfoStorage by inject<UserInfoStorage>()
    private val taskManagerErrorHandler by inject<TaskManagerErrorHandler>()

    /**
     * Owns the list data and runs on this component's coroutine scope; init collects its state
     * into applyContentState. isArchived and the inputs flag repeat the values given to the
     * initial screen state, so the two agree from the start.
     */
    internal val stateHolder = BakeryTaskStateHolder(
        coroutineScope = this,
        filterBakeryPositionsUseCase = get(),
        groupBakeryPositionsUseCase = get(),
        isArchived = isArchived,
        hasPositionListShowInputsPermission = LIST_SHOW_INPUTS,
    )

    /**
     * Task info child under its own key: it receives Loading, LoadTaskError and UpdateTaskInfo
     * events from loadTask and applyContentState, and reports executor clicks to
     * handleOnExecutorClick.
     */
    override val taskInfoComponent = DefaultTaskInfoComponent(
        childContext(KEY_TASK_INFO_BLOCK),
        BakeryTaskScreen,
        ::handleOnExecutorClick,
    )

    /**
     * Hardware scanner child; init collects its events only while the screen is resumed, and each
     * detected code is checked in handleScanHardwareComponentOutcomingEvent.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    /**
     * Drives the single bottom sheet slot, so activating one sheet replaces any sheet that is
     * already open.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * serializer = null keeps the open sheet out of saved state, so it is not restored after
     * recreation; handleBackButton lets a back press dismiss an open sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, BakeryTaskComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = null,
        key = "bakeryTaskBottomSheet",
        handleBackButton = true,
        childFactory = ::createBottomSheetChild,
    )

    init {
        // The position and fact session use cases live in the bakery root's scope.
        scope.linkTo(bakeryTaskScope)
        // Back becomes an intent, so it takes the same path through handleIntent as a back action
        // from the UI.
        registerBackHandler { postIntent(Intent.OnBack) }
        // isOneTime makes only the first start load the task; returning to the screen later does
        // not reload it.
        lifecycle.doOnStart(isOneTime = true) { loadTask() }
        // Every state-holder emission, loading and error included, is mirrored into the screen
        // state.
        launch { stateHolder.state.collect(::applyContentState) }
        launch { observeBakeryFactSyncStateUseCase().collect(stateHolder::setFactSessionState) }
        launch {
            // The hardware scanner is listened to only while the screen is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent)
            }
        }
    }

    /**
     * The two sheets this screen can show in its single slot.
     */
    internal sealed interface BottomSheetConfig {
        data object PositionFilters : BottomSheetConfig
        data object CompleteTask : BottomSheetConfig
    }

    /**
     * Slot child factory: each sheet's events are collected on this component's scope, and that
     * job is cancelled when the sheet's lifecycle is destroyed, so a dismissed sheet stops
     * delivering events.
     */
    internal fun createBottomSheetChild(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): BakeryTaskComponent.Child = when (config) {
        BottomSheetConfig.PositionFilters -> {
            // The task's positions and the current selection are read once, when the sheet is
            // created; with no loaded task, the sheet gets empty lists.
            val component = DefaultBakeryPositionFiltersComponent(
                componentContext = componentContext,
                positions = stateHolder.currentTask()?.positions.orEmpty(),
                initialSelectedPositionIds = stateHolder.state.value.dataOrNull()?.filter?.selectedPositionIds.orEmpty(),
            )
            val eventsJob = launch { component.outcomingEvents.collect(::handlePositionFiltersEvent) }
            componentContext.lifecycle.doOnDestroy { eventsJob.cancel() }
            BakeryTaskComponent.Child.PositionFilters(component)
        }

        BottomSheetConfig.CompleteTask -> {
            val component = DefaultBakeryCompleteBottomSheetComponent(componentContext)
            val eventsJob = launch { component.outcomingEvents.collect(::handleCompleteBottomSheetEvent) }
            componentContext.lifecycle.doOnDestroy { eventsJob.cancel() }
            BakeryTaskComponent.Child.CompleteTaskBottomSheet(component)
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.OnBack -> route(Route.OnBack)
            // Does nothing while no task is loaded or when the task has no instruction.
            Intent.InstructionClick -> stateHolder.currentTask()?.let { task ->
                task.instruction?.let { route(Route.Instruction(title = task.name, instruction = it)) }
            }

            is Intent.PositionFactEditor.ValueChanged -> changeFact(intent.positionId, intent.value)
            is Intent.PositionFactEditor.Increment -> {
                analytics.factIncremented()
                // Increment and decrement share stepFact with steps of +1 and -1; the clamping to
                // 0..999 happens there.
                stepFact(intent.positionId, +1)
            }

            is Intent.PositionFactEditor.Decrement -> {
                analytics.factDecremented()
                stepFact(intent.positionId, -1)
            }

            is Intent.PositionFactEditor.ImeDone -> analytics.factInputConfirmed()
            is Intent.PositionFactEditor.PreparationRequested -> prepareTask {}
            // The scanner screen opens only after preparation succeeds; for a read-only task the
            // click is recorded in analytics but nothing opens.
            Intent.RequiresTaskPreparation.ScannerClick -> {
                analytics.scannerClicked()
                prepareTask { route(Route.ScannerScreen) }
            }

            is Intent.RequiresTaskPreparation.PositionClick -> {
                analytics.positionCardClicked()
                // A read-only task's positions still open, for viewing.
                if (state.value.isReadOnly) route(Route.OpenPosition(intent.positionId))
                else prepareTask { route(Route.OpenPosition(intent.positionId)) }
            }

            Intent.CompleteTaskClick -> openCompleteSheet()
            Intent.PrintClick -> printTask()
            Intent.PositionFiltersClick -> bottomSheetNavigation.activate(BottomSheetConfig.PositionFilters)
            Intent.ResetFiltersClick -> stateHolder.resetFilter()
            // Toggles promo-only on whatever filter is current, keeping its status and selection.
            Intent.PromoOnlyClick -> stateHolder.updateFilter { it.copy(promoOnly = !it.promoOnly) }
            is Intent.StatusFilterSelected -> stateHolder.updateFilter { it.copy(status = intent.status) }
            is Intent.PositionAdded -> loadTask(showLoading = false)
            is Intent.PositionSaveResult -> handlePositionSaveResult(intent.result)
            is Intent.PositionPhotoClick -> route(Route.OpenGallery(listOf(intent.photoUrl), 0))
            // A retry shows the loading state again, unlike the silent reloads after a save or an
            // added position.
            Intent.RetryLoadingClick -> loadTask()
            is Intent.ScannerResult -> findOrAddPosition(intent.barcode.value)
            is Intent.HardwareScannerResult -> prepareTask { findOrAddPosition(intent.rawCode) }
            // Clears the prepared flag so the next edit or scan goes through prepareTask and its
            // assignee check again, then reloads with the loading state shown.
            Intent.EmployeeReassigned -> {
                stateHolder.resetFactEditorPrepared()
                loadTask()
            }
        }
    }

    /**
     * Default task-manager error handling, with no custom resolution for any status code.
     */
    override fun onException(exception: Exception) {
        launch { handleTaskManagerError(exception, taskManagerErrorHandler) }
    }

    /**
     * A 409 routes to task invalidated; any other failure is shown as a snackbar and reported as
     * Handled instead of falling back to the default resolution.
     */
    override fun handleFactSessionFailure(throwable: Throwable) {
        launch {
            handleTaskManagerError(throwable, taskManagerErrorHandler) { component, code, errorData ->
                if (code == HTTP_CONFLICT) {
                    invalidatedTaskResolution(errorData)
                } else {
                    with(component) { errorData.showErrorSnackbar() }
                    TaskManagerErrorResolution.Handled
                }
            }
        }
    }

    /**
     * showLoading = false serves the reloads after a save, an added position or a new position:
     * the list stays visible and a failure is only reported through onException, without the error
     * state.
     */
    internal fun loadTask(showLoading: Boolean = true) {
        launch {
            if (showLoading) {
                taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.Loading)
                stateHolder.setLoading()
            }
            try {
                fetchAndApplyTask()
            } catch (t: Throwable) {
                // Every failure is logged, a cancellation included, before it is sorted below.
                Logger.e("", t)
                // Only this coroutine's own cancellation escapes; any other failure is shown.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                // onException takes Exception, so other Throwables such as Errors are wrapped
                // before being passed on.
                val exception = t as? Exception ?: Exception(t)
                // Only a visible load switches the info block and the list to their error states.
                if (showLoading) {
                    taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
                    stateHolder.setError(exception)
                }
                onException(exception)
            }
        }
    }

    /**
     * Shared by loadTask and runPreparation, which both catch its failures; it throws
     * IllegalStateException when the store's commercial network cannot be resolved from storage,
     * so a task is never applied without one.
     */
    internal suspend fun fetchAndApplyTask() {
        val task = getBakeryTaskDetailsUseCase(taskId)
        val commercialNetwork = checkNotNull(storeInfoStorage.get()?.commercialNetwork?.let(CommercialNetwork::fromCode)) {
            "the store's commercial network is unknown"
        }
        stateHolder.setTask(task, commercialNetwork)
    }

    /** Copies each list state into the screen's state; a loaded task goes to the task info block. */
    private fun applyContentState(contentState: DataState<UiBakeryTask>) {
        // Read-only unless a task is loaded, not archived, not blocked and not completed.
        val isReadOnly = contentState.dataOrNull()?.task?.let { task ->
            state.value.isArchived || task.isBlocked || task.state == TaskState.COMPLETED
        } ?: true
        updateState { it.copy(uiBakeryTaskState = contentState, isReadOnly = isReadOnly) }
        // Only Success updates the task info block; its loading and error events come from
        // loadTask.
        if (contentState is DataState.Success) {
            taskInfoComponent.sendIncomingEvent(
                TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(contentState.data.task.toTaskInfo()),
            )
        }
    }

    /**
     * The second permission is checked only when the first is missing; without either, the click
     * does nothing.
     */
    internal fun handleOnExecutorClick(executorId: Long?) {
        launch {
            // Either manager permission allows reassigning the task to someone else.
            val canReassign = hasPermissionUseCase(PERMISSION_AURA_DEPARTMENT_MANAGER) ||
                hasPermissionUseCase(PERMISSION_AURA_DEPUTY_DEPARTMENT_MANAGER)
            if (canReassign) route(Route.Reassign(taskId = taskId, assignedEmployeeId = executorId))
        }
    }

    /**
     * Runs [action] once the task can be worked on by the user: a task assigned to someone else is first
     * taken over (after the user confirms it), a new task is started. A read-only task is never prepared.
     */
    private fun prepareTask(action: () -> Unit) {
        val current = state.value
        // Rejects a new preparation while one is running, for example a second tap on a position
        // during the network calls.
        if (current.isReadOnly || current.preparationInProgress) return
        // Nothing happens before a task is loaded.
        val task = stateHolder.currentTask() ?: return
        // Once prepared, actions run at once and make no network call.
        if (stateHolder.isFactEditorPrepared()) {
            action()
            return
        }
        launch {
            val user = userInfoStorage.get()
            // No dialog when the user is unknown or is already the assignee; then the task is only
            // started, and only if it is NEW.
            if (user != null && task.taskAssignee?.id != user.id) {
                // Cancel just hides the dialog, so the action is dropped; confirming reassigns the
                // task to the current user before starting it.
                showDialog(
                    DialogConfig.Empty(
                        title = getString(Res.string.features_tasks_details_bakery__reassign),
                        description = getString(Res.string.features_tasks_details_bakery__reassign_description),
                        onDismissRequest = ::hideDialog,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = getString(Res.string.features_tasks_details_bakery__reassign_cancel),
                                onClick = ::hideDialog,
                                isPrimary = false,
                            ),
                            DialogConfig.Button(
                                text = getString(Res.string.features_tasks_details_bakery__reassign),
                                onClick = {
                                    hideDialog()
                                    launch { runPreparation(reassignTo = user.id, start = task.state == TaskState.NEW, action) }
                                },
                            ),
                        ),
                    ),
                )
            } else {
                // With nothing to reassign or start, runPreparation makes no call, marks the
                // editor prepared and runs the action.
                runPreparation(reassignTo = null, start = task.state == TaskState.NEW, action)
            }
        }
    }

    /**
     * Reassigns first, then starts, then refetches the task so the screen reflects the new
     * assignee and state; the refetch is skipped when neither step ran. start comes from the task
     * state read in prepareTask, before any reassignment.
     */
    private suspend fun runPreparation(reassignTo: Long?, start: Boolean, action: () -> Unit) {
        // While set, this flag blocks further preparations and makes hardware scans get the wait
        // snackbar.
        updateState { it.copy(preparationInProgress = true) }
        val result = runCatching {
            if (reassignTo != null) taskReassignUseCase(taskId, reassignTo)
            if (start) startBakeryTaskUseCase(taskId)
            if (reassignTo != null || start) fetchAndApplyTask()
        }.onFailure { if (it is CancellationException) currentCoroutineContext().ensureActive() }
        // Cleared after both outcomes, so a failure does not leave later actions blocked.
        updateState { it.copy(preparationInProgress = false) }
        result.onSuccess {
            // Only success marks the editor prepared, so after a failure the next action tries
            // preparation again.
            stateHolder.setFactEditorPrepared()
            action()
        }.onFailure { error ->
            handleTaskManagerError(error, taskManagerErrorHandler) { _, code, errorData ->
                if (code == HTTP_CONFLICT) invalidatedTaskResolution(errorData) else TaskManagerErrorResolution.UseDefault
            }
        }
    }

    /**
     * The draft is given the raw text on each change; the scheduled number is clamped later in
     * scheduleFact, so a typed "1500" is sent as 999 while the draft holds "1500".
     */
    private fun changeFact(positionId: String, value: String) {
        stateHolder.updateFactDraft(positionId, value)
        // An emptied field keeps its draft and saves nothing until a number is typed.
        if (value.isNotEmpty()) scheduleFact(positionId, value.normalizedFactQty())
    }

    private fun stepFact(positionId: String, step: Int) {
        // Positions that have no editor value are ignored.
        val current = stateHolder.factEditorValue(positionId) ?: return
        // Worked cases: "998" + 1 gives 999; "999" + 1 gives 1000, clamped to 999; "-5" - 1 is
        // first raised to 0, then -1 clamps to 0; "abc" + 1 gives 1.
        val factQty = (current.normalizedFactQty().coerceAtLeast(MIN_FACT_QTY) + step).coerceIn(MIN_FACT_QTY, MAX_FACT_QTY)
        // Unlike typed input, the draft here shows the clamped number that is scheduled.
        stateHolder.updateFactDraft(positionId, factQty.toString())
        scheduleFact(positionId, factQty)
    }

    private fun scheduleFact(positionId: String, factQty: Int) {
        launch {
            // Clamped again because changeFact passes the typed number without bounds.
            runCatching { scheduleBakeryPositionFactUpdateUseCase(positionId, factQty.coerceIn(MIN_FACT_QTY, MAX_FACT_QTY)) }
                .onFailure {
                    // This coroutine's own cancellation escapes; any other failure takes the
                    // fact-session path, where a 409 invalidates the task.
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                    handleFactSessionFailure(it)
                }
        }
    }

    internal suspend fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        when (outcomingEvent) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // A new scan is rejected while the previous one is still being processed.
                if (state.value.fullScreenLoader || state.value.preparationInProgress) {
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            description = getString(Res.string.features_tasks_details_bakery__wait_for_previous_scan),
                        ),
                    )
                } else {
                    // Posted as an intent so the scan passes through prepareTask before
                    // findOrAddPosition, unlike a result from the scanner screen.
                    postIntent(Intent.HardwareScannerResult(outcomingEvent.barcode.value))
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                errorHandler(outcomingEvent.exception as? Exception ?: Exception(outcomingEvent.exception)).showErrorDialog()

            else -> Unit
        }
    }

    /** Finds the scanned position in the task (or adds it) and opens it. */
    private fun findOrAddPosition(code: String) {
        launch {
            // The loader flag also makes hardware scans that arrive meanwhile get the wait
            // snackbar.
            updateState { it.copy(fullScreenLoader = true) }
            val result = runCatching { findOrAddBakeryPositionByBarcodeUseCase(taskId, code) }
                .onFailure { if (it is CancellationException) currentCoroutineContext().ensureActive() }
            updateState { it.copy(fullScreenLoader = false) }
            result.onSuccess { found ->
                analytics.pluCodeEntered()
                val wasAdded = found is FindOrAddBakeryPositionResult.Added
                // An added position triggers a silent reload so the list includes it; the route
                // below does not wait for that reload.
                if (wasAdded) loadTask(showLoading = false)
                route(Route.OpenPosition(found.position.id, wasAdded))
            }.onFailure { error ->
                handleTaskManagerError(error, taskManagerErrorHandler) { component, code, errorData ->
                    when {
                        // Not found, whatever the status code says when the code matched nothing.
                        code == HTTP_NOT_FOUND || error is NoSuchElementException -> {
                            component.showSnackbar(
                                SnackbarProperties(
                                    SnackbarProperties.Type.ERROR,
                                    description = getString(Res.string.features_tasks_details_bakery__product_not_found),
                                ),
                            )
                            TaskManagerErrorResolution.Handled
                        }

                        code == HTTP_CONFLICT -> invalidatedTaskResolution(errorData)
                        else -> TaskManagerErrorResolution.UseDefault
                    }
                }
            }
        }
    }

    /**
     * A successful save reloads the list silently; a failed one goes through error handling, with
     * a 409 routed to task invalidated.
     */
    private fun handlePositionSaveResult(result: BakeryPositionComponent.SaveResult) {
        when (result) {
            is BakeryPositionComponent.SaveResult.Success -> loadTask(showLoading = false)
            is BakeryPositionComponent.SaveResult.Failure -> launch {
                handleTaskManagerError(result.exception, taskManagerErrorHandler) { _, code, errorData ->
                    if (code == HTTP_CONFLICT) invalidatedTaskResolution(errorData) else TaskManagerErrorResolution.UseDefault
                }
            }
        }
    }

    /**
     * Shared 409 resolution: routes with the error's description, or its title when there is no
     * description, and reports Handled.
     */
    internal fun invalidatedTaskResolution(errorData: ErrorData): TaskManagerErrorResolution {
        route(Route.TaskInvalidated(errorData.description ?: errorData.title))
        return TaskManagerErrorResolution.Handled
    }

    /**
     * Any print failure shows the same print-error snackbar; the exception itself never reaches
     * the error handler.
     */
    private fun printTask() {
        launch {
            updateState { it.copy(fullScreenLoader = true) }
            val result = runCatching { printBakeryTaskUseCase(taskId) }
                .onFailure { if (it is CancellationException) currentCoroutineContext().ensureActive() }
            updateState { it.copy(fullScreenLoader = false) }
            val (type, text) = if (result.isSuccess) {
                SnackbarProperties.Type.SUCCESS to Res.string.features_tasks_details_bakery__print_success
            } else {
                SnackbarProperties.Type.ERROR to Res.string.features_tasks_details_bakery__print_error
            }
            showSnackbar(SnackbarProperties(type = type, title = getString(text)))
        }
    }

    /** Saves the facts still pending, then asks how to complete the task. */
    private fun openCompleteSheet() {
        analytics.completeClicked()
        launch {
            updateState { it.copy(fullScreenLoader = true) }
            // Pending facts are flushed first so completion works with every fact entered; if the
            // flush fails the sheet stays closed and the failure takes the fact-session path.
            val flushed = runCatching { flushBakeryFactUpdatesUseCase() }
                .onFailure { if (it is CancellationException) currentCoroutineContext().ensureActive() }
            updateState { it.copy(fullScreenLoader = false) }
            flushed.onSuccess { bottomSheetNavigation.activate(BottomSheetConfig.CompleteTask) }
                .onFailure(::handleFactSessionFailure)
        }
    }

    internal suspend fun handleCompleteBottomSheetEvent(event: BakeryCompleteBottomSheetComponent.OutcomingEvent) {
        when (event) {
            BakeryCompleteBottomSheetComponent.OutcomingEvent.Complete -> {
                // Completing without a reason or comment is recorded as confirming the auto-fill.
                analytics.autoFillConfirmed()
                completeTask(reason = null, comment = null)
            }

            is BakeryCompleteBottomSheetComponent.OutcomingEvent.CompleteWithReason ->
                completeTask(event.reason, event.comment)

            BakeryCompleteBottomSheetComponent.OutcomingEvent.Dismissed -> {
                analytics.returnToFillingClicked()
                bottomSheetNavigation.dismiss()
            }
        }
    }

    /**
     * Completed closes the sheet and routes away; CommentRequired and CommentTooLong only show a
     * snackbar and leave the sheet open; a thrown failure closes the sheet before error handling,
     * where a 409 routes to task invalidated.
     */
    private suspend fun completeTask(reason: BakeryNotFilledReason?, comment: String?) {
        updateState { it.copy(fullScreenLoader = true) }
        val result = runCatching { completeBakeryTaskUseCase(taskId, reason, comment) }
            .onFailure { if (it is CancellationException) currentCoroutineContext().ensureActive() }
        updateState { it.copy(fullScreenLoader = false) }
        result.onSuccess { completion ->
            when (completion) {
                is CompleteBakeryTaskResult.Completed -> {
                    bottomSheetNavigation.dismiss()
                    route(Route.TaskCompleted)
                }

                CompleteBakeryTaskResult.CommentRequired -> showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.features_tasks_details_bakery__completion_comment_required),
                    ),
                )

                is CompleteBakeryTaskResult.CommentTooLong -> showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.features_tasks_details_bakery__completion_comment_too_long),
                    ),
                )
            }
        }.onFailure { error ->
            bottomSheetNavigation.dismiss()
            handleTaskManagerError(error, taskManagerErrorHandler) { _, code, errorData ->
                if (code == HTTP_CONFLICT) invalidatedTaskResolution(errorData) else TaskManagerErrorResolution.UseDefault
            }
        }
    }

    /**
     * Every event closes the sheet, which frees the slot for the next one; only Applied changes
     * the position selection.
     */
    internal fun handlePositionFiltersEvent(event: BakeryPositionFiltersComponent.OutcomingEvent) {
        when (event) {
            is BakeryPositionFiltersComponent.OutcomingEvent.Applied -> stateHolder.applyPositionSelection(event.selectedPositionIds)
            BakeryPositionFiltersComponent.OutcomingEvent.Dismissed -> Unit
        }
        bottomSheetNavigation.dismiss()
    }
}
