/*
 * Drives the details screen of one top task: it loads the task, its printers and its items'
 * layouts, keeps the latest snapshot of the task with its print data, and turns user intents and
 * barcode scans into item or task state changes, printing and navigation. Data runs from
 * loadTaskAndPrinters into currentItemLayoutsFlow, which subscribeOnData turns into a stream of
 * TopTaskWithItemsPrinter snapshots; each snapshot replaces wrapper and mobilePrinter and is
 * mapped, together with productFilters, into State by updateState. Most editing actions go through
 * withExecutorCheck first, which can reassign the task to the current user, and then call a use
 * case that writes the change. State is not edited directly after such a write; it is rebuilt when
 * the subscription delivers the next snapshot. Failures in launched work are logged and shown as a
 * snackbar whose button reruns the same action.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__accept
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__scan_barcode_product
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__warning
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__confirm
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__reassign
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__to_complete_this_task_reassign_it
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__check_if_price_tag_correct
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__local_inventory_created_in_gk_but_not_released
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__product_added_to_local_inventory_basket
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__release_local_inventory_success
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__release_local_inventory_to_gk_manually
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__retry
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__special_symbol_rub
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__typesetting_price_tag
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__valid_price_tag
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__cancel
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__not_all_products_are_processed
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__ok
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__pay_attention
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__price_tag_will_be_immediately_printed_on_mobile_printer
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__printer_settings_title
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__product_not_found_gk
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__promo_price_tag_added_to_print_queue
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__price_tag_added_to_print_queue
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__quick_print_message
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__scanned_product_or_price_tag_not_in_list
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__sign_colon
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__sign_point
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__template
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__to_complete_task_work_out_all_products_and_price_tags
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__to_print

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.taskManager.generated.resources.Res as TaskManagerRes
import ru.x5.dalnetra.taskManager.generated.resources.no
import ru.x5.dalnetra.taskManager.generated.resources.yes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutTypeMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskStateMapper
import ru.x5.dalnetra.aura.common.network.aura.error.LegacyHandledUnaError
import ru.x5.dalnetra.aura.common.network.aura.error.legacyUnaErrorHandler
import org.koin.core.component.get
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItemForPrint
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItemsPrinter
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.AutoAdaptation
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.BarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.ChangeTopTaskItemUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.GetScannedProductOrPriceTagUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.LoadTopTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateProductFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateSelectedLayoutUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.TopTaskProductFilters
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiProductFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * Every use case call in this class receives the constructor's taskId. onRoute goes to the base
 * component and is reached through route(...). State starts as a default State() and is changed
 * only through updateState.
 */
@Deprecated("")
class DefaultTopTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), TopTaskComponent {

    /**
     * Each dependency is resolved lazily from the component's Koin scope through the inject
     * delegate. It is created on first access, so a use case that no handler reaches is never
     * resolved.
     */
    private val barcodeTypeUseCase: BarcodeTypeUseCase by scope.inject()
    private val changeTaskStateUseCase: ChangeTaskStateUseCase by scope.inject()
    private val changeTopTaskItemUseCase: ChangeTopTaskItemUseCase by scope.inject()
    private val getScannedProductOrPriceTag: GetScannedProductOrPriceTagUseCase by scope.inject()
    private val loadTopTaskUseCase: LoadTopTaskUseCase by scope.inject()
    private val fetchItemsLayoutsUseCase: FetchItemsLayoutsUseCase by scope.inject()
    private val subscribeOnTaskUseCase: SubscribeOnTaskUseCase by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val updateProductFromGkUseCase: UpdateProductFromGkUseCase by scope.inject()
    private val updateSelectedLayoutUseCase: UpdateSelectedLayoutUseCase by scope.inject()
    private val updateTaskAfterReassignedUseCase: UpdateTaskAfterReassignedUseCase by scope.inject()
    private val reassignUseCase: ReassignUseCase by scope.inject()
    private val hasPermissionUseCase: HasPermissionUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val printPriceTagUseCase: PrintPriceTagUseCase by scope.inject()

    /**
     * The hardware scanner runs as a child component under the key "scanHardware". The key must
     * stay unique among this context's children. Its events are collected only while this
     * component is at least RESUMED.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(key = "scanHardware")
    )

    /**
     * Latest snapshot from the task subscription. It stays null until the first delivery, and
     * every handler that needs the task or its items returns early until then.
     */
    private var wrapper: TopTaskWithItemsPrinter? = null
    private val task: TopTask?
        get() = wrapper?.task

    /**
     * Guard for handleScanResult. It is set before any scan work starts and cleared by releaseScan
     * when the work finishes, fails or is aborted, so a second scan arriving meanwhile is dropped
     * rather than queued.
     */
    private var isScanInFlight: Boolean = false

    /**
     * Mutable filter set shared by the subscription, the filter intents and the scan highlight
     * logic. Its first init happens on the first snapshot; after that it is only updated or
     * switched.
     */
    private var productFilters = TopTaskProductFilters()
    /**
     * Refreshed from every snapshot. It decides both the print-click branch and each product's
     * isPrintOnMobilePrinter flag.
     */
    private var mobilePrinter: Printer? = null
    /**
     * Starts empty, so subscribeOnData first subscribes with no layouts. When loadTaskAndPrinters
     * sets the fetched list, flatMapLatest drops that subscription and subscribes again with the
     * real layouts. A StateFlow does not re-emit a value equal to the current one.
     */
    private val currentItemLayoutsFlow: MutableStateFlow<List<ItemLayouts>> = MutableStateFlow(emptyList())

