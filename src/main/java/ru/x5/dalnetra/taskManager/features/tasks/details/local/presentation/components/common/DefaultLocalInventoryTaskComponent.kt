/*
 * Drives the local inventory task screen: it loads one task by id into a state flow and rebuilds
 * the screen state whenever the task, the status filter, the detailed filter, the selection or the
 * sort mode changes. User intents, bottom bar events and hardware scanner events all end up here,
 * where they edit the in-memory task (quantities, removals, selection), open other screens, or
 * call use cases and then reload the task. A quantity edit changes the task at once and starts a
 * delayed patch for that product, which marks the product SENT when it succeeds. Scans are handled
 * one at a time through an in-flight flag, and most failures go through handleErrors, which turns
 * them into snackbars, warning routes or a reassign dialog. On the first start the observers are
 * set up before the first load, and every start re-reads the cached task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_title
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__unknown_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__dialog_title_ok
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__instruction_title
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__reassign
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__task_directed_to_administration
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__to_complete_this_task_reassign_it
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__wait_for_previous_scan
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__wait_for_task_loading
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_close
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_complete_li_success
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_position_not_found
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_scan_another_product
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_task_returned_to_work
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReferenceMap
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerResolvedError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksOperationCode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductFromBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.DeleteCachedTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.AddProductAndUpdateEmptyTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.BarcodeSearchException
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.FindLocalAndGkLiProductByBarcodeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.GkFindLiProductByBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.SyncProductRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.UpdateLocalInventoryProductQuantityChangesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.CheckIsFirstRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LiTaskFetchAndReplaceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LocalInventoryFirstRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.checkDiffCalc.LiTaskOnCheckDiffCalcUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.LocalInventoryTaskAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.model.LocalInventoryTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.DefaultLocalInventoryBottomBarComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.OnceAddedData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.sortProductByMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.mapper.toLocalInventoryContentState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.UiLocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.error.toLocalInventoryTransactionError
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.PollResult
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asErrorState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull
import ru.x5.dalnetra.taskManager.features.utils.dataState.updateData
import kotlin.time.Duration.Companion.milliseconds
import kotlin.uuid.Uuid

/**
 * Screen component for one task id. weightAddFlow receives an OnceAddedData with the barcode
 * weight and the product id after a weighted scan, and onTaskFinished is called with a localized
 * message string right before the screen routes back.
 */
