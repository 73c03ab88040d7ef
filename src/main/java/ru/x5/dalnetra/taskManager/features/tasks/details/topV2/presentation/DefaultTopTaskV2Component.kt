/*
 * Drives the task details screen: loads the task and its products, shows them filtered, records a
 * shelf status per product, prints price tags, handles scans and reassignment, and completes the
 * task. fetchTopTask loads store data and the task, refreshes unfinished products from GK and
 * publishes the result into topTaskLocalFlow. The pipeline built in init turns each published task
 * into state, running the completion check, layouts, print data, counts and the filter on the way.
 * Product actions pass through withExecutorAndTaskStatusCheck and end in setProductStatus, which
 * writes the new status back into topTaskLocalFlow and so re-runs the pipeline. Calls that assert
 * storeSapId need fetchTopTask to have stored it first.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter.GetProductCountByFilterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model.TopTaskV2Screen
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.FetchTopTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation.CreateAndReleaseLocalInventoryGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation.CreateAndSetStateLocalInventoryGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.barcode.BarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter.LocalFilterProductByStatusShelfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FetchProductGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.InitialFilterProductsByStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.print.SubscribeToPrintDataUseCaseV2
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products.FetchAndUpdateProductsFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products.SetProductStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.taskStatus.SetTaskStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.TopTaskV2AnalyticsImpl
import ru.x5.dalnetra.taskManager.features.utils.dataState.asErrorState
import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component.State
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.dialogBarcodeNotAllowed
import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__ok
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__product_not_found_gk
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scan_product_from_task_list
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__price_tag_added_to_print_queue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__no
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__yes
import kotlin.coroutines.resume
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerResolvedError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.getPromoToPrintQueueMessage
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.getQuickPrintMessage
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__reassign
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__to_complete_this_task_reassign_it
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.getMessageCancel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.isInFinishedStatus
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__auto_adaptation_document_name
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_not_created
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.errorHandler.toErrorData
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.exceptions.AutoAdaptationCreationException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.exceptions.AutoAdaptationReleaseException
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper.toTopTaskProductAutoAdaptation
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskAutoAdaptationDocument
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.isAutoAdaptationCreationAllowed
import kotlinx.coroutines.async
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__default_error_text
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__dialog_close
import com.arkivanov.decompose.router.stack.StackNavigator
import io.ktor.client.call.NoTransformationFoundException
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_will_be_created
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_will_be_created_and_released
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.dialogLocalInventory
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.createMobilePrintDialog
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper.toUiTopTask
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.oldTopTaskAvailableBarcodeFormats
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scanned_barcode_with_invalid_format
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__accept
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.retryWhen

private const val KEY_SCAN_HARDWARE = "scanHardware"
private const val KEY_TASK_INFO_BLOCK = "taskInfoBlock"

private const val PERMISSION_AURA_DEPARTMENT_MANAGER = "AURA_DEPARTMENT_MANAGER"
private const val PERMISSION_AURA_DEPUTY_DEPARTMENT_MANAGER = "AURA_DEPUTY_DEPARTMENT_MANAGER"
private const val PERMISSION_AUTO_ADAPT_ONLY_CREATE = "CHECK_SHELF_TASK_AUTO_ADAPTATION_ONLY_CREATE"
private const val PERMISSION_AUTO_ADAPT = "CHECK_SHELF_TASK_AUTO_ADAPTATION"
private const val PERMISSION_CHECK_SHELF_SCAN_MD_ALLOW = "CHECK_SHELF_SCAN_MD_ALLOW"

private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"
private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"

private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"

private const val AURA_TASK_PICKED_UP_BY_EXTERNAL_SYSTEM_RESPONSE = "Задача уже взята в работу в другой внешней системе"

/**
 * Decompose screen component whose state starts with only the task id. Routes go to the
 * handleRoute callback through the base class. onTaskFinished is called only after the task is
 * completed and the local inventory step after it has succeeded.
 */