    /**
     * isOneTime = true runs handleInit only on the first start. A return from a child screen
     * therefore does not reload the task or open a second subscription.
     */
    init {
        doOnStart(isOneTime = true) {
            handleInit()
        }
        // repeatOnLifecycle starts the collection each time the lifecycle reaches RESUMED and
        // cancels it when it falls below. Hardware barcodes read while the component is paused or
        // stopped are not handled.
        launch {
            repeatOnLifecycle(minActiveState = Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }
    }

    /**
     * Each Intent subtype maps to exactly one handler. Start and Resume lead to the same handler
     * body, which moves the task to PROGRESS.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Instruction -> handleInstruction()
            is Intent.ExecutorClick -> handleExecutorClick()
            is Intent.ReassignClick -> handleReassignClick()
            is Intent.Reassigned -> handleReassigned()
            is Intent.ProductFilterSelected -> handleProductFilterSelected(intent)
            is Intent.ProductsListActionChanged -> handleProductsListActionChanged(intent)
            is Intent.ProductPhotoClick -> handleProductPhotoClick(intent)
            is Intent.ProductNoProductClick -> handleProductNoProductClick(intent)
            is Intent.ProductNotOnShelfClick -> handleProductNotOnShelfClick(intent)
            is Intent.ProductOnShelfClick -> handleProductOnShelfClick(intent)
            is Intent.ProductPutOnShelfClick -> handleProductPutOnShelfClick(intent)
            is Intent.ProductTypesettingClick -> handleProductTypesettingClick(intent)
            is Intent.ProductMovementsClick -> handleProductMovementsClick(intent)
            is Intent.ProductPrintClick -> handleProductPrintClick(intent)
            is Intent.ScanClick -> handleScanClick()
            is Intent.PrintClick -> handlePrintClick()
            is Intent.PrintSettingsClick -> handlePrintSettingsClick()
            is Intent.DismissPrinterSettingsClick -> handleDismissPrintSettingsClick()
            is Intent.PrinterSettingsClick -> handlePrinterSettingsClick()
            is Intent.LayoutSettingsClick -> handleLayoutSettingsClick()
            is Intent.SelectedLayout -> handleSelectedLayout(intent = intent)
            is Intent.BringBack -> handleBringBack()
            is Intent.Complete -> handleComplete()
            is Intent.Pause -> handlePause()
            is Intent.Resume -> handleResume()
            is Intent.Start -> handleStart()
        }
    }

    /**
     * The load and the subscription are started side by side. The subscription begins on empty
     * layouts and switches over once the load publishes them. onException also calls this as its
     * retry action.
     */
    private fun handleInit() {
        loadTaskAndPrinters(taskId)
        subscribeOnData(taskId)
    }

    /**
     * The retry snackbar calls this method again with the same taskId. A retry therefore repeats
     * all three steps, not only the step that failed.
     */
    private fun loadTaskAndPrinters(taskId: String) {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            loadTaskAndPrinters(taskId)
        }
        launchWithErrorLoading(showConfig = showErrorConfig) {
            // The task load stores the task and gives its items' PLUs, whose layouts are fetched
            // next. Any failure here aborts the whole load, and the retry snackbar starts again.
            val itemIds = loadTopTaskUseCase.invoke(taskId = taskId, isInitialLoad = true)
            // It runs between the task load and the layout fetch. If it throws, no layouts are
            // fetched and currentItemLayoutsFlow keeps its old value.
            fetchPrintersUseCase.invoke()
            val itemLayouts = fetchItemsLayoutsUseCase.invoke(itemIds)
            // Setting the value is what makes subscribeOnData resubscribe with these layouts.
            // Without this line, snapshots would keep using the initial empty list.
            currentItemLayoutsFlow.value = itemLayouts
        }
    }

    /**
     * Launched in the component's scope, the collector lives as long as that scope does.
     * flatMapLatest cancels the inner task stream whenever a new layout list arrives, so snapshots
     * always come from the newest subscription.
     */
    private fun subscribeOnData(taskId: String) {
        launch {
            currentItemLayoutsFlow
                .flatMapLatest { layouts ->
                    subscribeOnTaskUseCase.invoke(
                        taskId = taskId,
                        itemLayouts = layouts,
                    )
                }
                .collect { wrapper ->
                    this@DefaultTopTaskComponent.wrapper = wrapper
                    // Only a mobile printer is remembered; any other selection clears it.
                    mobilePrinter = wrapper.selectedPrinter?.takeIf { it.type == PrinterType.MOBILE }
                    // The first delivery seeds the filters without a list action; later ones
                    // compare against the filters as they stood and keep them on a highlight update.
                    if (productFilters.isNotInitialized()) {
                        // init fills every filter from the first snapshot. Only later snapshots
                        // are compared through getDifferenceAndProductsListAction.
                        productFilters.init(wrapper)
                        updateState(
                            task = wrapper,
                            filters = productFilters,
                            isExistsPriceTagForPrint = getItemsForPrint().isNotEmpty()
                        )
                        // Returning here keeps the first delivery from being diffed against the
                        // filters it just seeded.
                        return@collect
                    }
                    // The action is computed before update, so the diff compares the filters'
                    // previous contents with the new snapshot. Reversing the two calls would
                    // always compare the snapshot with itself.
                    val action = productFilters.getDifferenceAndProductsListAction(wrapper)
                    if (action !is ProductsListAction.ScrollToProductHighlightUpdate) {
                        productFilters.update(wrapper)
                    }
                    // Runs for every later snapshot, whether or not the filters were updated. Task
                    // info and isExistsPriceTagForPrint come from the wrapper already replaced
                    // above.
                    updateState(
                        task = wrapper,
                        filters = productFilters,
                        action = action,
                        isExistsPriceTagForPrint = getItemsForPrint().isNotEmpty()
                    )
                }
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * Runs as the onResult of the Reassign route. It refreshes the stored task without the loading
     * indicator, since launchWithErrorRoot does not show one.
     */
    private fun handleReassigned() {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            handleReassigned()
        }
        launchWithErrorRoot(showConfig = showErrorConfig) {
            updateTaskAfterReassignedUseCase.invoke(taskId)
        }
    }

    /**
     * Routes even while no task is loaded; the instruction then goes through getOrEmpty.
     */
    private fun handleInstruction() {
        route(Route.OpenInstruction(text = task?.instruction.getOrEmpty()))
    }

    /**
     * Does nothing until a task is loaded. A task without an executor opens the employee screen
     * with id 0.
     */
    private fun handleExecutorClick() {
        val task = task ?: return

        val employeeId = task.executor?.id ?: 0
        route(Route.OpenEmployee(employeeId = employeeId))
    }

    /**
     * As in handleExecutorClick, a missing executor is sent as 0. The department id always comes
     * from the loaded task.
     */
    private fun handleReassignClick() {
        val task = task ?: return

        route(
            Route.Reassign(
                taskId = taskId,
                employeeId = task.executor?.id ?: 0,
                departmentId = task.department.id,
                onResult = {
                    handleReassigned()
                }
            )
        )
    }

    /**
     * The first call passes isForce as null. A retry reads the failure through
     * legacyUnaErrorHandler and sends true only when it is ForceReload, otherwise false.
     * afterCallback runs only after the use case returns without throwing.
     */
    private fun changeTaskState(
        state: TaskState,
        afterCallback: (() -> Unit)? = null,
        isForce: Boolean? = null,
    ) {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            val legacyHandledUnaError = legacyUnaErrorHandler(it)
            changeTaskState(
                state = state,
                afterCallback = afterCallback,
                isForce = legacyHandledUnaError is LegacyHandledUnaError.ForceReload
            )
        }
        // The loading indicator covers the state change and afterCallback. An error in either one
        // offers the same retry.
        launchWithErrorLoading(showConfig = showErrorConfig) {
            changeTaskStateUseCase.invoke(
                taskId = taskId,
                state = state,
                isForce = isForce
            )
            afterCallback?.invoke()
        }
    }

    /**
     * Starting and resuming both ask the backend for PROGRESS, and both require the current user
     * to be the executor first.
     */
    private fun handleStart() {
        withExecutorCheck(
            onSuccess = {
                changeTaskState(
                    state = TaskState.PROGRESS,
                )
            }
        )
    }

    private fun handleResume() {
        withExecutorCheck(
            onSuccess = {
                changeTaskState(
                    state = TaskState.PROGRESS,
                )
            }
        )
    }

    /**
     * Pausing asks for PAUSE, checked by executor the same way as start and resume.
     */
    private fun handlePause() {
        withExecutorCheck(
            onSuccess = {
                changeTaskState(
                    state = TaskState.PAUSE,
                )
            }
        )
    }

    /**
     * READY is requested only when checkCompleteConditions passes. The screen routes back only
     * after that change succeeds, so a failed completion leaves the user on the task.
     */
    private fun handleComplete() {
        withExecutorCheck(
            onSuccess = {
                if (checkCompleteConditions()) {
                    changeTaskState(
                        state = TaskState.READY,
                        afterCallback = { route(Route.Back) }
                    )
                }
            }
        )
    }

