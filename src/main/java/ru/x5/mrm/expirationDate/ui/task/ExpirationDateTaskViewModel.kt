/*
 * Runs the screen for one expiration-date task. It turns UI events into interactor calls, route
 * events, dialogs and analytics, and it republishes the UI state whenever the task stream emits.
 * Init stores the task id, starts collecting the task and requests a load. Each emitted task is
 * cached in task, fed into productFilters and rendered by the state manager together with any
 * pending productsListAction. Actions that change the task go through withExecutorCheck, which
 * runs them at once for the task's executor and otherwise offers to reassign the task to the
 * current user first.
 */
package ru.x5.mrm.expirationDate.ui.task

import ru.x5.mrm.expirationDate.ui.task.changeProductStateToNorm as saveProductStateNorm
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.expirationDate.ExpirationDateTaskAnalyticsEvent
import ru.x5.mrm.expirationDate.domain.ExpirationDateInteractor
import ru.x5.mrm.expirationDate.domain.ExpirationDateTask
import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem
import ru.x5.mrm.expirationDate.domain.TaskItemStackState
import ru.x5.mrm.expirationDate.domain.TaskItemState
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskProductFilters
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskRouteEvent
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIEvent
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIState
import ru.x5.mrm.expirationDate.ui.task.model.ProductsListAction
import ru.x5.mrm.task.common.domain.ReassignUseCase
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * Calls such as postAnalyticsEvent come from the AnalyticsDelegateImpl bound to the
 * expiration-date tasks category.
 */