internal class DefaultLocalInventoryTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val weightAddFlow: MutableStateFlow<OnceAddedData>,
    private val onTaskFinished: (taskId: String) -> Unit,
    handleRoute: (LocalInventoryTaskComponent.Route) -> Unit
) : LocalInventoryTaskComponent,
    DefaultBaseScreenComponent<LocalInventoryTaskComponent.Intent, LocalInventoryTaskComponent.State, LocalInventoryTaskComponent.Effect, LocalInventoryTaskComponent.Route>(
        componentContext,
        initialState = LocalInventoryTaskComponent.State(taskId),
        handleRoute
    ) {
    private val hasPermissionUseCase: HasPermissionUseCase by inject()

    private val userInfoStorage: UserInfoStorage by inject()

    private val loadFromCacheLocalInventoryTaskUseCase: LoadFromCacheLocalInventoryTaskUseCase by inject()

    private val updateLocalInventoryProductQuantityChangesUseCase: UpdateLocalInventoryProductQuantityChangesUseCase by inject()

    private val taskReassignUseCase: TaskReassignUseCase by inject()

    private val appConfig: AppConfig by inject()

    /**
     * Resolved from the component's Koin scope, unlike the other dependencies, which come from the
     * global container.
     */
    private val taskManagerErrorHandler: TaskManagerErrorHandler by scope.inject()

    private val checkIsFirstRecountUseCase: CheckIsFirstRecountUseCase by inject()

    private val syncProductRecountUseCase: SyncProductRecountUseCase by inject()

    private val localInventoryFirstRecountUseCase: LocalInventoryFirstRecountUseCase by inject()

    private val localInventoryTaskAnalytics: LocalInventoryTaskAnalyticsImpl by inject()

    private val findLocalAndGkLiProductByBarcodeUseCase: FindLocalAndGkLiProductByBarcodeUseCase by inject()

    private val gkFindLiProductByBarcode: GkFindLiProductByBarcode by inject()

    private val addProductAndUpdateEmptyTaskUseCase: AddProductAndUpdateEmptyTaskUseCase by inject()

    private val liTaskFetchAndReplaceUseCase: LiTaskFetchAndReplaceUseCase by inject()

    private val liTaskOnCheckDiffCalcUseCase: LiTaskOnCheckDiffCalcUseCase by inject()

    private val deleteCachedTaskUseCase: DeleteCachedTaskUseCase by inject()

    /**
     * Cached result of the delete permission check. It is refreshed on every content build and
     * sent with the product route, so it stays false until the first build has run.
     */
    private var hasDeleteItemsPermission = false

    /**
     * Set when a scan starts processing and cleared when its job completes. While it is true,
     * further scans are dropped: silently from the scanner screen, with a wait snackbar from the
     * hardware scanner.
     */
    private var isScanInFlight: Boolean = false

    private val localProductStatusFilterFlow: MutableStateFlow<UiProductStatusFilter> =
        MutableStateFlow(UiProductStatusFilter.ALL)

    /**
     * null means no detailed filter; a non-null value, whatever it holds, marks the filter as
     * active.
     */
    private val localDetailedFilterFlow = MutableStateFlow<UiDetailedFilter?>(null)

    /**
     * Single source of the task for this screen. It is null while loading, because loadData emits
     * null first, and onDomainData and updateLocalDbChanges return early on null.
     */
    private val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)

    private val localSortFlow = MutableStateFlow(UiSortMode.defaultSort())

    /**
     * Product id order last shown on screen. combineWithSort keeps this order while quantities
     * change; it is empty until the first sorted emission.
     */
    private val uiOrderedIdsFlow = MutableStateFlow<List<String>>(emptyList())

    private val selectedIdsFlow = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Task plus selection for the bottom bar, null until a task is loaded. SharingStarted.Lazily
     * starts it on the bottom bar's first collection and keeps it running afterwards.
     */
    private val bottomBarDomainDataFlow: StateFlow<LocalInventoryBottomBarComponent.DomainData?> =
        localInventoryTaskFlow.combine(selectedIdsFlow) { task, selectedIds ->
            task?.let { LocalInventoryBottomBarComponent.DomainData(it, selectedIds) }
        }.stateIn(this, SharingStarted.Lazily, null)

    /**
     * Quantity patch jobs keyed by product plu; the bottom bar's LiCompleteProcessStarted event
     * cancels every one of them.
     */
    private val checkDiffPatchJobs: JobReferenceMap<String, Job> = jobReferenceMap()

    /**
     * Copied from the task in each onDomainData call and sent with the product route; UNKNOWN
     * until the first domain data arrives.
     */
    private var originTypeLITask: OriginTypeLITask = OriginTypeLITask.UNKNOWN

    /**
     * Copied from the task in each onDomainData call and sent with the product route; NULL_STATUS
     * until the first domain data arrives.
     */
    private var substatus: LocalInventoryTaskSubstatus = LocalInventoryTaskSubstatus.NULL_STATUS

    /**
     * Child under KEY_TASK_INFO_BLOCK. It receives Loading, LoadTaskError and UpdateTaskInfo
     * events from this component, and every click it reports becomes an ExecutorClick intent.
     */
    override val taskInfoComponent: TaskInfoComponent = DefaultTaskInfoComponent(
        componentContext = childContext(key = KEY_TASK_INFO_BLOCK),
        screenName = LocalInventoryTaskScreen
    ) { _ ->
        postIntent(Intent.ExecutorClick)
    }

    /**
     * Hardware scanner child; its events are collected only while this component is RESUMED.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(key = KEY_SCAN_HARDWARE)
    )

    /**
     * Bottom bar child fed by bottomBarDomainDataFlow. It gets withExecutorCheck, so its own
     * actions go through the same assignee check and reassign dialog as this component's.
     */
    override val localInventoryBottomBarComponent: LocalInventoryBottomBarComponent =
        DefaultLocalInventoryBottomBarComponent(
            componentContext = childContext(key = KEY_CHILD_BOTTOM_BAR),
            domainDataFlow = bottomBarDomainDataFlow,
            localInventoryTaskAnalytics = localInventoryTaskAnalytics,
            withExecutorCheck = ::withExecutorCheck,
        )

    init {
        setupLifecycleAnalyticEvents { localInventoryTaskAnalytics }
        // Runs on the first start only, so no flow is collected and no load begins before the
        // component has started.
        doOnStart(isOneTime = true) {
            observeDomainData()
            observeBottomBarEvents()
            loadData()
        }
        doOnStart(isOneTime = true) {
            // Only DEBUG and PREPROD builds are debug here.
            updateStateBy {
                it.copy(isDebug = appConfig.buildType == BuildType.DEBUG || appConfig.buildType == BuildType.PREPROD)
            }
        }
        // repeatOnLifecycle stops collecting when the component leaves RESUMED and starts again on
        // resume, so no hardware scan is handled while the screen is paused.
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // Runs on every start. When no task is loaded yet, as on the first start, it returns at
        // once; later starts re-read the cached task.
        doOnStart(isOneTime = false) {
            updateLocalDbChanges()
        }
    }

    // #region Sort

    private fun LocalInventoryTask.withSortedProducts(uiSortMode: UiSortMode): LocalInventoryTask =
        copy(
            products = products.sortProductByMode(uiSortMode),
        )

    /**
     * Rebuilds the product list in the given id order. Ids without a matching product are dropped,
     * and products whose id is missing from the list are left out. Example: ids [b, a, x] over
     * products a, b, c give [b, a].
     */
    private fun LocalInventoryTask.withOrderedById(orderedIdList: List<String>): LocalInventoryTask {
        val productById = products.associateBy { it.id }
        val products = orderedIdList
            .mapNotNull { productById[it] }
        return copy(products = products)
    }

    // #endregion

    // #region for strategy

    internal fun updateLocalDbChanges() {
        // The cache is read only for a loaded task; the read itself runs in its own coroutine.
        val value = localInventoryTaskFlow.value ?: return
        val substatus = value.substatus
        // Only these substatuses pull cached changes.
        if (substatus in listOf(LocalInventoryTaskSubstatus.NULL_STATUS, LocalInventoryTaskSubstatus.COUNT, LocalInventoryTaskSubstatus.RECOUNT)) {
            launch {
                try {
                    val changedProducts = loadFromCacheLocalInventoryTaskUseCase.invoke(taskId)
                    // Only a cached task in COUNT or RECOUNT replaces the current one; a null
                    // result or a cached NULL_STATUS task leaves the current task as it is.
                    if (changedProducts != null && (changedProducts.substatus == LocalInventoryTaskSubstatus.COUNT ||
                                changedProducts.substatus == LocalInventoryTaskSubstatus.RECOUNT)) {
                        localInventoryTaskFlow.update { changedProducts }
                    }
                } catch (e: Throwable) {
                    // Failures are only logged; ensureActive rethrows when this coroutine itself
                    // was cancelled.
                    Logger.e("", e)
                    if (e is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                }
            }
        }
    }

    // #endregion for strategy

    internal fun observeDomainData() {
        // Runs on Dispatchers.Default. collectLatest cancels an unfinished onDomainData when newer
        // data arrives, so only the latest combination reaches the state. The catch covers only
        // the four-flow combine; errors in combineWithSort or onDomainData are not caught here.
        launch(Dispatchers.Default) {
            // Status filter, detailed filter and selection join the task on every emission; the
            // sort step comes last.
            combine(
                localInventoryTaskFlow,
                localProductStatusFilterFlow,
                localDetailedFilterFlow,
                selectedIdsFlow,
            ) { task, productStatusFilter, detailedFilter, selectedIds ->
                LocalInventoryTaskDomainData(
                    localInventoryTask = task,
                    selectedProductIds = selectedIds,
                    productStatusFilter = productStatusFilter,
                    detailedFilter = detailedFilter,
                )
            }
                .catch { Logger.e("", it) }
                .combineWithSort()
                .collectLatest { domainData -> onDomainData(domainData) }
        }
    }

    /**
     * Null tasks, which loadData emits at the start of every load, are skipped, so the Loading
     * state stays on screen. The content state is built off the main thread, before the task info
     * child and the fields are updated.
     */
    private suspend fun onDomainData(domainData: LocalInventoryTaskDomainData) {
        val localInventoryTask = domainData.localInventoryTask ?: return
        val uiModel = buildLocalInventoryContentState(
            localInventoryTask = localInventoryTask,
            selectedProductIds = domainData.selectedProductIds,
            uiProductStatusFilter = domainData.productStatusFilter,
            detailedFilter = domainData.detailedFilter,
        )
        // Checked again after the build: if a new load has reset the task to null in the meantime,
        // this older result does not overwrite the Loading state.
        if (localInventoryTaskFlow.value == null) return
        taskInfoComponent.sendIncomingEvent(
            TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(localInventoryTask.toTaskInfo())
        )
        // These fields are read by navigateToProduct when it builds the product route.
        originTypeLITask = localInventoryTask.originTypeLITask
        substatus = localInventoryTask.substatus
        // The state update switches to the main dispatcher because this coroutine runs on
        // Dispatchers.Default.
        withContext(Dispatchers.Main) {
            updateStateBy {
                it.copy(
                    originTypeLITask = localInventoryTask.originTypeLITask,
                    productStatusFilter = domainData.productStatusFilter,
                    uiSortMode = domainData.uiSortMode,
                    detailedFilter = domainData.detailedFilter,
                    taskInfoExtraDataState = uiModel.uiLocalInventoryTaskExtraInfo.asSuccessState(),
                    contentState = uiModel.asSuccessState(),
                )
            }
        }
    }

    /**
     * Sorts each emission by the current mode, but keeps the order last shown when neither the
     * mode nor the set of product ids has changed, so editing a quantity does not reorder the
     * list. Example: the shown order is [a, b, c] and an edit makes the sort give [c, a, b]; mode
     * and ids are the same, so [a, b, c] stays. Adding product d, removing one, or picking another
     * mode applies the new sort and stores it in uiOrderedIdsFlow.
     */
    private fun Flow<LocalInventoryTaskDomainData>.combineWithSort(): Flow<LocalInventoryTaskDomainData> {
        return combine(this, localSortFlow) { domainData, uiSortMode ->
            val localInventoryTask = domainData.localInventoryTask ?: return@combine domainData
            val currentOrderedIdList = uiOrderedIdsFlow.value

            val sortedTask = localInventoryTask.withSortedProducts(uiSortMode)
            val sortedTaskIds = sortedTask.products.map { it.id }
            // The mode in the screen state is the one last delivered by onDomainData, so a newly
            // chosen mode differs from it until this emission has been applied.
            val prevUiSortMode = state.value.uiSortMode
            // Size is compared first; the set comparison catches changes with the same count, such
            // as [a, b] becoming [a, c].
            val hasProductChanged = (currentOrderedIdList.size != sortedTaskIds.size) || (currentOrderedIdList.toSet() != sortedTaskIds.toSet())

            // The current on-screen order is kept unless the sort mode or the set of products changed
            if (prevUiSortMode != uiSortMode || currentOrderedIdList.isEmpty() || hasProductChanged) {
                uiOrderedIdsFlow.value = sortedTaskIds
                return@combine domainData.copy(
                    uiSortMode = uiSortMode,
                    localInventoryTask = sortedTask,
                )
            } else {
                return@combine domainData.copy(
                    uiSortMode = uiSortMode,
                    localInventoryTask = localInventoryTask.withOrderedById(currentOrderedIdList),
                )
            }
        }
    }

    /**
     * Forwards each bottom bar event to this component; events are handled one at a time, in
     * emission order.
     */
    internal fun observeBottomBarEvents() {
        launch {
            // catch covers only failures of the event flow itself; an exception thrown while
            // handling an event leaves this coroutine.
            localInventoryBottomBarComponent.outcomingEvents
                .catch { handleErrors(it) }
                .collect { event ->
                    when (event) {
                        is LocalInventoryBottomBarComponent.OutcomingEvent.Route -> route(event.route)
                        LocalInventoryBottomBarComponent.OutcomingEvent.FinishCountSuccess -> handleFinishCountSuccess()
                        is LocalInventoryBottomBarComponent.OutcomingEvent.RemoveItems -> handleRemoveItems(event.idForDelete)
                        LocalInventoryBottomBarComponent.OutcomingEvent.RemoveSelectionOfItems -> handleRemoveSelectionItems()
                        LocalInventoryBottomBarComponent.OutcomingEvent.LiCompleted -> navigateBackAndShowMessageAfterCompleteLi()
                        // cancel all running diff-patch jobs
                        LocalInventoryBottomBarComponent.OutcomingEvent.LiCompleteProcessStarted -> checkDiffPatchJobs.cancelAll()
                        LocalInventoryBottomBarComponent.OutcomingEvent.ScanButtonClick -> handleScanClick()
                        is LocalInventoryBottomBarComponent.OutcomingEvent.SendToRecountSuccess -> onRecountSuccess(event.newExecutorId)
                        is LocalInventoryBottomBarComponent.OutcomingEvent.Error -> handleErrors(event.throwable)
                        is LocalInventoryBottomBarComponent.OutcomingEvent.SetFullScreenLoader ->
                            updateStateBy { it.copy(fullScreenLoader = event.fullScreenLoader) }
                    }
                }
        }
    }

    /**
     * Returns the launched Job so callers can join it and continue with the reloaded task; replace
     * is passed on as forceReplace. The task flow is set to null first, so onDomainData skips
     * emissions until the new task arrives, while the content state turns Loading and keeps its
     * previous data.
     */
    internal fun loadData(replace: Boolean = false) = launch {
        runCatching {
            localInventoryTaskFlow.emit(null)
            taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.Loading)
            updateStateBy {
                it.copy(contentState = DataState.Loading(it.contentState.dataOrNull()))
            }
            val liTask = liTaskFetchAndReplaceUseCase(taskId = taskId, forceReplace = replace)
            // The fetched products are sorted by the mode held in the screen state before the task
            // is emitted.
            val newUiSortMode = state.value.uiSortMode
            val newProducts = liTask.products.sortProductByMode(newUiSortMode)
            val newLiTask = liTask.copy(products = newProducts)
            localInventoryTaskFlow.emit(newLiTask)

            // A task that arrives in CHECK_DIFF_CALC starts the check-diff refresh through an
            // intent.
            if (liTask.substatus == LocalInventoryTaskSubstatus.CHECK_DIFF_CALC) {
                postIntent(Intent.CheckDiffSubstatus)
            }
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            // On failure the task info child and the content state both show the error, and
            // handleErrors then picks the dialog or snackbar.
            taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
            updateStateBy { state ->
                state.copy(contentState = it.asErrorState())
            }
            handleErrors(it)
        }
    }

    private fun handleRemoveSelectionItems() {
        // Same result as setting an empty set; the update emits a new empty set.
        selectedIdsFlow.update { state ->
            state.toMutableSet().apply { clear() }
        }
    }

    /**
     * Removes the ids from both the task and the selection, then reruns updateLocalDbChanges; if
     * the cache holds a COUNT or RECOUNT task, that cached task replaces the filtered one.
     */
    private fun handleRemoveItems(ids: Set<String>) {
        localInventoryTaskFlow.update { localInventoryTask ->
            localInventoryTask?.copy(products = localInventoryTask.products.filterNot { ids.contains(element = it.id) })
        }
        selectedIdsFlow.update {
            it - ids
        }
        updateLocalDbChanges()
    }

    private fun handleCheckDiffSubstatus() {
        launch {
            // runCatching also catches CancellationException, so the failure branch has to check
            // cancellation itself. Any other error is logged and reported, and the refresh button
            // is shown so the user can retry.
            runCatching {
                val localTask = liTaskOnCheckDiffCalcUseCase.invoke(taskId)
                if (localTask != null) {
                    localInventoryTaskFlow.update { localTask }
                } else {
                    // A null result is treated as a failed refresh. The task is kept and the
                    // refresh button is shown instead.
                    onCheckDiffCalcRefreshFailed()
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // Rethrow cancellation if the coroutine itself was cancelled
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                onCheckDiffCalcRefreshFailed()
                handleErrors(throwable)
            }
        }
    }

    /**
     * Shows the refresh button of the CHECK_DIFF_CALC substatus, touching no other field.
     */
    private fun onCheckDiffCalcRefreshFailed() {
        updateStateBy {
            it.copy(
                showCheckDiffRefreshButton = true,
                // The pending block reads the flag from the positions section state.
                contentState = it.contentState.updateData { data ->
                    data.copy(positionsSectionState = data.positionsSectionState.copy(showRefreshButtonOnPendingStatus = true))
                },
            )
        }
    }

    // Gathers the user's permissions and maps the task to its UI content state
    internal suspend fun buildLocalInventoryContentState(
        localInventoryTask: LocalInventoryTask,
        selectedProductIds: Set<String>,
        uiProductStatusFilter: UiProductStatusFilter,
        detailedFilter: UiDetailedFilter?
    ): UiLocalInventoryTask {
        // Every permission is checked on each build, that is, on every domain data emission.
        val hasShowRecountButtonPermission =
            hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:SHOW_RECOUNT_BUTTON")
        // Also stored in the field, for the product route.
        hasDeleteItemsPermission =
            hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:DELETE_ITEM")
        val hasShowFullProductInfoPermission =
            hasPermissionUseCase("AURA:LOC_INV:COUNT:SHOW_FULL_PRODUCT_INFO")
        val hasCheckDiffAllowProductStockChangePermission =
            hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:ALLOW_PRODUCT_STOCK_CHANGE")
        val showSort = hasPermissionUseCase("AURA:LOC_INV:SORT:SHOW")
        val showFilter = hasPermissionUseCase("AURA:LOC_INV:FILTER:SHOW")
        // Any non-null detailed filter counts as active.
        val isFilterActive = detailedFilter != null

        // The arguments are positional, so their order has to match the mapper's parameter list.
        return localInventoryTask.toLocalInventoryContentState(
            hasShowFullProductInfoPermission,
            hasCheckDiffAllowProductStockChangePermission,
            hasShowRecountButtonPermission,
            hasDeleteItemsPermission,
            selectedProductIds,
            uiProductStatusFilter,
            detailedFilter,
            showSort,
            showFilter,
            isFilterActive
        )
    }

    /**
     * Filter and sort intents only update their flows; the screen state follows through
     * observeDomainData.
     */
    override fun handleIntent(intent: LocalInventoryTaskComponent.Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            Intent.RetryClick -> loadData()
            Intent.FilterProductClick -> handleFilterProductClick()
            is Intent.FilterProductChange -> localDetailedFilterFlow.update { intent.selectedFilter }
            is Intent.FilterChipClick -> localProductStatusFilterFlow.update { intent.filter }
            // Only the status filter goes back to ALL; the detailed filter stays.
            Intent.GoToAllProductsClick -> localProductStatusFilterFlow.update { UiProductStatusFilter.ALL }
            is Intent.ScannerResult -> handleScannerResult(intent)
            Intent.InstructionClick -> handleInstructionClick()
            Intent.CheckDiffSubstatus -> handleCheckDiffSubstatus()
            is Intent.ProductImageClick -> handleProductImageClick(intent.imageUrl)
            is Intent.ProductHistoryClick -> {
                localInventoryTaskAnalytics.productHistoryClicked()
                route(Route.ProductHistoryScreen(intent.plu))
            }
            Intent.SortClick -> handleSortClick()
            is Intent.SortChange -> handleSortChange(intent)
            is Intent.ResetFilter -> localDetailedFilterFlow.update { null }
            Intent.DebugClearDatabase -> handleDebugClearDatabase()
            Intent.EmployeeReassigned -> handleEmployeeReassigned()
            Intent.ExecutorClick -> handleExecutorClick()
            is Intent.ProductSelectionToggle -> toggleProductSelection(intent.productId)
            Intent.ToggleAllProductSelection -> handleToggleAllProductSelection()
            is Intent.ProductClick -> handleProductClick(intent)
            is Intent.ProductQuantityDecrement -> handleProductQuantityDecrement(intent)
            is Intent.ProductQuantityIncrement -> handleProductQuantityIncrement(intent)
            is Intent.ProductQuantityValueChange -> handleProductQuantityValueChange(intent)
        }
    }

    /**
     * Called only while RESUMED. A detected barcode is handled as a one-item ScannerResult unless
     * the full-screen loader is on or a scan is in flight, in which case a wait snackbar is shown.
     * Reader start and stop events are ignored.
     */
    private suspend fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        when (outcomingEvent) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                if (!state.value.fullScreenLoader && !isScanInFlight) {
                    val scanResult = outcomingEvent.barcode.let {
                        UiBarcode(it.value, it.format.mapUiBarcodeFormat())
                    }
                    handleScannerResult(Intent.ScannerResult(listOf(scanResult)))
                } else {
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            title = getString(Res.string.local_inventory__wait_for_previous_scan),
                        )
                    )
                }
            }
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> errorHandler(outcomingEvent.exception).showErrorDialog()
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
        }
    }

    /**
     * The sort screen gets the current mode and posts SortChange with the mode the user picks.
     */
    private fun handleSortClick() {
        localInventoryTaskAnalytics.sortClicked()
        val sortMode = state.value.uiSortMode
        route(Route.SortTask(sortMode) { postIntent(Intent.SortChange(it)) })
    }

    /**
     * An empty field clears the count to null, and text that is not a number becomes 0.0.
     * Examples: "" gives null, "2.5" gives 2.5, "2,5" gives 0.0.
     */
    private fun handleProductQuantityValueChange(intent: Intent.ProductQuantityValueChange) {
        updateLocalQuantity(intent.plu) {
            if (intent.value.isEmpty()) null else intent.value.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * A null count starts from 0.0, and the result is kept within 0.0 and 999999.999. Example:
     * 999999.5 plus 1 gives 999999.999.
     */
    private fun handleProductQuantityIncrement(intent: Intent.ProductQuantityIncrement) {
        updateLocalQuantity(intent.plu) { currentQuantity ->
            (currentQuantity.inc()).coerceIn(0.0, 999999.999)
        }
    }

    /**
     * Example: 0.4 minus 1 gives -0.6, which is clamped to 0.0, so a count never goes below zero.
     */
    private fun handleProductQuantityDecrement(intent: Intent.ProductQuantityDecrement) {
        updateLocalQuantity(intent.plu) { currentQuantity ->
            (currentQuantity.dec()).coerceIn(0.0, 999999.999)
        }
    }

    private fun handleSortChange(intent: Intent.SortChange) {
        localSortFlow.update { intent.uiSortMode }
    }

    /**
     * The filter screen gets the current detailed filter and posts FilterProductChange with the
     * result.
     */
    private fun handleFilterProductClick() {
        val detailedFilter = localDetailedFilterFlow.value
        route(Route.FilterProduct(detailedFilter) { postIntent(Intent.FilterProductChange(it)) })
    }

    /**
     * Handles scans from the scanner screen and, through the hardware handler, hardware scans.
     */
    private fun handleScannerResult(intent: Intent.ScannerResult) {
        // Task data is not loaded yet: ask the user to wait
        if (state.value.contentState.dataOrNull() == null) {
            launch {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = getString(Res.string.local_inventory__wait_for_task_loading)
                    )
                )
            }
            return
        }

        // Ignore scans while a previous one is still being processed
        if (isScanInFlight) return

        // EMPTY tasks add the scanned product to the task; every other origin type goes through
        // the barcode lookup and opens the found product.
        when (state.value.originTypeLITask) {
            OriginTypeLITask.EMPTY -> handleScannerResultForEmptyTask(intent)
            else -> handleScannerResultForManualTask(intent)
        }
    }

    private fun handleScannerResultForManualTask(intent: Intent.ScannerResult) {
        // Only the first scanned barcode is used; an empty list returns without touching the
        // in-flight flag.
        val barcode = intent.uiBarcodeList.firstOrNull()?.value ?: return
        // Set before launch, so a second scan posted before this coroutine starts is already
        // dropped.
        isScanInFlight = true
        launch {
            // Failures are logged; cancellation is rethrown if the coroutine is no longer active
            val productResult: Result<LiProductFromBarcode> = try {
                // The barcode lookup runs on the IO dispatcher, and the routing below runs back on
                // the launching context.
                Result.success(withContext(Dispatchers.IO) { findLocalAndGkLiProductByBarcodeUseCase(taskId, barcode) })
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            // A barcode that carries a weight publishes it with a fresh random id, so two scans of
            // the same weighted barcode do not produce the same value. The weight is published
            // before the product route opens.
            productResult.onSuccess { result ->
                result.localInventoryGkProduct?.barcodeWeight?.let { barcodeWeight ->
                    weightAddFlow.update {
                        OnceAddedData(
                            id = Uuid.random().toString(),
                            weight = barcodeWeight,
                            productId = result.localInventoryTaskProduct.id,
                        )
                    }
                }

                navigateToProduct(result.localInventoryTaskProduct.id)
            }.onFailure { e ->
                if (e is BarcodeSearchException.ProductDoesNotBelongToTask) {
                    showProductNotInTaskWarning()
                } else {
                    handleErrors(e)
                }
            }
        }.invokeOnCompletion { isScanInFlight = false }
    }

    /**
     * As in the manual path, only the first barcode is used and an empty list returns before the
     * flag is set; the flag is cleared when the job started by addProductToTask completes.
     */
    private fun handleScannerResultForEmptyTask(intent: Intent.ScannerResult) {
        val barcode = intent.uiBarcodeList.firstOrNull()?.value ?: return
        isScanInFlight = true
        addProductToTask(barcode)
    }

    /**
     * Shows the full-screen loader, adds the scanned product through the use case, reloads the
     * task, then publishes the barcode weight and opens the product or a warning dialog.
     */
    private fun addProductToTask(barcode: String) {
        updateStateBy { it.copy(fullScreenLoader = true) }
        launch {
            runCatching {
                val result = addProductAndUpdateEmptyTaskUseCase(
                    localInventoryTaskFlow.value?.inventoryId ?: "",
                    taskId,
                    barcode,
                )

                // The forced reload is awaited, so the weight lookup and the navigation below run
                // only after the reload has finished.
                loadData(true).join()

                // The weight is looked up on IO only when the add result names a product id; a
                // missing id or a null lookup leaves no weight.
                val productId = result?.extraInfo?.productId
                val weightProduct = productId?.let {
                    withContext(Dispatchers.IO) {
                        gkFindLiProductByBarcode(barcode)
                    }?.barcodeWeight
                }

                result to weightProduct
            }.onSuccess { (result, weightProduct) ->
                val productId = result?.extraInfo?.productId
                if (productId != null && weightProduct != null) {
                    weightAddFlow.update {
                        OnceAddedData(Uuid.random().toString(), weightProduct, productId)
                    }
                }

                // A PollResult.Warning shows its text in a dialog whose OK button opens the
                // product; any other result opens the product directly, if an id came back.
                if (result is PollResult.Warning) {
                    showWarningDialog(
                        title = result.text,
                        productId = productId,
                    )
                } else {
                    productId?.let { navigateToProduct(it) }
                }

                // The loader turned on at the start is turned off here and in the failure branch.
                updateStateBy { it.copy(fullScreenLoader = false) }
            }.onFailure { throwable ->
                Logger.e("", throwable)

                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }

                updateStateBy { it.copy(fullScreenLoader = false) }

                if (throwable is BarcodeSearchException.ProductDoesNotBelongToTask) {
                    showProductNotInTaskWarning()
                } else {
                    handleErrors(throwable)
                }
            }
        }.invokeOnCompletion {
            isScanInFlight = false
        }
    }

    private suspend fun showProductNotInTaskWarning() {
        route(
            Route.Warning(
                text = getString(Res.string.local_inventory_scan_another_product),
                buttonText = getString(Res.string.local_inventory_close),
                title = getString(Res.string.local_inventory_position_not_found),
            ),
        )
    }

    /**
     * Single-button dialog: OK hides it and then opens the product when an id is known.
     */
    private suspend fun showWarningDialog(title: String, productId: String?) {
        showDialog(
            DialogConfig.Success(
                icon = Icons.EXCLAMATION,
                title = title,
                buttons = listOf(
                    DialogConfig.Button(
                        text = getString(Res.string.local_inventory__dialog_title_ok),
                        onClick = {
                            hideDialog()
                            productId?.let { navigateToProduct(it) }
                        }
                    ),
                ),
            ),
        )
    }

    /**
     * Sends the cached delete permission, origin type and substatus; they keep their defaults
     * (false, UNKNOWN, NULL_STATUS) until the first content build and domain data.
     */
    private fun navigateToProduct(productId: String) {
        route(
            Route.Product(
                productId = productId,
                localInventoryId = localInventoryTaskFlow.value?.inventoryId ?: "",
                hasDeletePermission = hasDeleteItemsPermission,
                originTypeLITask = originTypeLITask,
                substatus = substatus
            )
        )
    }

    /**
     * Forces a reload with replace; nothing else is cleared here.
     */
    private fun handleDebugClearDatabase() {
        loadData(true)
    }

    /**
     * Opens the instruction screen only when the loaded content has an instruction; otherwise the
     * click does nothing.
     */
    private fun handleInstructionClick() {
        val taskExtraInfo = state.value.contentState.dataOrNull()?.uiLocalInventoryTaskExtraInfo
        taskExtraInfo?.instruction?.let { instructionString ->
            launch {
                val title =
                    getString(Res.string.local_inventory__instruction_title)
                route(
                    Route.InstructionScreen(
                        title = title,
                        instruction = instructionString
                    )
                )
            }
        }
    }

    /**
     * Reloads after the reassign sheet reports a result, so the task info shows the new assignee.
     */
    private fun handleEmployeeReassigned() {
        this.loadData()
    }

    /**
     * Only users with either department manager permission can open the reassign sheet; for others
     * the click does nothing. The sheet gets the assignee id the task info child currently shows,
     * or null when none is loaded.
     */
    private fun handleExecutorClick() {
        launch {
            try {
                if (!hasPermissionUseCase("AURA_DEPARTMENT_MANAGER") &&
                    !hasPermissionUseCase("AURA_DEPUTY_DEPARTMENT_MANAGER")
                ) return@launch

                val currentEmployeeId = taskInfoComponent.state.value.uiTaskInfo
                    .dataOrNull()?.uiTaskAssignee?.id

                route(
                    Route.ReassignBottomSheet(
                        taskId = taskId,
                        assignedEmployeeId = currentEmployeeId,
                        onResult = { _ ->
                            postIntent(Intent.EmployeeReassigned)
                        }
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) currentCoroutineContext().ensureActive()
            }
        }
    }

    /**
     * Adds the id if absent and removes it if present; ids are not checked against the task.
     */
    private fun toggleProductSelection(productId: String) {
        localInventoryTaskAnalytics.positionsSelectionClicked()
        selectedIdsFlow.update {
            it.toMutableSet().apply {
                if (contains(productId)) remove(productId) else add(productId)
            }
        }
    }

    /**
     * With nothing selected, selects every product id in the task flow, which the filters do not
     * narrow; with any selection, clears it. Example: 1 of 5 selected becomes none, and none
     * selected becomes all 5.
     */
    private fun handleToggleAllProductSelection() {
        localInventoryTaskAnalytics.positionsSelectionClicked()
        selectedIdsFlow.update {
            if (it.isEmpty()) {
                it.toMutableSet().apply {
                    addAll(localInventoryTaskFlow.value?.products?.map { product -> product.id }
                        ?: emptyList())
                }
            } else emptySet()
        }
    }

    /**
     * Decided by the substatus in the content state: NULL_STATUS, COUNT and RECOUNT open the
     * product, CHECK_DIFF toggles selection, and any other substatus or unloaded content ignores
     * the click.
     */
    private fun handleProductClick(intent: Intent.ProductClick) {
        when (state.value.contentState.dataOrNull()?.uiLocalInventoryTaskExtraInfo?.substatus) {
            LocalInventoryTaskSubstatus.COUNT, LocalInventoryTaskSubstatus.RECOUNT, LocalInventoryTaskSubstatus.NULL_STATUS -> {
                countOrNullSubstatusProductClick(intent)
            }

            LocalInventoryTaskSubstatus.CHECK_DIFF -> {
                checkDiffSubstatusProductClick(intent)
            }

            else -> return
        }
    }

    /**
     * Selection toggles only while the positions section allows product selection.
     */
    private fun checkDiffSubstatusProductClick(intent: Intent.ProductClick) {
        val isProductSelectionEnabled =
            state.value.contentState.dataOrNull()?.positionsSectionState?.isProductSelectionEnabled == true
        if (!isProductSelectionEnabled) return
        toggleProductSelection(intent.productId)
    }

    /**
     * The substatus is checked again here before the analytics event and the assignee check run.
     */
    private fun countOrNullSubstatusProductClick(intent: Intent.ProductClick) {
        if (!routeToProductScreenAllowed()) return

        localInventoryTaskAnalytics.pluCardClicked()
        withExecutorCheck {
            navigateToProduct(intent.productId)
        }
    }

    /**
     * False when no content is loaded or it has no substatus.
     */
    private fun routeToProductScreenAllowed() = state.value.contentState.dataOrNull()
        ?.uiLocalInventoryTaskExtraInfo?.substatus?.let { substatus ->
            substatus == LocalInventoryTaskSubstatus.NULL_STATUS || substatus == LocalInventoryTaskSubstatus.COUNT || substatus == LocalInventoryTaskSubstatus.RECOUNT
        } ?: false

    /**
     * With the diff check view permission the task stays open: filters and selection are reset and
     * the task reloads with replace. Without it the cached task is deleted, onTaskFinished gets
     * the message and the screen goes back.
     */
    private fun handleFinishCountSuccess() {
        launch {
            try {
                val hasDiffCheckViewPermission = hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:VIEW")
                if (hasDiffCheckViewPermission) {
                    resetUiFilterAndSelections()
                    loadData(replace = true)
                } else {
                    deleteCachedTaskUseCase(taskId)
                    val message = getString(Res.string.local_inventory__task_directed_to_administration)
                    onTaskFinished(message)
                    route(Route.Back)
                }
            } catch (t: Throwable) {
                // Failures are logged; a cancellation still ends the coroutine.
                Logger.e("", t)
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

    /**
     * The message is resolved first, then passed to onTaskFinished before the back route.
     */
    private fun navigateBackAndShowMessageAfterCompleteLi() {
        launch {
            val message =
                getString(
                    Res.string.local_inventory_complete_li_success,
                )
            onTaskFinished(message)
            route(Route.Back)
        }
    }

    /**
     * Compares the new executor with the signed-in user's id. Another user means the task leaves
     * this user, so the screen closes with the message; the same user stays, with filters reset, a
     * forced reload that is not awaited, and a success snackbar with the same text.
     */
    private suspend fun onRecountSuccess(newTaskExecutor: Long?) {
        // With no new executor or no signed-in user nothing reloads or navigates.
        newTaskExecutor ?: return
        val currentUser = userInfoStorage.get()?.id ?: return
        if (newTaskExecutor != currentUser) {
            val message =
                getString(
                    Res.string.local_inventory_task_returned_to_work,
                )
            onTaskFinished(message)
            route(Route.Back)
        } else {
            resetUiFilterAndSelections()
            loadData(replace = true)
            val text =
                getString(
                    Res.string.local_inventory_task_returned_to_work,
                )
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = text,
                ),
            )
        }
    }

    /**
     * Opens the gallery with one entry per product, an empty string for products without a photo,
     * starting at the first entry equal to the clicked URL; when none matches, indexOf gives -1.
     */
    private fun handleProductImageClick(imageUrl: String) {
        val product = localInventoryTaskFlow.value ?: return
        val photos = product.products.map { it.photoUrl ?: "" }
        val index = photos.indexOf(imageUrl)
        route(Route.GalleryScreen(photos, index))
    }

    /**
     * Outside debug builds the status filter switches to TO_BE_COUNTED. The first-recount check
     * runs on IO; if it fails, the error is handled and the recount counts as not first, so the
     * sync path runs.
     */
    override fun onProductRecountSuccess(liProductQuantityChanges: LiProductQuantityChanges) {
        launch {
            if (state.value.isDebug.not()) {
                localProductStatusFilterFlow.update { UiProductStatusFilter.TO_BE_COUNTED }
            }

            val isFirstRecountResult = try {
                Result.success(withContext(Dispatchers.IO) {
                    checkIsFirstRecountUseCase(taskId)
                })
            } catch (e: Throwable) {
                Logger.e(messageString = "", throwable = e)
                // Cancellation of the outer coroutine must still propagate
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }
            val isFirstRecount = isFirstRecountResult.onFailure {
                handleErrors(it)
            }.getOrDefault(false)

            if (isFirstRecount) {
                handleFirstRecount(liProductQuantityChanges)
            } else {
                handleNonFirstRecount()
            }
        }
    }

    /**
     * Opens the scanner only after the assignee check; scanned barcodes come back as a
     * ScannerResult intent.
     */
    private fun handleScanClick() {
        withExecutorCheck {
            localInventoryTaskAnalytics.scannerButtonClicked()
            route(
                Route.ScannerScreen(
                    { barcodes -> postIntent(Intent.ScannerResult(barcodes)) },
                    { localInventoryTaskAnalytics.scannerCloseClicked() },
                )
            )
        }
    }

    /**
     * Needs a loaded task: without one the !! throws, and the exception goes to handleErrors,
     * which also turns the loader off. The reload inside withContext is launched, not awaited, so
     * the call returns once the recount and the loader reset are done.
     */
    private suspend fun handleFirstRecount(liProductQuantityChanges: LiProductQuantityChanges) {
        updateStateBy { it.copy(fullScreenLoader = true) }
        val result = try {
            Result.success(withContext(Dispatchers.IO) {
                val inventoryId = localInventoryTaskFlow.value!!.inventoryId

                localInventoryFirstRecountUseCase(
                    taskId = taskId,
                    liProductQuantityChanges = liProductQuantityChanges,
                    inventoryId = inventoryId,
                )

                updateStateBy { it.copy(fullScreenLoader = false) }
                loadData(replace = true)
            })
        } catch (e: Throwable) {
            Logger.e(messageString = "", throwable = e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        result.onFailure {
            handleErrors(it)
        }
    }

    override fun onRefreshDetailTask() {
        loadData(replace = true)
    }

    /**
     * Errors go to handleErrors with showErrorOnUi set to false, so only AuraTasks errors with
     * HTTP code 422 are shown; any other error just turns the loader off.
     */
    private suspend fun handleNonFirstRecount() {
        try {
            withContext(Dispatchers.IO) {
                val localInventoryTask = localInventoryTaskFlow.value!!
                val inventoryId = localInventoryTask.inventoryId

                syncProductRecountUseCase.invoke(taskId, inventoryId)
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            handleErrors(e, showErrorOnUi = false)
        }
    }

    /**
     * Changes the counted quantity of the product with this plu, stamps the client time, marks it
     * NOT_SENT and schedules the remote patch. With no task, no product of that plu, or an
     * unchanged value, nothing happens.
     */
    private fun updateLocalQuantity(plu: String, transform: (Double) -> Double?) {
        localInventoryTaskFlow.update { task ->
            val products = task?.products ?: return

            val updatedProducts = products.copyAndTransform(plu = plu) { product ->
                val currentValue = product.countedQuantityUnits ?: 0.0
                val updatedValue = transform(currentValue)
                // The inline lambdas let this return leave updateLocalQuantity entirely, so an
                // unchanged value updates neither the flow nor the remote.
                if (updatedValue == product.countedQuantityUnits) return
                product.copy(
                    countedQuantityUnits = updatedValue,
                    updatedInClientAt = LocalDateTime.now(),
                    localInventoryTaskProductSyncStatus = LocalInventoryTaskProductSyncStatus.NOT_SENT,
                )
            }
            val updatedProduct = updatedProducts.firstOrNull { it.plu == plu } ?: return
            // Called inside the update lambda, where the flow still holds the previous task; only
            // the product id is read from it, and the new quantity is passed in.
            updateProductQuantityRemote(plu = plu, updatedValue = updatedProduct.countedQuantityUnits)
            task.copy(products = updatedProducts)
        }
    }

    /**
     * Applies transform to each product whose plu matches and keeps the others as they are.
     */
    private inline fun List<LocalInventoryTaskProduct>.copyAndTransform(
        plu: String,
        transform: (LocalInventoryTaskProduct) -> LocalInventoryTaskProduct,
    ): List<LocalInventoryTaskProduct> {
        return map {
            when (it.plu) {
                plu -> transform(it)
                else -> it
            }
        }
    }

    /**
     * Builds a one-product patch with the current client time and stores its delayed send job
     * under the plu in checkDiffPatchJobs; nothing is sent when no product id is found.
     */
    private fun updateProductQuantityRemote(plu: String, updatedValue: Double?) {
        val localInventoryTask = localInventoryTaskFlow.value ?: return
        val inventoryId = localInventoryTask.inventoryId
        val productId = localInventoryTask.products
            .find { it.plu == plu }
            ?.id

        productId?.let {
            val productQuantityDiffPatch = LiProductQuantityChanges(
                productId = it,
                countedQuantityUnits = updatedValue,
                updatedInClientAt = LocalDateTime.now(),
            )

            checkDiffPatchJobs.exchange(plu, productUpdateJob(inventoryId, productQuantityDiffPatch, plu))
        }
    }

    /**
     * The send waits PRODUCT_PATCH_DEBOUNCE_DELAY first, so a job cancelled within that time sends
     * nothing.
     */
    private fun productUpdateJob(inventoryId: String, quantityChanges: LiProductQuantityChanges, plu: String) = launch {
        delay(PRODUCT_PATCH_DEBOUNCE_DELAY) // задержка перед отправкой изменений количества
        // ошибка логируется, отмена корутины не подавляется
        val result: Result<Unit> = try {
            updateLocalInventoryProductQuantityChangesUseCase(
                inventoryId,
                listOf(quantityChanges)
            )
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        result.onSuccess {
            // Marks the product SENT with a compare-and-set loop: if the task changed between
            // reading and writing, for example through another edit, the loop reads it again and
            // retries instead of overwriting that change.
            while (true) {
                // With no task loaded, there is nothing to mark and the job ends.
                val prevValue = localInventoryTaskFlow.value ?: return@launch
                val updatedProducts = prevValue.products.map { product ->
                    if (product.plu == plu) {
                        product.copy(localInventoryTaskProductSyncStatus = LocalInventoryTaskProductSyncStatus.SENT)
                    } else {
                        product
                    }
                }
                val nextValue = prevValue.copy(products = updatedProducts)
                if (localInventoryTaskFlow.compareAndSet(prevValue, nextValue)) break
            }
        }.onFailure { t ->
            handleErrors(t)
        }
    }

    /**
     * Resets the status filter to ALL and clears the selection and the detailed filter; the sort
     * mode is kept.
     */
    private fun resetUiFilterAndSelections() {
        localProductStatusFilterFlow.update { UiProductStatusFilter.ALL }
        selectedIdsFlow.update { emptySet() }
        localDetailedFilterFlow.update { null }
    }

    /**
     * Turns the loader off by default, maps and resolves the throwable, then shows it by kind: Gk
     * errors as a snackbar with their description, AuraTasks errors through the HTTP handler, poll
     * failures as a warning, and everything else through handleOtherErrors.
     */
    private suspend fun handleErrors(
        throwable: Throwable,
        disableLoaderIfActive: Boolean = true,
        showErrorOnUi: Boolean = true,
    ) {
        if (disableLoaderIfActive) {
            updateStateBy {
                if (it.fullScreenLoader) it.copy(fullScreenLoader = false) else it
            }
        }
        val handler = taskManagerErrorHandler
        val mappedError = throwable.asException()
        val resolvedError = handler.resolve(mappedError)
        // Example: an AuraTasks error with httpCode 422 is shown even when showErrorOnUi is false,
        // while a 500 in that case is dropped once the loader is off.
        val isUnprocessableContentError = resolvedError.let { error ->
            (error as? TaskManagerResolvedError.AuraTasks)?.exception?.httpCode == 422
        }
        if (!showErrorOnUi && !isUnprocessableContentError) return
        when (resolvedError) {
            is TaskManagerResolvedError.Gk -> {
                showUniversalErrorSnackBar(resolvedError.exception.description)
            }

            is TaskManagerResolvedError.AuraTasks -> handleAuraTaskHttpError(resolvedError.exception)
            is TaskManagerResolvedError.Platform -> when (resolvedError.source) {
                is PollStatusFailureException -> handlePollStatusException(resolvedError.source as PollStatusFailureException)
                else -> handleOtherErrors(throwable)
            }

            is TaskManagerResolvedError.Legacy -> handleOtherErrors(throwable)
        }
    }

    /**
     * Converts the poll failure to a title and text, with localized defaults, and shows them in a
     * warning whose button and dismiss add no action.
     */
    private suspend fun handlePollStatusException(pollStatusFailureException: PollStatusFailureException) {
        val closeButtonText = getString(Res.string.local_inventory_close)
        pollStatusFailureException.toLocalInventoryTransactionError(
            defaultErrorTitle = getString(Res.string.features_tasks_details_local_inventory__default_error_title),
            defaultErrorMessage = getString(Res.string.features_tasks_details_local_inventory__unknown_error_text),
            closeButtonText = getString(Res.string.local_inventory_close),
        ).run {
            route(
                Route.Warning(
                    text = text,
                    buttonText = closeButtonText,
                    title = title,
                    onButtonClick = {},
                    onDismiss = {},
                )
            )
        }
    }

    /**
     * A 422 with TASK_ALREADY_ASSIGNED reloads with replace, waits for it, and then offers the
     * reassign dialog with no follow-up action; every other case shows a warning.
     */
    private suspend fun handleAuraTaskHttpError(auraTasksHttpError: AuraTasksException) {
        when (auraTasksHttpError.httpCode) {
            422 -> {
                if (auraTasksHttpError.operationCode == AuraTasksOperationCode.TASK_ALREADY_ASSIGNED) {
                    loadData(replace = true).join()
                    showReassignDialog()
                } else {
                    handleOtherAuraHttpError(auraTasksHttpError)
                }
            }

            else -> {
                handleOtherAuraHttpError(auraTasksHttpError)
            }
        }
    }

    /**
     * The title comes from the exception; a missing description falls back to the unknown error
     * text.
     */
    private suspend fun handleOtherAuraHttpError(auraTasksHttpError: AuraTasksException) {
        val title = auraTasksHttpError.title
        val text = auraTasksHttpError.description
            ?: getString(Res.string.features_tasks_details_local_inventory__unknown_error_text)
        val buttonText = getString(Res.string.local_inventory_close)

        route(
            Route.Warning(
                text = text,
                buttonText = buttonText,
                title = title,
                onButtonClick = {},
                onDismiss = {},
            )
        )
    }

    /**
     * A content state still in Loading becomes Error, keeping its previous data, so the screen
     * leaves its loading look; other content states are left as they are. A throwable that is not
     * an Exception is stored as null.
     */
    private suspend fun handleOtherErrors(err: Throwable, showErrorSnackBar: Boolean = true) {
        if (state.value.contentState is DataState.Loading) {
            updateStateBy {
                it.copy(
                    contentState = DataState.Error(err as? Exception, it.contentState.dataOrNull())
                )
            }
        }

        if (showErrorSnackBar) {
            showUniversalErrorSnackBar()
        }
    }

    /**
     * Uses the given text, or the default error text when it is null.
     */
    private suspend fun showUniversalErrorSnackBar(text: String? = null) {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = text ?: getString(Res.string.features_tasks_details_local_inventory__default_error_text),
            )
        )
    }

    /**
     * Runs onSuccess when a user is signed in and is either the shown assignee or no assignee is
     * shown. Otherwise, including when no user is signed in, it shows the reassign dialog, which
     * runs onSuccess after self-assignment succeeds.
     */
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        launch {
            val userId = userInfoStorage.get()?.id
            val assigneeId = taskInfoComponent.state.value
                .uiTaskInfo.dataOrNull()?.uiTaskAssignee?.id

            if (userId != null && (userId == assigneeId || assigneeId == null)) {
                onSuccess()
            } else {
                showReassignDialog(onSuccess)
            }
        }
    }

    /**
     * Cancel only hides the dialog; Reassign hides it and starts assignToSelf with the given
     * action.
     */
    private suspend fun showReassignDialog(onSuccess: () -> Unit = {}) {
        showDialog(
            DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                description = getString(Res.string.local_inventory__to_complete_this_task_reassign_it),
                buttons = listOf(
                    DialogConfig.Button(
                        text = getString(Res.string.local_inventory_cancellation),
                        onClick = ::hideDialog,
                        false
                    ),
                    DialogConfig.Button(
                        text = getString(Res.string.local_inventory__reassign),
                        onClick = {
                            hideDialog()
                            assignToSelf(onSuccess)
                        },
                    ),
                ),
            )
        )
    }

    /**
     * Shows the loader, assigns the task to the signed-in user, reloads and waits, then runs
     * onSuccess; the loader goes off afterwards on both outcomes. With no signed-in user the !!
     * throws, and the error goes to handleErrors.
     */
    private fun assignToSelf(onSuccess: () -> Unit) {
        localInventoryTaskAnalytics.taskAssignedToSelfClicked()
        launch {
            updateStateBy {
                it.copy(fullScreenLoader = true)
            }
            val result = try {
                val userId = userInfoStorage.get()?.id!!
                taskReassignUseCase(taskId, userId)
                loadData().join()
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Do not swallow cancellation of the surrounding coroutine
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            result.onSuccess {
                onSuccess()
            }.onFailure {
                handleErrors(it)
            }
            updateStateBy {
                it.copy(fullScreenLoader = false)
            }
        }
    }

    /**
     * Shows every exception passed to this hook in an error dialog built by the base component's
     * errorHandler.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler.invoke(exception).showErrorDialog()
        }
    }
}

/**
 * Child context keys; each child of this component needs its own key.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"

private const val KEY_CHILD_BOTTOM_BAR = "localInventoryBottomBar"

private const val KEY_TASK_INFO_BLOCK = "localInventoryTaskInfoBlock"

private const val HTTP_422_UNPROCESSABLE_CONTENT = 422

/**
 * Wait before a quantity patch is sent; a job cancelled within it sends nothing.
 */
private val PRODUCT_PATCH_DEBOUNCE_DELAY = 300.milliseconds
