/*
 * Drives the screen for one old-price task. A Load event stores the task id, starts a one-off load
 * and subscribes to the task flow. Each emission replaces the cached task and products, pushes a
 * new UI state and may show a success snackbar. User events change the task state, update product
 * tag statuses, add scanned products or navigate. Actions that change the task first go through an
 * executor check that offers reassignment to the current user. Most backend calls show a loading
 * indicator and, on failure, rethrow the error with retry actions attached, one of which repeats
 * the call with isForce set to true.
 */
package ru.x5.mrm.oldPrice.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.oldPrice.domain.FullOldPrice
import ru.x5.mrm.oldPrice.domain.OldPriceInteractor
import ru.x5.mrm.oldPrice.domain.PriceTagType
import ru.x5.mrm.oldPrice.domain.Product
import ru.x5.mrm.oldPrice.domain.UpdatePriceTagStatusUseCase
import ru.x5.mrm.oldPrice.domain.UpdateProductListUseCase
import ru.x5.mrm.oldPrice.ui.model.OldPriceRouteEvent
import ru.x5.mrm.oldPrice.ui.model.OldPriceUIEvent
import ru.x5.mrm.oldPrice.ui.model.OldPriceUIState
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.task.common.domain.ReassignUseCase
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class OldPriceViewModel : BaseScreenViewModel<OldPriceUIEvent, OldPriceUIState, OldPriceRouteEvent, OldPriceStateManager>("OLD_PRICE") {

    /**
     * Assigned only by the subscription collector, so Instruction, ExecutorClick and every
     * executor-checked action need at least one emission to have arrived; reading it earlier
     * throws the lateinit access exception.
     */
    internal lateinit var fullOldPrice: FullOldPrice
    /**
     * Last product list from the task flow; starts empty, so printing before the first emission
     * builds an empty tag list.
     */
    internal var products: List<Product> = emptyList()
    /**
     * Layout picked in the layout settings; null until one is selected. It is passed back when
     * reopening the settings and its type goes into each printed tag.
     */
    private var layout: Layout? = null

    private val oldPriceInteractor: OldPriceInteractor by scope.inject()
    private val reassignUseCase: ReassignUseCase by scope.inject()
    private val updateProductListUseCase: UpdateProductListUseCase by scope.inject()
    private val updatePriceTagStatusUseCase: UpdatePriceTagStatusUseCase by scope.inject()
    private val userProvider: UserProvider = scope.get()
    private val userActionsLogger: UserActionsLogger by scope.inject()
    /**
     * Set from the Load event and read by every later backend call, so events sent before Load use
     * an empty id.
     */
    internal var oldPriceId: String = ""

    override fun initStateManager() = scope.get<OldPriceStateManager>()

    override fun handleUIEvent(event: OldPriceUIEvent) {
        when (event) {
            is OldPriceUIEvent.Load -> {
                // The id is stored before the load and subscription start so that handlers
                // triggered by the first emissions already see it.
                oldPriceId = event.taskId
                loadOldPrice(taskId = event.taskId)
                subscribeOnOldPrice(taskId = event.taskId)
            }
            is OldPriceUIEvent.ChangeLayoutSettings -> postRouteEvent(OldPriceRouteEvent.ShowLayoutSettings(layout))
            is OldPriceUIEvent.Scan -> handleScanEvent()
            is OldPriceUIEvent.PrintTags -> handlePrintTagsEvent()
            is OldPriceUIEvent.Reassigned -> handleReassigned(event.employeeId)
            is OldPriceUIEvent.SelectedLayout -> handleSelectedLayout(event.layout)
            is OldPriceUIEvent.Instruction -> postRouteEvent(OldPriceRouteEvent.Instruction(fullOldPrice.instruction ?: "-"))
            is OldPriceUIEvent.NoPriceTag -> handleUpdateItemStatus(
                productId = event.productId,
                newPriceTagType = PriceTagType.CHANGE_TAG
            )

            is OldPriceUIEvent.RemoveTag -> handleUpdateItemStatus(
                productId = event.productId,
                newPriceTagType = PriceTagType.REMOVED_TAG
            )

            is OldPriceUIEvent.Start -> handleStartEvent()
            is OldPriceUIEvent.Complete -> handleCompleteEvent()
            is OldPriceUIEvent.AdditionalProductList -> event.barCodeList?.let { updateProductList(it.toList()) }
            is OldPriceUIEvent.BackClick -> postRouteEvent(OldPriceRouteEvent.Finish)
            is OldPriceUIEvent.PhotoClick -> event.path?.let { postRouteEvent(OldPriceRouteEvent.Gallery(listOf(it), 0)) }
            is OldPriceUIEvent.ExecutorClick -> postRouteEvent(OldPriceRouteEvent.OpenEmployee(fullOldPrice.executor.id))
            is OldPriceUIEvent.BringBack -> handleChangeStatusToReopened()
        }
    }

    /**
     * Moves the task to REOPENED and closes the screen only after the call succeeds; isForce stays
     * null unless the user picks the forcing retry.
     */
    private fun handleChangeStatusToReopened(isForce: Boolean? = null) {
        withExecutorCheck {
            // On failure the error is rethrown with two retries attached: extraAction repeats the
            // call with isForce = true, action repeats it with the default null.
            launchWithError(
                onError = { throwable ->
                    throw throwable.addAction(
                        extraAction = { handleChangeStatusToReopened(isForce = true) },
                        action = { handleChangeStatusToReopened() }
                    )
                },
            ) {
                try {
                    postLoadingState(true)
                    // If this throws, the Finish route is skipped and the finally block still
                    // hides the loader.
                    oldPriceInteractor.updateTaskState(taskId = oldPriceId, newState = StateType.REOPENED, isForce = isForce)
                    postRouteEvent(OldPriceRouteEvent.Finish)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * A null layout clears the selection, and the snackbar then gets an empty layout name.
     */
    private fun handleSelectedLayout(layout: Layout?) {
        this.layout = layout
        postUiMessage(message = UiMessage.SnackBar(stateManager.getSelectedLayoutMessage(layout?.name.orEmpty())))
    }

    /**
     * Marks one product with the given tag type; both retries keep the same product and tag type
     * and differ only in isForce.
     */
    private fun handleUpdateItemStatus(productId: String, isForce: Boolean? = null, newPriceTagType: PriceTagType) {
        withExecutorCheck {
            launchWithError(
                onError = { throwable ->
                    throw throwable.addAction(
                        extraAction = { handleUpdateItemStatus(productId, isForce = true, newPriceTagType) },
                        action = { handleUpdateItemStatus(productId, isForce = null, newPriceTagType) }
                    )
                },
            ) {
                try {
                    postLoadingState(true)
                    // A task still in NEW is first moved to PROGRESS, so the first status change
                    // also starts the task; in any other state the update is sent directly.
                    when (fullOldPrice.state) {
                        TaskState.NEW -> oldPriceInteractor.updateTaskState(
                            taskId = oldPriceId,
                            newState = StateType.PROGRESS,
                            isForce = isForce
                        )

                        else -> Unit
                    }
                    // Runs only if the state change above did not throw.
                    updatePriceTagStatusUseCase.apply(oldPriceId, productId, newPriceTagType)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * Builds print jobs without any backend call or executor check.
     */
    private fun handlePrintTagsEvent() {
        // Example: products A (CHANGE_TAG) and B (another type) print only A; if no product has
        // CHANGE_TAG, every product is printed.
        val changeTagProducts = products.filter { it.priceTagType == PriceTagType.CHANGE_TAG }
            .ifEmpty { products }

        postRouteEvent(
            OldPriceRouteEvent.Print(changeTagProducts.map {
                // The layout type is null when no layout has been selected.
                ProductPriceTag(it.plu, it.name, it.photoUrl, layout?.type?.value)
            })
        )
    }

    /**
     * Opens the scanner; a NEW task is first moved to PROGRESS and the scanner opens only after
     * that succeeds, while tasks in other states open it at once.
     */
    private fun handleScanEvent(isForce: Boolean? = null) {
        withExecutorCheck {
            when (fullOldPrice.state) {
                TaskState.NEW -> launchWithError(
                    onError = { throwable ->
                        throw throwable.addAction(
                            extraAction = { handleScanEvent(isForce = true) },
                            action = { handleScanEvent() }
                        )
                    },
                ) {
                    try {
                        postLoadingState(true)
                        oldPriceInteractor.updateTaskState(
                            taskId = oldPriceId,
                            newState = StateType.PROGRESS,
                            isForce = isForce
                        )
                        postRouteEvent(OldPriceRouteEvent.Scan)
                    } finally {
                        postLoadingState(false)
                    }
                }

                else -> postRouteEvent(OldPriceRouteEvent.Scan)
            }
        }
    }

    /**
     * Sends scanned barcode values to be added to the task; no executor check is made here. The
     * retry repeats the call with the same barcodes.
     */
    private fun updateProductList(barCodeList: List<UiBarcode>) {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction {
                    updateProductList(barCodeList = barCodeList)
                }
            },
        ) {
            try {
                postLoadingState(true)
                // The returned count goes to the state manager, and a dialog is shown only when it
                // returns a non-null message.
                val errorCounter = updateProductListUseCase.updateProductList(oldPriceId, barCodeList.map { it.value })
                stateManager.getScannedProductsErrorMessage(errorCounter)?.let {
                    postUiMessage(message = UiMessage.SimpleDialog(message = it))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Starts the task by moving it to PROGRESS; the screen stays open and the new state arrives
     * through the subscription.
     */
    private fun handleStartEvent(isForce: Boolean? = null) {
        withExecutorCheck {
            launchWithError(
                onError = { throwable ->
                    throw throwable.addAction(
                        extraAction = { handleStartEvent(isForce = true) },
                        action = { handleStartEvent() }
                    )
                },
            ) {
                try {
                    postLoadingState(true)
                    oldPriceInteractor.updateTaskState(
                        taskId = oldPriceId,
                        newState = StateType.PROGRESS,
                        isForce = isForce
                    )
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * Moves the task to READY and closes the screen only after the call succeeds.
     */
    private fun handleCompleteEvent(isForce: Boolean? = null) {
        withExecutorCheck {
            launchWithError(
                onError = { throwable ->
                    throw throwable.addAction(
                        extraAction = { handleCompleteEvent(isForce = true) },
                        action = { handleCompleteEvent() }
                    )
                },
            ) {
                try {
                    postLoadingState(true)
                    oldPriceInteractor.updateTaskState(
                        taskId = oldPriceId,
                        newState = StateType.READY,
                        isForce = isForce
                    )
                    postRouteEvent(OldPriceRouteEvent.Finish)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * Marks the current screen for user-action logging, then loads the task; a success event is
     * logged only when the load returns without throwing.
     */
    private fun loadOldPrice(taskId: String) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction {
                    // The retry logs a loading error before calling loadOldPrice again with the
                    // same id.
                    userActionsLogger.send(
                        UserActionEvent(
                            UserActionEventLevel.ERROR,
                            UserAction.ON_TASK_CLICK,
                            UserActionEventType.LOADING_TASK_ERROR
                        )
                    )
                    loadOldPrice(taskId)
                }
            },
        ) {
            try {
                postLoadingState(true)
                // The loaded data reaches the UI through the flow collected in
                // subscribeOnOldPrice, not through a return value.
                oldPriceInteractor.load(taskId)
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

    /**
     * Collects task updates for the life of the launched coroutine; collectLatest cancels
     * unfinished handling of an older emission when a newer one arrives.
     */
    private fun subscribeOnOldPrice(taskId: String) {
        launch {
            oldPriceInteractor.subscribeOnOldPrice(taskId).collectLatest {
                fullOldPrice = it
                products = it.products

                postUiState(state = stateManager.update(it))

                // True when any product still has one of the three listed tag types.
                val hasNoEnoughChangeTagList = products.any { product ->
                    arrayListOf(
                        PriceTagType.CHANGE_TAG,
                        PriceTagType.REMOVE_TAG,
                        PriceTagType.SCAN_TAG
                    ).contains(product.priceTagType)
                }

                // The success snackbar is shown on each emission in which no product has any of
                // those types, including one with no products at all.
                if (!hasNoEnoughChangeTagList) {
                    postUiMessage(message = UiMessage.SnackBar(stateManager.successPriceTagList))
                }
            }
        }
    }

    /**
     * Updates the executor directly with no loading state and no retry wrapper around the call.
     */
    private fun handleReassigned(employeeId: Int) {
        launch {
            oldPriceInteractor.updateExecutor(oldPriceId, employeeId)
        }
    }

    /**
     * Runs onSuccess at once only when the current user id is known and equals the task executor
     * id; otherwise it shows a confirmation dialog whose positive button reassigns the task and
     * then runs onSuccess.
     */
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        val userId = userProvider.getId()
        val executorId = fullOldPrice.executor.id
        if (userId == null || userId != executorId) {
            postUiMessage(
                message = UiMessage.ConfirmationDialog(
                    message = stateManager.toCompleteThisTaskReassignIt,
                    positiveButtonText = stateManager.reassign,
                    positiveButtonCallback = { reassign(onSuccess) },
                    negativeButtonText = stateManager.cancel
                )
            )
        } else onSuccess()
    }

    /**
     * Does nothing when no user id is available. Otherwise it reassigns the task and updates the
     * executor; onSuccess runs after the finally block only if both calls succeed, because an
     * exception leaves the coroutine before reaching it.
     */
    private fun reassign(onSuccess: () -> Unit) {
        userProvider.getId()?.let { id ->
            launchWithError(onError = { throw it.addAction { reassign(onSuccess) } }) {
                try {
                    postLoadingState(true)
                    reassignUseCase(fullOldPrice.id, id)
                    oldPriceInteractor.updateExecutor(fullOldPrice.id, id)
                } finally {
                    postLoadingState(false)
                }
                onSuccess()
            }
        }
    }
}
