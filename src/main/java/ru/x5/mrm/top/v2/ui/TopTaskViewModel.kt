/*
 * Drives the top-task screen by turning UI events into interactor calls, navigation route events
 * and dialogs, and republishing the task as UI state. On Init it stores the task id, subscribes to
 * the interactor's task flow through TaskCollector and starts a load. Each emitted task replaces
 * `task` and `mobilePrinter`, refreshes the product filters and posts a new state from the state
 * manager. `task` is assigned only in that collector, so the handlers read the latest emission and
 * never modify it themselves. Most task and item changes pass through withExecutorCheck, launch
 * with a retry action attached to failures, and toggle the loading state around the suspended
 * work.
 */
package ru.x5.mrm.top.v2.ui

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.core.ktx.toString
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.database.entities.TopTaskItemEntity
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.print.pricetag.domain.SinglePrintPriceTagUseCase
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.task.common.domain.ReassignUseCase
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.top.adaptation.AutoAdaptation
import ru.x5.mrm.top.v2.TopTaskAnalyticsEvent
import ru.x5.mrm.top.v2.domain.BarcodeTypeUseCase
import ru.x5.mrm.top.v2.domain.TopTask
import ru.x5.mrm.top.v2.domain.TopTaskInteractor
import ru.x5.mrm.top.v2.domain.TopTaskItem
import ru.x5.mrm.top.v2.ui.model.ProductsListAction
import ru.x5.mrm.top.v2.ui.model.TopTaskProductFilters
import ru.x5.mrm.top.v2.ui.model.TopTaskRouteEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIEvent
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState
import ru.x5.mrm.userPermission.permissions.task.top.TopTaskPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * Besides handling screen events, it implements AnalyticsDelegate by forwarding both
 * postAnalyticsEvent overloads to a delegate bound to the TASKS_TOP category.
 */
