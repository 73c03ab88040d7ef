/*
 * Drives the planogram task screen: handleUIEvent sends each UI event to a handler, and the
 * handler posts a route event or a UI message, or launches an interactor call with loading and
 * retry handling. The task reaches the screen only through the subscribeOnData collector. The
 * collector stores the task in currentTask and rebuilds the UI state through stateManager.update,
 * together with the selected segment and shelf numbers and a flag for whether any price tags can
 * be printed. Init must come first, because it sets taskId, starts the subscription and requests
 * the load; other handlers read currentTask and the selection. Actions that change the task go
 * through withExecutorCheck, which can first reassign the task to the current user.
 */
package ru.x5.mrm.task.planogram.v2.ui.task

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.task.common.domain.ReassignUseCase
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.planogram.v2.domain.PlanogramTaskInteractor
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramSegment
import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramTask
import ru.x5.mrm.task.planogram.v2.ui.productInfo.PlanogramTaskProductInfoScreenData
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskRouteEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * The "TASK" string and the four type parameters are passed to BaseScreenViewModel; stateManager
 * comes from initStateManager and builds every UI state and the dialog text used here.
 */
class PlanogramTaskViewModel : BaseScreenViewModel<PlanogramTaskUIEvent, PlanogramTaskUIState, PlanogramTaskRouteEvent, PlanogramTaskStateManager>("TASK") {

    /**
     * Holds the latest task from the subscription. It stays null until the first emission, and
     * handlers that read it do nothing or use defaults until then.
     */
    internal var currentTask: PlanogramTask? = null
    internal var originalTask: PlanogramTask? = null
    /**
     * Set only by the PriceTagLayoutSelected event. Changing it posts no new UI state, but later
     * print lists and the settings route read it.
     */
    private var selectedLayout: Layout? = null
    internal val interactor: PlanogramTaskInteractor = scope.get()
    /**
     * Resolved lazily, so the use case is only fetched from the scope when a reassignment actually
     * runs.
     */
    private val reassignUseCase: ReassignUseCase by lazy { scope.get() }
    private val userProvider: UserProvider = scope.get()
    private val userActionsLogger: UserActionsLogger by lazy { scope.get() }
    /**
     * Empty until Init supplies the id; every interactor call and route that needs the task id
     * uses this value.
     */
    internal var taskId = ""
    /**
     * -1 means no segment is selected yet. It keeps that value if the first emitted task has no
     * segments.
     */
    internal var selectedSegmentId = -1
    /**
     * -1 means no shelf is selected yet, for example when the chosen segment has no shelves.
     */
    internal var selectedShelfId = -1

    override fun initStateManager(): PlanogramTaskStateManager =
        scope.get()