    /**
     * Returns false while no snapshot exists. Otherwise every print item needs a product state
     * that is set and not SEARCH_IN_STOCK_PUT_SCAN, and a price tag state that is set and not
     * PUT_SCAN, REPLACE_SCAN or SET_LABEL. Example: an item in CHECKED and CORRECT passes; an item
     * in CHECKED and PUT_SCAN blocks completion, and so does any item whose product state is null.
     */
    private fun checkCompleteConditions(): Boolean {
        val wrapper = wrapper ?: return false
        val items = wrapper.printItems
        // The lambda parameter shadows the outer wrapper. Inside, it is one TopTaskItemForPrint,
        // not the task snapshot.
        val isExistsNonCheckedItems = items.any { wrapper ->
            val item = wrapper.item
            val isProductProcessed = item.productState != null && item.productState != TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN
            val isPriceTagProcessed = item.priceTagState != null &&
                    item.priceTagState != TaskItemPriceTagState.PUT_SCAN &&
                    item.priceTagState != TaskItemPriceTagState.REPLACE_SCAN &&
                    item.priceTagState != TaskItemPriceTagState.SET_LABEL

            !isProductProcessed || !isPriceTagProcessed
        }
        if (isExistsNonCheckedItems) {
            // runBlocking lets this non-suspending check load both strings and show the dialog
            // before it returns false.
            runBlocking {
                val message = getString(Res.string.features_task_top__to_complete_task_work_out_all_products_and_price_tags)
                val title = getString(Res.string.features_task_top__not_all_products_are_processed)
                showErrorDialog(message = message, title = title)
            }
            return false
        }

        return true
    }

    /**
     * Bringing a task back asks for REOPENED, after the same executor check as the other state
     * changes.
     */
    private fun handleBringBack() {
        withExecutorCheck(
            onSuccess = {
                changeTaskState(
                    state = TaskState.REOPENED,
                )
            }
        )
    }

