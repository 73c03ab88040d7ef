/*
 * Drives the screen for a single task: it turns each UI event into route events, UI messages or
 * calls to the interactor and use cases, and it rebuilds UI state through COTaskStateManager. Init
 * stores the task id, starts collecting the task flow and triggers a load; every emission replaces
 * the cached task and refreshes the product filters and the posted state. Actions that change the
 * task first pass withExecutorCheck, which offers reassignment to the current user when they are
 * not the executor. Every network step follows the same pattern: it raises a loading flag, clears
 * it in a finally block, and on failure rethrows with retry actions attached through addAction.
 */
package ru.x5.mrm.coTask.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.coTask.domain.COTaskItemState
import ru.x5.mrm.coTask.domain.ChangeTaskStateUseCase
import ru.x5.mrm.coTask.domain.CoTaskInteractor
import ru.x5.mrm.coTask.domain.FullCoTask
import ru.x5.mrm.coTask.domain.ReopenTaskUseCase
import ru.x5.mrm.coTask.ui.model.COTaskProductFilters
import ru.x5.mrm.coTask.ui.model.COTaskRouteEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.coTask.ui.model.ProductsListAction
import ru.x5.mrm.coTask.ui.model.ScannedProductAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.task.common.domain.ReassignUseCase
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * Its dependencies are resolved from the view model's scope; the state manager comes from the same
 * scope through initStateManager.
 */