class TopTaskViewModel :
    BaseScreenViewModel<TopTaskUIEvent, TopTaskUIState, TopTaskRouteEvent, TopTaskStateManager>("MAIN"), AnalyticsDelegate {

    /**
     * Latest task delivered by the subscription. It is null until the first emission, and handlers
     * that need it return early or do nothing while it is null.
     */
    var task: TopTask? = null
    /**
     * Recomputed on every emission as the task's selected printer, kept only when its type is
     * MOBILE and null otherwise. When it is non-null, a product print click may offer immediate
     * printing instead of queueing.
     */
    var mobilePrinter: PriceTagPrinter? = null

    /**
     * Action to replay when the GK auth screen reports success. Only adaptation sets it, and it is
     * never cleared after use, so every later GkAuthSuccess repeats the last stored action.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.TASKS_TOP)

    /**
     * Set from the Init event. Loading, state changes, item updates, reassignment and printing all
     * send this id, so Init has to arrive before those events.
     */
    private var taskId: String = ""
    /**
     * Holds the selected filter and its filtered product list. It is initialized from the first
     * emitted task, and later emissions either update it at once or defer the update, depending on
     * the list action.
     */
    private var productFilters = TopTaskProductFilters()

    /**
     * Идентификаторы товаров, добавленных в очередь на печать ценников.
     */
    private val itemsForPrintQueue = mutableListOf<String>()

    // Конфигурация

    override fun initStateManager(): TopTaskStateManager {
        // The state manager is resolved from the DI scope. It both builds UI states and supplies
        // every dialog and snackbar text used below.
        return scope.get()
    }

    /**
     * Exhaustive dispatch: each event type maps to exactly one handler, so adding an event type
     * forces a new branch here.
     */
    override fun handleUIEvent(event: TopTaskUIEvent) {
        when (event) {
            is TopTaskUIEvent.Init -> handleInit(event)
            is TopTaskUIEvent.BackClick -> handleBackClick()
            is TopTaskUIEvent.Instruction -> handleInstruction()
            is TopTaskUIEvent.ExecutorClick -> handleExecutorClick()
            is TopTaskUIEvent.ReassignClick -> handleReassignClick()
            is TopTaskUIEvent.ProductFilterSelected -> handleProductFilterSelected(event)
            is TopTaskUIEvent.ProductsListActionChanged -> handleProductsListActionChanged(event)
            is TopTaskUIEvent.ProductPhotoClick -> handleProductPhotoClick(event)
            is TopTaskUIEvent.ProductNoProductClick -> handleProductNoProductClick(event)
            is TopTaskUIEvent.ProductNotOnShelfClick -> handleProductNotOnShelfClick(event)
            is TopTaskUIEvent.ProductOnShelfClick -> handleProductOnShelfClick(event)
            is TopTaskUIEvent.ProductPutOnShelfClick -> handleProductPutOnShelfClick(event)
            is TopTaskUIEvent.ProductMovementsClick -> handleProductMovementsClick(event)
            is TopTaskUIEvent.ProductTypesettingClick -> handleProductTypesettingClick(event)
            is TopTaskUIEvent.ProductPrintClick -> handleProductPrintClick(event)
            is TopTaskUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is TopTaskUIEvent.ScanClick -> handleScanClick()
            is TopTaskUIEvent.ScanResult -> handleScanResult(event)
            is TopTaskUIEvent.Reassigned -> handleReassigned()
            is TopTaskUIEvent.PrintClick -> handlePrintClick()
            is TopTaskUIEvent.PrintSettingsClick -> handlePrintSettingsClick()
            is TopTaskUIEvent.PrinterSettingsClick -> handlePrinterSettingsClick()
            is TopTaskUIEvent.LayoutSettingsClick -> handleLayoutSettingsClick()
            is TopTaskUIEvent.SelectedLayout -> handleSelectedLayout(event)
            is TopTaskUIEvent.BringBack -> handleBringBack()
            is TopTaskUIEvent.Complete -> handleComplete()
            is TopTaskUIEvent.Pause -> handlePause()
            is TopTaskUIEvent.Resume -> handleResume()
            is TopTaskUIEvent.Start -> handleStart()
        }
    }

    /**
     * Dependencies come from the scope. The interactor, print, barcode and user dependencies
     * resolve when the view model is built. The reassign use case, user-actions logger and
     * permission provider resolve lazily on first use.
     */
    val interactor: TopTaskInteractor = scope.get()
    private val reassignUseCase: ReassignUseCase by lazy { scope.get() }
    private val singlePrintPriceTagUseCase: SinglePrintPriceTagUseCase = scope.get()
    private val barcodeTypeUseCase: BarcodeTypeUseCase = scope.get()
    private val userProvider: UserProvider = scope.get()
    private val userActionsLogger: UserActionsLogger by lazy { scope.get() }
    private val userPermissionProvider: UserPermissionProvider by lazy { scope.get() }

    private fun handleBackClick() {
        postRouteEvent(TopTaskRouteEvent.Back)
    }

    private fun handleReassigned() = launch {
        // Reloads the task after the reassign screen reports success; the user id is not checked
        // here.
        interactor.updateTaskAfterReassigned(taskId)
    }

    //    Event Handlers ---------------------------------------------------------------------------
    private fun handleInit(event: TopTaskUIEvent.Init) {
        // The current screen is set on the logger before the load starts, so events sent by
        // loadTopTask are attributed to the task description location.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        postAnalyticsEvent(TopTaskAnalyticsEvent.OPEN_DETAIL.eventName)

        // Stored before subscribing and loading, because both receive it and every later handler
        // reads it.
        taskId = event.taskId

        // The subscription runs in its own coroutine and the load is launched separately.
        // loadTopTask posts no UI state itself, so whatever it loads reaches the screen only
        // through this subscription.
        subscribeOnData(taskId)
        loadTopTask(taskId, true)
    }

    private fun subscribeOnData(taskId: String) {
        launch {
            // Every value the flow emits is handled by the same TaskCollector instance, which
            // updates the view-model fields and posts the state.
            interactor.subscribeOnTask(taskId).collect(TaskCollector<TopTask>())
        }
    }

    private fun loadTopTask(taskId: String, isInitialLoad: Boolean) {
        // The first lambda is the failure path. It logs a LOADING_TASK_ERROR event, attaches an
        // action that reruns the load with the same id and flag, and rethrows the exception with
        // that action added.
        launchWithError(
            {
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.ERROR,
                        UserAction.ON_TASK_CLICK,
                        UserActionEventType.LOADING_TASK_ERROR
                    )
                )
                it.addAction { loadTopTask(taskId, isInitialLoad) }.also { throw it }
            }
        ) {
            try {
                // The loading flag is raised before the call, and the finally block lowers it even
                // when the load throws and the failure path runs.
                postLoadingState(true)
                interactor.load(taskId, isInitialLoad)
                // The success event is sent only if interactor.load returned without throwing.
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.INFO,
                        UserAction.ON_TASK_CLICK,
                        UserActionEventType.SUCCESS
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleInstruction() {
        // Opens the instruction screen; an empty instruction is sent when no task is loaded yet.
        postRouteEvent(TopTaskRouteEvent.Instruction(task?.instruction.getOrEmpty()))
    }

    private fun handleExecutorClick() {
        // Does nothing until a task has been emitted.
        task?.let { postRouteEvent(TopTaskRouteEvent.OpenEmployee(it.executor.id)) }
    }

    private fun handleReassignClick() {
        // Passes the task id with the current executor and department ids to the reassign route.
        task?.let { postRouteEvent(TopTaskRouteEvent.Reassign(taskId, it.executor.id, it.department.id)) }
    }

    private fun handleGkAuthSuccess() {
        // Replays the action stored by adaptation; does nothing if no GK-dependent action was
        // stored.
        afterAuthGkSuccess?.invoke()
    }

    //    Task State Changes -----------------------------------------------------------------------
    private fun changeTaskState(
        state: TaskState,
        afterCallback: (() -> Unit)? = null,
        isForce: Boolean? = null
    ) {
        // On failure two actions are attached: one repeats the change with isForce set to true,
        // the other repeats it with the caller's original isForce. The exception is then rethrown.
        launchWithError(
            {
                it.addAction(
                    { changeTaskState(state, afterCallback, true) },
                    { changeTaskState(state, afterCallback, isForce) }
                ).also { throw it }
            }
        ) {
            try {
                postLoadingState(true)
                // First calls pass isForce as null; only the attached retry action sets it to
                // true.
                interactor.changeTaskState(taskId, state, isForce)
                // The callback runs only after the interactor call succeeds. For Complete this is
                // what navigates back.
                afterCallback?.invoke()
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleStart() {
        withExecutorCheck {
            // Start and Resume request the same PROGRESS state and differ only by the event that
            // triggers them.
            changeTaskState(TaskState.PROGRESS)
        }
    }

    private fun handleResume() {
        withExecutorCheck {
            changeTaskState(TaskState.PROGRESS)
        }
    }

    private fun handlePause() {
        withExecutorCheck {
            changeTaskState(TaskState.PAUSE)
        }
    }

    private fun handleComplete() {
        withExecutorCheck {
            // The READY state is requested only when every item has been worked out. If it
            // succeeds, the screen routes back.
            if (checkCompleteConditions()) {
                changeTaskState(TaskState.READY, { postRouteEvent(TopTaskRouteEvent.Back) })
            }
        }
    }

    /**
     * Returns false without a dialog when no task is loaded. Otherwise any item with a null
     * product state, SEARCH_IN_STOCK_PUT_SCAN, a null price tag state, PUT_SCAN, REPLACE_SCAN or
     * SET_LABEL blocks completion and shows the "not all processed" dialog. For example, an item
     * that is CHECKED with WITHOUT_CHECK passes, while CHECKED with SET_LABEL blocks. A task with
     * no items returns true.
     */
    private fun checkCompleteConditions(): Boolean {
        val task = task ?: return false
        val isExistsNonCheckedItems = task.items.any { item ->
            item.productState == null ||
                item.productState == TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN ||
                item.priceTagState == null ||
                item.priceTagState == TaskItemPriceTagState.PUT_SCAN ||
                item.priceTagState == TaskItemPriceTagState.REPLACE_SCAN ||
                item.priceTagState == TaskItemPriceTagState.SET_LABEL
        }
        if (isExistsNonCheckedItems) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.notAllProductsAreProcessed,
                    message = stateManager.toCompleteTaskWorkOutAllProductsAndPriceTags
                )
            )
            return false
        }
        return true
    }

    private fun handleBringBack() {
        withExecutorCheck {
            changeTaskState(TaskState.REOPENED)
        }
    }

    //    Produces ---------------------------------------------------------------------------------
    private fun handleProductsListActionChanged(event: TopTaskUIEvent.ProductsListActionChanged) {
        // ScrollToProductHighlightUpdate is the action TaskCollector posts without updating the
        // filters. When the screen reports it back, the filters are updated from the current task
        // here and the action is replaced by None, so the highlight is not replayed.
        val task = task ?: return
        val action = when (val action = event.action) {
            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                productFilters.update(task)
                ProductsListAction.None
            }

            else -> {
                action
            }
        }
        // The last argument tells the state whether any queued print items exist in the current
        // task.
        postUiState(stateManager.update(task, productFilters, action, itemsForPrint.isNotEmpty()))
    }

    private fun handleProductFilterSelected(event: TopTaskUIEvent.ProductFilterSelected) {
        val task = task ?: return
        // Changing the filter recomputes the lists from the loaded task and asks the list to
        // scroll to the products.
        productFilters.changeCurrentFilter(event.filterType)
        postUiState(
            stateManager.update(
                task,
                productFilters,
                ProductsListAction.ScrollToProducts,
                itemsForPrint.isNotEmpty()
            )
        )
    }

    private fun handleScanClick() {
        // Scanning is allowed only for the executor; other users are offered reassignment first,
        // and the scan screen opens after it succeeds.
        withExecutorCheck {
            postRouteEvent(TopTaskRouteEvent.Scan)
        }
    }

    /**
     * Ignored while no task is loaded. The retry action re-dispatches the same scan event, which
     * repeats both the barcode-type check and the item update.
     */
    private fun handleScanResult(event: TopTaskUIEvent.ScanResult) {
        val task = task ?: return
        launchWithError({
            it.addAction { handleScanResult(event) }.also { throw it }
        }) {
            try {
                postLoadingState(true)

                val barcodeType = barcodeTypeUseCase(event.scannedBarcode.value)
                // A markdown label is rejected with a dialog unless the user holds
                // CHECK_SHELF_SCAN_MD_ALLOW. Any other barcode, or a markdown label with that
                // permission, goes on to the item lookup.
                if (barcodeType.isMarkdownLabel &&
                    !userPermissionProvider.isUserPermissionGranted(
                        TopTaskPermissionType.CHECK_SHELF_SCAN_MD_ALLOW
                    )
                ) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            title = stateManager.localInventoryConfirmationTitle,
                            message = stateManager.scanBarcodeProduct,
                            buttonText = stateManager.clear
                        )
                    )
                } else {
                    changeStateItem(task, event)
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Resolves the scanned barcode to a product or price tag and matches it to a task item by PLU.
     * It then either records a state change through the interactor or, when nothing changes, only
     * moves the list to that item.
     */
    private suspend fun changeStateItem(task: TopTask, event: TopTaskUIEvent.ScanResult) {
        val scannedProductOrPriceTag = interactor.getScannedProductOrPriceTag(event.scannedBarcode.value)
        val taskItem = task.items.firstOrNull { it.plu == scannedProductOrPriceTag?.plu }

        var changeProductState: TaskItemProductState? = null
        var changePriceTagState: TaskItemPriceTagState? = null

        // An unknown barcode gets the "not found in GK" dialog, and a known PLU that is absent
        // from the task gets the "not in list" dialog. Both end the handling without any change.
        if (scannedProductOrPriceTag == null) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.productNotFoundInGk
                )
            )
            return
        }

        if (taskItem == null) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.scannedProductOrPriceTagNotInList
                )
            )
            return
        }

        when {
            // A product scan on an item that is not yet CHECKED marks it CHECKED and also sets its
            // price tag state to WITHOUT_CHECK. If the item is already CHECKED, the price tag
            // branch is tried next, and it applies only if the scanned object is also a price tag.
            scannedProductOrPriceTag.isProduct && taskItem.productState != TaskItemProductState.CHECKED -> {
                changeProductState = TaskItemProductState.CHECKED
                changePriceTagState = TaskItemPriceTagState.WITHOUT_CHECK
            }

            scannedProductOrPriceTag.isPriceTag -> {
                // Maps the scanned price tag's action type to a target state. A change is recorded
                // only when that target is REPLACE_SCAN while the item is not already
                // REPLACE_SCAN, or when it is CORRECT.
                val priceTagStateByPriceTagActionType =
                    when (scannedProductOrPriceTag.priceTagActionType) {
                        PriceTagActionType.REMOVE,
                        PriceTagActionType.NOTHING,
                        PriceTagActionType.CHANGE,
                        PriceTagActionType.ADD,
                        null -> TaskItemPriceTagState.WITHOUT_CHECK
                    }

                if (priceTagStateByPriceTagActionType == TaskItemPriceTagState.REPLACE_SCAN &&
                    taskItem.priceTagState != TaskItemPriceTagState.REPLACE_SCAN
                ) {
                    changePriceTagState = TaskItemPriceTagState.WITHOUT_CHECK
                } else if (priceTagStateByPriceTagActionType == TaskItemPriceTagState.CORRECT) {
                    changePriceTagState = TaskItemPriceTagState.WITHOUT_CHECK
                }
            }

            else -> Unit
        }

        // When nothing changes, the scan only highlights the item. Under ALL it scrolls to it
        // directly. Under SCAN or PUT_OUT_OF_STOCK it first switches to ALL if the item is not in
        // the filtered list. For example, scanning an already checked item that is missing from
        // the SCAN list switches the filter to ALL and highlights it there.
        val isAnyChanges = changeProductState != null || changePriceTagState != null
        if (!isAnyChanges) {
            val selectedFilter = productFilters.selectedFilter
            val productsListAction = when (selectedFilter.type) {
                TopTaskProductFilters.FilterType.ALL -> {
                    ProductsListAction.ScrollToProductHighlight(taskItem)
                }

                TopTaskProductFilters.FilterType.SCAN,
                TopTaskProductFilters.FilterType.PUT_OUT_OF_STOCK -> {
                    if (selectedFilter.filteredProducts.contains(taskItem)) {
                        ProductsListAction.ScrollToProductHighlight(taskItem)
                    } else {
                        productFilters.changeCurrentFilter(TopTaskProductFilters.FilterType.ALL)
                        ProductsListAction.ScrollToProductHighlight(taskItem)
                    }
                }
            }
            postUiState(
                stateManager.update(
                    task,
                    productFilters,
                    productsListAction,
                    itemsForPrint.isNotEmpty()
                )
            )
        } else {
            // A null stock is sent as 0. The change counts as manual when the barcode object is a
            // UiManuallyEnteredBarcode. No UI state is posted on this path.
            interactor.changeItem(
                taskId = taskId,
                itemId = taskItem.id,
                actualStock = taskItem.stock ?: 0f,
                productState = changeProductState,
                priceTagState = changePriceTagState,
                isEnteredManually = event.scannedBarcode is UiManuallyEnteredBarcode
            )
        }
    }

    /**
     * Items of the current task whose ids are queued, in task order. Queued ids not present in the
     * task are left out, a duplicated id still yields one item, and the list is empty while no
     * task is loaded.
     */
    val itemsForPrint: List<TopTaskItem>
        get() {
            return task?.items?.filter { itemsForPrintQueue.contains(it.id) }.orEmpty()
        }

    private fun handlePrintClick() {
        // One price tag is built per queued item, and every tag carries the task's selected layout
        // type rather than a per-item layout.
        val printPriceTags = itemsForPrint.map {
            ProductPriceTag(
                plu = it.plu,
                name = it.name,
                photoUrl = it.photos.thumbnail,
                layoutTypeName = task?.selectedLayout?.layoutType?.value,
            )
        }
        // The queue is cleared before routing, so returning from the print screen starts with an
        // empty queue.
        itemsForPrintQueue.clear()
        postRouteEvent(TopTaskRouteEvent.Print(printPriceTags))
    }

    private fun handlePrintSettingsClick() {
        // Missing printer or layout names are passed through getOrDummy.
        postRouteEvent(
            TopTaskRouteEvent.PrintSettings(
                printerName = mobilePrinter?.name.getOrDummy(),
                layoutName = task?.selectedLayout?.name.getOrDummy()
            )
        )
    }

    private fun handlePrinterSettingsClick() {
        postRouteEvent(TopTaskRouteEvent.PrinterSettings)
    }

    private fun handleLayoutSettingsClick() {
        // Falls back to LayoutType.SMALL when the task has no selected layout.
        val layout = task?.selectedLayout
        postRouteEvent(
            TopTaskRouteEvent.LayoutSettings(
                Layout(
                    id = "",
                    name = layout?.name.getOrDummy(),
                    type = layout?.layoutType ?: LayoutType.SMALL
                )
            )
        )
    }

    private fun handleSelectedLayout(event: TopTaskUIEvent.SelectedLayout) {
        // Only stores the chosen layout through the interactor; no UI state is posted here.
        launch {
            interactor.updateSelectedLayout(
                PriceTagLayout(
                    name = event.layout.name,
                    layoutType = event.layout.type
                )
            )
        }
    }

    private fun handleProductPhotoClick(event: TopTaskUIEvent.ProductPhotoClick) {
        // The gallery covers the currently filtered products that have full-size photos and opens
        // at the clicked photo. For example, with A (photo), B (none) and C (photo), clicking C
        // opens [A, C] at index 1. Nothing opens if the clicked item or its photo is missing.
        // indexOf picks the first equal URL.
        val products = productFilters.selectedFilter.filteredProducts

            val item =
                products.firstOrNull { it.id == event.productId }

            val photo = item?.photos?.fullSize ?: return

            val photos = products.mapNotNull { it.photos.fullSize }
            postRouteEvent(TopTaskRouteEvent.Gallery(photos, photos.indexOf(photo)))
    }

    //    Work with items --------------------------------------------------------------------------
    private fun updateTaskItem(
        itemId: String,
        productState: TaskItemProductState? = null,
        priceTagState: TaskItemPriceTagState? = TaskItemPriceTagState.WITHOUT_CHECK,
        isTypesetting: Boolean? = null,
        afterUpdateCallback: (() -> Unit)? = null
    ) {
        // Returns silently when the item is not in the current task. Because priceTagState
        // defaults to WITHOUT_CHECK, callers that pass only a product state also send that price
        // tag state. The retry action repeats the call with identical arguments, and the callback
        // runs only after a successful change.
        val item = task?.items?.firstOrNull { it.id == itemId } ?: return
        launchWithError({
            it.addAction {
                updateTaskItem(
                    itemId,
                    productState,
                    priceTagState,
                    isTypesetting,
                    afterUpdateCallback
                )
            }.also { throw it }
        }) {
            try {
                postLoadingState(true)
                interactor.changeItem(
                    taskId,
                    item.id,
                    actualStock = item.stock ?: 0f,
                    productState = productState,
                    priceTagState = priceTagState,
                    isTypesetting = isTypesetting,
                )
                afterUpdateCallback?.invoke()
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Marks an item as not in stock. For example, with auto-adaptation allowed and a stock of 3, a
     * confirmation dialog runs adaptation, resolving AutoAdaptation from the scope only when the
     * user confirms. With a stock of 0 or null, or without permission for adaptation, the item
     * becomes CHECKED_NOT_IN_STOCK directly.
     */
    private fun handleProductNoProductClick(event: TopTaskUIEvent.ProductNoProductClick) {
        withExecutorCheck {
            val task = task ?: return@withExecutorCheck
            val item =
                task.items?.firstOrNull { it.id == event.productId } ?: return@withExecutorCheck

            if (item.isAutoAdaptationAllowed && (item.stock ?: 0f) > 0f) {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.localInventoryConfirmationTitle,
                        message = stateManager.localInventoryConfirmationMessage,
                        positiveButtonText = stateManager.confirm,
                        positiveButtonCallback = {
                            adaptation(item, scope.get())
                        },
                        negativeButtonText = stateManager.cancel,
                    )
                )
                return@withExecutorCheck
            }

            updateTaskItem(event.productId, TaskItemProductState.CHECKED_NOT_IN_STOCK)
        }
    }

    private fun adaptation(topTaskItem: TopTaskItem, autoAdaptation: AutoAdaptation) {
        // The first lambda attaches a retry action and rethrows. The second stores a replay of
        // this adaptation and opens the GK auth screen, whose success event runs the stored
        // replay.
        launchWithGKError(
            {
                it.addAction { adaptation(topTaskItem, autoAdaptation) }.also { throw it }
            },
            {
                afterAuthGkSuccess = { adaptation(topTaskItem, autoAdaptation) }
                postRouteEvent(TopTaskRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                // Whatever result adapt reports is handed to handleAdaptationResult together with
                // the same item.
                autoAdaptation.adapt(topTaskItem) { handleAdaptationResult(it, topTaskItem) }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleProductNotOnShelfClick(event: TopTaskUIEvent.ProductNotOnShelfClick) {
        withExecutorCheck {
            updateTaskItem(event.productId, TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN)
        }
    }

    private fun handleProductOnShelfClick(event: TopTaskUIEvent.ProductOnShelfClick) {
        withExecutorCheck {
            // On-shelf and put-on-shelf clicks both record CHECKED, with the default WITHOUT_CHECK
            // price tag state.
            updateTaskItem(event.productId, TaskItemProductState.CHECKED)
        }
    }

    private fun handleProductPutOnShelfClick(event: TopTaskUIEvent.ProductPutOnShelfClick) {
        withExecutorCheck {
            updateTaskItem(event.productId, TaskItemProductState.CHECKED)
        }
    }

    /**
     * Asks the executor to confirm the price tag against the formatted selling price. Confirming
     * leaves the product state unchanged by sending null, sets the price tag state to
     * WITHOUT_CHECK and marks the item as typeset.
     */
    private fun handleProductTypesettingClick(event: TopTaskUIEvent.ProductTypesettingClick) {
        withExecutorCheck {
            val task = task ?: return@withExecutorCheck
            val item =
                task.items?.firstOrNull { it.id == event.productId } ?: return@withExecutorCheck

            val price = item.sellingPrice

            postUiMessage(
                UiMessage.ActionDialog(
                    title = stateManager.typesettingPriceTag,
                    message = "${stateManager.checkIfPriceTagCorrect}${stateManager.colon} ${
                        price?.toString(priceFormatter())
                    } ${stateManager.symbolRub}",
                    negativeButtonText = stateManager.cancel,
                    actionButtons = listOf(
                        UiMessage.ActionButton(
                            stateManager.priceTagCorrect,
                            callback = {
                                updateTaskItem(
                                    event.productId,
                                    null,
                                    TaskItemPriceTagState.WITHOUT_CHECK,
                                    true,
                                )
                            }
                        )
                    )
                )
            )
        }
    }

    /**
     * A mobile printer counts as in use unless the item's own print data names a SYSTEM printer
     * whose isThermo is false. For example, with a mobile printer and an item on a SYSTEM thermo
     * printer, a confirmation for immediate printing appears. With a SYSTEM non-thermo printer, or
     * with no mobile printer, the item is queued.
     */
    private fun handleProductPrintClick(event: TopTaskUIEvent.ProductPrintClick) {
        val task = task ?: return
        val item =
            task.items?.firstOrNull { it.id == event.productId } ?: return

        val currentPrinterType = item.printData?.printer?.type
        val isCurrentPrinter =
            (currentPrinterType == PrinterSettingsType.SYSTEM && item.printData?.printer?.isThermo == false)

        if (mobilePrinter != null && !isCurrentPrinter) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = buildAnnotatedString { append(stateManager.payAttention) },
                    message = buildAnnotatedString {
                        append(stateManager.priceTagWillBeImmediatelyPrintedOnMobilePrinter)
                        append(stateManager.point)
                        append("\n")
                        // The printer and template lines are set in medium weight, below the
                        // regular-weight warning.
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Medium)) {
                            append(stateManager.printer)
                            append(stateManager.colon)
                            append(" ")
                            append(mobilePrinter!!.name.getOrDummy())
                            append("\n")
                            append(stateManager.template)
                            append(stateManager.colon)
                            append(" ")
                            append(item.printData?.layout?.name.getOrDummy())
                        }
                    },
                    negativeButtonText = stateManager.cancel,
                    positiveButtonText = stateManager.toPrint,
                    positiveButtonCallback = {
                        printPriceTagOnMobilePrinter(item)
                    },
                )
            )
        } else {
            addToPrintQueue(item)
        }
    }

    /**
     * Requires a loaded task because of task!!. The id is appended and a state is posted at once
     * so the print action shows before the server call. The item's price tag state is then sent as
     * WITHOUT_CHECK, and the snackbar appears only after that call succeeds, using the given
     * message or the default one.
     */
    private fun addToPrintQueue(item: TopTaskItem, message: String? = null) {
        itemsForPrintQueue.add(item.id)
        postUiState(stateManager.update(task!!, productFilters, ProductsListAction.None, itemsForPrint.isNotEmpty()))
        updateTaskItem(
            itemId = item.id,
            priceTagState = TaskItemPriceTagState.WITHOUT_CHECK,
            afterUpdateCallback = {
                postUiMessage(
                    UiMessage.SnackBar(
                        message = message ?: stateManager.priceTagAddedToPrintQueue
                    )
                )
            }
        )
    }

    private fun printPriceTagOnMobilePrinter(item: TopTaskItem) {
        // Server error codes that mean the item cannot be printed; they are matched only on a 422
        // response.
        val  unprintableErrorCodes = listOf(PRICE_TAG_NOT_FOUND_CODE, PRICE_IS_NULL_CODE, UNPRINTABLE_ITEM_CODE)
        launchWithError({
            it.addAction { printPriceTagOnMobilePrinter(item) }.also { throw it }
        }) {
            try {
                postLoadingState(true)

                // Expects the item to carry print data; the printer and layout sent to the print
                // use case come from it, not from mobilePrinter.
                val printData = item.printData!!

                try {
                    singlePrintPriceTagUseCase(
                        plu = item.plu,
                        printerName = printData.printer.name,
                        printerType = printData.printer.type.name,
                        isDefaultPrinter = printData.printer.isDefaultPrinter,
                        layoutName = printData.layout.name,
                        layoutType = printData.layout.layoutType?.value
                    )
                } catch (error: GkHttpException) {
                    // When single printing is unavailable, the item is queued instead, with the
                    // promo message, and the coroutine ends without further work. The other listed
                    // 422 codes show the server message, or "-" if there is none. Any other GK
                    // error is rethrown to the outer handler, which attaches a retry action.
                    if (error.responseCode == 422 && error.errorCode == SINGLE_PRINTING_UNAVAILABLE_CODE) {
                        addToPrintQueue(item, stateManager.getPromoToPrintQueueMessage())
                        return@launchWithError
                    }

                    if (error.responseCode == 422 && error.errorCode in unprintableErrorCodes) {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                message = error.errorMessage ?: "-"
                            )
                        )
                        return@launchWithError
                    }

                    throw error
                }

                // Reached only after a successful print: the price tag state is recorded as
                // WITHOUT_CHECK, then a snackbar names the printer used.
                interactor.changeItem(
                    taskId = taskId,
                    itemId = item.id,
                    actualStock = item.stock ?: 0f,
                    priceTagState = TaskItemPriceTagState.WITHOUT_CHECK,
                )

                postUiMessage(
                    UiMessage.SnackBar(
                        message = stateManager.getQuickPrintMessage(
                            printData.printer.name.getOrDummy()
                        )
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleProductMovementsClick(event: TopTaskUIEvent.ProductMovementsClick) {
        val task = task ?: return
        val item = task.items?.firstOrNull { it.id == event.productId } ?: return
        // Opens the movements screen by the item's PLU; it is ignored without a task or a matching
        // item.
        postRouteEvent(TopTaskRouteEvent.Movements(item.plu))
    }

    /**
     * Runs the action directly when the current user id equals the task executor's id. Otherwise
     * it offers to reassign the task to the current user and runs the same action only after that
     * reassignment succeeds.
     */
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        if (userProvider.getId() == task?.executor?.id) {
            onSuccess()
        } else {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    message = stateManager.toCompleteThisTaskReassignIt,
                    positiveButtonText = stateManager.reassign,
                    positiveButtonCallback = {
                        reassign { onSuccess() }
                    },
                    negativeButtonText = stateManager.cancel
                )
            )
        }
    }

    private fun reassign(onSuccess: () -> Unit) {
        // Returns silently when the user has no id. The retry action reruns the whole reassignment
        // with the same continuation.
        val id = userProvider.getId() ?: return
        launchWithError({
            it.addAction { reassign(onSuccess) }.also { throw it }
        }) {
            try {
                postLoadingState(true)
                reassignUseCase(taskId, id)
                interactor.updateTaskAfterReassigned(taskId)
            } finally {
                postLoadingState(false)
            }
            // Runs after the loading flag is lowered and only if both the reassignment and the
            // task refresh succeeded, so the continuation may start its own loading cycle.
            onSuccess()
        }
    }

    /**
     * Every adaptation result marks the item CHECKED_NOT_IN_STOCK with a WITHOUT_CHECK price tag
     * state. The results differ only in the stock value sent, the analytics event and the dialog
     * shown.
     */
    private suspend fun handleAdaptationResult(
        adaptationResult: AutoAdaptation.Result,
        topTaskItem: TopTaskItem
    ) {
        // A null stock is sent as 0, matching the other changeItem calls in this class.
        val changeItem: suspend (stock: Float?) -> Unit = { stock ->
            interactor.changeItem(
                taskId = taskId,
                itemId = topTaskItem.id,
                actualStock = stock ?: 0f,
                productState = TaskItemProductState.CHECKED_NOT_IN_STOCK,
                priceTagState = TaskItemPriceTagState.WITHOUT_CHECK,
            )
        }
        when (adaptationResult) {
            is AutoAdaptation.Result.AddedItemsToBasket -> {
                // Items added to the basket and created-but-unreleased inventories keep the item's
                // current stock.
                changeItem(topTaskItem.stock)
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.failedToCreateLocalInventory,
                        message = stateManager.productAddedToLocalInventoryBasket,
                        buttonText = stateManager.clear)
                )
            }
            is AutoAdaptation.Result.Created -> {
                postAnalyticsEvent(TopTaskAnalyticsEvent.CREATE_LOCAL_INVENTORY.eventName)
                changeItem(topTaskItem.stock)
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.localInventoryCreatedButNotReleased,
                        message = stateManager.releaseLocalInventoryManually,
                        buttonText = stateManager.clear)
                )
            }
            is AutoAdaptation.Result.Released -> {
                postAnalyticsEvent(TopTaskAnalyticsEvent.RELEASE_LOCAL_INVENTORY.eventName)
                // Only a released inventory refreshes the product from GK. A failed refresh yields
                // null instead of aborting the result handling.
                val updateItemEntity: TopTaskItemEntity? = runCatching {
                    interactor.updateProductFromGk(taskId, topTaskItem.plu)
                }.getOrNull()
                // Falls back to the item's own stock when the refreshed product has none
                changeItem(updateItemEntity?.stock ?: topTaskItem.stock)
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.localInventoryReleased)
                )
            }
        }
    }

    /**
     * Each emission replaces `task` and `mobilePrinter`. The first emission initializes the
     * filters and posts a state with no list action. Later emissions compute a list action from
     * the difference and update the filters right away, except for ScrollToProductHighlightUpdate,
     * whose update waits until the screen sends that action back to
     * handleProductsListActionChanged.
     */
    inner class TaskCollector<T> : FlowCollector<TopTask> {
        override suspend fun emit(value: TopTask) {
            task = value
            mobilePrinter = value.selectedPrinter?.takeIf { printer ->
                printer.type == PrinterSettingsType.MOBILE
            }
            if (productFilters.isNotInitialized) {
                productFilters.init(value)
                postUiState(
                    stateManager.update(
                        task = value,
                        productFilters = productFilters,
                        isExistsPriceTagForPrint = itemsForPrint.isNotEmpty()
                    )
                )
            } else {
                // The difference is computed before productFilters.update, while the filters still
                // reflect the previous task.
                val action = productFilters.getDifferenceAndProductsListAction(value)
                when (action) {
                    is ProductsListAction.None,
                    is ProductsListAction.ScrollToProducts,
                    is ProductsListAction.ScrollToProductHighlight -> {
                        productFilters.update(value)
                    }
                    is ProductsListAction.ScrollToProductHighlightUpdate -> Unit
                }
                postUiState(
                    stateManager.update(
                        task = value,
                        productFilters = productFilters,
                        productsListAction = action,
                        isExistsPriceTagForPrint = itemsForPrint.isNotEmpty()
                    )
                )
            }
        }
    }

    //    Analytics
    override fun postAnalyticsEvent(eventName: String) {
        // Both overloads forward unchanged to the TASKS_TOP delegate.
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
}

/**
 * Error codes compared with GkHttpException.errorCode on 422 responses in
 * printPriceTagOnMobilePrinter; SINGLE_PRINTING_UNAVAILABLE leads to queueing, and the other three
 * lead to an error dialog.
 */
private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"
private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"
private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
