/*
 * Drives the manual task screen by turning each UI event into navigation, dialogs, posted UI state
 * or calls to the interactor and use cases. Init stores the task id, starts collecting the task
 * flow and triggers a load; every emitted task replaces the shared task, has its requirement flags
 * recomputed, refreshes the product filters and is rendered through the state manager. Actions
 * that change the task first pass through withExecutorCheck, which offers reassignment when the
 * current user is not the executor and then continues with the original action. Server calls run
 * inside launchWithError, show the loading flag until a finally block clears it, and rethrow
 * errors with retry actions attached through addAction.
 */
package ru.x5.mrm.manualTask.ui

import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.manualTask.domain.ChangeTaskStateUseCase
import ru.x5.mrm.manualTask.domain.ManualTask
import ru.x5.mrm.manualTask.domain.ManualTaskInteractor
import ru.x5.mrm.manualTask.domain.ManualTaskItemState
import ru.x5.mrm.manualTask.domain.ReopenTaskUseCase
import ru.x5.mrm.manualTask.ui.model.ManualTaskProductFilters
import ru.x5.mrm.manualTask.ui.model.ManualTaskRouteEvent
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIState
import ru.x5.mrm.manualTask.ui.model.ProductsListAction
import ru.x5.mrm.manualTask.ui.model.ScannedProductAction
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.task.common.domain.ReassignUseCase
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

internal class ManualTaskViewModel : BaseScreenViewModel<ManualTaskUIEvent, ManualTaskUIState, ManualTaskRouteEvent, ManualTaskStateManager>("MAIN") {

    override fun initStateManager() = scope.get<ManualTaskStateManager>()

    /**
     * Empty until Init arrives; every later call that passes the id to the interactor or use cases
     * relies on Init having run first.
     */
    var taskId: String = ""
    /**
     * Set only by the task subscription, so any handler that reads it before the first emission
     * throws because the property is still uninitialized.
     */
    lateinit var task: ManualTask
    /**
     * Holds the selected filter and its filtered product lists; it is recomputed from each emitted
     * task and is also switched directly by filter selection and scan handling.
     */
    var productFilters = ManualTaskProductFilters()
    /**
     * Null until the user picks a layout; printing then passes a null layout type in every price
     * tag.
     */
    private var selectedLayout: Layout? = null
    val interactor: ManualTaskInteractor = scope.get()
    private val reassignUseCase: ReassignUseCase by scope.inject()
    private val changeTaskStateUseCase: ChangeTaskStateUseCase = scope.get()
    val reopenTaskUseCase: ReopenTaskUseCase = scope.get()
    private val userActionsLogger: UserActionsLogger by scope.inject()
    private val userProvider: UserProvider by inject()