class DefaultTopTaskV2Component(
    componentContext: ComponentContext,
    private val taskId: String,
    private val onTaskFinished: () -> Unit,
    handleRoute: (TopTaskV2Component.Route) -> Unit,
) : DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(
    componentContext,
    initialState = TopTaskV2Component.State(
        taskId = taskId,
    ),
    handleRoute,
), TopTaskV2Component {

    /**
     * Resolved lazily from the component's scope. It is also handed to
     * setupLifecycleAnalyticEvents in init, so lifecycle events and the click events below go
     * through the same property.
     */
    val topTaskV2Analytics: TopTaskV2AnalyticsImpl by scope.inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()

    /**
     * Child component for the task header. This component feeds it Loading, UpdateTaskInfo and
     * LoadTaskError events. An executor click there comes back as Intent.ExecutorClick and ends in
     * handleExecutorClick.
     */
    override val taskInfoComponent: DefaultTaskInfoComponent =
        DefaultTaskInfoComponent(
            componentContext = childContext("taskInfoComponent"),
            screenName = TopTaskV2Screen,
            onExecutorClick = { postIntent(TopTaskV2Component.Intent.ExecutorClick(it)) },
        )

    private val fetchTopTaskUseCase: FetchTopTaskUseCase by scope.inject()
    private val fetchItemsLayoutsUseCase: FetchItemsLayoutsUseCase by scope.inject()
    private val fetchAndUpdateProductsFromGkUseCase: FetchAndUpdateProductsFromGkUseCase by scope.inject()
    private val localFilterProductByStatusShelfUseCase: LocalFilterProductByStatusShelfUseCase by scope.inject()
    /**
     * Created directly instead of taken from the scope like the other use cases.
     */
    private val getProductCountByFilterUseCase = GetProductCountByFilterUseCase()
    private val initialFilterProductsByStatusUseCase: InitialFilterProductsByStatusUseCase by scope.inject()
    private val barcodeTypeUseCase: BarcodeTypeUseCase by scope.inject()
    private val fetchProductGkUseCase: FetchProductGkUseCase by scope.inject()
    private val subscribeToPrintDataUseCaseV2: SubscribeToPrintDataUseCaseV2 by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val printPriceTagUseCase: PrintPriceTagUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val taskReassignUseCase: TaskReassignUseCase by scope.inject()
    private val hasPermissionUseCase: HasPermissionUseCase by scope.inject()
    private val createAndSetStateLocalInventoryGkUseCase: CreateAndSetStateLocalInventoryGkUseCase by scope.inject()
    private val createAndReleaseLocalInventoryGkUseCase: CreateAndReleaseLocalInventoryGkUseCase by scope.inject()
    private val setTaskStatusUseCase: SetTaskStatusUseCase by scope.inject()
    private val setProductStatusUseCase: SetProductStatusUseCase by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by scope.inject()

    /**
     * The loaded task and the single input of the display pipeline. It is null while a load runs
     * and after a pipeline failure; filterNotNull drops those nulls, so the screen keeps its
     * current state. setProductStatus, withStartedStatusCheck and processIfTaskFinished update it
     * in place, which re-runs the whole pipeline.
     */
    private val topTaskLocalFlow = MutableStateFlow<TopTask?>(null)
    /**
     * Filter chosen by the user, ALL at start. The pipeline combines it with the task at its last
     * step, so changing it re-filters the list without a reload. A second launch in init copies it
     * into state.
     */
    private val filterFlow: MutableStateFlow<FilterByProductStatusShelf> = MutableStateFlow(FilterByProductStatusShelf.ALL)
    /**
     * Signals that a new uiTopTask has been put into state. tryEmit never suspends: with no
     * subscribers the signal is dropped, and the one extra slot lets one signal wait for a slow
     * subscriber.
     */
    val uiTopTaskApplied = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Child for the device's hardware scanner; its events are collected only while the component
     * is resumed.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

    init {
        setupLifecycleAnalyticEvents(
            topTaskV2Analytics,
        )
        // With the one-time flag, the task is fetched on the first start only, not again after each
        // stop and restart.
        lifecycle.doOnStart(true) {
            fetchTopTask()
        }
        // The order of steps matters. The completion check runs on the full product list before
        // any filtering. Layouts and counts see the list after the initial filter. The user filter
        // is applied last, so it does not narrow the counts. catchError covers every step above
        // it; the state update below it is outside.
        launch {
            topTaskLocalFlow
                .filterNotNull()
                .flowOn(Dispatchers.IO)
                .onEachIfTaskFinished()
                .onEach {
                    // Task info is pushed on every emission.
                    taskInfoComponent.sendIncomingEvent(
                        TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(taskInfo = it.toTaskInfo())
                    )
                }
                .initialProductFilterByNotFullyFinishedStatus()
                .onEachTopTaskFetchAndPrintersChange()
                .onEachToUpdateProductCount()
                .combineFilters()
                .catchError()
                .onEach { topTask ->
                    updateStateBy { it.copy(uiTopTask = topTask.toUiTopTask().asSuccessState()) }
                    // Emitted after the state update, so a subscriber already finds the new list
                    // in state.
                    uiTopTaskApplied.tryEmit(Unit)
                }
                .collect()
        }
        // Mirrors every filter value into state so the screen can show the selected filter.
        launch {
            filterFlow.collect { filter -> updateStateBy { it.copy(filterByProductStatusShelf = filter) } }
        }

        launch {
            // Collection is cancelled when the component leaves RESUMED and restarted when it
            // returns. Hardware barcodes are therefore handled only while the screen is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
    }

    /**
     * The check runs for every emission, including those caused by status changes, so setting the
     * last unfinished product finishes the task.
     */
    private fun Flow<TopTask>.onEachIfTaskFinished(): Flow<TopTask> =
        onEach { processIfTaskFinished(it) }

    private fun Flow<TopTask>.onEachToUpdateProductCount(): Flow<TopTask> =
        onEach {
            // Recomputed on every emission, also when only the print data changed and the same
            // task was re-emitted.
            val productCountByFilter = getProductCountByFilterUseCase.invoke(it)
            updateStateBy {
                it.copy(productCountByFilterList = productCountByFilter)
            }
        }

    private fun Flow<TopTask>.initialProductFilterByNotFullyFinishedStatus(): Flow<TopTask> =
        map {
            // The product list is replaced by what the use case returns. Every later step sees
            // only this reduced list, while the list in topTaskLocalFlow stays complete.
            it.copy(products = initialFilterProductsByStatusUseCase.invoke(it.products))
        }

    /**
     * For each emission, layouts are fetched for the PLUs of the current products and stored, then
     * print data is subscribed for those layouts. Each print data value re-emits the same task, so
     * a printer change re-runs the steps below. flatMapLatest cancels the previous subscription
     * when a new task arrives.
     */
    private fun Flow<TopTask>.onEachTopTaskFetchAndPrintersChange(): Flow<TopTask> =
        map { topTask ->
            val layouts = fetchItemsLayoutsUseCase.invoke(topTask.products.map { it.plu })
            // addProductToPrintQueue later picks the default layout for a PLU from this list.
            updateStateBy { it.copy(itemLayoutsList = layouts) }
            // The pair carries the fetched layouts into flatMapLatest without fetching them again.
            topTask to layouts
        }.flatMapLatest { (topTask, layouts) ->
            subscribeToPrintDataUseCaseV2.invoke(layouts).map { printData ->
                updateStateBy { it.copy(printData = printData) }
                topTask
            }
        }

    // При любом изменении даже одного из полей в фильтре список товаров будет переформирован
    private fun Flow<TopTask>.combineFilters(): Flow<TopTask> =
        combine(filterFlow) { topTask, filter ->
            topTask.copy(
                products = localFilterProductByStatusShelfUseCase.invoke(
                    topTaskProducts = topTask.products,
                    filterByProductStatusShelf = filter,
                ).toMutableStateList()
            )
        }

    /**
     * This catch only sees exceptions thrown upstream of the point where it is applied. After it
     * handles one, the upstream is collected again and waits for the next loaded task.
     */
    private fun Flow<TopTask>.catchError(): Flow<TopTask> =
        retryWhen { cause, _ ->
            if (cause is CancellationException) throw cause
            // The failed task is cleared so the restarted collection waits for the next load.
            topTaskLocalFlow.update { null }

            // The header shows the failure as well as the list.
            taskInfoComponent.sendIncomingEvent(
                TaskInfoComponentEvents.IncomingEvent.LoadTaskError
            )

            val error = cause
            updateStateBy { state -> state.copy(uiTopTask = error.asErrorState()) }

            // The error is then resolved and shown. Because the state already holds an error,
            // handleOtherErrors leaves it as it is and only shows a snackbar.
            handleAuraTasksError(cause)
            // There is no limit on attempts, so no number of failures ends the pipeline.
            true
        }

    /**
     * The shelf status, print and scanner buttons go through the executor and task status checks
     * inside their handlers; the other intents act without them.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Retry runs the same full load as the first start.
            Intent.RetryLoadingClick -> fetchTopTask()
            is Intent.PrintButtonClick -> handleProductPrintButtonClick(intent.uiTopTaskProduct)
            is Intent.MovementsButtonClick -> handleMovementsButtonClick(intent.plu)
            is Intent.PutOnShelfFinishedButtonClick -> handlePutOnShelfFinishedButtonClick(intent.uiTopTaskProduct)
            is Intent.IsInStockButtonClick -> handleIsInStockButtonClick(intent.uiTopTaskProduct)
            is Intent.NotInStockButtonClick -> handleNotInStockButtonClick(intent.uiTopTaskProduct)
            is Intent.NotOnShelfButtonClick -> handleNotOnShelfButtonClick(intent.uiTopTaskProduct)
            Intent.PrintQueueButtonClick -> handlePrintQueueButtonClick()
            is Intent.FilterClick -> handleFilterClick(intent.filterByProductStatusShelf)
            is Intent.PrintQueueResult -> handlePrintQueueResult(intent.printedPluList)
            is Intent.ScannerResult -> handleScannerResult(intent.uiBarcodeList)
            is Intent.ProductImageClick -> handleProductImageClick(intent.uiTopTaskProduct)
            Intent.ScannerButtonClick -> handleScannerButtonClick()
            is Intent.ExecutorClick -> handleExecutorClick()
            Intent.InstructionClick -> handleInstructionClick()
            Intent.BackClick -> route(Route.Back)
            Intent.GoToAllProductsClick -> handleGoToAllProductsClick()
            is Intent.EmployeeReassigned -> handleEmployeeReassigned()
        }
    }

    private fun handleInstructionClick() {
        // Routes only when the loaded task has an instruction; while loading or on error nothing
        // happens.
        state.value.uiTopTask.dataOrNull()?.instruction?.let {
            route(Route.InstructionScreen(it))
        }
    }

    private fun handleNotOnShelfButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        // The status buttons ignore the reassignment flag passed to the block; only the scanner
        // button uses it.
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.notOnShelfButtonClicked()
            launch { sendNotOnShelfStatus(uiTopTaskProduct) }
        }
    }

    private fun handleIsInStockButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.isInStockButtonClick()
            launch { sendIsInStockStatus(uiTopTaskProduct) }
        }
    }

    // Only department managers and their deputies may reassign the task.
    private fun handleExecutorClick() {
        launch {
            val isDepartmentManager = hasPermissionUseCase.invoke("AURA_DEPARTMENT_MANAGER")
            val isDeputyDepartmentManager = hasPermissionUseCase.invoke("AURA_DEPUTY_DEPARTMENT_MANAGER")

            val permissionVerdict = isDepartmentManager || isDeputyDepartmentManager
            // A user with neither right gets no reaction.
            if (!permissionVerdict) return@launch

            // storeSapId is asserted non-null, so this needs a finished store load from
            // fetchTopTask. After a reassignment the sheet posts EmployeeReassigned, which reloads
            // the task.
            route(
                Route.ReassignBottomSheet(
                    sapId = state.value.storeSapId!!,
                    taskId = taskId,
                    assignedEmployeeId = state.value.uiTopTask.dataOrNull()?.taskAssignee?.id,
                    onResult = { postIntent(Intent.EmployeeReassigned) }
                )
            )
        }
    }

    private fun handleNotInStockButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.notInStockButtonClick()
            launch { sendNotInStockStatus(uiTopTaskProduct) }
        }
    }

    /**
     * Runs after the user confirms the local inventory dialog. It only sets the product to
     * OUT_OF_STOCK with its stock, 0 when missing. The inventory document itself is made in
     * processAutoAdaptationAfterFinish once the whole task is completed.
     */
    fun workWithAutoAdaptation(uiTopTaskProduct: UiTopTaskProduct) {
        launch {
            val result = runCatching { setProductStatus(uiTopTaskProduct.id, TopTaskProductStatusShelf.OUT_OF_STOCK, (uiTopTaskProduct.stock ?: 0f)) }
                .onFailure { e ->
                    Logger.e(messageString = "", throwable = e)
                    // If the failure is a cancellation of this coroutine, ensureActive rethrows it
                    // and the error is not reported.
                    if (e is CancellationException) ensureActive()

                }

            // Any other failure goes through the common resolution and is shown to the user.
            result
                .exceptionOrNull()
                ?.let { handleAuraTasksError(it) }
        }
    }

    /**
     * A missing stock counts as 0, so a product needs both the flag and a positive stock. Stock
     * 2.5 with the flag gives true; stock 0 or null gives false. The domain product has its own
     * check of the same name, used after completion.
     */
    fun UiTopTaskProduct.isAutoAdaptationCreationAllowed(): Boolean = isLocalInventoryAllowed && (stock ?: 0f) > 0f

    private fun handlePutOnShelfFinishedButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.putOnShelfFinishedButtonClick()
            launch { sendPutOnShelfFinishedStatus(uiTopTaskProduct) }
        }
    }

    /**
     * Not on the shelf: the product's stock is to be checked (never offers auto-adaptation); a missing
     * stock is sent as 0.
     */
    private suspend fun sendNotOnShelfStatus(uiTopTaskProduct: UiTopTaskProduct) {
        sendProductStatus(uiTopTaskProduct, TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK)
    }

    private suspend fun sendIsInStockStatus(uiTopTaskProduct: UiTopTaskProduct) {
        // Sends the same CHECKED_IN_STOCK status as the put-on-shelf button.
        sendProductStatus(uiTopTaskProduct, TopTaskProductStatusShelf.CHECKED_IN_STOCK)
    }

    /**
     * Put on the shelf: the product is checked in stock, its stock sent as the count.
     */
    private suspend fun sendPutOnShelfFinishedStatus(uiTopTaskProduct: UiTopTaskProduct) {
        sendProductStatus(uiTopTaskProduct, TopTaskProductStatusShelf.CHECKED_IN_STOCK)
    }

    /**
     * Not in stock: OUT_OF_STOCK, or the auto-adaptation dialog when the product allows it and the
     * user holds either auto-adaptation right (the full right gets the "created and released" text).
     */
    private suspend fun sendNotInStockStatus(uiTopTaskProduct: UiTopTaskProduct) {
        // Both rights are read before any decision, even when the product does not allow
        // auto-adaptation.
        val canByFlag = uiTopTaskProduct.isAutoAdaptationCreationAllowed()
        val hasFullAutoAdaptationRight = hasPermissionUseCase(PERMISSION_AUTO_ADAPT)
        val hasOnlyCreateAutoAdaptationRight = hasPermissionUseCase(PERMISSION_AUTO_ADAPT_ONLY_CREATE)
        // The text depends only on the full right: a user with only the create right sees the
        // created-only text.
        val dialogMessage = if (!hasFullAutoAdaptationRight) {
            getString(Res.string.features_tasks_details_top_v2__local_inventory_will_be_created)
        } else {
            getString(Res.string.features_tasks_details_top_v2__local_inventory_will_be_created_and_released)
        }
        // A decline sends nothing, so the product keeps its previous status until the user picks
        // one again.
        if (canByFlag && (hasFullAutoAdaptationRight || hasOnlyCreateAutoAdaptationRight)) {
            showDialog(
                dialogLocalInventory(
                    message = dialogMessage,
                    onPositiveButtonClick = {
                        hideDialog()
                        topTaskV2Analytics.autoAdaptationConfirmed()
                        workWithAutoAdaptation(uiTopTaskProduct)
                    },
                    onNegativeButtonClick = {
                        hideDialog()
                        topTaskV2Analytics.autoAdaptationDeclined()
                    },
                ),
            )
            // No status is sent here. OUT_OF_STOCK is sent later by workWithAutoAdaptation, and
            // only on confirmation.
            return
        }
        sendProductStatus(uiTopTaskProduct, TopTaskProductStatusShelf.OUT_OF_STOCK)
    }

    /**
     * Common path of the status buttons. A failure leaves the local task unchanged, since
     * setProductStatus updates it only after the remote call returns.
     */
    private suspend fun sendProductStatus(uiTopTaskProduct: UiTopTaskProduct, status: TopTaskProductStatusShelf) {
        runCatching {
            setProductStatus(uiTopTaskProduct.id, status, uiTopTaskProduct.stock ?: 0f)
        }.onFailure {
            Logger.e("", it)
            // A cancelled coroutine rethrows here instead of reporting the error
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            handleAuraTasksError(it)
        }
    }

    private fun handleGoToAllProductsClick() {
        // combineFilters re-runs with ALL. If ALL is already selected, the StateFlow ignores the
        // equal value and nothing re-emits.
        filterFlow.update { FilterByProductStatusShelf.ALL }
    }

    private fun handleEmployeeReassigned() {
        // Reloads so the new assignee from the sheet is shown and used by the executor check.
        fetchTopTask()
    }

    fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        // Each event gets its own coroutine, so a slow dialog or lookup does not hold up the
        // collector.
        launch {
            processOutcomingEvent(outcomingEvent)
        }
    }

    private fun handleScannerButtonClick() = withExecutorAndTaskStatusCheck {
        // true means the user already was the assignee. false means the task was just assigned to
        // them and reloaded, so routing waits for the reload.
        if (it) {
            routeToScanner()
        } else {
            launch { reassignAndRouteToScanner() }
        }
    }

    /**
     * After a reassignment the scanner opens only once the reloaded task has been applied; if it never
     * is, routing never happens.
     */
    private suspend fun reassignAndRouteToScanner() {
        // Returns at once when the state is already out of Loading.
        state.first { it.uiTopTask !is DataState.Loading }
        routeToScanner()
    }

    /**
     * Reader start and stop events need no reaction; only detected barcodes and reader errors reach
     * the user. A barcode in a format the old top task does not accept shows an error whose single
     * button closes it.
     */
    private suspend fun processOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // The hardware barcode is mapped to the same UiBarcode model the camera scanner
                // returns, so both reach handleScannerResult.
                val barcode = UiBarcode(
                    value = event.barcode.value,
                    format = event.barcode.format.mapUiBarcodeFormat(),
                )
                // Only formats listed by oldTopTaskAvailableBarcodeFormats are accepted.
                if (oldTopTaskAvailableBarcodeFormats().contains(barcode.format)) {
                    handleScannerResult(listOf(barcode))
                } else {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Error(
                            description = getString(Res.string.features_tasks_details_top_v2__scanned_barcode_with_invalid_format),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getString(Res.string.features_tasks_details_top_v2__accept),
                                    onClick = { hideDialog() }
                                )
                            )
                        )
                    )
                }
            }
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> errorHandler(event.exception as Exception).showErrorDialog()
            else -> Unit
        }
    }

    /**
     * The scanner's result comes back as Intent.ScannerResult and is handled by
     * handleScannerResult.
     */
    fun routeToScanner() {
        topTaskV2Analytics.scannerButtonClicked()

        route(
            Route.ScannerScreen { postIntent(Intent.ScannerResult(it)) }
        )
    }

    /**
     * Handles the first scanned barcode: checks its type and, for markdown barcodes, the
     * permission to scan them, then processes the barcode or shows a dialog. The loading
     * flag is set while this work runs.
     */
    fun handleScannerResult(uiBarcodeList: List<UiBarcode>) {
        // An empty result does nothing, and only the first barcode of a list is used.
        if (uiBarcodeList.isEmpty()) return
        topTaskV2Analytics.successfulScanNavigationToTopTask()
        val uiBarcode = uiBarcodeList.first()
        launch {
            updateStateBy { it.copy(fullScreenLoader = true) }
            runCatching {
                val barcodeType = barcodeTypeUseCase.invoke(uiBarcode.value)
                // A markdown barcode needs the CHECK_SHELF_SCAN_MD_ALLOW right; without it a
                // not-allowed dialog is shown and no product is looked up.
                if (barcodeType.isMarkdown && hasPermissionUseCase.invoke("CHECK_SHELF_SCAN_MD_ALLOW").not()) {
                    showDialog(dialogBarcodeNotAllowed { hideDialog() })
                } else {
                    // The price-tag flag is passed on so processUiBarcode can limit price tags to
                    // weighted products.
                    processUiBarcode(uiBarcode, barcodeType.isPriceTag)
                }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                handleAuraTasksError(it)
            }
            // Reached after both success and a reported failure; only a cancellation skips it.
            updateStateBy { it.copy(fullScreenLoader = false) }
        }
    }

    /**
     * Checks run in a fixed order: product unknown to GK, then a price tag on a non-KG product,
     * then a product missing from the task list. The first check that fails shows its dialog and
     * stops. A product passing all checks is set to CHECKED_IN_STOCK with its stock.
     */
    private suspend fun processUiBarcode(barcode: UiBarcode, isPriceTag: Boolean) {
        val fetchProductGkUseCase = fetchProductGkUseCase
        val product = fetchProductGkUseCase(barcode.value)

        // The list in state is the one after both filters, so a product hidden by the selected
        // filter is treated as not in the task.
        val taskProducts = state.value.uiTopTask.dataOrNull()?.products
        // Matched by PLU. When GK returns no product this is null, and the not-found branch below
        // handles it.
        val uiTopTaskProductFromTask = taskProducts?.find { it.plu == product?.plu }

        if (product == null) {
            val message = getString(Res.string.features_tasks_details_top_v2__product_not_found_gk)
            val okText = getString(Res.string.features_tasks_details_top_v2__ok)
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    description = message,
                    buttons = listOf(BaseScreenComponent.DialogConfig.Button(okText, { hideDialog() }))
                )
            )
            return
        }

        // Only weighted products may be scanned from a price tag
        if (isPriceTag && product.unit != ProductUnit.KG) {
            showDialog(dialogBarcodeNotAllowed { hideDialog() })
            return
        }

        if (uiTopTaskProductFromTask == null) {
            val message = getString(Res.string.features_tasks_details_top_v2__scan_product_from_task_list)
            val okText = getString(Res.string.features_tasks_details_top_v2__ok)
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    description = message,
                    buttons = listOf(BaseScreenComponent.DialogConfig.Button(okText, { hideDialog() }))
                )
            )
            return
        }

        setProductStatus(
            uiTopTaskProductFromTask.id,
            TopTaskProductStatusShelf.CHECKED_IN_STOCK,
            uiTopTaskProductFromTask.stock ?: 0f
        )
    }

    /**
     * The gallery gets the full-size photo of every displayed product, with an empty string for a
     * product without one, plus the clicked product's position. indexOf gives -1 when the product
     * is not in the current list.
     */
    private fun handleProductImageClick(uiTopTaskProduct: UiTopTaskProduct) {
        topTaskV2Analytics.productPhotoClicked()
        // Nothing happens while the task is not loaded.
        val products = state.value.uiTopTask.dataOrNull()?.products ?: return
        route(
            Route.GalleryScreen(
                products.map { it.photo?.fullSize.orEmpty() },
                products.indexOf(uiTopTaskProduct)
            )
        )
    }

    private fun handlePrintQueueResult(printedPluList: List<String>) {
        updateStateBy {
            // Removes every queued entry whose PLU was printed, including duplicates added by
            // repeated clicks.
            it.copy(printQueue = it.printQueue.filterNot { product -> product.plu in printedPluList })
        }
    }

    private fun handleFilterClick(filterByProductStatusShelf: FilterByProductStatusShelf) {
        // An equal filter is ignored by the StateFlow, so clicking the selected filter again
        // changes nothing.
        filterFlow.update { filterByProductStatusShelf }
    }

    private fun handlePrintQueueButtonClick() {
        // The whole queue goes to the print screen; what it printed comes back as
        // PrintQueueResult.
        val printParams = PrintPriceTagParams(
            priceTags = state.value.printQueue
        )
        route(Route.PrintPriceTagScreen(printParams))
    }

    private fun handleMovementsButtonClick(plu: String) {
        topTaskV2Analytics.movementsButtonClicked()
        route(Route.MovementsScreen(plu))
    }

    private fun handleProductPrintButtonClick(uiTopTaskProduct: UiTopTaskProduct) {
        withExecutorAndTaskStatusCheck {
            topTaskV2Analytics.productPrintButtonClicked()

            // The print data may be null, and then the product goes to the queue.
            val printerParams = state.value.printData
            val printer = printerParams?.selectedPrinter

            // Печать одного товара через 1 принтер за 1 раз
            // Отложить товар в печать/очередь печати
            if (printer != null && printer.type == PrinterType.MOBILE) {
                launch { showMobilePrintDialog(printer, printerParams?.selectedLayout, uiTopTaskProduct) }
            } else {
                addProductToPrintQueue(uiTopTaskProduct)
            }
        }
    }

    private fun addProductToPrintQueue(product: UiTopTaskProduct, messageText: String? = null) {
        // Layout entry for this PLU from the list stored by the pipeline. A missing entry or no
        // default layout leaves the layout null.
        val model = state.value.itemLayoutsList.firstOrNull { it.itemId == product.plu }
        // The product's default layout, if one is configured
        val defaultLayout = model?.let { itemLayouts ->
            itemLayouts.layouts
                ?.firstOrNull { it.isDefault }
                ?.let(UiLayoutMapper::invoke)
        }
        val uiPriceTagParam = PrintPriceTagParams.PriceTag(
            plu = product.plu,
            name = product.name,
            photoUrl = product.photo?.thumbnail,
            layout = defaultLayout,
        )

        updateStateBy {
            // Entries are appended without a duplicate check.
            it.copy(printQueue = (it.printQueue + uiPriceTagParam))
        }
        launch {
            // A custom text replaces the default added-to-queue message.
            postMessagePrintTagAddedToQueue(messageText)
        }
    }

    private suspend fun postMessagePrintTagAddedToQueue(messageText: String? = null) {
        val message = messageText ?: getString(Res.string.features_tasks_details_top_v2__price_tag_added_to_print_queue)
        val properties = SnackbarProperties(
            type = SnackbarProperties.Type.SUCCESS,
            title = message,
        )
        showSnackbar(properties)
    }

    private suspend fun showMobilePrintDialog(
        selectedPrinter: Printer,
        selectedLayout: Layout?,
        uiTopTaskProduct: UiTopTaskProduct,
    ) {
        // Confirming starts the print; cancelling only closes the dialog.
        showDialog(
            createMobilePrintDialog(
                mobilePrinter = selectedPrinter,
                selectedLayout = selectedLayout,
                onPositiveButtonClick = {
                    hideDialog()
                    printPriceTagOnMobilePrinter(uiTopTaskProduct, selectedPrinter, selectedLayout)
                },
                onNegativeButtonClick = { hideDialog() },
            )
        )
    }

    /**
     * The first call prints the price tag. When the result says more can be printed, each group
     * with a message becomes a yes/no question and the coroutine waits for the answer. A yes
     * prints that group and adds its printed and zero-price items to the first result. Groups
     * without a message are skipped. The success snackbar follows even when every question was
     * declined.
     */
    private fun printPriceTagOnMobilePrinter(
        uiTopTaskProduct: UiTopTaskProduct,
        printer: Printer?,
        layout: Layout?,
    ) {
        // For these GK error codes the GK's own description is shown in a dialog instead of the
        // general handling.
        val unprintableErrorCodes = listOf("PRICE_TAG_NOT_FOUND", "PRICE_IS_NULL", "UNPRINTABLE_ITEM")
        launch {
            runCatching {
                val priceTagForPrint = PriceTagForPrint(uiTopTaskProduct.plu, printer, layout)
                val priceTags = printPriceTagUseCase(priceTagForPrint)
                if (priceTags.isExistToNextPrint) {
                    priceTags.groupPrintPrice?.forEach { item ->
                        val requestMessage = item.message
                        if (requestMessage != null) {
                            // Each further group is printed only after the user confirms it.
                            val printResponse = suspendCancellableCoroutine<Boolean> { continuation ->
                                showDialog(
                                    dialogConfig = DialogConfig.Empty(
                                        onDismissRequest = {
                                            hideDialog()
                                            if (continuation.isActive) continuation.resume(false)
                                        },
                                        icon = Icons.EXCLAMATION,
                                        description = requestMessage,
                                        buttons = listOf(
                                            DialogConfig.Button(
                                                text = runBlocking { getString(Res.string.features_tasks_details_top_v2__yes) },
                                                onClick = {
                                                    hideDialog()
                                                    if (continuation.isActive) continuation.resume(true)
                                                },
                                                isPrimary = false,
                                            ),
                                            DialogConfig.Button(
                                                text = runBlocking { getString(Res.string.features_tasks_details_top_v2__no) },
                                                onClick = {
                                                    hideDialog()
                                                    if (continuation.isActive) continuation.resume(false)
                                                },
                                            ),
                                        ),
                                    ),
                                )
                            }
                            if (printResponse) {
                                val printRequest = printPriceTagUseCase.printPrice(item.printPrice)
                                // Results of confirmed groups are added to the first result's
                                // lists.
                                priceTags.printedItems += printRequest.printedItems
                                priceTags.zeroPriceItems += printRequest.zeroPriceItems
                            }
                        }
                    }
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                if (throwable is CancellationException) currentCoroutineContext().ensureActive()

                // The error is resolved first so its GK error code can be read; errors from other
                // sources have no code and go to the fallback.
                val resolvedError = taskManagerErrorHandler.resolve(throwable.asException())
                val gk = resolvedError as? TaskManagerResolvedError.Gk
                val gkErrorCode = gk?.exception?.errorCode
                // When single printing is not available, the product is queued instead, with the
                // promo message in the snackbar.
                if (gkErrorCode == "SINGLE_PRINTING_UNAVAILABLE") {
                    // Show snackbar about adding to queue instead of error dialog.
                    addProductToPrintQueue(uiTopTaskProduct, getPromoToPrintQueueMessage())
                } else if (gkErrorCode in unprintableErrorCodes) {
                    // Show unprintable error.
                    showDialog(
                        DialogConfig.Error(
                            description = gk?.exception?.description ?: "—",
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_tasks_details_top_v2__ok),
                                    onClick = { hideDialog() },
                                ),
                            ),
                        ),
                    )
                } else {
                    // fallback
                    handleResolvedTopTaskError(resolvedError)
                }
            }.onSuccess {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        title = getQuickPrintMessage(printer?.name.getOrDummy()),
                    ),
                )
            }
        }
    }

    /**
     * Sends the status to the server first, then sets statusShelf on the product with the same id
     * in the local task. The local update re-runs the pipeline, which may complete the task. When
     * the call throws, the local task stays unchanged. Example: with products A and B, setting
     * CHECKED_IN_STOCK for B changes only B.
     */
    private suspend fun setProductStatus(
        productId: String,
        status: TopTaskProductStatusShelf,
        actualStock: Float
    ) {
        setProductStatusUseCase(
            sapId = state.value.storeSapId!!,
            taskId = taskId,
            productId = productId,
            status = status,
            actualStock = actualStock
        )
        topTaskLocalFlow.update {
            // A null product list becomes an empty one.
            it?.copy(products = it.products?.map {
                if (productId == it.id) it.copy(statusShelf = status) else it
            }.orEmpty())
        }
    }

    /**
     * Decides who may act. When the current user is the assignee, the block runs with true. An
     * unassigned task is first assigned to the user, and the block runs with false after the
     * reload. A task held by another user gets a reassign dialog. When both ids are null the first
     * branch matches, so the block runs with true.
     */
    private fun withExecutorCheck(block: (isNotNeededToReassign: Boolean) -> Unit) {
        launch {
            val userId = userInfoStorage.get()?.id
            val assigneeId = state.value.uiTopTask.dataOrNull()?.taskAssignee?.id
            when {
                userId == assigneeId -> block(true)
                // assignToSelf reloads the task, so the block runs on fresh state.
                assigneeId == null -> assignToSelf { block(false) }
                // The task belongs to someone else: offer to reassign it
                else -> showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        description = getString(Res.string.features_tasks_details_top_v2__to_complete_this_task_reassign_it),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(getMessageCancel(), { hideDialog() }, false),
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_tasks_details_top_v2__reassign),
                                {
                                    // Only the reassign button continues; cancel just closes the
                                    // dialog.
                                    hideDialog()
                                    assignToSelf { block(false) }
                                }
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * A NEW task is first moved to IN_PROGRESS on the server and locally, and the block runs only
     * if that succeeds; a failure is reported and the block is skipped. A task in any other state
     * runs the block at once.
     */
    private fun withStartedStatusCheck(block: () -> Unit) {
        // With no loaded task the block is dropped without any message.
        val topTask = state.value.uiTopTask.dataOrNull() ?: return
        if (topTask.state == TaskState.NEW) {
            launch {
                try {
                    setTaskStatusUseCase(
                        sapId = state.value.storeSapId!!,
                        taskId = topTask.id,
                        taskState = TaskState.IN_PROGRESS
                    )
                    topTaskLocalFlow.update {
                        it?.copy(state = TaskState.IN_PROGRESS)
                    }
                    // The try expression turns the outcome into a Result, so the callbacks below
                    // choose between running the block and reporting the error.
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    Result.failure<Unit>(t)
                }
                    .onSuccess { block() }
                    .onFailure { handleAuraTasksError(it) }
            }
        } else {
            block()
        }
    }

    /**
     * The executor check comes first, so the task is started only once the user is its assignee.
     * The status check then reads the task as reloaded by a self-assignment. The flag from the
     * executor check is passed to the block unchanged.
     */
    private fun withExecutorAndTaskStatusCheck(block: (isNotNeededToReassign: Boolean) -> Unit) {
        withExecutorCheck { isNotNeededToReassign ->
            withStartedStatusCheck { block(isNotNeededToReassign) }
        }
    }

    private fun runStatusCheckedBlock(
        block: (isNotNeededToReassign: Boolean) -> Unit,
        isNotNeededToReassign: Boolean,
    ) = withStartedStatusCheck {
        block.invoke(isNotNeededToReassign)
    }

    // Reassigns the current task to the signed-in user and reloads it on success.
    private fun assignToSelf(
        onSuccess: () -> Unit = {},
    ) {
        // Reported on each call, before the request is made.
        topTaskV2Analytics.taskAssignedToSelfClicked()

        launch {
            updateStateBy { it.copy(fullScreenLoader = true) }

            runCatching {
                // Without stored user info, or with no loaded task below, the loader is cleared
                // and the coroutine ends with no request and no callback.
                val userInfo = userInfoStorage.get() ?: run {
                    updateStateBy { it.copy(fullScreenLoader = false) }
                    return@launch
                }

                val userId = userInfo.id

                val uiTopTask = state.value.uiTopTask.dataOrNull() ?: run {
                    updateStateBy { it.copy(fullScreenLoader = false) }
                    return@launch
                }
                val topTaskId = uiTopTask.id

                taskReassignUseCase(
                    taskId = topTaskId,
                    newAssignee = userId,
                )
            }.onSuccess {
                // The reload sets the list to Loading; onSuccess runs only after the reloaded task
                // has been applied.
                fetchTopTask(onSuccess)
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()

                handleAuraTasksError(it)
            }

            // The full-screen loader is cleared right after the reload starts; the list shows its
            // own Loading state.
            updateStateBy { it.copy(fullScreenLoader = false) }
        }
    }

    // Completes the task once every product is in a finished status.
    private fun processIfTaskFinished(topTask: TopTask) {
        // Checks the full product list handed in by the pipeline. A task with no products counts
        // as finished, since any on an empty list is false.
        val isContainsUnfinishedProducts = topTask.products
            .any { !it.statusShelf.isInFinishedStatus() }

        // The COMPLETED guard stops a second completion when the local update below re-emits the
        // task.
        if (isContainsUnfinishedProducts || topTask.state == TaskState.COMPLETED) return

        // The loader is set before the coroutine starts, so it shows before the request is sent.
        updateStateBy { it.copy(fullScreenLoader = true) }

        launch {
            val finishedTaskResult = runCatching {
                // Asserted non-null. fetchTopTask stores the store data before it publishes any
                // task, so the value is set by now.
                val storeSapId = state.value.storeSapId!!

                setTaskStatusUseCase(
                    sapId = storeSapId,
                    taskId = topTask.id,
                    taskState = TaskState.COMPLETED
                )

                topTaskLocalFlow.update { it?.copy(state = TaskState.COMPLETED) }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()

                handleAuraTasksError(it)
            }

            // Local inventory work runs only after a successful completion. On its success the
            // screen reports the finish and goes back. On failure, its error dialog also goes back
            // when closed or dismissed.
            if (finishedTaskResult.isSuccess) {
                runCatching {
                    // Uses the products captured at the check, which are the full list before
                    // filtering.
                    processAutoAdaptationAfterFinish(
                        topTaskProducts = topTask.products
                    )
                }.onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) coroutineContext.ensureActive()

                    handleAutoAdaptationException(throwable = it)
                }.onSuccess {
                    onTaskFinished()

                    route(
                        route = TopTaskV2Component.Route.Back
                    )
                }
            }

            updateStateBy { it.copy(fullScreenLoader = false) }
        }
    }

    /**
     * Ошибки во время создания/проведения авто адаптации
     */
    private suspend fun handleAutoAdaptationException(throwable: Throwable) {
        // A release failure means the document was created but not released; a creation failure
        // and any other error get the not-created title.
        val title = when (throwable) {
            is AutoAdaptationCreationException -> getString(Res.string.features_tasks_details_top_v2__local_inventory_not_created)
            is AutoAdaptationReleaseException -> getString(Res.string.features_tasks_details_top_v2__local_inventory_created_in_gk_but_not_released)
            else -> getString(Res.string.features_tasks_details_top_v2__local_inventory_not_created)
        }

        // The description comes from the common error resolution.
        val text = taskManagerErrorHandler.resolve(throwable.asException()).toErrorData().description

        return showUniversalErrorDialog(
            text = text,
            title = title,
            onDismiss = {
                route(TopTaskV2Component.Route.Back)
            },
            onButtonClicked = {
                hideDialog()
                route(TopTaskV2Component.Route.Back)
            }
        )
    }

    /**
     * Обработка авто адаптации после завершения задачи
     */
    @Throws(AutoAdaptationCreationException::class, AutoAdaptationReleaseException::class)
    private suspend fun processAutoAdaptationAfterFinish(topTaskProducts: List<TopTask.Product>) {
        // Runs only with either auto-adaptation right, and only for products marked OUT_OF_STOCK
        // that allow it; if none qualify it returns. When both rights are held, the full right
        // wins and the document is created and released. The create-only right creates it and sets
        // its state, using the store's commercial network. Example: three products with one
        // OUT_OF_STOCK and allowed give a document with that one product.
        val hasPermissionForAutoAdaptationOnlyCreate =
            hasPermissionUseCase.invoke("CHECK_SHELF_TASK_AUTO_ADAPTATION_ONLY_CREATE")
        val hasPermissionForAutoAdaptation =
            hasPermissionUseCase.invoke("CHECK_SHELF_TASK_AUTO_ADAPTATION")

        if (hasPermissionForAutoAdaptation || hasPermissionForAutoAdaptationOnlyCreate) {
            val products =
                topTaskProducts.filter { product -> product.statusShelf == TopTaskProductStatusShelf.OUT_OF_STOCK && product.isAutoAdaptationCreationAllowed() }
            if (products.isEmpty()) return

            val autoAdaptationProducts = products.map { it.toTopTaskProductAutoAdaptation() }

            // One timestamp is used for both the document's name and its date.
            val currentDate = LocalDateTime.now()
            val name = generateNameForAutoAdaptationDocument(currentDate)
            val document = TopTaskAutoAdaptationDocument(
                name,
                currentDate,
                autoAdaptationProducts,
            )
            val commercialNetwork = state.value.commercialNetwork
            if (hasPermissionForAutoAdaptation) {
                createAndReleaseLocalInventoryGkUseCase.invoke(document)
            } else if (hasPermissionForAutoAdaptationOnlyCreate) {
                createAndSetStateLocalInventoryGkUseCase.invoke(
                    document,
                    commercialNetwork!!
                )
            }
        }
    }

    /**
     * The name is a string resource filled with the date formatted by
     * LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.
     */
    private suspend fun generateNameForAutoAdaptationDocument(date: LocalDateTime): String {
        return getString(
            Res.string.features_tasks_details_top_v2__auto_adaptation_document_name,
            LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(date)
        )
    }

    /**
     * Full load. Printers start loading in parallel and the screen goes to Loading; then store
     * data is stored and the task fetched. Only products not in a finished status are refreshed
     * from GK, in batches of the task's itemsBatchSize; the others are appended unchanged after
     * them. Example: A finished, B and C unfinished gives B', C', A. On failure the header and the
     * list show the error; on success the task is published and onTaskFetched runs.
     */
    private fun fetchTopTask(
        onTaskFetched: () -> Unit = {}
    ) {
        // Printers are fetched alongside the task; a failure is only logged
        val fetchPrintersAsync = async {
            runCatching<Unit> {
                fetchPrintersUseCase.invoke()
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()
            }
        }
        // Clearing the task keeps the pipeline idle until the new one is published.
        topTaskLocalFlow.update { null }
        taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.Loading)
        updateStateBy {
            it.copy(
                uiTopTask = DataState.Loading()
            )
        }
        launch {
            // Store info is asserted present. commercialNetwork and storeSapId are stored before
            // the task fetch, so every later call that reads them finds them set.
            val store = storeInfoStorage.get()!!
            val commercialNetwork =
                CommercialNetwork.fromCode(store.commercialNetwork)

            updateStateBy {
                it.copy(
                    commercialNetwork = commercialNetwork,
                    storeSapId = store.sapCode
                )
            }
            val result: Result<TopTask> = runCatching {
                val topTask = fetchTopTaskUseCase.invoke(
                    sapId = store.sapCode,
                    taskId = taskId
                )
                val fetchFromGkProductsSilently =
                    topTask.products.filter { it.statusShelf.isInFinishedStatus() }
                val fetchFromGkProducts =
                    topTask.products.filter { !it.statusShelf.isInFinishedStatus() }
                fetchAndUpdateProductsFromGkUseCase(
                    sapId = state.value.storeSapId!!,
                    taskId = taskId,
                    topTaskProducts = fetchFromGkProducts,
                    itemsBatchSize = topTask.itemsBatchSize
                ).let { updatedProducts ->
                    topTask.copy(products = updatedProducts + fetchFromGkProductsSilently)
                }
            }.onFailure {
                Logger.e("", it)
                // A cancellation of this coroutine rethrows here and skips the error display
                // below.
                if (it is CancellationException) coroutineContext.ensureActive()
            }
            result.onSuccess { topTask ->
                fetchPrintersAsync.await()
                topTaskLocalFlow.update { topTask }
                // The callback runs only once the pipeline has left the loading state.
                state.first { it.uiTopTask !is DataState.Loading }
                // A pipeline failure also ends the wait, because catchError sets an error state,
                // so the callback runs then too.
                onTaskFetched()
            }.onFailure {
                taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
                // The state is still Loading here, so handleOtherErrors turns it into an error.
                handleAuraTasksError(it)
            }
        }
    }

    /**
     * The external-system case is recognised by an exact, case-sensitive match of the server
     * description. Other errors go to handleTaskManagerError with a fallback that shows a snackbar
     * and reports the error as handled.
     */
    private suspend fun handleResolvedTopTaskError(resolvedError: TaskManagerResolvedError) {
        val auraTasksException = (resolvedError as? TaskManagerResolvedError.AuraTasks)?.exception
        // A task already taken by another external system is shown as a load error of the task itself
        if (auraTasksException != null &&
            auraTasksException.description?.contains(
                "Задача уже взята в работу в другой внешней системе", ignoreCase = false
            ) == true
        ) {
            handlePickedByExternalSystemError(auraTasksException)
            return
        }
        handleTaskManagerError(resolvedError.source, taskManagerErrorHandler) { _, _, _ ->
            handleOtherErrors(resolvedError)
            TaskManagerErrorResolution.Handled
        }
    }

    private fun handlePickedByExternalSystemError(auraTasksException: AuraTasksException) {
        taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
        // The list becomes an error holding this exception and no data.
        updateStateBy { it.copy(uiTopTask = DataState.Error(e = auraTasksException)) }
    }

    private suspend fun handleOtherErrors(resolvedError: TaskManagerResolvedError) {
        // Only a list still in Loading becomes an error, keeping any data it had. A list already
        // on screen stays, and the user gets only a snackbar.
        if (state.value.uiTopTask is DataState.Loading) {
            updateStateBy {
                it.copy(uiTopTask = DataState.Error(null, it.uiTopTask.dataOrNull()))
            }
        }

        // NoTransformationFoundException gets the default error text instead of its own
        // description.
        val text = if (resolvedError.source is NoTransformationFoundException) {
            null
        } else {
            resolvedError.toErrorData().description
        }
        showUniversalErrorSnackBar(text)
    }

    private suspend fun showUniversalErrorSnackBar(text: String? = null) {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = text ?: getString(Res.string.features_tasks_details_top_v2__default_error_text),
            )
        )
    }

    /**
     * Without a button callback the close button only hides the dialog; onDismiss stays null
     * unless one is given.
     */
    private suspend fun showUniversalErrorDialog(
        text: String? = null,
        title: String? = null,
        onDismiss: (() -> Unit)? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        val dialogText = text ?: getString(Res.string.features_tasks_details_top_v2__default_error_text)
        val closeText = getString(Res.string.features_tasks_details_top_v2__dialog_close)
        showDialog(
            BaseScreenComponent.DialogConfig.Error(
                title = title,
                description = dialogText,
                onDismissRequest = onDismiss,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(closeText, onButtonClicked ?: { hideDialog() })
                ),
            )
        )
    }

    /**
     * Converts the failure to an Exception, resolves it through the task manager handler, then
     * shows it.
     */
    private suspend fun handleAuraTasksError(throwable: Throwable) {
        val e = throwable.asException()
        handleResolvedTopTaskError(taskManagerErrorHandler.resolve(e))
    }

    /**
     * Exceptions passed up by the base class are shown with its error dialog, not with the task
     * manager resolution.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog()
        }
    }
}