    override fun handleUIEvent(event: PlanogramTaskUIEvent) {
        when (event) {
            is PlanogramTaskUIEvent.Init -> handleInit(event)
            is PlanogramTaskUIEvent.BackClick -> handleBackClick()
            is PlanogramTaskUIEvent.ExecutorClick -> handleExecutorClick()
            is PlanogramTaskUIEvent.Instruction -> handleInstruction()
            is PlanogramTaskUIEvent.ReassignClick -> handleReassignClick()
            is PlanogramTaskUIEvent.Reassigned -> handleReassigned()
            is PlanogramTaskUIEvent.PositionCardClick -> handlePositionCardClick(event)
            is PlanogramTaskUIEvent.PositionPhotoClick -> handleProductPhotoClick(event)
            is PlanogramTaskUIEvent.ScanClick -> handleScanClick()
            is PlanogramTaskUIEvent.ScanResult -> handleScanResult(event)
            is PlanogramTaskUIEvent.BringBack -> handleBringBack()
            is PlanogramTaskUIEvent.Complete -> handleComplete()
            is PlanogramTaskUIEvent.Pause -> handlePause()
            is PlanogramTaskUIEvent.Resume -> handleResume()
            is PlanogramTaskUIEvent.Start -> handleStart()
            is PlanogramTaskUIEvent.Reject -> handleReject()
            is PlanogramTaskUIEvent.Rejected -> handleRejected(event)
            is PlanogramTaskUIEvent.OpenAttachment -> handleOpenAttachment(event)
            is PlanogramTaskUIEvent.PrintAttachment -> handlePrintAttachmentClick(event)
            is PlanogramTaskUIEvent.ShowPermissionDialog -> handleShowPermissionDialog(event)
            is PlanogramTaskUIEvent.SegmentSelected -> handleSegmentSelected(event)
            is PlanogramTaskUIEvent.ShelfSelected -> handleShelfSelected(event)
            is PlanogramTaskUIEvent.SegmentPhotoClick -> handleSegmentPhotoClick(event)
            is PlanogramTaskUIEvent.SegmentPhotoDeleteClick -> handleSegmentPhotoDeleteClick(event)
            is PlanogramTaskUIEvent.SegmentPhotoAddClick -> handleSegmentPhotoAddClick()
            is PlanogramTaskUIEvent.SegmentPhotoAdded -> handleSegmentPhotoAdded(event)
            is PlanogramTaskUIEvent.Highlighted -> handleHighlighted()
            is PlanogramTaskUIEvent.PriceTagLayoutSettingsClick -> handlePrintSettingsClick()
            is PlanogramTaskUIEvent.PriceTagLayoutSelected -> handlePriceTagLayoutSelected(event)
            is PlanogramTaskUIEvent.PrintClick -> handlePrintClick()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(PlanogramTaskRouteEvent.Back)
    }

    private fun handleInit(event: PlanogramTaskUIEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        taskId = event.taskId
        // The collector is launched before the load is requested. loadTask posts no UI state of
        // its own, so the screen shows the task only through this subscription.
        subscribeOnData()
        loadTask()
    }

    private fun subscribeOnData() = launch {
        interactor.subscribeOnTask(taskId)
            .collect { task ->
                if (currentTask == null) {
                    setupSelectedSegmentAndShelf(task.planogram?.segments.orEmpty())
                }
                // currentTask is assigned after the selection is set up. This keeps the null check
                // above true for the first emission only.
                currentTask = task
                postUiState(
                    stateManager.update(
                        task,
                        selectedSegmentId,
                        selectedShelfId,
                        getItemsForPrint().isNotEmpty()
                    )
                )
            }
    }

    internal fun setupSelectedSegmentAndShelf(segments: List<PlanogramSegment>) {
        // The first segment with no photos is preferred, with a fallback to the first segment.
        // Example: segments 1, 2 and 3, where only segment 1 has photos, selects segment 2. If all
        // have photos it selects 1, and an empty list leaves both ids unchanged.
        val selectedSegment = segments.firstOrNull { it.photos.isEmpty() } ?: segments.firstOrNull()
        if (selectedSegment != null) {
            selectedSegmentId = selectedSegment.number
            // The shelf id changes only when the chosen segment has at least one shelf; otherwise
            // it keeps its previous value.
            selectedSegment.shelfList.firstOrNull()?.number?.let { shelfNumber ->
                selectedShelfId = shelfNumber
            }
        }
    }

    /**
     * On failure it logs a loading error and rethrows the throwable with an attached action that
     * calls loadTask again. Success logs an INFO event.
     */
    private fun loadTask(): Job = launchWithError(onError = { throwable ->
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.ERROR,
                action = UserAction.ON_TASK_CLICK,
                event = UserActionEventType.LOADING_TASK_ERROR
            )
        )

        throw throwable.addAction { loadTask() }
    }) {
        try {
            postLoadingState(true)
            interactor.loadTask(taskId)
            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.INFO,
                    action = UserAction.ON_TASK_CLICK,
                    event = UserActionEventType.SUCCESS
                )
            )
        } finally {
            // The finally block clears the loading indicator whether the load succeeds or throws.
            postLoadingState(false)
        }
    }

    /**
     * Segments are matched by their number field, not by list index, so the selection survives
     * reordering in new emissions.
     */
    private fun getSelectedSegment() = currentTask?.planogram?.segments?.find { it.number == selectedSegmentId }

    internal fun getSelectedShelf() = getSelectedSegment()?.shelfList?.find { it.number == selectedShelfId }

    private fun handleInstruction() {
        currentTask?.instruction?.let {
            postRouteEvent(PlanogramTaskRouteEvent.Instruction(it))
        }
    }

    private fun handleExecutorClick() {
        currentTask?.executor?.let {
            postRouteEvent(PlanogramTaskRouteEvent.OpenEmployee(it.id))
        }
    }

    private fun handleReassignClick() {
        currentTask?.executor?.let {
            // The department id may be null when the task has no department; the route is only
            // posted when an executor exists.
            postRouteEvent(
                PlanogramTaskRouteEvent.Reassign(
                    taskId,
                    it.id,
                    currentTask?.department?.id
                )
            )
        }
    }

    private fun handleReassigned() = launch {
        // Refreshes the task after the reassign screen reports success. Any change reaches the UI
        // only through the subscription.
        interactor.updateTaskAfterReassigned(taskId)
    }

    private fun handleShowPermissionDialog(event: PlanogramTaskUIEvent.ShowPermissionDialog) {
        postUiMessage(
            UiMessage.PermissionDialog(
                permissions = event.permissions,
                settingsCallback = { postRouteEvent(PlanogramTaskRouteEvent.OpenSystemAppSettings) }
            )
        )
    }

    private fun handleOpenAttachment(event: PlanogramTaskUIEvent.OpenAttachment): Job =
        launchWithError(
            onError = { throw it.addAction { handleOpenAttachment(event) } }
        ) {
            try {
                postLoadingState(true)
                // The attachment is looked up by id through the interactor, which returns its
                // local path and MIME type for the file route. A failure rethrows with a retry of
                // the same event.
                val attachment = interactor.getOrDownloadAttachment(event.attachmentId)
                postRouteEvent(PlanogramTaskRouteEvent.OpenFile(attachment.path, attachment.mimeType))
            } finally {
                postLoadingState(false)
            }
        }

    private fun handlePrintAttachmentClick(event: PlanogramTaskUIEvent.PrintAttachment) {
        // Only attachments listed on the current planogram can be printed; an unknown id or a null
        // task posts nothing.
        currentTask?.planogram?.attachments?.find { it.id == event.attachmentId }?.let {
            postRouteEvent(PlanogramTaskRouteEvent.PrintAttachment(stateManager.mapAttachment(it)))
        }
    }

    private fun handleSegmentSelected(event: PlanogramTaskUIEvent.SegmentSelected) {
        // Reselecting the current segment is ignored. Choosing another one resets the shelf to
        // that segment's first shelf, or to 0 when it has none.
        if (event.segmentNumber != selectedSegmentId) {
            selectedSegmentId = event.segmentNumber
            val selectedSegment = getSelectedSegment()
            selectedShelfId = selectedSegment?.shelfList?.firstOrNull()?.number ?: 0
            postUiState(
                stateManager.update(
                    currentTask!!,
                    selectedSegmentId,
                    selectedShelfId,
                    getItemsForPrint().isNotEmpty()
                )
            )
        }
    }

    private fun handleShelfSelected(event: PlanogramTaskUIEvent.ShelfSelected) {
        // The state is rebuilt only when the shelf actually changes, so the print flag is
        // recomputed for the new shelf.
        if (event.shelfNumber != selectedShelfId) {
            selectedShelfId = event.shelfNumber
            postUiState(
                stateManager.update(
                    currentTask!!,
                    selectedSegmentId,
                    selectedShelfId,
                    getItemsForPrint().isNotEmpty()
                )
            )
        }
    }

    private fun handleSegmentPhotoClick(event: PlanogramTaskUIEvent.SegmentPhotoClick) {
        val selectedSegment = getSelectedSegment()
        if (selectedSegment != null) {
            // indexOf relies on the photo's equality. A photo that is no longer in the segment
            // gives -1 and opens nothing.
            val index = selectedSegment.photos.indexOf(event.photo)
            if (index != -1) {
                postRouteEvent(PlanogramTaskRouteEvent.Gallery(selectedSegment.photos, index))
            }
        }
    }

    /**
     * The photo is removed from the segment selected when the coroutine runs. currentTask is not
     * changed here, so the updated list arrives only through the subscription.
     */
    private fun handleSegmentPhotoDeleteClick(event: PlanogramTaskUIEvent.SegmentPhotoDeleteClick): Unit = withExecutorCheck {
        launchWithError(
            onError = { throw it.addAction { handleSegmentPhotoDeleteClick(event) } }
        ) {
            try {
                postLoadingState(true)
                interactor.deleteSegmentPhoto(taskId, selectedSegmentId, event.photo)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSegmentPhotoAddClick() = withExecutorCheck {
        postRouteEvent(PlanogramTaskRouteEvent.TakePhoto)
    }

    private fun handleSegmentPhotoAdded(event: PlanogramTaskUIEvent.SegmentPhotoAdded): Job = launchWithError(
        onError = { throw it.addAction { handleSegmentPhotoAdded(event) } }
    ) {
        try {
            postLoadingState(true)
            interactor.addSegmentPhoto(taskId, selectedSegmentId, event.photos)
            // The state check uses currentTask as last emitted before this call. Example: with a
            // NEW or REOPENED task, adding photos also moves it to PROGRESS; a PAUSE task keeps
            // its state.
            if (currentTask?.state in arrayOf(TaskState.NEW, TaskState.REOPENED)) {
                interactor.changeTaskState(taskId, StateType.PROGRESS)
            }
        } finally {
            postLoadingState(false)
        }
    }

    private fun handleProductPhotoClick(event: PlanogramTaskUIEvent.PositionPhotoClick) {
        val selectedShelf = getSelectedShelf()
        if (selectedShelf != null) {
            // An unknown position id falls back to index 0, so the gallery still opens at the
            // first photo.
            val index = selectedShelf.positions.indexOfFirst { it.id == event.positionId }.takeIf { it != -1 } ?: 0
            // Positions without a full-size photo map to an empty string, so each gallery index
            // stays equal to its position index on the shelf.
            val photos = selectedShelf.positions.map { it.item.photos.fullSize ?: "" }
            postRouteEvent(PlanogramTaskRouteEvent.Gallery(photos, index))
        }
    }

    private fun handlePositionCardClick(event: PlanogramTaskUIEvent.PositionCardClick) {
        val selectedShelf = getSelectedShelf()
        if (selectedShelf != null) {
            // The card opens only when the position is on the selected shelf. Clicks for positions
            // on other shelves are ignored.
            val position = selectedShelf.positions.find { it.id == event.positionId }
            if (position != null) {
                val data = PlanogramTaskProductInfoScreenData(
                    productPhotoThumbnail = position.item.photos.thumbnail,
                    productPhotoFullSize = position.item.photos.fullSize,
                    productPlu = position.item.plu,
                    productName = position.item.name,
                    unit = position.item.unit,
                    stock = position.item.stock,
                    sellingPrice = position.item.sellingPrice,
                    regularPrice = position.item.regularPrice,
                    newPlanogramInfo = with(position.newPlanogramInfo) {
                        PlanogramTaskProductInfoScreenData.PlanogramPositionInfo(
                            segmentNumber = segmentNumber,
                            shelfNumber = shelfNumber,
                            positionNumber = positionNumber,
                            merchGroupCode = merchGroupCode,
                            faceWidth = faceWidth,
                            faceHeight = faceHeight,
                            faceDepth = faceDepth,
                            itemsNumber = itemsNumber,
                            displayStyle = displayStyle
                        )
                    },
                    oldPlanogramInfo = with(position.oldPlanogramInfo) {
                        PlanogramTaskProductInfoScreenData.PlanogramPositionInfo(
                            segmentNumber = segmentNumber,
                            shelfNumber = shelfNumber,
                            positionNumber = positionNumber,
                            merchGroupCode = merchGroupCode,
                            faceWidth = faceWidth,
                            faceHeight = faceHeight,
                            faceDepth = faceDepth,
                            itemsNumber = itemsNumber,
                            displayStyle = displayStyle
                        )
                    },
                )
                postRouteEvent(PlanogramTaskRouteEvent.ProductInfo(data))
            }
        }
    }

    private fun handleScanClick() {
        postRouteEvent(PlanogramTaskRouteEvent.Scan)
    }

    private fun handleScanResult(event: PlanogramTaskUIEvent.ScanResult): Unit = withExecutorCheck {
        launchWithError(
            onError = { throw it.addAction { handleScanResult(event) } }
        ) {
            // The scanned product's position on the selected shelf is highlighted until the
            // Highlighted event clears it; otherwise a message says where the product is.
            handleScanResultCoroutine(event)
        }
    }

    /**
     * afterCallback runs only after the interactor call returns without throwing. The retry action
     * repeats the call with the same state, comment and callback.
     */
    private fun changeTaskState(
        state: StateType,
        comment: String? = null,
        afterCallback: (() -> Unit)? = null
    ): Job = launchWithError(onError = {
        throw it.addAction {
            changeTaskState(
                state,
                comment,
                afterCallback
            )
        }
    }) {
        try {
            postLoadingState(true)
            // comment is null for every state change except a rejection, which passes the user's
            // reason.
            interactor.changeTaskState(taskId, state, comment)
            afterCallback?.invoke()
        } finally {
            postLoadingState(false)
        }
    }

    private fun handleBringBack() = withExecutorCheck {
        changeTaskState(StateType.REOPENED)
    }

    private fun handleStart() = withExecutorCheck {
        changeTaskState(StateType.PROGRESS)
    }

    private fun handleResume() = withExecutorCheck {
        changeTaskState(StateType.PROGRESS)
    }

    private fun handlePause() = withExecutorCheck {
        changeTaskState(StateType.PAUSE)
    }

    private fun handleComplete() = withExecutorCheck {
        // Nothing changes unless every segment has at least one photo. If the check fails, the
        // dialog is the only result.
        if (checkCompleteConditions()) {
            // The screen closes only after READY has been applied. A failure leaves the user on
            // the screen with the retry action.
            changeTaskState(StateType.READY, afterCallback = {
                postRouteEvent(PlanogramTaskRouteEvent.Back)
            })
        }
    }

    private fun checkCompleteConditions(): Boolean {
        val nonCheckedSegments: List<PlanogramSegment> =
            currentTask?.planogram?.segments?.filter { it.photos.isEmpty() }.orEmpty()
        return when {
            nonCheckedSegments.isNotEmpty() -> {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.notAllSegmentsWerePhotographed,
                        message = stateManager.getMessageForCompleteTaskNeedAddPhotos(nonCheckedSegments.map { it.number }),
                    )
                )
                false
            }

            else -> {
                true
            }
        }
    }

    private fun handleReject() = withExecutorCheck {
        postRouteEvent(PlanogramTaskRouteEvent.Reject)
    }

    private fun handleRejected(event: PlanogramTaskUIEvent.Rejected) {
        // A rejection uses the same READY state as completion, but passes the user's reason as the
        // comment. The screen goes back only after the change succeeds.
        changeTaskState(
            StateType.READY,
            event.reason,
            afterCallback = { postRouteEvent(PlanogramTaskRouteEvent.Back) }
        )
    }

    private fun handleHighlighted() {
        // Passing null clears the highlight set after a scan, once the UI reports that it has
        // shown it.
        postUiState(stateManager.highlightPosition(null))
    }

    private fun handlePrintSettingsClick() {
        postRouteEvent(PlanogramTaskRouteEvent.PriceTagLayoutSettings(layout = selectedLayout))
    }

    private fun handlePriceTagLayoutSelected(event: PlanogramTaskUIEvent.PriceTagLayoutSelected) {
        selectedLayout = event.layout
    }

    private fun handlePrintClick() {
        val itemsForPrint = getItemsForPrint()
        // Elvis binds tighter than !=, so an empty or missing shelf compares against 0. Example: 5
        // positions with 2 lacking a price give 3 items, and 3 != 5 shows the warning before
        // printing.
        if (itemsForPrint.size != getSelectedShelf()?.positions?.size ?: 0) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.notAllPriceTagsWillBePrinted,
                    message = stateManager.priceTagsForPlanogramProductsWithoutOrZeroPriceWillNotBePrinted,
                    action = { postRouteEvent(PlanogramTaskRouteEvent.PrintPriceTags(itemsForPrint)) },
                    buttonText = stateManager.accept
                )
            )
        } else {
            postRouteEvent(PlanogramTaskRouteEvent.PrintPriceTags(itemsForPrint))
        }
    }

    internal fun getItemsForPrint() = getSelectedShelf()?.positions?.filter {
        // Positions with a null or zero selling price are dropped. The result is empty when no
        // shelf is selected.
        it.item.sellingPrice != null && it.item.sellingPrice != 0.0f
    }?.map { position ->
        ProductPriceTag(
            plu = position.item.plu,
            name = position.item.name,
            photoUrl = position.item.photos.thumbnail,
            layoutTypeName = selectedLayout?.type?.value
        )
    }.orEmpty()

    // Runs the action only for the task's executor, otherwise offers to reassign the task first.
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        // The current user id is compared with the executor id of currentTask. The confirmation
        // dialog leads to reassign, which runs the same action after success.
        if (userProvider.getId() == currentTask?.executor?.id) {
            onSuccess()
        } else {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    message = stateManager.toCompleteThisTaskReassignIt,
                    positiveButtonText = stateManager.reassign,
                    negativeButtonText = stateManager.cancel,
                    positiveButtonCallback = { reassign(onSuccess) }
                )
            )
        }
    }

    private fun reassign(onSuccess: () -> Unit) {
        // Without a current user id the reassignment is skipped silently, and the pending action
        // never runs.
        val userId = userProvider.getId() ?: return
        launchWithError(onError = {
            throw it.addAction {
                reassign(
                    onSuccess
                )
            }
        }) {
            try {
                postLoadingState(true)
                reassignUseCase.invoke(taskId, userId)
                // The task is refreshed right after the reassignment, so the new executor reaches
                // currentTask through the subscription.
                interactor.updateTaskAfterReassigned(taskId)
            } finally {
                postLoadingState(false)
            }
            // The pending action runs after the finally block has cleared the loading state, and
            // only if both calls succeeded. A failure rethrows with a retry of the whole
            // reassignment.
            onSuccess()
        }
    }
}