    /**
     * Dispatches each event to exactly one handler; the when covers every event type listed, and
     * handlers decide on their own whether an executor check or a loading flag applies.
     */
    override fun handleUIEvent(event: ManualTaskUIEvent) {
        when (event) {
            is ManualTaskUIEvent.BackClick -> handleBackClick()
            is ManualTaskUIEvent.Init -> handleInit(event)
            is ManualTaskUIEvent.Instruction -> handleInstruction()
            is ManualTaskUIEvent.ExecutorClick -> handleExecutorClick()
            is ManualTaskUIEvent.BringBack -> handleChangeStatusToReopened()
            is ManualTaskUIEvent.Start -> handleStartEvent()
            is ManualTaskUIEvent.Complete -> handleCompleteEvent()
            is ManualTaskUIEvent.Resume -> handleResume()
            is ManualTaskUIEvent.Pause -> handlePause()
            is ManualTaskUIEvent.Reject -> handleReject()
            is ManualTaskUIEvent.Reassigned -> handleReassigned()
            is ManualTaskUIEvent.OpenAttachment -> handleOpenAttachment(event)
            is ManualTaskUIEvent.GalleryPhotoClick -> handleGalleryPhotoClick(event)
            is ManualTaskUIEvent.ProductPhotoClick -> handleProductPhotoClick(event)
            is ManualTaskUIEvent.ShowPermissionDialog -> handleShowPermissionDialog(event)
            is ManualTaskUIEvent.CommentDeleteClick -> handleCommentDeleteClick(event)
            is ManualTaskUIEvent.CommentPhotoClick -> handleCommentPhotoClick(event)
            is ManualTaskUIEvent.NoProductClick -> handleNoProductClick(event)
            is ManualTaskUIEvent.PrintClick -> handlePrintClick()
            is ManualTaskUIEvent.PrintSettingsClick -> handlePrintSettingsClick()
            is ManualTaskUIEvent.ScanClick -> handleScanClick()
            is ManualTaskUIEvent.ScanResult -> handleScanResult(event)
            is ManualTaskUIEvent.ScrolledToRequirements -> handleScrolledToRequirements()
            is ManualTaskUIEvent.ProductFilterSelected -> handleProductFilterSelected(event)
            is ManualTaskUIEvent.ProductsListActionChanged -> handleProductsListActionChanged(event)
            is ManualTaskUIEvent.SelectedLayout -> handleSelectedLayout(event)
            is ManualTaskUIEvent.CommentSent -> handleCommentSent()
            is ManualTaskUIEvent.AttachmentPrinted -> handleAttachmentPrinted(event)
            is ManualTaskUIEvent.PrintAttachmentClick -> handlePrintAttachmentClick(event)
            is ManualTaskUIEvent.Comment -> handleComment(event)
            is ManualTaskUIEvent.ReassignClick -> handleReassignClick()
        }
    }

    /**
     * Subscription starts before the load so that the task produced by the load reaches the
     * collector and becomes the shared task.
     */
    private fun handleInit(event: ManualTaskUIEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        taskId = event.taskId
        subscribeOnData(taskId)
        loadManualTask(taskId, true)
    }

    /**
     * Collects for the lifetime of the launched coroutine; each emission must run
     * processRequirements before the state is built, because the rendered requirement flags are
     * mutated on the task in place.
     */
    private fun subscribeOnData(taskId: String) {
        launch {
            interactor
                .subscribeOnTask(taskId)
                .collect { manualTask ->
                    task = manualTask
                    processRequirements()
                    productFilters.update(manualTask)
                    // Emissions always reset the list action to None, so a pending scroll or
                    // highlight is not repeated on later updates.
                    postUiState(stateManager.update(manualTask, productFilters, ProductsListAction.None))
                }
        }
    }