class ExpirationDateTaskViewModel :
    BaseScreenViewModel<
            ExpirationDateTaskUIEvent,
            ExpirationDateTaskUIState,
            ExpirationDateTaskRouteEvent,
            ExpirationDateTaskStateManager
            >("MAIN"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.TASKS_EXPIRATION_DATE) {

    // The state manager comes from scope. It builds every UI state and supplies the dialog and
    // snackbar texts used below.
    override fun initStateManager(): ExpirationDateTaskStateManager {
        return scope.get()
    }

    // Resolved lazily on first use. Only the reassign path uses it.
    private val reassignUseCase: ReassignUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    // Resolved eagerly, because withExecutorCheck compares its id with the task executor's id on
    // every guarded action.
    private val userProvider: UserProvider = scope.get()

    private val userActionsLogger: UserActionsLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    // One-shot scroll or highlight instruction. It is set before an item update so that the next
    // task emission renders with it. The collector then clears it.
    internal var productsListAction: ProductsListAction? = null
    internal val interactor: ExpirationDateInteractor = scope.get()
    // Assigned only in the subscribeOnData collector. Any handler that reads it before the first
    // emission throws UninitializedPropertyAccessException.
    internal lateinit var task: ExpirationDateTask
    // Stays empty until Init arrives. Interactor calls use this id, but reassign uses task.id
    // instead.
    internal var taskId = ""

    // Holds the selected filter and its filtered product list. update(task) and
    // changeCurrentFilter mutate it in place, and it is then passed to the state manager.
    internal var productFilters = ExpirationDateTaskProductFilters()

    override fun handleUIEvent(event: ExpirationDateTaskUIEvent) {
        when (event) {
            is ExpirationDateTaskUIEvent.Init -> handleInit(event)
            is ExpirationDateTaskUIEvent.BackClick -> handleBackClick()
            is ExpirationDateTaskUIEvent.ExecutorClick -> handleExecutorClick()
            is ExpirationDateTaskUIEvent.Instruction -> handleInstruction()
            is ExpirationDateTaskUIEvent.ReassignClick -> handleReassignClick()
            is ExpirationDateTaskUIEvent.Reassigned -> handleReassigned()
            is ExpirationDateTaskUIEvent.ProductCardClick -> handleProductCardClick(event)
            is ExpirationDateTaskUIEvent.ProductPhotoClick -> handleProductPhotoClick(event)

            is ExpirationDateTaskUIEvent.CancelClick -> handleCancelClick(event)
            is ExpirationDateTaskUIEvent.MarkdownClick -> handleMarkdownClick(event)
            is ExpirationDateTaskUIEvent.MarkdownCreated -> handleMarkdownCreated(event)
            is ExpirationDateTaskUIEvent.NormalClick -> handleNormalClick(event)
            is ExpirationDateTaskUIEvent.WriteOffClick -> handleWriteOffClick(event)

            is ExpirationDateTaskUIEvent.ProductFilterSelected -> handleProductFilterSelected(event)
            is ExpirationDateTaskUIEvent.ProductsListActionChanged -> handleProductsListActionChanged(event)

            is ExpirationDateTaskUIEvent.ScanClick -> handleScanClick()
            is ExpirationDateTaskUIEvent.ScanResult -> handleScanResult(event)
            is ExpirationDateTaskUIEvent.Start -> handleStart()
            is ExpirationDateTaskUIEvent.Pause -> handlePause()
            is ExpirationDateTaskUIEvent.Resume -> handleResume()
            is ExpirationDateTaskUIEvent.Complete -> handleComplete()
            is ExpirationDateTaskUIEvent.BringBack -> handleBringBack()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(ExpirationDateTaskRouteEvent.Back)
    }

    // Logs the screen and sends the OPEN_DETAIL analytics event before the subscription and the
    // load start. The load itself posts no UI state, so screen content appears only through the
    // collector.
    private fun handleInit(event: ExpirationDateTaskUIEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.OPEN_DETAIL.eventName)
        taskId = event.taskId
        subscribeOnData(taskId)
        loadExpirationDateTask(taskId)
    }

    // On failure an error user action is logged. The exception is then rethrown, carrying a lambda
    // that reruns this load for the same id.
    private fun loadExpirationDateTask(taskId: String) {
        launchWithError({
            userActionsLogger.send(
                UserActionEvent(
                    UserActionEventLevel.ERROR,
                    UserAction.ON_TASK_CLICK,
                    UserActionEventType.LOADING_TASK_ERROR
                )
            )
            throw it.addAction { loadExpirationDateTask(taskId) }
        }) {
            // The finally block clears the loading indicator even when load throws. The success
            // event is sent only if load returns.
            try {
                postLoadingState(true)
                interactor.load(taskId)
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

    private fun subscribeOnData(taskId: String) {
        launch {
            // Each emission replaces the cached task and recomputes the filters from it. It is
            // then rendered with the pending list action, or with None when nothing is pending.
            interactor.subscribeOnTask(taskId).collect { updatedTask ->
                task = updatedTask
                productFilters.update(updatedTask)
                postUiState(
                    stateManager.update(
                        updatedTask,
                        productFilters,
                        productsListAction ?: ProductsListAction.None
                    )
                )
                // Cleared after rendering so that a later emission, for example after a reassign,
                // does not repeat the scroll or highlight.
                productsListAction = null
            }
        }
    }

    private fun handleInstruction() {
        postRouteEvent(ExpirationDateTaskRouteEvent.Instruction(task.instruction.getOrEmpty()))
    }

    private fun handleExecutorClick() {
        postRouteEvent(ExpirationDateTaskRouteEvent.OpenEmployee(task.executor.id))
    }

    private fun handleReassignClick() {
        postRouteEvent(
            ExpirationDateTaskRouteEvent.Reassign(
                taskId,
                task.executor.id,
                task.department.id
            )
        )
    }

    // Returns the launched Job. The coroutine only asks the interactor to refresh the task, and
    // the screen changes only if the task stream emits again.
    private fun handleReassigned(): Job = launch {
        interactor.updateTaskAfterReassigned(taskId)
    }

    // Builds the gallery from the currently filtered products only. It returns silently if the
    // clicked product is not listed or has no full-size photo.
    private fun handleProductPhotoClick(event: ExpirationDateTaskUIEvent.ProductPhotoClick) {
        val products = productFilters.selectedFilter.filteredProducts
        val photo = products.firstOrNull { it.id == event.productId }?.photos?.fullSize
            ?: return
        // Products without a full-size photo are dropped, so the position counts photos rather
        // than products. With filtered products A (photo), B (none) and C (photo), clicking C
        // gives photos [A, C] and position 1. indexOf returns the first match, so duplicate URLs
        // resolve to the earliest one.
        val photos = products
            .mapNotNull { it.photos?.fullSize }
        val photoPosition = photos.indexOf(photo)
        postRouteEvent(ExpirationDateTaskRouteEvent.Gallery(photos, photoPosition))
    }

    // Opening product info is guarded too, so a user who is not the executor is asked to reassign
    // first.
    private fun handleProductCardClick(event: ExpirationDateTaskUIEvent.ProductCardClick) =
        withExecutorCheck {
            postRouteEvent(ExpirationDateTaskRouteEvent.ProductInfo(taskId, event.productId))
        }

    // Under the ALL filter a plain highlight is returned. Under any other filter the Update
    // variant is returned. When the screen reports that variant back through
    // ProductsListActionChanged, the filters are recomputed from task at that point, not earlier.
    internal fun getProductListAction(taskItem: ExpirationDateTaskItem): ProductsListAction {
        return if (productFilters.selectedFilter.type != ExpirationDateTaskProductFilters.FilterType.ALL)
            ProductsListAction.ScrollToProductHighlightUpdate(taskItem)
        else
            ProductsListAction.ScrollToProductHighlight(taskItem)
    }

    // The item lookup uses the cached task, and an unknown product id does nothing. The inner call
    // resolves to the ExpirationDateTaskItem overload, not to this handler. The error lambda hands
    // addAction a rerun of this whole handler, including the executor check and analytics.
    private fun handleCancelClick(event: ExpirationDateTaskUIEvent.CancelClick): Unit =
        withExecutorCheck {
            postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.DETAIL_CANCEL.eventName)
            task.items.find { it.id == event.productId }
                ?.let { taskItem ->
                    launchWithError(
                        onError = { it.addAction { handleCancelClick(event) } }
                    ) {
                        handleCancelClick(taskItem)
                    }
                }
        }

    private fun handleNormalClick(event: ExpirationDateTaskUIEvent.NormalClick) =
        withExecutorCheck {
            postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.DETAIL_NORM.eventName)

            val taskItem = task.items.find { it.id == event.productId }
                ?: return@withExecutorCheck
            // Only stacks recommended for write-off count toward the warning, and a null
            // recommended quantity adds 0. For stacks WRITE_OFF 2.5, WRITE_OFF null and MARKDOWN
            // 3, the dialog shows 2.5. If there is no write-off stack, the item goes to norm
            // without a dialog.
            if (taskItem.stacks.any { it.recommendState == TaskItemStackState.WRITE_OFF }) {
                var writeOffStacksQuantity = 0f
                taskItem.stacks.forEach {
                    if (it.recommendState == TaskItemStackState.WRITE_OFF) {
                        writeOffStacksQuantity += it.recommendQuantity ?: 0f
                    }
                }
                // The dialog's action goes through changeProductStateToNorm, so the executor check
                // is repeated when the user confirms.
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.payAttention,
                        message = stateManager.getCheckExpirationWarningMessage(
                            productName = taskItem.name,
                            productUnit = taskItem.unit,
                            writeOffQuantity = writeOffStacksQuantity
                        ),
                        buttonText = stateManager.accept,
                        action = { changeProductStateToNorm(taskItem) }
                    )
                )
            } else changeProductStateToNorm(taskItem)
        }

    // The guard is repeated here because this method is also reached from the dialog action. The
    // inner call is the imported extension aliased as saveProductStateNorm. Calling it by its
    // original name here would resolve to this member and recurse.
    private fun changeProductStateToNorm(taskItem: ExpirationDateTaskItem): Unit = withExecutorCheck {
        launchWithError(
            onError = { it.addAction { changeProductStateToNorm(taskItem) } }
        ) {
            saveProductStateNorm(taskItem)
        }
    }

    // Follows the same lookup, overload and retry pattern as the cancel handler, with its own
    // analytics event.
    private fun handleMarkdownClick(event: ExpirationDateTaskUIEvent.MarkdownClick): Unit =
        withExecutorCheck {
            postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.DETAIL_MARKDOWN.eventName)
            task.items.find { it.id == event.productId }
                ?.let { taskItem ->
                    launchWithError(
                        onError = { it.addAction { handleMarkdownClick(event) } }
                    ) {
                        handleMarkdownClick(taskItem)
                    }
                }
        }

    // Not guarded by withExecutorCheck. An unknown product id returns before the snackbar is
    // shown.
    private fun handleMarkdownCreated(event: ExpirationDateTaskUIEvent.MarkdownCreated) {
        val taskItem =
            task.items.find { it.id == event.markdownTypedProduct.product.id } ?: return
        postUiMessage(
            UiMessage.SnackBar(stateManager.markdownCreated)
        )
        launchWithError(
            onError = { it.addAction { handleMarkdownCreated(event) } }
        ) {
            try {
                postLoadingState(true)
                // Set before updateProductState so that, if the update makes the task stream emit,
                // that render carries the scroll or highlight for this item.
                productsListAction = getProductListAction(taskItem)
                interactor.updateProductState(taskId, taskItem.id, TaskItemStackState.MARKDOWN)
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Follows the same lookup, overload and retry pattern as the cancel handler, with the
    // write-off analytics event.
    private fun handleWriteOffClick(event: ExpirationDateTaskUIEvent.WriteOffClick): Unit =
        withExecutorCheck {
            postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.DETAIL_WRITE_OFF.eventName)
            task.items.find { it.id == event.productId }
                ?.let { taskItem ->
                    launchWithError(
                        onError = { it.addAction { handleWriteOffClick(event) } }
                    ) {
                        handleWriteOffClick(taskItem)
                    }
                }
        }

    // A filter change is rendered at once from the cached task and always scrolls to the products
    // list. productsListAction is left untouched.
    private fun handleProductFilterSelected(event: ExpirationDateTaskUIEvent.ProductFilterSelected) {
        productFilters.changeCurrentFilter(event.filterType)
        postUiState(
            stateManager.update(
                task,
                productFilters,
                ProductsListAction.ScrollToProducts
            )
        )
    }

    // The Update variant is where the deferred filter recalculation happens. Filters are rebuilt
    // from task and the action becomes None, so the scroll is not repeated. Every other action is
    // rendered as reported. The local val shadows the field, which this method does not change.
    private fun handleProductsListActionChanged(event: ExpirationDateTaskUIEvent.ProductsListActionChanged) {
        val productsListAction = event.action.let { action ->
            when (action) {
                is ProductsListAction.ScrollToProductHighlightUpdate -> {
                    productFilters.update(task)
                    ProductsListAction.None
                }
                else -> action
            }
        }
        postUiState(
            stateManager.update(
                task,
                productFilters,
                productsListAction
            )
        )
    }

    private fun handleScanClick() {
        postRouteEvent(ExpirationDateTaskRouteEvent.Scan)
    }

    private fun handleScanResult(event: ExpirationDateTaskUIEvent.ScanResult) {
        // The scanned barcode value is resolved through the interactor, then matched against task
        // items by plu. A failure is rethrown with a lambda that reruns the scan handling for the
        // same event.
        launchWithError(
            onError = { throw it.addAction { handleScanResult(event) } }
        ) {
            try {
                postLoadingState(true)
                val product = interactor.getScannedProduct(event.scannedBarcode.value)
                val taskItem = task.items.find { it.plu == product?.plu }
                when {
                    // When product is null, the plu search above compares against null, but this
                    // branch runs first, so that taskItem is never used.
                    product == null -> postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.productNotFoundInGk
                        )
                    )
                    taskItem == null -> postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.scannedProductNotInList
                        )
                    )
                    else -> {
                        // Example: under COMPLETED, an item missing from that filtered list
                        // switches the filter to ALL before it is highlighted. Under ALL, or when
                        // the item is already listed, only the highlight is rendered.
                        val action = when (productFilters.selectedFilter.type) {
                            ExpirationDateTaskProductFilters.FilterType.ALL -> {
                                ProductsListAction.ScrollToProductHighlight(taskItem)
                            }
                            ExpirationDateTaskProductFilters.FilterType.WORK_OUT,
                            ExpirationDateTaskProductFilters.FilterType.COMPLETED -> {
                                if (productFilters.selectedFilter.filteredProducts.contains(
                                        taskItem
                                    )
                                )
                                    ProductsListAction.ScrollToProductHighlight(taskItem)
                                else {
                                    productFilters.changeCurrentFilter(ExpirationDateTaskProductFilters.FilterType.ALL)
                                    ProductsListAction.ScrollToProductHighlight(taskItem)
                                }
                            }
                        }
                        // The result is posted directly from the cached task, not through
                        // productsListAction and the collector.
                        postUiState(stateManager.update(task, productFilters, action))
                    }
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    // afterCallback runs only after interactor.changeTaskState returns without throwing. A failure
    // is rethrown with a lambda that repeats the same state change and callback.
    private fun changeTaskState(state: TaskState, afterCallback: (() -> Unit)? = null) {
        launchWithError(
            onError = { throw it.addAction { changeTaskState(state, afterCallback) } }
        ) {
            try {
                postLoadingState(true)
                interactor.changeTaskState(taskId, state)
                afterCallback?.invoke()
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Bring back, start, resume and pause share the executor guard. Start and resume both request
    // PROGRESS.
    private fun handleBringBack() = withExecutorCheck { changeTaskState(TaskState.REOPENED) }

    private fun handleStart() = withExecutorCheck { changeTaskState(TaskState.PROGRESS) }

    private fun handleResume() = withExecutorCheck { changeTaskState(TaskState.PROGRESS) }

    private fun handlePause() = withExecutorCheck { changeTaskState(TaskState.PAUSE) }

    // Completion navigates back only when every item is checked and only after the state change
    // succeeds.
    private fun handleComplete() = withExecutorCheck {
        if (checkCompleteConditions()) {
            changeTaskState(TaskState.COMPLETED) {
                postRouteEvent(ExpirationDateTaskRouteEvent.Back)
            }
        }
    }

    // Returns true for an empty item list. Otherwise any item in a state other than CHECKED blocks
    // completion and shows the explanation dialog.
    private fun checkCompleteConditions(): Boolean {
        val isExistsNonCheckedItems = task.items.any { it.state != TaskItemState.CHECKED }
        if (isExistsNonCheckedItems) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.notAllProductsAreProcessed,
                    message = stateManager.toCompleteTaskWorkOutAllProducts
                )
            )
            return false
        }
        return true
    }

    // On an id mismatch the action is deferred. It runs only if the user confirms and the reassign
    // succeeds, and dismissing the dialog drops it.
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        val userId = userProvider.getId()
        val taskExecutor = task.executor
        if (userId != taskExecutor.id) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    message = stateManager.toCompleteThisTaskReassignIt,
                    positiveButtonText = stateManager.reassign,
                    negativeButtonText = stateManager.cancel,
                    positiveButtonCallback = { reassign(onSuccess) }
                )
            )
        } else {
            onSuccess()
        }
    }

    private fun reassign(onSuccess: () -> Unit) {
        // Without a user id nothing happens, so the deferred action is dropped.
        val userId = userProvider.getId() ?: return
        launchWithError(
            onError = { throw it.addAction { reassign(onSuccess) } }
        ) {
            try {
                postLoadingState(true)
                reassignUseCase(task.id, userId)
                interactor.updateTaskAfterReassigned(task.id)
            } finally {
                postLoadingState(false)
            }
            // Runs after the finally block, so it runs only if both the reassign and the refresh
            // succeed, and only after the loading indicator is cleared.
            onSuccess()
        }
    }
}