class COTaskViewModel :
    BaseScreenViewModel<COTaskUIEvent, COTaskUIState, COTaskRouteEvent, COTaskStateManager>(
        "MAIN"
    ) {

    override fun initStateManager() = scope.get<COTaskStateManager>()

    /**
     * Latest task received from subscribeOnData; null until the first emission arrives, and most
     * handlers do nothing while it is null.
     */
    var task: FullCoTask? = null

    /**
     * Set by Init and used by every later interactor or use-case call, so events that arrive
     * before Init work with the initial value.
     */
    var taskId = ""

    val interactor: CoTaskInteractor = scope.get()

    /**
     * Lazily resolved, so the scope lookup happens on the first reassignment rather than at
     * construction; the logger below is resolved the same way.
     */
    private val reassignUseCase: ReassignUseCase by lazy { scope.get() }
    private val changeTaskStateUseCase: ChangeTaskStateUseCase = scope.get()
    val reopenTaskUseCase: ReopenTaskUseCase = scope.get()
    private val userProvider: UserProvider = scope.get()
    private val userActionsLogger: UserActionsLogger by lazy { scope.get() }

    /**
     * Print layout chosen in the layout settings; it stays null until a SelectedLayout event
     * arrives, and then price tags carry no layout type.
     */
    private var selectedLayout: Layout? = null
    /**
     * Shared between the flow collector and the filter, scan and list-action handlers; all of them
     * mutate it in place before they post state.
     */
    var productFilters = COTaskProductFilters()

    override fun handleUIEvent(event: COTaskUIEvent) {
        when (event) {
            is COTaskUIEvent.BackClick -> handleBackClick()
            is COTaskUIEvent.Init -> handleInit(event)
            is COTaskUIEvent.Instruction -> handleInstruction()
            is COTaskUIEvent.ExecutorClick -> handleExecutorClick()
            is COTaskUIEvent.BringBack -> handleChangeStatusToReopened()
            is COTaskUIEvent.Start -> handleStartEvent()
            is COTaskUIEvent.Complete -> handleCompleteEvent()
            is COTaskUIEvent.Resume -> handleResume()
            is COTaskUIEvent.Pause -> handlePause()
            is COTaskUIEvent.Reject -> handleReject()
            is COTaskUIEvent.Reassigned -> handleReassigned()
            is COTaskUIEvent.ShowPermissionDialog -> handleShowPermissionDialog(event)
            is COTaskUIEvent.OpenAttachment -> handleOpenAttachment(event)

            is COTaskUIEvent.GalleryPhotoClick -> handleGalleryPhotoClick(event)
            is COTaskUIEvent.ProductPhotoClick -> handleProductPhotoClick(event)
            is COTaskUIEvent.CommentDeleteClick -> handleCommentDeleteClick(event)
            is COTaskUIEvent.CommentPhotoClick -> handleCommentPhotoClick(event)
            is COTaskUIEvent.ProductCommentPhotoClick -> handleProductCommentPhotoClick(event)
            is COTaskUIEvent.NoProductClick -> handleNoProductClick(event)
            is COTaskUIEvent.PrintClick -> handlePrintClick()
            is COTaskUIEvent.PrintSettingsClick -> handlePrintSettingsClick()
            is COTaskUIEvent.ScanClick -> handleScanClick()
            is COTaskUIEvent.ScanResult -> handleScanResult(event)
            is COTaskUIEvent.ScrolledToRequirements -> handleScrolledToRequirements()
            is COTaskUIEvent.ProductFilterSelected -> handleProductFilterSelected(event)
            is COTaskUIEvent.ProductsListActionChanged -> handleProductsListActionChanged(event)

            is COTaskUIEvent.SelectedLayout -> handleSelectedLayout(event)
            is COTaskUIEvent.CommentSent -> handleCommentSent()
            is COTaskUIEvent.AttachmentPrinted -> handleAttachmentPrinted(event)
            is COTaskUIEvent.PrintAttachmentClick -> handlePrintAttachmentClick(event)
            is COTaskUIEvent.Comment -> handleComment(event)
            is COTaskUIEvent.ReassignClick -> handleReassignClick()
        }
    }

    /**
     * The screen location is set before any load, so the success or error events that loadCOTask
     * sends are recorded against the task description screen.
     */
    private fun handleInit(event: COTaskUIEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        taskId = event.taskId
        subscribeOnData(taskId)
        loadCOTask(taskId, true)
    }

    /**
     * The first emission initialises the filters from the task. Later emissions ask the filters
     * what changed and post the task with the resulting list action.
     */
    private fun subscribeOnData(taskId: String) {
        launch {
            interactor.subscribeOnTask(taskId).collect { task ->
                this@COTaskViewModel.task = task
                if (productFilters.isNotInitialized()) {
                    productFilters.init(task)
                    postUiState(stateManager.update(task, productFilters))
                } else {
                    // For ScrollToProductHighlightUpdate the filters are left unchanged here. They
                    // are applied only when the list sends that action back through
                    // handleProductsListActionChanged.
                    val action = productFilters.getDifferenceAndProductsListAction(task)
                    when (action) {
                        ProductsListAction.None, ProductsListAction.ScrollToProducts,
                        is ProductsListAction.ScrollToProductHighlight -> {
                            productFilters.update(task)
                        }
                        is ProductsListAction.ScrollToProductHighlightUpdate -> {
                            // filters are updated once the list reports the highlight update
                        }
                    }
                    postUiState(stateManager.update(task, productFilters, action))
                }
            }
        }
    }

    /**
     * isInitialLoad is passed straight to interactor.load; Init passes true and handleCommentSent
     * passes false.
     */
    private fun loadCOTask(taskId: String, isInitialLoad: Boolean) {
        // The error branch first logs a LOADING_TASK_ERROR event and then rethrows with a retry
        // that repeats the same load with the same flag.
        launchWithError({
            userActionsLogger.send(
                UserActionEvent(
                    UserActionEventLevel.ERROR,
                    UserAction.ON_TASK_CLICK,
                    UserActionEventType.LOADING_TASK_ERROR
                )
            )
            throw it.addAction {
                loadCOTask(taskId, isInitialLoad)
            }
        }) {
            // The success event is sent only if load returns normally; the finally block clears
            // the loading flag on both paths.
            postLoadingState(true)
            try {
                interactor.load(taskId, isInitialLoad)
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


    private fun handleBackClick() {
        postRouteEvent(COTaskRouteEvent.Back)
    }

    /**
     * Pause, resume, reject and start differ only in the target StateType, and each one runs only
     * after the executor check passes.
     */
    private fun handlePause() {
        withExecutorCheck {
            changeTaskState(StateType.PAUSE)
        }
    }

    private fun handleResume() {
        withExecutorCheck {
            changeTaskState(StateType.PROGRESS)
        }
    }

    private fun handleReject() {
        withExecutorCheck {
            // The reject success event is sent right after changeTaskState launches its coroutine,
            // not after the state change has finished.
            changeTaskState(StateType.IMPOSSIBLE)
            userActionsLogger.send(
                UserActionEvent(
                    UserActionEventLevel.INFO,
                    UserAction.TASKS_REJECT,
                    UserActionEventType.SUCCESS
                )
            )
        }
    }

    /**
     * The target state depends on the current one: a task in REVIEW moves to COMPLETED and any
     * other task moves to READY. After the change succeeds the screen finishes. Nothing happens if
     * the requirements check fails.
     */
    private fun handleCompleteEvent() = task?.let {
        withExecutorCheck {
            if (checkCompleteConditions()) {
                val newState = if (it.state == TaskState.REVIEW) {
                    StateType.COMPLETED
                } else StateType.READY

                changeTaskState(newState, { postRouteEvent(COTaskRouteEvent.Finish) })
            }
        }
    }

    private fun handleStartEvent() {
        withExecutorCheck {
            changeTaskState(StateType.PROGRESS)
        }
    }

    /**
     * isForce defaults to null and is forwarded to the use case. On failure, two retries are
     * attached: the first repeats with isForce = true and the second repeats with the original
     * value.
     */
    private fun changeTaskState(
        state: StateType,
        afterChangeCallback: (() -> Unit)? = null,
        isForce: Boolean? = null
    ) {
        launchWithError({
            throw it.addAction({ changeTaskState(state, afterChangeCallback, isForce = true) },
                { changeTaskState(state, afterChangeCallback, isForce) })
        }) {
            postLoadingState(true)
            try {
                changeTaskStateUseCase.update(taskId, state, isForce)
            } finally {
                postLoadingState(false)
            }
            // The callback runs after the finally block, so it is skipped when update throws, and
            // it runs after the loading flag has been cleared.
            afterChangeCallback?.invoke()
        }
    }

    /**
     * Reopening uses the same two-retry pattern as changeTaskState: either a forced retry or a
     * plain retry with isForce left null.
     */
    private fun handleChangeStatusToReopened(isForce: Boolean? = null) {
        withExecutorCheck {
            launchWithError({
                throw it.addAction({ handleChangeStatusToReopened(isForce = true) },
                    { handleChangeStatusToReopened() })
            }) {
                postLoadingState(true)
                try {
                    reopenTaskUseCase.reopen(taskId, isForce)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private fun handleInstruction() {
        postRouteEvent(COTaskRouteEvent.Instruction(task?.instruction ?: ""))
    }

    private fun handleReassigned() {
        // Plain launch is used here, so this refresh has no loading flag and no retry action.
        launch {
            interactor.updateTaskAfterReassigned(taskId)
        }
    }

    private fun handleExecutorClick() {
        task?.also {
            postRouteEvent(COTaskRouteEvent.OpenEmployee(it.executor.id))
        }
    }

    /**
     * Marks the product as NO_PRODUCT_AND_PRICE_TAG; a retry replays the same event.
     */
    private fun handleNoProductClick(event: COTaskUIEvent.NoProductClick) {
        launchWithError({ throw it.addAction { handleNoProductClick(event) } }) {
            postLoadingState(true)
            try {
                interactor.changeItem(taskId, event.productId, COTaskItemState.NO_PRODUCT_AND_PRICE_TAG)
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * The gallery index is taken from the full-size photos of the products in the current filter,
     * skipping products without one. Example: products A(a), B(none), C(c) give [a, c], and
     * clicking C opens index 1. Nothing is posted if the clicked product has no full-size photo.
     */
    private fun handleProductPhotoClick(event: COTaskUIEvent.ProductPhotoClick) {
        productFilters.getSelectedFilter().filteredProducts
            .firstOrNull { it.id == event.productId }
            ?.photos?.fullSize?.also { photo ->
                val photos = productFilters.getSelectedFilter().filteredProducts.mapNotNull { it.photos.fullSize }
                postRouteEvent(COTaskRouteEvent.Gallery(photos, photos.indexOf(photo)))
            }
    }

    private fun handleGalleryPhotoClick(event: COTaskUIEvent.GalleryPhotoClick) {
        task?.apply {
            // photoIndex from the event is passed through unchanged as an index into the task's
            // own photo list.
            postRouteEvent(COTaskRouteEvent.Gallery(photos, event.photoIndex))
        }
    }

    private fun handleShowPermissionDialog(event: COTaskUIEvent.ShowPermissionDialog) {
        postUiMessage(UiMessage.PermissionDialog(event.permissions, {
            postRouteEvent(COTaskRouteEvent.OpenSystemAppSettings)
        }))
    }

    private fun handleOpenAttachment(event: COTaskUIEvent.OpenAttachment) {
        launchWithError({
            throw it.addAction { handleOpenAttachment(event) }
        }) {
            postLoadingState(true)
            try {
                interactor.getOrDownloadAttachment(event.attachmentId).apply {
                    postRouteEvent(COTaskRouteEvent.OpenFile(path, mimeType))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Photos from all item comments are flattened in item order. indexOf returns the first match,
     * or -1 if the clicked path is absent.
     */
    private fun handleProductCommentPhotoClick(event: COTaskUIEvent.ProductCommentPhotoClick) {
        task?.apply {
            val productCommentsPhotos = mutableListOf<String>().also {
                items.forEach { item ->
                    item.comment?.photos?.also { photos -> it.addAll(photos) }
                }
            }
            postRouteEvent(
                COTaskRouteEvent.Gallery(
                    productCommentsPhotos,
                    productCommentsPhotos.indexOf(event.photoPath)
                )
            )
        }

    }

    /**
     * Deleting a comment requires the executor check; a retry replays the same deletion.
     */
    private fun handleCommentDeleteClick(event: COTaskUIEvent.CommentDeleteClick) {
        withExecutorCheck {
            launchWithError({
                throw it.addAction { handleCommentDeleteClick(event) }
            }) {
                postLoadingState(true)
                try {
                    interactor.deleteComment(event.commentId)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * Photos are gathered from the task-level comments only; item comments are handled by
     * handleProductCommentPhotoClick.
     */
    private fun handleCommentPhotoClick(event: COTaskUIEvent.CommentPhotoClick) {
        task?.apply {
            val photos = mutableListOf<String>()
            comments.forEach {
                photos.addAll(it.photos)
            }
            postRouteEvent(COTaskRouteEvent.Gallery(photos, photos.indexOf(event.photoPath)))
        }
    }

    private fun handleScanClick() {
        withExecutorCheck {
            postRouteEvent(COTaskRouteEvent.Scan)
        }
    }

    /**
     * The product is looked up by barcode and matched to a task item by plu. The when branches are
     * checked in order: no plu gives a not-found dialog, no matching item gives a not-in-list
     * dialog, and an unchecked item in a task that requires scanning is marked CHECKED. In any
     * other case the item is highlighted in the list.
     */
    private fun handleScanResult(event: COTaskUIEvent.ScanResult): FullCoTask? = task?.apply {
        launchWithError({
            throw it.addAction { handleScanResult(event) }
        }) {
            postLoadingState(true)
            try {
                interactor.getProductFromGk(event.scannedBarcode.value).also { gkProduct ->
                    val scannedTaskItem = items
                        .firstOrNull { it.plu == gkProduct.plu }

                    when {
                        gkProduct.plu == null -> postUiMessage(
                            UiMessage.SimpleDialog(
                                message = stateManager.productNotFoundGk
                            )
                        )
                        scannedTaskItem == null -> postUiMessage(
                            UiMessage.SimpleDialog(
                                message = stateManager.scannedProductNotInList
                            )
                        )
                        // Marking the item CHECKED updates the task through the interactor; any
                        // resulting list change then comes in through the flow collector, not
                        // through a state posted here.
                        scannedTaskItem.manualTaskState != COTaskItemState.CHECKED &&
                                requirements.isItemScanningRequired -> {
                            interactor.changeItem(
                                taskId,
                                scannedTaskItem.id,
                                COTaskItemState.CHECKED
                            )
                        }
                        else -> {
                            ScannedProductAction.HighLightProduct(scannedTaskItem)

                            // Under COMPLETED or WORK_OUT the scanned item may be filtered out. In
                            // that case the filter is switched to the other of the two before
                            // scrolling to it. ALL needs no switch.
                            val productsListAction = when(productFilters.getSelectedFilter().type) {
                                COTaskProductFilters.FilterType.COMPLETED,
                                    COTaskProductFilters.FilterType.WORK_OUT -> {
                                    if (productFilters.getSelectedFilter().filteredProducts.contains(
                                            scannedTaskItem
                                        )
                                    ) {
                                        ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                                    } else {
                                        productFilters.changeCurrentFilter(
                                            if (productFilters.getSelectedFilter().type == COTaskProductFilters.FilterType.WORK_OUT) COTaskProductFilters.FilterType.COMPLETED
                                            else COTaskProductFilters.FilterType.WORK_OUT
                                        )
                                        ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                                    }
                                }
                                COTaskProductFilters.FilterType.ALL -> ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                            }

                            // this is the cached task captured by apply when the scan was handled,
                            // so any change to the task after that point is not reflected in this
                            // state.
                            postUiState(
                                stateManager.update(
                                    this,
                                    productFilters,
                                    productsListAction
                                )
                            )
                        }
                    }
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Price tags are built only for items whose manual state is still null; if every item already
     * has a state, tags are built for all items. Example: 3 items with one unset give 1 tag, while
     * 3 items all set give 3 tags.
     */
    private fun handlePrintClick() = task?.also {
        val needToBeChecked = it.items.filter { item -> item.manualTaskState == null }
        postRouteEvent(COTaskRouteEvent.Print(
            (needToBeChecked.ifEmpty { it.items })
                .map { item ->
                    ProductPriceTag(
                        plu = item.plu,
                        name = item.name,
                        photoUrl = item.photos.thumbnail,
                        layoutTypeName = selectedLayout?.type?.value
                    )
                }
        ))
    }

    private fun handlePrintSettingsClick() {
        // A null message is posted before routing to the layout settings, which receive the
        // current layout or null.
        postUiMessage(null)
        postRouteEvent(COTaskRouteEvent.ShowLayoutSettings(selectedLayout))
    }

    /**
     * When requirements are unmet, the dialog's dismiss posts scrollToRequirements(false).
     * handleScrolledToRequirements later posts true once the screen reports the scroll.
     */
    private fun checkCompleteConditions(): Boolean {
        if (!checkRequirements()) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.forCompleteTaskNeedRequirements,
                    dismissListener = {
                        postUiState(stateManager.scrollToRequirements(false))
                    }
                )
            )
            return false
        }
        return true
    }

    /**
     * Each of the four requirement kinds blocks completion only if it is required and not yet
     * done. Example: scanning required but not done returns false even when all other requirements
     * are met. Without a task the result is false.
     */
    private fun checkRequirements(): Boolean {
        task?.apply {
            if (requirements.isItemScanningRequired &&
                !requirements.isDoneItemScanningRequired
            ) {
                return false
            }
            if (requirements.isPositionalCommentaryRequired &&
                !requirements.isDonePositionalCommentaryRequired
            ) {
                return false
            }
            if (requirements.isCommentaryRequired &&
                !requirements.isDoneCommentaryRequired
            ) {
                return false
            }
            if (requirements.isAttachmentRequired &&
                !requirements.isDoneAttachmentRequired
            ) {
                return false
            }
            return true
        }
        return false
    }

    private fun handleScrolledToRequirements() {
        postUiState(stateManager.scrollToRequirements(true))
    }

    /**
     * The filter is switched before the state is built, so the posted list reflects the new filter
     * and scrolls to the products.
     */
    private fun handleProductFilterSelected(event: COTaskUIEvent.ProductFilterSelected) {
        task?.also {
            productFilters.changeCurrentFilter(event.filterType)
            postUiState(stateManager.update(it, productFilters, ProductsListAction.ScrollToProducts))
        }
    }

    /**
     * When the list reports ScrollToProductHighlightUpdate, the deferred filter update from
     * subscribeOnData is applied now and the action is reset to None; other actions are posted as
     * received.
     */
    private fun handleProductsListActionChanged(event: COTaskUIEvent.ProductsListActionChanged) {
        task?.also {
            val action = if(event.action is ProductsListAction.ScrollToProductHighlightUpdate) {
                productFilters.update(it)
                ProductsListAction.None
            } else event.action

            postUiState(stateManager.update(it, productFilters, action))
        }
    }

    /**
     * The task is reloaded, as a non-initial load, only while it is still in the NEW state.
     */
    private fun handleCommentSent() {
        task?.also { if (it.state == TaskState.NEW) loadCOTask(taskId, false) }
    }

    /**
     * All fields of the event are copied unchanged into the print-attachment route.
     */
    private fun handlePrintAttachmentClick(event: COTaskUIEvent.PrintAttachmentClick) {
        postRouteEvent(COTaskRouteEvent.PrintAttachment(
            attachmentId = event.attachmentId,
            fileName = event.fileName,
            path = event.path,
            url = event.url,
            mimeType = event.mimeType,
            type = event.type
        ))
    }

    private fun handleAttachmentPrinted(event: COTaskUIEvent.AttachmentPrinted) {
        postUiMessage(
            UiMessage.SnackBar(
                stateManager.getAttachmentPrintedMessage(
                    filename = event.filename,
                    printerName = event.printerName
                )
            )
        )
    }

    /**
     * The chosen layout is stored for later print requests, and its name, possibly null, goes into
     * the confirmation snackbar.
     */
    private fun handleSelectedLayout(event: COTaskUIEvent.SelectedLayout) {
        selectedLayout = event.layout
        postUiMessage(UiMessage.SnackBar(stateManager.getSelectedLayoutMessage(selectedLayout?.name)))
    }

    /**
     * Opening the comment editor requires the executor check.
     */
    private fun handleComment(event: COTaskUIEvent.Comment) {
        withExecutorCheck {
            postRouteEvent(
                COTaskRouteEvent.OpenComment(
                    event.uiCommentData,
                    event.uiCommentParentData
                )
            )
        }
    }

    private fun handleReassignClick() {
        task?.also {
            // The task id, current executor id and department id are passed so the reassign screen
            // knows the task's current assignment.
            postRouteEvent(COTaskRouteEvent.Reassign(taskId, it.executor.id, it.department.id))
        }
    }

    /**
     * A missing user id or a user who is not the executor gets a confirmation dialog whose
     * positive button reassigns the task and then runs onSuccess. Otherwise onSuccess runs at
     * once. Nothing happens at all while the task is null.
     */
    private fun withExecutorCheck(onSuccess: () -> Unit) = task?.apply {
        if (userProvider.getId() == null || userProvider.getId() != executor.id) {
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

    /**
     * This returns without launching if the user id is null. Otherwise it reassigns using the
     * task's own id, refreshes the task through the interactor, and runs onSuccess only if both
     * calls succeed.
     */
    private fun reassign(onSuccess: () -> Unit): FullCoTask? = task?.apply {
        val userId = userProvider.getId() ?: return@apply
        launchWithError({
            throw it.addAction { reassign(onSuccess) }
        }) {
            postLoadingState(true)
            try {
                reassignUseCase(id, userId)
                interactor.updateTaskAfterReassigned(id)
            } finally {
                postLoadingState(false)
            }
            // onSuccess runs after the loading flag is cleared, so the deferred action can raise
            // its own loading state.
            onSuccess()
        }
    }
}