    /**
     * The error branch logs an ERROR event and rethrows with a retry that repeats the same load
     * with the same isInitialLoad value; the INFO success event is sent only after load returns
     * without throwing.
     */
    private fun loadManualTask(taskId: String, isInitialLoad: Boolean) {
        launchWithError({
            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.ERROR,
                    action = UserAction.ON_TASK_CLICK,
                    event = UserActionEventType.LOADING_TASK_ERROR
                )
            )
            throw it.addAction { loadManualTask(taskId, isInitialLoad) }
        }) {
            try {
                postLoadingState(true)
                interactor.load(taskId, isInitialLoad)
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.ON_TASK_CLICK,
                        event = UserActionEventType.SUCCESS
                    )
                )
            } finally {
                // Clearing the loading flag in finally keeps the indicator from sticking when load
                // throws.
                postLoadingState(false)
            }
        }
    }

    private fun handleBackClick() {
        postRouteEvent(ManualTaskRouteEvent.Back)
    }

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
            changeTaskState(StateType.IMPOSSIBLE)
            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.INFO,
                    action = UserAction.TASKS_REJECT,
                    event = UserActionEventType.SUCCESS
                )
            )
        }
    }

    /**
     * Completion is guarded twice: the executor check, then the requirement check, and only when
     * both pass is a new state sent.
     */
    private fun handleCompleteEvent() {
        withExecutorCheck {
            if (checkCompleteConditions()) {
                changeTaskState(
                    state = when (task.state) {
                        // A task under review is moved straight to COMPLETED; any other state,
                        // such as PROGRESS, goes to READY.
                        TaskState.REVIEW -> StateType.COMPLETED
                        else -> StateType.READY
                    },
                    afterChangeCallback = { postRouteEvent(ManualTaskRouteEvent.Finish) }
                )
            }
        }
    }

    private fun handleStartEvent() {
        withExecutorCheck {
            changeTaskState(StateType.PROGRESS)
        }
    }

    /**
     * isForce is forwarded as given, null by default. On failure the retry action repeats the call
     * with the same isForce, while the extra action repeats it with isForce set to true; both keep
     * the callback so that Finish still follows a successful retry.
     */
    private fun changeTaskState(state: StateType, afterChangeCallback: (() -> Unit)? = null, isForce: Boolean? = null) {
        launchWithError({
            throw it.addAction(
                extraAction = { changeTaskState(state, afterChangeCallback, isForce = true) },
                action = { changeTaskState(state, afterChangeCallback, isForce) })
        }) {
            try {
                postLoadingState(true)
                changeTaskStateUseCase.update(taskId, state, isForce)
            } finally {
                postLoadingState(false)
            }
            // Runs after the loading flag is cleared and outside the try, so the callback never
            // runs when the update throws.
            afterChangeCallback?.invoke()
        }
    }

    /**
     * Mirrors changeTaskState for reopening: the extra action retries with force, while the plain
     * retry calls the method again with the default isForce.
     */
    private fun handleChangeStatusToReopened(isForce: Boolean? = null) {
        withExecutorCheck {
            launchWithError({
                throw it.addAction(
                    extraAction = { handleChangeStatusToReopened(isForce = true) },
                    action = { handleChangeStatusToReopened() })
            }) {
                try {
                    postLoadingState(true)
                    reopenTaskUseCase.reopen(taskId, isForce)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private fun handleInstruction() {
        // A task without an instruction still opens the instruction route, with an empty string.
        val instruction = task.instruction ?: ""
        postRouteEvent(ManualTaskRouteEvent.Instruction(instruction))
    }

    private fun handleReassigned() {
        // Plain launch, not launchWithError: no loading flag is shown and a failure gets no retry
        // action.
        launch {
            interactor.updateTaskAfterReassigned(taskId)
        }
    }

    private fun handleExecutorClick() {
        // Opens the executor's profile without an executor check, so any user can view it.
        postRouteEvent(ManualTaskRouteEvent.OpenEmployee(task.executor.id))
    }

    private fun handleNoProductClick(event: ManualTaskUIEvent.NoProductClick) {
        withExecutorCheck {
            launchWithError({
                throw it.addAction { handleNoProductClick(event) }
            }) {
                try {
                    postLoadingState(true)
                    // The item is marked as having neither product nor price tag; the refreshed
                    // task is expected to arrive through the subscription rather than from this
                    // call.
                    interactor.changeItem(taskId, event.productId, ManualTaskItemState.NO_PRODUCT_AND_PRICE_TAG)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * Searches only the products of the currently selected filter, so a product outside that list
     * opens nothing.
     */
    private fun handleProductPhotoClick(event: ManualTaskUIEvent.ProductPhotoClick) {
        val filteredProducts = productFilters.selectedFilter.filteredProducts
        filteredProducts.firstOrNull { it.id == event.productId }?.photos?.fullSize
            ?.let { photoPath ->
                val photos = filteredProducts.mapNotNull { it.photos.fullSize }
                // indexOf returns the first match, so when two products share a path the gallery
                // opens at the earlier one.
                val position = photos.indexOf(photoPath)
                postRouteEvent(ManualTaskRouteEvent.Gallery(photoPaths = photos, currentPosition = position))
            }
    }

    private fun handleGalleryPhotoClick(event: ManualTaskUIEvent.GalleryPhotoClick) {
        // The event's photo index is passed through unchanged as the gallery position for the
        // task's own photos.
        postRouteEvent(ManualTaskRouteEvent.Gallery(photoPaths = task.photos, currentPosition = event.photoIndex))
    }

    private fun handleShowPermissionDialog(event: ManualTaskUIEvent.ShowPermissionDialog) {
        postUiMessage(
            UiMessage.PermissionDialog(
                permissions = event.permissions,
                settingsCallback = { postRouteEvent(ManualTaskRouteEvent.OpenSystemAppSettings) }
            )
        )
    }

    private fun handleOpenAttachment(event: ManualTaskUIEvent.OpenAttachment) {
        launchWithError({
            throw it.addAction { handleOpenAttachment(event) }
        }) {
            try {
                postLoadingState(true)
                // The attachment is downloaded on demand when it is not already available, and the
                // file opens only after the call returns its path and MIME type.
                val attachment = interactor.getOrDownloadAttachment(event.attachmentId)
                postRouteEvent(ManualTaskRouteEvent.OpenFile(attachment.path, attachment.mimeType))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleCommentDeleteClick(event: ManualTaskUIEvent.CommentDeleteClick) {
        withExecutorCheck {
            launchWithError({
                throw it.addAction { handleCommentDeleteClick(event) }
            }) {
                try {
                    postLoadingState(true)
                    interactor.deleteComment(event.commentId)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private fun handleCommentPhotoClick(event: ManualTaskUIEvent.CommentPhotoClick) {
        // Photos of all comments are flattened in comment order so the gallery can swipe across
        // every comment photo.
        val commentsPhotos = mutableListOf<String>().apply {
            task.comments.forEach { this.addAll(it.photos) }
        }
        // A path not found among the comment photos yields -1, which is passed on as the position.
        val clickedPhotoIndex = commentsPhotos.indexOf(event.photoPath)
        postRouteEvent(ManualTaskRouteEvent.Gallery(commentsPhotos, clickedPhotoIndex))
    }

    private fun handleScanClick() {
        withExecutorCheck {
            postRouteEvent(ManualTaskRouteEvent.Scan)
        }
    }

    /**
     * The barcode is resolved to a product first, then the branches are checked in order: unknown
     * product, product not in this task, item already checked or scanning not required, and
     * otherwise marking the item as checked.
     */
    private fun handleScanResult(event: ManualTaskUIEvent.ScanResult) {
        launchWithError({
            throw it.addAction { handleScanResult(event) }
        }) {
            try {
                // Posted again although the finally clears it, so the indicator covers the product
                // lookup and the item update.
                postLoadingState(true)
                val gkProduct = interactor.getProductFromGk(event.scannedBarcode.value)
                val scannedTaskItem = task.items.find { it.plu == gkProduct.plu }
                when {
                    // Checked before the task item lookup because find can also match an item
                    // whose PLU is null; this order stops a null PLU from ever reaching the task
                    // items.
                    gkProduct.plu == null -> {
                        postUiMessage(UiMessage.SimpleDialog(message = stateManager.productNotFoundGk))
                    }

                    scannedTaskItem == null -> {
                        postUiMessage(UiMessage.SimpleDialog(message = stateManager.scannedProductNotInList))
                    }

                    // Scanning either repeats on an item already checked or is not required, so
                    // the list only scrolls to and highlights the item instead of changing its
                    // state.
                    scannedTaskItem.manualTaskState == ManualTaskItemState.CHECKED || !task.requirements.isItemScanningRequired -> {
                        ScannedProductAction.HighLightProduct(scannedTaskItem)
                        val selectedFilter = productFilters.selectedFilter
                        val scalAction = when (selectedFilter.type) {
                            ManualTaskProductFilters.FilterType.WORK_OUT,
                            ManualTaskProductFilters.FilterType.COMPLETED -> {
                                // If the scanned item is not in the current WORK_OUT or COMPLETED
                                // list, the filter switches to the other of the two so the item can be shown.
                                if(selectedFilter.filteredProducts.contains(scannedTaskItem).not())
                                    productFilters.changeCurrentFilter(
                                        if (selectedFilter.type == ManualTaskProductFilters.FilterType.WORK_OUT) ManualTaskProductFilters.FilterType.COMPLETED
                                        else ManualTaskProductFilters.FilterType.WORK_OUT
                                    )

                                ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                            }
                            // ALL contains every item, so no filter switch is needed before
                            // scrolling.
                            ManualTaskProductFilters.FilterType.ALL -> ProductsListAction.ScrollToProductHighlight(
                                scannedTaskItem
                            )
                        }
                        postUiState(stateManager.update(task, productFilters, scalAction))
                    }

                    else -> {
                        // Reached only when scanning is required and the item is not yet checked;
                        // the scan itself marks it as CHECKED.
                        interactor.changeItem(taskId, scannedTaskItem.id, ManualTaskItemState.CHECKED)
                    }
                }
            } finally {
                postLoadingState(false)
            }
        }

    }

    private fun handlePrintClick() {
        // Items with no state yet are printed first; once every item has a state, all items are
        // printed. With item states null, CHECKED, null, two tags are printed; with all set, every
        // item is printed.
        val isNeedToBeCheckedProducts = task.items.filter { it.manualTaskState == null }
        val printedProducts = isNeedToBeCheckedProducts.ifEmpty { task.items }
        val printPriceTags = printedProducts.map {
            ProductPriceTag(it.plu, it.name, it.photos.thumbnail, selectedLayout?.type?.value)
        }
        postRouteEvent(ManualTaskRouteEvent.Print(printPriceTags))
    }

    private fun handlePrintSettingsClick() {
        postRouteEvent(ManualTaskRouteEvent.ShowLayoutSettings(selectedLayout))
    }

    /**
     * Mutates the done flags on task.requirements in place and touches only the flags whose
     * requirement is enabled, so a disabled requirement keeps whatever done value it had.
     */
    fun processRequirements() {
        //ITEM_SCANNING
        if (task.requirements.isItemScanningRequired) {
            // Scanning counts as done when no item is left without a state, so an empty item list
            // also counts as done.
            task.requirements.isDoneItemScanningRequired = task.items.none { it.manualTaskState == null }
        }
        //COMMENTARY
        if (task.requirements.isCommentaryRequired) {
            task.requirements.isDoneCommentary = if (listOf(
                    TaskState.NEW,
                    TaskState.PROGRESS,
                    TaskState.REOPENED,
                    TaskState.PAUSE
                ).contains(task.state)
            ) {
                // While the task is still being worked on, only a comment by the executor's
                // username counts; in other states, such as REVIEW, any comment is enough.
                task.comments.any { it.employeeUserName == task.executor.username }
            } else {
                task.comments.isNotEmpty()
            }
        }
        //ATTACHMENT
        if (task.requirements.isAttachmentRequired) {
            // Attachments and photos are counted together across all comments: one comment with no
            // attachments and one photo gives 1, which satisfies the requirement.
            task.requirements.isDoneAttachment = task.comments.sumOf {
                it.attachments.size + it.photos.size
            } >= 1
        }
        //REVIEW
        if (task.requirements.isReviewRequired) {
            // Review is done only once the task has reached COMPLETED.
            task.requirements.isDoneReview = task.state == TaskState.COMPLETED
        }
    }

    private fun checkCompleteConditions(): Boolean {
        val role = userProvider.getRole()!!
        // A user in the directors group can complete a task under review without any requirement
        // check.
        if (role.isDirectorsGroup() && task.state == TaskState.REVIEW) return true

        return if (checkRequirements()) true else {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.forCompleteTaskNeedRequirements,
                    dismissListener = { postUiState(stateManager.scrollToRequirements(false)) }
                )
            )
            false
        }
    }

    /**
     * Checks scanning, commentary and attachment only; the review flag is computed but never
     * consulted here, and the first unmet requirement returns false.
     */
    private fun checkRequirements(): Boolean {
        return when {
            task.requirements.isItemScanningRequired && task.requirements.isDoneItemScanningRequired.not() ->
                false

            task.requirements.isCommentaryRequired && task.requirements.isDoneCommentary.not() ->
                false

            task.requirements.isAttachmentRequired && task.requirements.isDoneAttachment.not() ->
                false

            else -> true
        }
    }

    private fun handleScrolledToRequirements() {
        postUiState(stateManager.scrollToRequirements(scrolled = true))
    }

    private fun handleProductFilterSelected(event: ManualTaskUIEvent.ProductFilterSelected) {
        // Switching the filter also posts a scroll to the products so the newly chosen list comes
        // into view.
        productFilters.changeCurrentFilter(event.filterType)
        postUiState(
            stateManager.update(
                task,
                productFilters,
                ProductsListAction.ScrollToProducts
            )
        )
    }

    private fun handleProductsListActionChanged(event: ManualTaskUIEvent.ProductsListActionChanged) {
        var action = event.action
        // A highlight update recomputes the filter lists from the current task and is consumed
        // here as None; any other action is forwarded to the state manager unchanged.
        if (action is ProductsListAction.ScrollToProductHighlightUpdate) {
            productFilters.update(task)
            action = ProductsListAction.None
        }
        postUiState(
            stateManager.update(
                task,
                productFilters,
                action
            )
        )
    }

    private fun handleCommentSent() {
        // Only a task in NEW is reloaded after a comment, and with isInitialLoad false; the reload
        // lets the task's new state arrive through the subscription.
        if (task.state == TaskState.NEW) {
            loadManualTask(taskId, false)
        }
    }

    private fun handlePrintAttachmentClick(event: ManualTaskUIEvent.PrintAttachmentClick) {
        // All event fields are passed through unchanged; printing itself happens on the routed
        // screen, which reports back with AttachmentPrinted.
        postRouteEvent(
            ManualTaskRouteEvent.PrintAttachment(
                attachmentId = event.attachmentId,
                fileName = event.fileName,
                path = event.path,
                url = event.url,
                mimeType = event.mimeType,
                type = event.type
            )
        )
    }

    private fun handleAttachmentPrinted(event: ManualTaskUIEvent.AttachmentPrinted) {
        postUiMessage(
            UiMessage.SnackBar(
                message = stateManager.getAttachmentPrintedMessage(event.filename, event.printerName)
            )
        )
    }

    private fun handleSelectedLayout(event: ManualTaskUIEvent.SelectedLayout) {
        // The stored layout is applied to later prints; a null layout still shows the snackbar,
        // with a null name.
        selectedLayout = event.layout
        postUiMessage(
            UiMessage.SnackBar(
                message = stateManager.getSelectedLayoutMessage(selectedLayout?.name)
            )
        )
    }

    private fun handleComment(event: ManualTaskUIEvent.Comment) {
        withExecutorCheck {
            postRouteEvent(
                ManualTaskRouteEvent.OpenComment(
                    event.uiCommentData,
                    event.uiCommentParentData
                )
            )
        }
    }

    private fun handleReassignClick() {
        // Reassignment from the menu is not gated by the executor check; it passes the current
        // executor and department to the reassign screen.
        postRouteEvent(ManualTaskRouteEvent.Reassign(taskId, task.executor.id, task.department.id))
    }

    /**
     * A missing user id counts the same as being someone other than the executor; both show the
     * reassign dialog instead of running the action.
     */
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        val currentUserId = userProvider.getId()
        when {
            currentUserId == null || currentUserId != task.executor.id -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = stateManager.toCompleteThisTaskReassignIt,
                        positiveButtonText = stateManager.reassign,
                        negativeButtonText = stateManager.cancel,
                        positiveButtonCallback = { reassign(onSuccess) }
                    )
                )
            }
            else -> onSuccess()
        }
    }

    private fun reassign(onSuccess: () -> Unit) {
        // Without a current user id the method returns silently and the original action is
        // dropped.
        val currentUserId = userProvider.getId() ?: return
        launchWithError({
            throw it.addAction { reassign(onSuccess) }
        }) {
            try {
                postLoadingState(true)
                reassignUseCase.invoke(task.id, currentUserId)
                // The task is refreshed after reassignment so that it shows the new executor
                // before the original action runs.
                interactor.updateTaskAfterReassigned(taskId)
            } finally {
                postLoadingState(false)
            }
            // Runs only when reassignment and refresh both succeed; a failure throws with a retry
            // that repeats the whole reassignment together with the same action.
            onSuccess()
        }
    }

}