    /**
     * Only the list action changes; the filters stay as they are. The retry reruns with the same
     * intent.
     */
    private fun handleProductsListActionChanged(intent: Intent.ProductsListActionChanged) {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            handleProductsListActionChanged(intent)
        }
        launchWithErrorRoot(showConfig = showErrorConfig) {
            val wrapper = wrapper ?: return@launchWithErrorRoot
            updateState(
                task = wrapper,
                filters = productFilters,
                action = intent.action,
                isExistsPriceTagForPrint = getItemsForPrint().isNotEmpty()
            )
        }
    }

    /**
     * The filter switch happens even when no snapshot exists yet. The redraw is then skipped and
     * happens with the next snapshot instead.
     */
    private fun handleProductFilterSelected(intent: Intent.ProductFilterSelected) {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            handleProductFilterSelected(intent)
        }
        launchWithErrorRoot(showConfig = showErrorConfig) {
            val filterType = intent.filterType
            // Switching the selected filter changes which products updateState shows. Using None
            // means the list is not scrolled or highlighted.
            productFilters.changeCurrentFilter(
                type = filterType
            )

            val wrapper = wrapper ?: return@launchWithErrorRoot
            updateState(
                task = wrapper,
                filters = productFilters,
                action = ProductsListAction.None,
                isExistsPriceTagForPrint = getItemsForPrint().isNotEmpty()
            )
        }
    }

    /**
     * The camera scan route is offered only to the task's executor. Its barcodes go through the
     * same handleScanResult path as hardware scans.
     */
    private fun handleScanClick() {
        withExecutorCheck(
            onSuccess = {
                route(
                    Route.Scan(
                        onResult = { barcodes ->
                            handleScanResult(barcodes)
                        }
                    )
                )
            }
        )
    }

    /**
     * Only DetectedBarcode events are used. Hardware scans that arrive before the first snapshot
     * are dropped without touching the in-flight guard.
     */
    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        if (event !is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) return
        if (wrapper == null) return

        // A hardware read is always marked as not entered by hand, which changeStateItem forwards
        // as isEnteredManually.
        handleScanResult(
            listOf(
                UiBarcode(
                    value = event.barcode.value,
                    format = event.barcode.format.mapUiBarcodeFormat(),
                    isManuallyEntered = false
                )
            )
        )
    }

    /**
     * An empty list or a missing snapshot ends the scan before the guard is set. The snapshot
     * captured here is used for every barcode in the list, even if a newer one arrives during
     * processing.
     */
    private fun handleScanResult(barcodes: List<UiBarcode>) {
        if (barcodes.isEmpty()) return
        val wrapper = wrapper ?: return

        // Ignore new scans until the current one is processed
        if (isScanInFlight) return
        // Both failure paths clear this flag before their retry can run: onAbort is called by
        // withExecutorCheck's error handler, and the finally below runs before the loading
        // launcher's handler. Otherwise every retry would stop at the guard above.
        isScanInFlight = true

        withExecutorCheck(
            onAbort = { releaseScan() },
            onRetry = { handleScanResult(barcodes) },
            onSuccess = {
                val showErrorConfig = ShowErrorConfig.SnackbarRetry {
                    handleScanResult(barcodes)
                }
                launchWithErrorLoading(showConfig = showErrorConfig) {
                    try {
                        // Barcodes are handled one after another in list order. A warning for one
                        // barcode does not skip the rest, but an exception ends the loop and leads
                        // to the retry snackbar.
                        barcodes.forEach { barcode ->
                            // A markdown label changes an item's state only with the CHECK_SHELF_SCAN_MD_ALLOW
                            // permission; without it the warning asks for the product's barcode.
                            if (barcodeTypeUseCase(barcode.value).isMarkdownLabel && !hasPermissionUseCase("CHECK_SHELF_SCAN_MD_ALLOW")) {
                                // The warning uses the accept text as its only button, and the
                                // item is left unchanged.
                                showErrorDialog(
                                    message = getString(Res.string.features_task_top__scan_barcode_product),
                                    title = getString(Res.string.features_task_top__warning),
                                    buttonText = getMessageAccept(),
                                )
                            } else changeStateItem(
                                task = wrapper,
                                barcode = barcode
                            )
                        }
                    } finally {
                        releaseScan()
                    }
                }
            }
        )
    }

    /**
     * Finds the task item by the PLU the use case gives for the barcode, then picks new product
     * and price tag states. If neither state changes, the item is highlighted instead. Example: a
     * product scan on an item in CHECKED_NOT_IN_STOCK gives CHECKED plus PUT_SCAN; a product scan
     * on an item already CHECKED gives no change, so the item is highlighted.
     */
    private suspend fun changeStateItem(
        task: TopTaskWithItemsPrinter,
        barcode: UiBarcode
    ) {
        val scannedProductOrPriceTag = getScannedProductOrPriceTag.invoke(scannedBarCode = barcode.value)
        // The item lookup runs before the null check below. The two dialogs then separate "unknown
        // barcode" from "known product missing from this task".
        val itemForPrint = task.printItems.firstOrNull { print ->
            print.item.plu == scannedProductOrPriceTag?.plu
        }
        val item = itemForPrint?.item

        if (scannedProductOrPriceTag == null) {
            val message = getString(Res.string.features_task_top__product_not_found_gk)
            showErrorDialog(message = message)
            return
        }
        if (item == null) {
            val message = getString(Res.string.features_task_top__scanned_product_or_price_tag_not_in_list)
            showErrorDialog(message = message)
            return
        }
        val productState: TaskItemProductState?
        val priceTagState: TaskItemPriceTagState?
        if (scannedProductOrPriceTag.isProduct() && item.productState != TaskItemProductState.CHECKED) {
            productState = TaskItemProductState.CHECKED
            priceTagState = when (item.productState) {
                TaskItemProductState.CHECKED_NOT_IN_STOCK -> TaskItemPriceTagState.PUT_SCAN
                else -> null
            }
        } else if (scannedProductOrPriceTag.isPriceTag()) {
            // CHANGE, ADD and REMOVE all mean the shelf tag must be replaced, and NOTHING means it
            // is correct. A null action type leads to the no-change branch.
            val itemPriceTagState = when (scannedProductOrPriceTag.priceTagActionType) {
                PriceTagActionType.CHANGE, PriceTagActionType.ADD, PriceTagActionType.REMOVE -> TaskItemPriceTagState.REPLACE_SCAN
                PriceTagActionType.NOTHING -> TaskItemPriceTagState.CORRECT
                null -> null
            }
            when {
                // A tag that needs replacing is set to REPLACE_SCAN only once. Scanning it again
                // while it is already REPLACE_SCAN leads to the highlight branch.
                itemPriceTagState == TaskItemPriceTagState.REPLACE_SCAN && item.priceTagState != itemPriceTagState -> {
                    productState = null
                    priceTagState = TaskItemPriceTagState.REPLACE_SCAN
                }
                // A correct tag finishes a pending step: REPLACE_SCAN becomes REPLACED and
                // PUT_SCAN becomes SET. SET_LABEL, LABEL_SET or no state becomes CORRECT. Any
                // other state, such as CORRECT itself, gives null, so the item is only
                // highlighted.
                itemPriceTagState == TaskItemPriceTagState.CORRECT -> {
                    productState = null
                    priceTagState = when (item.priceTagState) {
                        TaskItemPriceTagState.REPLACE_SCAN -> TaskItemPriceTagState.REPLACED
                        TaskItemPriceTagState.PUT_SCAN -> TaskItemPriceTagState.SET
                        TaskItemPriceTagState.SET_LABEL,
                        TaskItemPriceTagState.LABEL_SET,
                        null -> TaskItemPriceTagState.CORRECT
                        else -> null
                    }
                }
                else -> {
                    productState = null
                    priceTagState = null
                }
            }
        } else {
            productState = null
            priceTagState = null
        }

        if (productState != null || priceTagState != null) {
            val isManuallyEntered = barcode.isManuallyEntered
            // The item's stock goes along as actualStock, with 0 when it has none. The resulting
            // state change reaches the screen through the next snapshot.
            changeTopTaskItemUseCase.invoke(
                taskId = taskId,
                itemId = item.id,
                actualStock = item.stock ?: 0f,
                productState = productState,
                priceTagState = priceTagState,
                isEnteredManually = isManuallyEntered,
            )
        } else {
            // Nothing to change: highlight the scanned product, switching to the full list if it is filtered out
            val action = when (productFilters.getSelectedFilter().type) {
                // With the ALL filter selected, the item is always in the shown list, so the
                // screen only scrolls and highlights it.
                TopTaskProductFilters.FilterType.ALL -> ProductsListAction.ScrollToProductHighlight(item)
                else -> {
                    val isContainsProduct = productFilters.getSelectedFilter().filteredProducts.any { product ->
                        product == itemForPrint
                    }
                    // Under another filter, an item that filter does not contain would be
                    // invisible. The filter is therefore switched to ALL before the highlight
                    // action is sent.
                    if (!isContainsProduct) {
                        productFilters.changeCurrentFilter(
                            type = TopTaskProductFilters.FilterType.ALL
                        )
                    }
                    ProductsListAction.ScrollToProductHighlight(item)
                }
            }
            // Unlike the state-changing path, this path redraws at once, because no write happens
            // that would bring a new snapshot.
            updateState(
                task = task,
                filters = productFilters,
                action = action,
                isExistsPriceTagForPrint = getItemsForPrint().isNotEmpty()
            )
        }
    }

    /**
     * The print queue is every item whose price tag waits for REPLACE_SCAN or PUT_SCAN. It is
     * empty while no snapshot exists. Its emptiness drives isExistsPriceTagForPrint.
     */
    private fun getItemsForPrint(): List<TopTaskItemForPrint> = wrapper
        ?.printItems
        ?.filter { print ->
            val item = print.item
            item.priceTagState == TaskItemPriceTagState.REPLACE_SCAN || item.priceTagState == TaskItemPriceTagState.PUT_SCAN
        }
        .orEmpty()

    /**
     * Sends every queued item to the print route. An item's layout is mapped to the UI model only
     * when its print data has one, otherwise it goes as null.
     */
    private fun handlePrintClick() {
        val itemsForPrint = getItemsForPrint()
        val priceTags = itemsForPrint.map { print ->
            val item = print.item
            PrintPriceTagParams.PriceTag(
                plu = item.plu,
                name = item.name,
                photoUrl = item.photos.thumbnail,
                layout = print.print?.layout?.let { UiLayoutMapper.invoke(it) },
            )
        }
        route(Route.Print(productPriceTags = priceTags))
    }

    /**
     * Setting non-null params opens the print settings sheet with the current mobile printer and
     * selected layout names. Missing values go through getOrDummy. Dismissing sets the params back
     * to null.
     */
    private fun handlePrintSettingsClick() {
        updateState {
            it.copy(
                printSettingsParams = State.PrintSettingsParams(
                    printerName = mobilePrinter?.name.getOrDummy(),
                    layoutName = wrapper?.selectedLayout?.name.getOrDummy(),
                )
            )
        }
    }

    private fun handleDismissPrintSettingsClick() {
        updateState {
            it.copy(
                printSettingsParams = null
            )
        }
    }

    private fun handlePrinterSettingsClick() {
        route(Route.PrinterSettings)
    }

    /**
     * With no selected layout, the layout screen opens on a SMALL layout whose name comes from
     * getOrDummy.
     */
    private fun handleLayoutSettingsClick() {
        val layout = wrapper?.selectedLayout
        val uiLayout = UiLayout(
            name = layout?.name.getOrDummy(),
            type = UiLayoutTypeMapper(layout?.type ?: LayoutType.SMALL),
        )
        route(Route.LayoutSettings(selectedLayout = uiLayout))
    }

    /**
     * Nothing is written while no layout is selected, or when the new layout has the same type as
     * the current one. Two layouts of the same type but different names count as unchanged.
     */
    private fun handleSelectedLayout(intent: Intent.SelectedLayout) {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            handleSelectedLayout(intent)
        }
        launchWithErrorRoot(showConfig = showErrorConfig) {
            val selectedLayout = wrapper?.selectedLayout ?: return@launchWithErrorRoot
            if (selectedLayout.type == intent.layout.type) return@launchWithErrorRoot

            updateSelectedLayoutUseCase.invoke(priceTagLayout = intent.layout)
        }
    }

    /**
     * The gallery holds the full-size photos of the products in the selected filter, in list
     * order. It opens at the clicked product's photo. Example: if the filtered items have photos
     * A, none, B and the user taps B's product, photos is [A, B] and position is 1. Equal URLs
     * resolve to the first match.
     */
    private fun handleProductPhotoClick(intent: Intent.ProductPhotoClick) {
        val filteredProducts =  productFilters.getSelectedFilter().filteredProducts
        val demonstrativePrintItem = filteredProducts.firstOrNull { it.item.id == intent.productId }
        val fullPhotoUrl = demonstrativePrintItem?.item?.photos?.fullSize ?: return

        val photos = filteredProducts.mapNotNull { it.item.photos.fullSize }
        val currentIndex = photos.indexOf(fullPhotoUrl)
        route(Route.Gallery(photos = photos, position = currentIndex))
    }

    /**
     * The item is looked up by id in the latest snapshot each time, including on retry. Fields not
     * given are passed as null, and afterUpdateCallback runs only after a successful write.
     */
    private fun updateTaskItem(
        itemId: String,
        productState: TaskItemProductState? = null,
        priceTagState: TaskItemPriceTagState? = null,
        isTypesetting: Boolean? = null,
        afterUpdateCallback: (() -> Unit)? = null
    ) {
        val wrapper = wrapper ?: return
        val demonstrativePrintItem = wrapper.printItems.firstOrNull { it.item.id == itemId } ?: return
        val demonstrativeItem = demonstrativePrintItem.item
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            updateTaskItem(
                itemId = itemId,
                productState = productState,
                priceTagState = priceTagState,
                isTypesetting = isTypesetting,
                afterUpdateCallback = afterUpdateCallback
            )
        }
        launchWithErrorLoading(showConfig = showErrorConfig) {
            changeTopTaskItemUseCase.invoke(
                taskId = taskId,
                itemId = demonstrativeItem.id,
                actualStock = demonstrativeItem.stock ?: 0f,
                productState = productState,
                priceTagState = priceTagState,
                isEnteredManually = false,
                isTypesetting = isTypesetting
            )
            afterUpdateCallback?.invoke()
        }
    }

    /**
     * Runs only for the executor and only while the clicked item exists in the snapshot.
     */
    private fun handleProductNoProductClick(intent: Intent.ProductNoProductClick) {
        withExecutorCheck(
            onSuccess = {
                val wrapper = wrapper ?: return@withExecutorCheck
                val demonstrativePrintItem = wrapper.printItems.firstOrNull { it.item.id == intent.productId } ?: return@withExecutorCheck
                when {
                    // With auto adaptation allowed and stock above zero, the item goes through
                    // adaptation (once confirmed) with MAKE_UNAVAILABLE instead of a direct state change. A null
                    // stock counts as 0. In every other case the item becomes CHECKED_NOT_IN_STOCK
                    // with LABEL_SET.
                    demonstrativePrintItem.isAutoAdaptationAllowed -> {
                        val demonstrativeItem = demonstrativePrintItem.item
                        if ((demonstrativeItem.stock ?: 0f) > 0f) {
                            // The dialog is launched in its own coroutine because building it
                            // suspends for strings, and this callback does not suspend.
                            launch { showNoProductDialog(demonstrativePrintItem) }
                        } else {
                            updateTaskItem(
                                itemId = intent.productId,
                                productState = TaskItemProductState.CHECKED_NOT_IN_STOCK,
                                priceTagState = TaskItemPriceTagState.LABEL_SET
                            )
                        }
                    }
                    else -> updateTaskItem(
                        itemId = intent.productId,
                        productState = TaskItemProductState.CHECKED_NOT_IN_STOCK,
                        priceTagState = TaskItemPriceTagState.LABEL_SET
                    )
                }
            }
        )
    }

    /** Asks for confirmation before running the auto adaptation for a product that is not in stock. */
    private suspend fun showNoProductDialog(itemForPrint: TopTaskItemForPrint) {
        // Cancel and outside dismissal only hide the dialog. Confirm hides it and resolves
        // AutoAdaptation from the scope at the moment of the click.
        showDialog(
            DialogConfig.Empty(
                title = getString(Res.string.features_task_top__warning),
                description = getString(Res.string.features_task_top__on_virtual_stock_will_be_created_and_released_local_inventory),
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    DialogConfig.Button(text = getMessageCancel(), onClick = ::hideDialog, isPrimary = false),
                    DialogConfig.Button(
                        text = getString(Res.string.features_task_top__confirm),
                        onClick = {
                            hideDialog()
                            adaptation(itemForPrint.item, scope.get<AutoAdaptation>())
                        },
                    ),
                ),
            )
        )
    }

    /**
     * Errors from adapt, or from the result handling it calls back, show a retry snackbar. The
     * retry reruns the whole adaptation for the same item.
     */
    private fun adaptation(
        topTaskItem: TopTaskItem,
        autoAdaptation: AutoAdaptation,
    ) {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            adaptation(topTaskItem, autoAdaptation)
        }
        launchWithErrorLoading(showConfig = showErrorConfig) {
            // The result arrives through the callback. Its handling therefore happens inside this
            // loading block and is covered by its error handling.
            autoAdaptation.adapt(item = topTaskItem) { result ->
                handleAdaptationResult(topTaskItem, result)
            }
        }
    }

    /**
     * In every case the item is written first (not in stock, label set, with its stock), and the
     * dialog appears after that. A released inventory takes the stock from GK, falling back to the
     * item's own stock when the update fails or gives none.
     */
    private suspend fun handleAdaptationResult(topTaskItem: TopTaskItem, result: AutoAdaptation.Result) {
        val stock = if (result is AutoAdaptation.Result.Released) {
            // A failed update is logged with an empty message and then treated like a missing
            // value, so the adaptation still completes with the item's own stock.
            runCatching { updateProductFromGkUseCase.invoke(taskId, topTaskItem.plu) }
                .onFailure { Logger.e(messageString = "", throwable = it) }
                .getOrNull() ?: topTaskItem.stock
        } else {
            topTaskItem.stock
        }
        changeTopTaskItemUseCase.invoke(
            taskId = taskId,
            itemId = topTaskItem.id,
            actualStock = stock ?: 0f,
            productState = TaskItemProductState.CHECKED_NOT_IN_STOCK,
            priceTagState = TaskItemPriceTagState.LABEL_SET,
        )
        // AddedItemsToBasket and Released are shown as success. Created is shown as an error
        // dialog with the accept button, because the inventory still has to be released by hand.
        when (result) {
            is AutoAdaptation.Result.AddedItemsToBasket -> showSuccessDialog(
                getString(Res.string.features_task_top__product_added_to_local_inventory_basket)
            )
            is AutoAdaptation.Result.Created -> showErrorDialog(
                message = getString(Res.string.features_task_top__release_local_inventory_to_gk_manually),
                title = getString(Res.string.features_task_top__local_inventory_created_in_gk_but_not_released),
                buttonText = getMessageAccept(),
            )
            is AutoAdaptation.Result.Released -> showSuccessDialog(
                getString(Res.string.features_task_top__release_local_inventory_success)
            )
        }
    }

    /**
     * A success dialog with one accept button; clicking it and dismissing it both just hide the
     * dialog.
     */
    private suspend fun showSuccessDialog(message: String) {
        showDialog(
            DialogConfig.Success(
                description = message,
                onDismissRequest = ::hideDialog,
                buttons = listOf(DialogConfig.Button(text = getMessageAccept(), onClick = ::hideDialog)),
            )
        )
    }

    /**
     * SEARCH_IN_STOCK_PUT_SCAN is a product state that checkCompleteConditions treats as
     * unprocessed, so the task cannot be completed until the item is checked.
     */
    private fun handleProductNotOnShelfClick(intent: Intent.ProductNotOnShelfClick) {
        withExecutorCheck(
            onSuccess = {
                updateTaskItem(
                    itemId = intent.productId,
                    productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN
                )
            }
        )
    }

    /**
     * Marking a product as on the shelf sets CHECKED and leaves the price tag state as it is.
     */
    private fun handleProductOnShelfClick(intent: Intent.ProductOnShelfClick) {
        withExecutorCheck(
            onSuccess = {
                updateTaskItem(
                    itemId = intent.productId,
                    productState = TaskItemProductState.CHECKED
                )
            }
        )
    }

    /**
     * Putting a product on the shelf gives the same CHECKED state as finding it there.
     */
    private fun handleProductPutOnShelfClick(intent: Intent.ProductPutOnShelfClick) {
        withExecutorCheck(
            onSuccess = {
                updateTaskItem(
                    itemId = intent.productId,
                    productState = TaskItemProductState.CHECKED
                )
            }
        )
    }

    /**
     * The typesetting click asks whether the price tag shows the selling price; a valid one marks
     * the tag CORRECT with the typesetting flag.
     */
    private fun handleProductTypesettingClick(intent: Intent.ProductTypesettingClick) {
        withExecutorCheck(
            onSuccess = {
                val wrapper = wrapper ?: return@withExecutorCheck
                val demonstrativePrintItem = wrapper.printItems.firstOrNull { it.item.id == intent.productId } ?: return@withExecutorCheck
                val demonstrativeItem = demonstrativePrintItem.item

                runBlocking {
                    // The description is the question text, a colon string, then the selling price
                    // and the currency string, each after a space. Example: a selling price of
                    // 89.9 puts " 89.9 " before the currency string.
                    val message = getString(Res.string.features_task_top__check_if_price_tag_correct) +
                        getString(Res.string.features_task_top__sign_colon) +
                        " ${demonstrativeItem.sellingPrice} ${getString(Res.string.features_task_top__special_symbol_rub)}"
                    // runBlocking loads the strings and shows the dialog from this non-suspending
                    // callback. The item changes only when the valid-price-tag button is pressed.
                    showDialog(
                        DialogConfig.Empty(
                            title = getString(Res.string.features_task_top__typesetting_price_tag),
                            description = message,
                            onDismissRequest = ::hideDialog,
                            buttons = listOf(
                                DialogConfig.Button(text = getMessageCancel(), onClick = ::hideDialog, isPrimary = false),
                                DialogConfig.Button(
                                    text = getString(Res.string.features_task_top__valid_price_tag),
                                    onClick = {
                                        hideDialog()
                                        updateTaskItem(
                                            itemId = intent.productId,
                                            priceTagState = TaskItemPriceTagState.CORRECT,
                                            isTypesetting = true,
                                        )
                                    },
                                ),
                            ),
                        )
                    )
                }
            }
        )
    }

    /**
     * Without a mobile printer, or when the item's printer is a non-thermo system printer, the
     * click adds the item to the print queue. Otherwise a confirmation dialog offers an immediate
     * print on the mobile printer. Example: with a mobile printer selected and an item printer of
     * type SYSTEM with isThermo false, the item is queued. This rule mirrors
     * isPrintOnMobilePrinter in toUi.
     */
    private fun handleProductPrintClick(intent: Intent.ProductPrintClick) {
        val wrapper = wrapper ?: return
        val demonstrativePrintItem = wrapper.printItems.firstOrNull { it.item.id == intent.productId } ?: return

        val print = demonstrativePrintItem.print
        val printer = print?.printer
        // With no print data or no printer, this is false. Such an item is printed on the mobile
        // printer when one is set.
        val isSystemPrinter = printer?.type == PrinterType.SYSTEM && !printer.isThermo

        when {
            mobilePrinter == null || isSystemPrinter -> {
                addToPrintQueue(wrapper = demonstrativePrintItem)
            }
            else -> {
                runBlocking {
                    // The description has three lines: the warning ending in a point, the printer
                    // name after a colon, and the item's layout name after a colon. Missing names
                    // go through getOrDummy.
                    val message = buildString {
                        append(getString(Res.string.features_task_top__price_tag_will_be_immediately_printed_on_mobile_printer))
                        append(getString(Res.string.features_task_top__sign_point))
                        append("\n")
                        append(getString(Res.string.features_task_top__printer_settings_title))
                        append(getString(Res.string.features_task_top__sign_colon))
                        append(" ")
                        // The when branch was chosen only with mobilePrinter non-null, which is
                        // what the non-null assertion relies on.
                        append(mobilePrinter!!.name.getOrDummy())
                        append("\n")
                        append(getString(Res.string.features_task_top__template))
                        append(getString(Res.string.features_task_top__sign_colon))
                        append(" ")
                        append(print?.layout?.name.getOrDummy())
                    }

                    val confirmButton = DialogConfig.Button(
                        text = getString(Res.string.features_task_top__to_print),
                        onClick = {
                            hideDialog()
                            printPriceTagOnMobilePrinter(demonstrativePrintItem)
                        }
                    )
                    val cancelButton = DialogConfig.Button(
                        text = getMessageCancel(),
                        onClick = ::hideDialog,
                        isPrimary = false
                    )
                    val dialogConfig = DialogConfig.Empty(
                        title = getString(Res.string.features_task_top__pay_attention),
                        description = message,
                        onDismissRequest = ::hideDialog,
                        buttons = listOf(cancelButton, confirmButton),
                    )

                    // Cancel and dismissal only hide the dialog; only the print button starts
                    // printPriceTagOnMobilePrinter.
                    showDialog(dialogConfig)
                }
            }
        }
    }

    /**
     * Setting PUT_SCAN puts the item into getItemsForPrint. The success snackbar appears only
     * after the update succeeds, with the added-to-queue text when no message is given.
     */
    private fun addToPrintQueue(wrapper: TopTaskItemForPrint, message: String? = null) {
        updateTaskItem(
            itemId = wrapper.item.id,
            priceTagState = TaskItemPriceTagState.PUT_SCAN,
            afterUpdateCallback = {
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        title = runBlocking {
                            // runBlocking resolves the default text inside this non-suspending
                            // callback. A message from the caller, such as the promo text,
                            // replaces it.
                            message ?: getString(Res.string.features_task_top__price_tag_added_to_print_queue)
                        },
                    )
                )
            }
        )
    }

    /**
     * Prints one item's tag on the current mobile printer, asks before each extra group that
     * carries a message, and then sets the tag to PUT_SCAN. Certain GK error codes lead to a
     * dialog or to the print queue instead of an error.
     */
    private fun printPriceTagOnMobilePrinter(wrapper: TopTaskItemForPrint) {
        // For these codes, the error dialog shows the server message instead of a retry snackbar.
        val unprintableErrorCodes = listOf("PRICE_TAG_NOT_FOUND", "PRICE_IS_NULL", "UNPRINTABLE_ITEM")
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            printPriceTagOnMobilePrinter(wrapper)
        }
        launchWithErrorLoading(showConfig = showErrorConfig) {
            // The printer is read when the coroutine runs. If a snapshot cleared it meanwhile,
            // nothing is printed and nothing is changed.
            val printer = mobilePrinter ?: return@launchWithErrorLoading
            runCatching {
                val priceTagDataWrapper = printPriceTagUseCase.invoke(PriceTagForPrint(wrapper.item.plu, printer, wrapper.print?.layout))
                // A further group with a message is printed only after the user confirms it; dismissing declines it.
                if (priceTagDataWrapper.isExistToNextPrint) {
                    // Groups whose message is null are not printed here at all. Each group with a
                    // message waits for its own answer before the next group is considered.
                    priceTagDataWrapper.groupPrintPrice?.forEach { data ->
                        data.message?.let { message ->
                            val shouldPrint = suspendCancellableCoroutine { continuation ->
                                showDialog(
                                    DialogConfig.Empty(
                                        description = message,
                                        onDismissRequest = {
                                            hideDialog()
                                            if (continuation.isActive) continuation.resume(false)
                                        },
                                        buttons = listOf(
                                            DialogConfig.Button(text = runBlocking { getString(TaskManagerRes.string.yes) }, onClick = {
                                                hideDialog()
                                                if (continuation.isActive) continuation.resume(true)
                                            }, isPrimary = false),
                                            DialogConfig.Button(text = runBlocking { getString(TaskManagerRes.string.no) }, onClick = {
                                                hideDialog()
                                                if (continuation.isActive) continuation.resume(false)
                                            }),
                                        ),
                                    )
                                )
                            }
                            // Only confirmed groups are printed, and their printed and zero-price
                            // items are appended to the first response's lists.
                            if (shouldPrint) {
                                val response = printPriceTagUseCase.printPrice(data.printPrice)
                                priceTagDataWrapper.printedItems += response.printedItems
                                priceTagDataWrapper.zeroPriceItems += response.zeroPriceItems
                            }
                        }
                    }
                }
            }.onSuccess {
                // The state write and the quick-print snackbar happen only when the print and
                // every confirmed group succeeded.
                changeTopTaskItemUseCase.invoke(
                    taskId = taskId,
                    itemId = wrapper.item.id,
                    actualStock = wrapper.item.stock ?: 0f,
                    priceTagState = TaskItemPriceTagState.PUT_SCAN,
                )
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        title = getQuickPrintMessage(printer.name.getOrDummy())
                    )
                )
            }.legacyHandleGkError { error ->
                // Single printing is not available: the item goes to the print queue instead; an
                // unprintable item tells why; other failures are rethrown so launchWithErrorLoading
                // shows the retry snackbar.
                val errorCode = (error as? LegacyHandledGkError.UnprocessableContent)?.errorCode
                when {
                    errorCode == "SINGLE_PRINTING_UNAVAILABLE" -> addToPrintQueue(wrapper, getPromoToPrintQueueMessage())
                    // An unprintable item shows the error's own message, or a dash when it has
                    // none, and the item state stays as it was.
                    errorCode in unprintableErrorCodes -> showErrorDialog(error.errorMessage ?: "\u2014")
                    else -> throw error.throwable
                }
            }
        }
    }

    /**
     * Opens the movements screen by the item's PLU. It needs no executor check, but does nothing
     * until a snapshot exists.
     */
    private fun handleProductMovementsClick(intent: Intent.ProductMovementsClick) {

        val wrapper = wrapper ?: return
        val demonstrativePrintItem = wrapper.printItems.firstOrNull { it.item.id == intent.productId } ?: return
        val demonstrativeItem = demonstrativePrintItem.item

        route(Route.Movements(plu = demonstrativeItem.plu))
    }

    /**
     * onSuccess runs directly only when the task has an executor equal to the current user;
     * otherwise the user is asked to reassign the task first (cancel aborts). If both ids are null, the same is asked. Errors
     * call onAbort. Retry uses onRetry when given; otherwise it re-runs with onSuccess only and
     * the default no-op onAbort.
     */
    private fun withExecutorCheck(
        onAbort: () -> Unit = {},
        onRetry: (() -> Unit)? = null,
        onSuccess: () -> Unit,
    ) {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            if (onRetry != null) {
                onRetry()
            } else {
                withExecutorCheck(onSuccess = onSuccess)
            }
        }
        // Passing onAbort as onError means a failure here also aborts the caller's work. For
        // scans, this clears the in-flight guard.
        launchWithErrorRoot(showConfig = showErrorConfig, onError = { onAbort() }) {
            val executorId = task?.executor?.id
            val userId = userInfoStorage.get()?.id
            // The executor id is widened to Long before the comparison with the stored user id. No
            // stored user makes the ids unequal, so the reassign dialog is shown.
            if (executorId != null && executorId.toLong() == userId) {
                onSuccess()
            } else {
                showDialog(
                    DialogConfig.Empty(
                        description = getString(Res.string.features_task_top__to_complete_this_task_reassign_it),
                        onDismissRequest = {
                            hideDialog()
                            onAbort()
                        },
                        buttons = listOf(
                            DialogConfig.Button(text = getMessageCancel(), onClick = {
                                hideDialog()
                                onAbort()
                            }, isPrimary = false),
                            DialogConfig.Button(text = getString(Res.string.features_task_top__reassign), onClick = {
                                hideDialog()
                                reassign(onAbort = onAbort, onRetry = onRetry, onSuccess = onSuccess)
                            }),
                        ),
                    )
                )
            }
        }
    }

    /**
     * Reassigns the task to the current user and then runs onSuccess, so the interrupted action
     * continues without another tap. Failures show a retry snackbar and call onAbort.
     */
    private fun reassign(
        onAbort: () -> Unit = {},
        onRetry: (() -> Unit)? = null,
        onSuccess: () -> Unit,
    ) {
        val showErrorConfig = ShowErrorConfig.SnackbarRetry {
            if (onRetry != null) {
                onRetry()
            } else {
                // Without onRetry, the retry drops onAbort and keeps only onSuccess, the same as
                // withExecutorCheck.
                reassign(onSuccess = onSuccess)
            }
        }
        launchWithErrorRoot(showConfig = showErrorConfig, onError = { onAbort() }) {
            // The task goes to the current user.
            val userId = userInfoStorage.get()?.id ?: error("No user")
            // The stored top task takes the new executor too, so the next action does not ask again.
            showLoading()
            // The finally hides the loading indicator even when the reassign or the refresh
            // throws.
            try {
                // The user id is narrowed to Int for the reassign call.
                reassignUseCase.invoke(taskId = taskId, employeeId = userId.toInt())
                updateTaskAfterReassignedUseCase.invoke(taskId)
            } finally {
                hideLoading()
            }
            // onSuccess runs after the indicator is hidden and only when both calls succeeded. A
            // failure in it still reaches this launcher's error handling.
            onSuccess()
        }
    }

    /**
     * Called on every scan exit path: after processing, on an error before processing, and when
     * the executor dialog is cancelled or dismissed.
     */
    private fun releaseScan() {
        isScanInFlight = false
    }

    /**
     * Rebuilds the task part of State from a snapshot and the filters. The user role is read from
     * storage on every call. Callers pass the shared productFilters, and its selected filter
     * decides which products are shown.
     */
    private suspend fun updateState(
        task: TopTaskWithItemsPrinter,
        filters: TopTaskProductFilters,
        action: ProductsListAction = ProductsListAction.None,
        isExistsPriceTagForPrint: Boolean,
    ) {
        val role = userInfoStorage.get()?.role

        updateState {
            it.copy(
                taskInfo = task.toUi(),
                userRole = role,
                productFilters = getProductFilters(filters.filters),
                products = filters.getSelectedFilter().filteredProducts.toUi(),
                productsListAction = action,
                isExistsPriceTagForPrint = isExistsPriceTagForPrint,
            )
        }
    }

    /**
     * Each filter becomes a chip whose counter is the size of its filtered list. Example: a filter
     * holding three products shows 3 and keeps its selected flag.
     */
    private fun getProductFilters(productFilters: List<TopTaskProductFilters.Filter>): SnapshotStateList<UiProductFilter> =
        productFilters.map { bind ->
            UiProductFilter(
                type = bind.type,
                counter = bind.filteredProducts.size,
                checked = bind.isSelected,
            )
        }.toMutableStateList()

    /**
     * Maps print items to list rows in their existing order.
     */
    private fun List<TopTaskItemForPrint>.toUi(): SnapshotStateList<UiTopTaskProduct> = map { bind ->
        val item = bind.item
        val printer = bind.print?.printer

        UiTopTaskProduct(
            id = item.id,
            name = item.name,
            plu = item.plu,
            photoUrl = item.photos.thumbnail,
            categoryId = bind.item.category.id,
            categoryName = bind.item.category.name,
            stock = item.stock,
            unit = item.unit,
            productState = item.productState,
            priceTagState = item.priceTagState,
            sellingPrice = item.sellingPrice,
            regularPrice = item.regularPrice.takeIf { it != item.sellingPrice },
            onDTO = item.onDTO,
            // A product print click prints at once on the mobile printer unless the item's printer
            // is a plain (non-thermo) system one.
            isPrintOnMobilePrinter = mobilePrinter != null && (printer?.type != PrinterType.SYSTEM || printer.isThermo),
            availabilityTypesetUi4 = item.availabilityTypesetUi4
        )
    }.toMutableStateList()

    /**
     * The arguments are positional, so their order must match the UiTaskInfo constructor parameter
     * by parameter. Executor and creator stay null when the task has none.
     */
    private fun TopTaskWithItemsPrinter.toUi(): UiTaskInfo = with(task) {
        UiTaskInfo(
            id,
            UiTaskTypeWrapperMapper.invoke(type),
            name,
            fullDescription,
            UiTaskStateMapper.invoke(state),
            UiTaskPriorityMapper.invoke(priority),
            UiDepartmentMapper.invoke(department),
            executor?.let { UiTaskEmployeeMapper.invoke(it) },
            creator?.let { UiTaskEmployeeMapper.invoke(it) },
            createdAt,
            deadLine,
            instruction,
        )
    }

    /**
     * Formats the quick-print string with the printer name as its argument.
     */
    private suspend inline fun getQuickPrintMessage(printerName: String) =
        getString(Res.string.features_task_top__quick_print_message, printerName)

    private suspend inline fun getPromoToPrintQueueMessage() =
        getString(Res.string.features_task_top__promo_price_tag_added_to_print_queue)

    /**
     * Shared button captions: cancel for the secondary buttons, accept for warnings and success
     * dialogs.
     */
    private suspend inline fun getMessageCancel() = getString(Res.string.features_task_top__cancel)
    private suspend inline fun getMessageAccept() = getString(Res.string.features_task_top__accept)

    /**
     * Used for work that needs no loading indicator. Any failure except cancellation is shown with
     * showConfig and then handed to onError.
     */
    private fun CoroutineScope.launchWithErrorRoot(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ) {
        launch {
            runWithError(
                showConfig = showConfig,
                onError = onError,
                block = block
            )
        }
    }

    /**
     * Wraps the block in the loading indicator and routes failures through legacyHandleGkError.
     * The indicator is hidden before the error is shown, because withLoading's finally runs first.
     */
    private fun CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ) {
        launch {
            runWithErrorGk(
                showConfig = showConfig,
                onError = onError
            ) {
                withLoading { block() }
            }
        }
    }

    /**
     * Every failure is logged first. Cancellation is rethrown so a cancelled scope does not show
     * an error; this exception type also covers coroutine cancellation on the JVM.
     */
    private suspend fun runWithError(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ): Result<Unit> =
        runCatching {
            block()
        }.onFailure { throwable ->
            Logger.e(messageString = "", throwable = throwable)
            when (throwable) {
                is CancellationException -> throw throwable
                else -> {
                    showError(config = showConfig, throwable = throwable)
                    onError(throwable)
                }
            }
        }

    /**
     * Cancellation is rethrown before the GK handling. Other failures reach legacyHandleGkError,
     * and its handler shows the wrapped throwable and passes it to onError.
     */
    private suspend fun runWithErrorGk(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ): Result<Unit> =
        runCatching {
            block()
        }
            .onFailure { throwable ->
                Logger.e(messageString = "", throwable = throwable)
                if (throwable is CancellationException) throw throwable
            }
            .legacyHandleGkError { throwable ->
                showError(config = showConfig, throwable = throwable.throwable)
                onError(throwable.throwable)
            }

    private suspend inline fun showError(config: ShowErrorConfig, throwable: Throwable) {
        showError(config = config, throwable = throwable, message = throwable.message)
    }

    /**
     * A Dialog config shows an error dialog with the message. A SnackbarRetry config shows an
     * error snackbar whose button, captioned with the ok string, passes the throwable to
     * onRetryClick. That is how changeTaskState's retry reads the failure.
     */
    private suspend fun showError(config: ShowErrorConfig, throwable: Throwable, message: String?) {
        when (config) {
            is ShowErrorConfig.Dialog -> {
                showErrorDialog(message = message)
            }
            is ShowErrorConfig.SnackbarRetry -> {
                val button = SnackbarProperties.Button(
                    text = getString(Res.string.features_task_top__ok),
                    onClick = { config.onRetryClick.invoke(throwable) },
                )
                val snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = message,
                    buttons = listOf(button),
                )
                showSnackbar(snackbarProperties = snackbarProperties)
            }
        }
    }

    /**
     * Builds an error dialog with one button. The button text defaults to the ok string, and
     * clicking it hides the dialog before running onButtonClicked. Outside dismissal only hides
     * the dialog.
     */
    private suspend fun showErrorDialog(
        message: String?,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        val dialogConfig = DialogConfig.Error(
            title = title,
            description = message,
            onDismissRequest = ::hideDialog,
            buttons = listOf(
                DialogConfig.Button(
                    text = buttonText ?: getString(Res.string.features_task_top__ok),
                    onClick = {
                        hideDialog()
                        onButtonClicked?.invoke()
                    }
                )
            ),
        )
        showDialog(dialogConfig)
    }

    /**
     * The finally hides the indicator whether the block returns, throws or is cancelled, so a
     * failed action never leaves the screen loading.
     */
    private suspend inline fun withLoading(
        block: suspend () -> Unit,
    ) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState {
            it.copy(
                isLoading = true
            )
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(
                isLoading = false
            )
        }
    }

    /**
     * Errors reported to the base component are mapped by its errorHandler and shown as a
     * snackbar. Its retry button reruns handleInit, which loads the task and subscribes again.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorSnackbar(
                buttons = listOf(
                    SnackbarProperties.Button(text = getString(Res.string.features_task_top__retry), onClick = ::handleInit)
                )
            )
        }
    }
}
