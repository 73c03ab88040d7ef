/*
 * Drives the planogram task screen: it turns UI events into task and position state changes, scan
 * checks, print requests, photo uploads and attachment handling, and sends the results back as UI
 * states and route events. Each background call runs through launchWithError, brackets the
 * interactor call with a loading state, and on failure rethrows the error with an attached retry
 * action. A scanned code is first tried as a segment/shelf QR code; otherwise it is looked up as a
 * product, and a decision chain picks one ScannedProductAction before any state is written. The
 * mutable fields hold the shared context: taskId comes from Init and must be set before Load or
 * any other call, task must hold a value before scan, segment or attachment handlers run, and the
 * selected segment and shelf limit where scans and prints apply.
 */
package ru.x5.mrm.task.planogram.ui

import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.base.BaseViewModel
import kotlinx.coroutines.Job
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.comments.domain.AttachmentInteractor
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskItemPlanogramState
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.print.attachment.domain.PrintAttachmentUseCase
import ru.x5.mrm.printPriceTag.attachment.ui.PrintAttachmentBottomSheet
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.task.planogram.domain.NewPlanogramInteractor
import ru.x5.mrm.task.planogram.domain.PlanogramQRInteractor
import ru.x5.mrm.task.planogram.domain.model.GkProduct
import ru.x5.mrm.task.planogram.domain.model.Segment
import ru.x5.mrm.task.planogram.domain.model.Shelf
import ru.x5.mrm.task.planogram.domain.model.Task
import ru.x5.mrm.task.planogram.domain.model.TaskItem
import ru.x5.mrm.task.planogram.ui.bottomSheet.CheckPlanogramBottomSheet
import ru.x5.mrm.task.planogram.ui.bottomSheet.PlanogramMapper
import ru.x5.mrm.task.planogram.ui.model.HighlightTaskItem
import ru.x5.mrm.task.planogram.ui.model.NewPlanogramRouteEvent
import ru.x5.mrm.task.planogram.ui.model.NewPlanogramUIEvent
import ru.x5.mrm.task.planogram.ui.model.NewPlanogramUIState
import ru.x5.mrm.task.planogram.ui.model.PlanogramTaskItem
import ru.x5.mrm.task.planogram.ui.model.ScannedProductAction
import ru.x5.mrm.task.planogram.ui.model.ScannedType
import ru.x5.mrm.task.planogram.ui.model.TaskItemButtonType
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * The state manager is passed to the base class and builds every UI state posted here. The four
 * interactors are the only paths to data, printing and attachments.
 */
internal class NewPlanogramViewModel(
    stateManager: NewPlanogramStateManager,
    private val interactor: NewPlanogramInteractor,
    private val attachmentsInteractor: AttachmentInteractor,
    private val printAttachmentUseCase: PrintAttachmentUseCase,
    private val planogramQRInteractor: PlanogramQRInteractor
) : BaseViewModel<NewPlanogramUIEvent, NewPlanogramUIState, NewPlanogramRouteEvent, NewPlanogramStateManager>(
    stateManager
) {

    /**
     * Resolved lazily through Koin on first use, so the screen-location and event calls below
     * depend on the Koin graph providing a UserActionsLogger.
     */
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Assigned only in handleInitEvent, and only when the bundle carries the task id key. Reading
     * it earlier, or after a routing failure, throws UninitializedPropertyAccessException.
     */
    private lateinit var taskId: String
    /**
     * Public lateinit. Every scan check, segment change and attachment lookup reads it, so it must
     * hold a value before those events arrive.
     */
    lateinit var task: Task
    /**
     * Current segment. handleShelfChanged and the highlight branch of getProductFromGk dereference
     * it with !!, so it must be set before those paths run.
     */
    var selectedSegment: Segment? = null
    /**
     * Current shelf. Scan matching, printing and the previous-item checks look only at this
     * shelf's items.
     */
    var selectedShelf: Shelf? = null
    /**
     * Last item matched by a product or price-tag scan. Its positionId is passed to addLocalItem
     * as the position after which a new local product goes, and it is cleared whenever the segment
     * or shelf changes so that stale anchors are not reused.
     */
    private var previousScannedItem: TaskItem? = null
    /**
     * Public. It is set to the scanned item's plu and position just before a position-state change
     * or local add is requested, and positionId stays null for local adds.
     */
    var highlightTaskItem: HighlightTaskItem? = null
    /**
     * Last layout chosen in the layout settings sheet. Its type value is copied into every
     * ProductPriceTag built here, and it stays null until a SelectedLayout event arrives.
     */
    private var layout: Layout? = null

    /**
     * Dispatches each event type to exactly one handler. Any Job returned by a handler is dropped,
     * so the event loop never waits for the background work to finish.
     */
    override fun handleUIEvent(event: NewPlanogramUIEvent) {
        when (event) {
            is NewPlanogramUIEvent.Init -> handleInitEvent(event)
            is NewPlanogramUIEvent.Load -> handleLoadEvent()
            is NewPlanogramUIEvent.Instruction -> handleInstructionEvent(event)
            is NewPlanogramUIEvent.Resume -> handleResume()
            is NewPlanogramUIEvent.Pause -> handlePause()
            is NewPlanogramUIEvent.Complete -> handleComplete()
            is NewPlanogramUIEvent.Reassign -> handleReassign()
            is NewPlanogramUIEvent.Start -> handleStart()
            is NewPlanogramUIEvent.BringBack -> handleChangeStatusToReopened()
            is NewPlanogramUIEvent.Photo -> handlePhoto(event)
            is NewPlanogramUIEvent.TakePhoto -> handleTakePhoto()
            is NewPlanogramUIEvent.PhotoClick -> handlePhotoClick(event.photoPath)
            is NewPlanogramUIEvent.PhotoDeleteClick -> handlePhotoDeleteClick(event.photoPath)
            is NewPlanogramUIEvent.SegmentChanged -> handleSegmentChanged(event.segmentId)
            is NewPlanogramUIEvent.ShelfChanged -> handleShelfChanged(event.shelfId)
            is NewPlanogramUIEvent.Scan -> handleScan()
            is NewPlanogramUIEvent.ProductClick -> handleProductClick(event.positionId)
            is NewPlanogramUIEvent.ChangeLayoutSettings -> handleChangeLayoutSettings()
            is NewPlanogramUIEvent.ScanResult -> {
                handleScanResult(event)
            }

            is NewPlanogramUIEvent.OpenPrintPlanogram -> handleOpenPrintPlanogram(event.attachmentId)
            is NewPlanogramUIEvent.StoragePermissionGranted -> handleStoragePermissionGranted()
            is NewPlanogramUIEvent.OpenPlanogram -> handleOpenPlanogram(event.attachmentId)
            is NewPlanogramUIEvent.PrintPlanogram -> handlePrintPlanogram(
                event.attachmentId,
                event.printerName
            )

            is NewPlanogramUIEvent.ItemPhotoClick -> handleItemPhotoClick(event.positionId)

            is NewPlanogramUIEvent.Reject -> handleReject()
            is NewPlanogramUIEvent.RejectPlanogram -> handleRejectPlanogram(event.comment)

            is NewPlanogramUIEvent.CheckListItemButtonClick -> handleCheckListItemButtonClick(event)

            is NewPlanogramUIEvent.Print -> handlePrint()
            is NewPlanogramUIEvent.SelectedLayout -> handleSelectedLayout(event.layout)
        }
    }

    /**
     * Rejection moves the task to READY and passes the user's comment along with the state. On
     * failure the retry action repeats the same call with the same comment.
     */
    private fun handleRejectPlanogram(comment: String): Job = launchWithError(
        onError = { throw it.addAction(action = { handleRejectPlanogram(comment) }) }
    ) {
        // The loading flag is cleared in finally, so a failed request does not leave the spinner
        // showing before onError rethrows.
        postUIState(stateManager.createLoadingState(true))
        try {
            interactor.changeTaskState(taskId, StateType.READY, comment)
        } finally {
            postUIState(stateManager.createLoadingState(false))
        }
    }

    /**
     * Only logs the action and opens the reject dialog. The actual state change happens later,
     * when the dialog sends RejectPlanogram with a comment.
     */
    private fun handleReject() {
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.TASKS_REJECT,
                event = UserActionEventType.SUCCESS
            )
        )
        postRouteEvent(NewPlanogramRouteEvent.RejectDialog)
    }

    /**
     * The gallery shows one entry per distinct item id. The clicked position is first resolved to
     * its item id, and then that id's index in the deduplicated list is found. Example: positions
     * p1 and p2 share id A and p3 has id B, so the list is [A, B] and clicking p3 opens index 1.
     */
    private fun handleItemPhotoClick(positionId: String) {
        val itemId = selectedShelf?.items?.firstOrNull { item ->
            item.positionId == positionId
        }?.id
        val items = selectedShelf?.items?.distinctBy { it.id }
        val itemIndex = items?.indexOfFirst { item ->
            item.id == itemId
        } ?: -1
        // The photos list follows the same deduplicated order as the index, and an item without
        // photos contributes an empty value.
        val photos = items?.map { it.photos?.fullSize.orEmpty() }.orEmpty()
        // Nothing opens when no shelf is selected or the position is not on it.
        if (itemIndex != -1) {
            postRouteEvent(NewPlanogramRouteEvent.Gallery(photos, itemIndex))
        }
    }

    /**
     * The barcode is first checked as a planogram QR code. If the interactor returns null, it is
     * treated as a product or price-tag barcode and looked up remotely.
     */
    private fun handleScanResult(event: NewPlanogramUIEvent.ScanResult) {
        val qr = planogramQRInteractor.getQR(event.barcode.value)

        qr?.let { planogramQR ->
            handleSegmentAndShelfChanged(planogramQR.segmentNumber, planogramQR.shelfNumber)
        } ?: run {
            getProductFromGk(event.barcode)
        }
    }

    /**
     * Opens the comparison sheet with both the old and the new planogram placement of the clicked
     * item. An unknown position does nothing.
     */
    private fun handleProductClick(positionId: String) {
        val item = selectedShelf?.items?.firstOrNull { item ->
            item.positionId == positionId
        }
        if (item != null) {
            val dialogData = CheckPlanogramBottomSheet.DialogData(
                id = item.id,
                title = item.name,
                oldPlanogram = PlanogramMapper(item.oldPlanogram),
                newPlanogram = PlanogramMapper(item.newPlanogram)
            )
            postRouteEvent(NewPlanogramRouteEvent.ShowCheckPlanogram(dialogData))
        }
    }

    private fun handleChangeLayoutSettings() {
        // The current layout is passed along so the sheet can start from the existing choice.
        postRouteEvent(NewPlanogramRouteEvent.ShowLayoutSettings(PrintSettingsType.LAYOUTS, layout))
    }

    /**
     * Scanning from a NEW or PAUSE task first requests PROGRESS. The scanner route is posted right
     * away, without waiting for that state change to finish.
     */
    private fun handleScan() {
        when (task.state) {
            StateType.NEW -> {
                changeTaskState(StateType.PROGRESS)
            }

            StateType.PAUSE -> {
                changeTaskState(StateType.PROGRESS)
            }

            else -> {
                // nothing to do
            }
        }
        postRouteEvent(NewPlanogramRouteEvent.Scan)
    }

    /**
     * Used for QR scans. The shelf is searched only within the matching segment, so a valid shelf
     * number under the wrong segment still counts as not found.
     */
    private fun handleSegmentAndShelfChanged(segmentId: Int, shelfId: Int) {
        val segment = task.segments.firstOrNull { segment ->
            segment.id == segmentId
        }

        val shelf = segment?.shelfList?.firstOrNull {
            it.id == shelfId
        }

        // Selection changes only when both lookups succeed. Otherwise the current selection stays
        // and a QR error is shown.
        if (segment != null && shelf != null) {
            selectedSegment = segment
            selectedShelf = shelf
            previousScannedItem = null
            postUIState(stateManager.update(task, segment, shelf))
        } else {
            postRouteEvent(NewPlanogramRouteEvent.ShowScanQRCodeError)
        }
    }

    /**
     * first() throws NoSuchElementException when no segment has this id, which includes a null id.
     */
    private fun handleSegmentChanged(segmentId: Int?) {
        val selectedSegment =
            this@NewPlanogramViewModel.task.segments.first { segment ->
                segment.id == segmentId
            }
        this.selectedSegment = selectedSegment
        // Jumps to the first unchecked shelf of the new segment, so the user lands on remaining
        // work.
        this.selectedShelf = findFirstNotCheckedShelf(selectedSegment)
        this.previousScannedItem = null

        postUIState(stateManager.update(task, selectedSegment, this.selectedShelf!!))
    }

    private fun handleShelfChanged(shelfId: Int?) {
        // Looks only inside the current segment and throws if it is null or the id is absent.
        val selectedShelf = selectedSegment!!.shelfList.first { shelf ->
            shelf.id == shelfId
        }
        this.selectedShelf = selectedShelf
        this.previousScannedItem = null

        postUIState(stateManager.update(task, selectedSegment!!, selectedShelf))
    }

    private fun handleSelectedLayout(event: Layout?) {
        layout = event
    }

    /**
     * Chooses which shelf items get price tags, with zero-price items always left out. First
     * choice: items that need a printed tag or have an invalid tag. Second: items with a non-null
     * state that is not yet done. Last: every non-zero-price item. Example: states
     * [PRODUCT_PRICE_TAG_DONE, ZERO_PRICE, PUT_LABEL] give no first-choice items, so the second
     * choice yields only the PUT_LABEL item.
     */
    private fun handlePrint() {
        selectedShelf ?: return
        val itemsForPrint = selectedShelf!!.items.filterNot {
            it.planogramState == TaskItemPlanogramState.ZERO_PRICE ||
                    it.planogramState == TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL
        }
        val itemsForPrintPriceTags = itemsForPrint.filter {
            it.planogramState == TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG ||
                    it.planogramState == TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL ||
                    it.planogramState == TaskItemPlanogramState.INVALID_PRICE_TAG ||
                    it.planogramState == TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL
        }
        if (itemsForPrintPriceTags.isNotEmpty()) {
            postRouteEvent(NewPlanogramRouteEvent.Print(itemsForPrintPriceTags.map {
                ProductPriceTag(
                    plu = it.plu,
                    name = it.name,
                    photoUrl = it.photos?.thumbnail,
                    layoutTypeName = layout?.type?.value
                )
            }))
        } else {
            val items = itemsForPrint.filter {
                it.planogramState != TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE &&
                        it.planogramState != TaskItemPlanogramState.LABEL_PRICE_TAG_DONE &&
                        it.planogramState != null
            }
            if (items.isNotEmpty()) {
                postRouteEvent(NewPlanogramRouteEvent.Print(items.map {
                    ProductPriceTag(
                        plu = it.plu,
                        name = it.name,
                        photoUrl = it.photos?.thumbnail,
                        layoutTypeName = layout?.type?.value
                    )
                }))
            } else {
                // This fallback list is empty when every item on the shelf is in a zero-price
                // state.
                postRouteEvent(NewPlanogramRouteEvent.Print(itemsForPrint.map {
                    ProductPriceTag(
                        plu = it.plu,
                        name = it.name,
                        photoUrl = it.photos?.thumbnail,
                        layoutTypeName = layout?.type?.value
                    )
                }))
            }
        }
    }

    private fun handleCheckListItemButtonClick(event: NewPlanogramUIEvent.CheckListItemButtonClick) {
        // NO_PRODUCT marks the position PUT_LABEL, PRODUCT_IN_TRANSIT sets its state from a price
        // lookup, and PRINT sends a single tag for the clicked item. A position not on the shelf
        // prints nothing.
        when (TaskItemButtonType.of(event.buttonId)) {
            TaskItemButtonType.NO_PRODUCT -> {
                changePositionState(event.positionId, TaskItemPlanogramState.PUT_LABEL)
            }

            TaskItemButtonType.PRODUCT_IN_TRANSIT -> {
                productInTransit(event.positionId)
            }

            TaskItemButtonType.PRINT -> {
                selectedShelf!!.items.firstOrNull { item ->
                    item.positionId == event.positionId
                }?.let { item ->
                    postRouteEvent(NewPlanogramRouteEvent.Print(
                        listOf(
                            ProductPriceTag(
                                plu = item.plu,
                                name = item.name,
                                photoUrl = item.photos?.thumbnail,
                                layoutTypeName = layout?.type?.value
                            )
                        )
                    ))
                }
            }
        }
    }

    /**
     * A null position, an unknown position or an item without a PLU does nothing. Otherwise the
     * product's price is fetched, so that the state set after labeling reflects it.
     */
    private fun productInTransit(positionId: String?) {
        positionId ?: return

        selectedShelf!!.items.firstOrNull { item ->
            item.positionId == positionId
        }?.plu?.let { plu ->
            launchWithError(
                onError = { throw it.addAction(action = { productInTransit(positionId) }) }
            ) {
                postUIState(stateManager.createLoadingState(true))
                try {
                    val gkProduct = interactor.getProductFromGK(plu)

                    // A selling price of zero or less gives ZERO_PRICE_AFTER_PUT_LABEL, while a
                    // null or positive price gives PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL. For
                    // example, 0.0 leads to the zero-price state and 49.9 leads to the print
                    // state.
                    val state =
                        gkProduct.sellingPrice?.takeIf { it <= 0 }?.let {
                            TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL
                        } ?: TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL
                    interactor.changePositionState(taskId, positionId, state)
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
            }
        }
    }

    /**
     * Shared helper for a direct position-state write. The retry action repeats the same position
     * and state, and a null position is ignored.
     */
    private fun changePositionState(positionId: String?, state: TaskItemPlanogramState) {
        positionId ?: return

        launchWithError(
            onError = { throw it.addAction(action = { changePositionState(positionId, state) }) }
        ) {
            postUIState(stateManager.createLoadingState(true))
            try {
                interactor.changePositionState(taskId, positionId, state)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    /**
     * A PROGRESS failure is rethrown bare, with no retry. Every other state gets both a plain
     * retry and an extra retry that forces the change with isForce = true.
     */
    private fun changeTaskState(
        state: StateType,
        afterChangeCallback: ((Unit) -> Unit)? = null,
        isForce: Boolean? = null
    ): Job = launchWithError(
        onError = {
            if (state == StateType.PROGRESS) {
                throw it
            }
            throw it.addAction(
                extraAction = { changeTaskState(state, afterChangeCallback, true) },
                action = { changeTaskState(state, afterChangeCallback) }
            )
        }
    ) {
        postUIState(stateManager.createLoadingState(true))
        try {
            interactor.changeTaskState(taskId, state, isForce = isForce)
        } finally {
            postUIState(stateManager.createLoadingState(false))
        }
        // Runs only after a successful request, because an exception from the interactor skips
        // this line after finally clears the loading state. This is why Complete closes the screen
        // only after READY succeeds.
        afterChangeCallback?.invoke(Unit)
    }

    private fun handleComplete() = changeTaskState(
        StateType.READY,
        afterChangeCallback = {
            postRouteEvent(NewPlanogramRouteEvent.Finish)
        }
    )

    private fun handleStart() = changeTaskState(StateType.PROGRESS)

    private fun handlePause() = changeTaskState(StateType.PAUSE)

    private fun handleResume() = changeTaskState(StateType.PROGRESS)

    private fun handleReassign() {
        postRouteEvent(NewPlanogramRouteEvent.Reassign(taskId))
    }

    private fun handleInstructionEvent(event: NewPlanogramUIEvent.Instruction) {
        postRouteEvent(NewPlanogramRouteEvent.Instruction(event.instruction))
    }

    /**
     * If the task id key is missing, the screen finishes and taskId stays uninitialized. The
     * second read with !! only runs after the null check has passed.
     */
    private fun handleInitEvent(event: NewPlanogramUIEvent.Init) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        val newPlanogramTaskId = event.bundle?.getString("new_planogram_task_id_key")

        val isValidRouting = newPlanogramTaskId != null
        if (isValidRouting.not()) {
            postRouteEvent(NewPlanogramRouteEvent.Finish)
        } else {
            taskId = event.bundle!!.getString("new_planogram_task_id_key")!!
        }
    }

    /**
     * Starts collecting task updates, then requests a load. These are two independent coroutines,
     * and the loaded data is not returned here.
     */
    private fun handleLoadEvent() {
        subscribeOnTask()
        loadTask()
    }

    private fun loadTask(): Job = launchWithError(
        onError = {
            throw it.addAction(
                action = {
                    userActionsLogger.send(
                        UserActionEvent(
                            level = UserActionEventLevel.ERROR,
                            action = UserAction.ON_TASK_CLICK,
                            event = UserActionEventType.LOADING_TASK_ERROR
                        )
                    )
                    loadTask()
                }
            )
        }
    ) {
        postUIState(stateManager.createLoadingState(true))
        try {
            interactor.loadTask(taskId)
            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.INFO,
                    action = UserAction.ON_TASK_CLICK,
                    event = UserActionEventType.SUCCESS
                )
            )
        } finally {
            postUIState(stateManager.createLoadingState(false))
        }
    }

    /**
     * Collection keeps running while the flow emits, inside the ViewModel's scope. Each emission
     * goes to SubscribeOnTaskCollector, which receives this ViewModel.
     */
    private fun subscribeOnTask() = launch {
        interactor.subscribeOnTask(taskId).collect(SubscribeOnTaskCollector(this@NewPlanogramViewModel))
    }

    /**
     * The lookup and the scan decision run inside runCatching, so the loading flag is cleared on
     * both success and failure. getOrThrow then hands any error to onError, which attaches a retry
     * for the same barcode.
     */
    private fun getProductFromGk(scannedBarCode: UiBarcode): Job = launchWithError(
        onError = { throw it.addAction(action = { getProductFromGk(scannedBarCode) }) }
    ) {
        val scannedProductAction = postUIState(stateManager.createLoadingState(true)).runCatching {
            val gkProduct = interactor.getProductFromGK(scannedBarCode.value)
            val scannedProduct =
                processScannedProductOrPriceTag(gkProduct)
            processScannedProductAction(
                scannedProduct
            )
        }.also {
            postUIState(stateManager.createLoadingState(false))
        }.getOrThrow()

        // AddLocalProduct and ChangeState need no further UI step here, because their interactor
        // calls already ran in processScannedProductAction. HighLightItem redraws the shelf with
        // the item marked, and ShowError shows a message.
        when (scannedProductAction) {
            is ScannedProductAction.AddLocalProduct -> {
                // nothing to do
            }

            is ScannedProductAction.ChangeState -> {
                // nothing to do
            }

            is ScannedProductAction.HighLightItem -> {
                postUIState(stateManager.update(
                    task,
                    selectedSegment!!,
                    selectedShelf!!,
                    HighlightTaskItem(
                        scannedProductAction.item.plu,
                        scannedProductAction.item.positionId
                    )
                ))
            }

            is ScannedProductAction.ShowError -> {
                postRouteEvent(NewPlanogramRouteEvent.ShowMessage(
                    scannedProductAction.title,
                    scannedProductAction.message
                ))
            }
        }
    }

    /**
     * Decides what a scanned product or price tag means for the current shelf. The cases are
     * checked in order: unknown PLU, not in the planogram, in the planogram but on another shelf,
     * an untracked item, and then the state-based checks.
     */
    private fun processScannedProductOrPriceTag(gkProduct: GkProduct): ScannedProductAction {
        val productsByPlu = findItemsInPlanogramByPlu(task.segments, gkProduct.plu)
        // Keeps only the matches whose new planogram places them on the selected segment and
        // shelf.
        val productsOnSelectedSegmentAndShelf = productsByPlu.filter { item ->
            item.item.newPlanogram.segmentNumber == selectedSegment?.id &&
                    item.item.newPlanogram.shelfNumber == selectedShelf?.id
        }
        return when {
            // This check comes before the empty check on purpose. A null PLU also gives an empty
            // match list, which would otherwise add a local product.
            gkProduct.plu == null -> {
                ScannedProductAction.ShowError(message = stateManager.productNotFoundGk)
            }

            productsByPlu.isEmpty() -> {
                ScannedProductAction.AddLocalProduct(gkProduct)
            }

            productsOnSelectedSegmentAndShelf.isEmpty() -> {
                // The location in the error message comes from the first match, with "-" for any
                // missing number.
                val planogramData =
                    productsByPlu.firstOrNull()?.item?.newPlanogram
                ScannedProductAction.ShowError(
                    message = stateManager.noProductOnSelectedSegmentAndShelf(
                        segmentNumber = planogramData?.segmentNumber?.toString() ?: "-",
                        shelfNumber = planogramData?.shelfNumber?.toString() ?: "-"
                    )
                )
            }

            // A matched item with no planogram state is only highlighted, and no checks or state
            // changes follow.
            productsOnSelectedSegmentAndShelf.first().item.planogramState == null -> {
                ScannedProductAction.HighLightItem(productsOnSelectedSegmentAndShelf.first().item)
            }

            else -> {
                val scannedType = getScannedType(
                    priceTagActionType = gkProduct.priceTagActionType,
                    sellingPrice = gkProduct.sellingPrice
                )

                // When a PLU appears more than once on the shelf, the scan type picks the copy
                // still waiting for that kind of scan. A price tag prefers print-pending copies
                // over invalid-tag copies.
                val item = when (scannedType) {
                    is ScannedType.Product -> {
                        productsOnSelectedSegmentAndShelf.firstOrNull { item ->
                            item.item.planogramState == TaskItemPlanogramState.PUT_SCAN_PRODUCT ||
                                    item.item.planogramState == TaskItemPlanogramState.PUT_LABEL ||
                                    item.item.planogramState == TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL ||
                                    item.item.planogramState == TaskItemPlanogramState.LABEL_PRICE_TAG_DONE
                        }
                    }

                    is ScannedType.PriceTag -> {
                        productsOnSelectedSegmentAndShelf.firstOrNull { item ->
                            item.item.planogramState == TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG ||
                                    item.item.planogramState == TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL
                        } ?: productsOnSelectedSegmentAndShelf.firstOrNull { item ->
                            item.item.planogramState == TaskItemPlanogramState.INVALID_PRICE_TAG ||
                                    item.item.planogramState == TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL
                        }
                    }
                }
                // If no copy is waiting, the last copy on the shelf is used, both as the scan
                // anchor and for the state checks.
                previousScannedItem =
                    item?.item ?: productsOnSelectedSegmentAndShelf.last().item
                itemCheckAfterScan(
                    planogramTaskItem = item ?: productsOnSelectedSegmentAndShelf.last(),
                    scannedType = scannedType
                )
            }
        }
    }

    /**
     * Returns every item with this PLU across all segments and shelves, in planogram order. Each
     * result carries the nearest earlier item on the same shelf whose state is non-null. Example:
     * a shelf [X(null state), Y(PUT_SCAN_PRODUCT), Z] with Z matching gives Z a previous item of
     * Y, and X is never a previous item.
     */
    private fun findItemsInPlanogramByPlu(
        segments: List<Segment>,
        plu: String?
    ): List<PlanogramTaskItem> {
        plu ?: return emptyList()

        val taskItems = mutableListOf<PlanogramTaskItem>()
        segments.forEach { segment ->
            segment.shelfList.forEach { shelf ->
                var previousItem: TaskItem? = null
                shelf.items.forEach { taskItem ->
                    if (taskItem.plu == plu) {
                        taskItems.add(
                            PlanogramTaskItem(
                                item = taskItem,
                                previousItem = previousItem
                            )
                        )
                    }
                    // Updated after the match check, so an item is never its own previous item.
                    if (taskItem.planogramState != null) {
                        previousItem = taskItem
                    }
                }
            }
        }

        return taskItems
    }

    /**
     * A non-null price-tag action marks the scan as a price tag, and anything else counts as a
     * product scan. Both keep the selling price for the later price checks.
     */
    private fun getScannedType(
        priceTagActionType: PriceTagActionType?,
        sellingPrice: Float?
    ): ScannedType =
        priceTagActionType?.let {
            ScannedType.PriceTag(
                priceTagActionType = priceTagActionType,
                sellingPrice = sellingPrice
            )
        } ?: ScannedType.Product(sellingPrice = sellingPrice)

    /**
     * Checks the scan type against the item's current state. A price tag is refused until the
     * product is scanned or labeled. A product scan is refused when its tag is already pending or
     * needs replacing. Order-sensitive states go on to the previous-item checks, and unmatched
     * states fall back to a highlight.
     */
    private fun itemCheckAfterScan(
        planogramTaskItem: PlanogramTaskItem,
        scannedType: ScannedType
    ): ScannedProductAction =
        when (scannedType) {
            is ScannedType.PriceTag -> when (planogramTaskItem.item.planogramState) {
                TaskItemPlanogramState.PUT_SCAN_PRODUCT -> {
                    ScannedProductAction.ShowError(message = stateManager.scanProductFirst)
                }

                TaskItemPlanogramState.PUT_LABEL -> {
                    ScannedProductAction.ShowError(message = stateManager.firstPutLabelProductInTransit)
                }

                TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL,
                TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG,
                TaskItemPlanogramState.INVALID_PRICE_TAG,
                TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL -> {
                    checkPreviousItemOnShelfForScannedPriceTag(
                        scannedTaskItem = planogramTaskItem.item,
                        previousTaskItem = planogramTaskItem.previousItem,
                        scannedType = scannedType
                    )
                }

                TaskItemPlanogramState.ZERO_PRICE,
                TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL -> {
                    ScannedProductAction.ChangeState(
                        item = planogramTaskItem.item,
                        scannedType = scannedType
                    )
                }

                else -> ScannedProductAction.HighLightItem(planogramTaskItem.item)

            }

            is ScannedType.Product -> when (planogramTaskItem.item.planogramState) {
                TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG -> {
                    ScannedProductAction.ShowError(message = stateManager.alreadyScannedProduct)
                }

                TaskItemPlanogramState.PUT_SCAN_PRODUCT -> {
                    checkPreviousItemOnShelfForScannedProduct(
                        scannedTaskItem = planogramTaskItem.item,
                        previousTaskItem = planogramTaskItem.previousItem,
                        scannedType = scannedType
                    )
                }

                TaskItemPlanogramState.PUT_LABEL,
                TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL,
                TaskItemPlanogramState.ZERO_PRICE,
                TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL,
                TaskItemPlanogramState.LABEL_PRICE_TAG_DONE -> {
                    ScannedProductAction.ChangeState(
                        item = planogramTaskItem.item,
                        scannedType = scannedType
                    )
                }

                TaskItemPlanogramState.INVALID_PRICE_TAG,
                TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL -> {
                    ScannedProductAction.ShowError(message = stateManager.printAndPutNewPriceTag)
                }

                else -> ScannedProductAction.HighLightItem(planogramTaskItem.item)
            }
        }

    /**
     * Enforces shelf order for product scans. An item with no tracked predecessor can change state
     * at once. If the predecessor still waits for its product scan, the error names the first item
     * on the selected shelf still in PUT_SCAN_PRODUCT, or falls back to a general message when
     * there is none.
     */
    private fun checkPreviousItemOnShelfForScannedProduct(
        scannedTaskItem: TaskItem,
        previousTaskItem: TaskItem?,
        scannedType: ScannedType
    ): ScannedProductAction {
        previousTaskItem ?: return ScannedProductAction.ChangeState(scannedTaskItem, scannedType)
        return when (previousTaskItem.planogramState) {
            TaskItemPlanogramState.PUT_SCAN_PRODUCT -> {
                val productForScan = selectedShelf?.items?.firstOrNull { item ->
                    item.planogramState == TaskItemPlanogramState.PUT_SCAN_PRODUCT
                }
                val message = if (productForScan != null) {
                    "${stateManager.needToScanProduct} ${stateManager.positionShort} ${productForScan.newPlanogram.positionNumber}"
                } else {
                    stateManager.youDontScanPreviousProduct
                }
                ScannedProductAction.ShowError(message = message)
            }

            // A predecessor whose product step is over, even if its tag is still pending, does not
            // block the next product scan.
            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL,
            TaskItemPlanogramState.ZERO_PRICE,
            TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL,
            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG,
            TaskItemPlanogramState.INVALID_PRICE_TAG,
            TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL,
            TaskItemPlanogramState.LABEL_PRICE_TAG_DONE,
            TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE -> {
                ScannedProductAction.ChangeState(scannedTaskItem, scannedType)
            }

            TaskItemPlanogramState.PUT_LABEL -> {
                ScannedProductAction.ShowError(message = stateManager.youDontPutLabelInTransitForPreviousProduct)
            }

            else -> ScannedProductAction.HighLightItem(scannedTaskItem)
        }
    }

    /**
     * Enforces order for price-tag scans. With no predecessor, any unscanned or unlabeled product
     * on the shelf blocks the tag. A predecessor whose tag still needs printing also blocks, and
     * the message names the first such position.
     */
    private fun checkPreviousItemOnShelfForScannedPriceTag(
        scannedTaskItem: TaskItem,
        previousTaskItem: TaskItem?,
        scannedType: ScannedType
    ): ScannedProductAction {
        previousTaskItem ?: run {
            val isExistNotProcessedProductsOnShelf = selectedShelf?.items?.any { item ->
                item.planogramState == TaskItemPlanogramState.PUT_SCAN_PRODUCT ||
                        item.planogramState == TaskItemPlanogramState.PUT_LABEL
            } ?: false

            return if (isExistNotProcessedProductsOnShelf) {
                ScannedProductAction.ShowError(message = stateManager.youDontProcessedAllProductsOnShelf)
            } else {
                ScannedProductAction.ChangeState(scannedTaskItem, scannedType)
            }
        }
        return when (previousTaskItem.planogramState) {
            TaskItemPlanogramState.PUT_SCAN_PRODUCT -> {
                val productForScan = selectedShelf?.items?.firstOrNull { item ->
                    item.planogramState == TaskItemPlanogramState.PUT_SCAN_PRODUCT
                }
                val message = if (productForScan != null) {
                    "${stateManager.needToScanProduct} ${stateManager.positionShort} ${productForScan.newPlanogram.positionNumber}"
                } else {
                    stateManager.youDontScanPreviousProduct
                }
                ScannedProductAction.ShowError(message = message)
            }

            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG,
            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL -> {
                val priceTagForScan = selectedShelf?.items?.firstOrNull { item ->
                    item.planogramState == TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG ||
                            item.planogramState == TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL
                }
                val message = if (priceTagForScan != null) {
                    "${stateManager.needToScanPriceTag} ${stateManager.positionShort} ${priceTagForScan.newPlanogram.positionNumber}"
                } else {
                    stateManager.youDontScanPreviousPriceTag
                }
                ScannedProductAction.ShowError(message = message)
            }

            // Predecessors that are zero-priced, done, or waiting only for a replacement tag do
            // not block this tag.
            TaskItemPlanogramState.ZERO_PRICE,
            TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL,
            TaskItemPlanogramState.INVALID_PRICE_TAG,
            TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL,
            TaskItemPlanogramState.LABEL_PRICE_TAG_DONE,
            TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE -> {
                ScannedProductAction.ChangeState(scannedTaskItem, scannedType)
            }

            TaskItemPlanogramState.PUT_LABEL -> {
                ScannedProductAction.ShowError(message = stateManager.youDontPutLabelInTransitForPreviousProduct)
            }

            else -> ScannedProductAction.HighLightItem(scannedTaskItem)
        }
    }

    /**
     * Applies the chosen action through the interactor. A ChangeState that would not change
     * anything, or whose position is null, is turned into a HighLightItem so the caller only
     * highlights. AddLocalProduct inserts the product after previousScannedItem on the selected
     * segment and shelf.
     */
    private suspend fun processScannedProductAction(
        scannedProductAction: ScannedProductAction
    ): ScannedProductAction {
        when (scannedProductAction) {
            is ScannedProductAction.ChangeState -> {
                val newState =
                    getNewStateForItem(scannedProductAction.item, scannedProductAction.scannedType)
                val positionId = scannedProductAction.item.positionId
                if (newState != null &&
                    scannedProductAction.item.planogramState != newState &&
                    positionId != null
                ) {
                    // Set before the interactor call, so the field already names the changed item
                    // when that call returns.
                    this.highlightTaskItem =
                        HighlightTaskItem(
                            plu = scannedProductAction.item.plu,
                            positionId = positionId
                        )
                    interactor.changePositionState(taskId, positionId, newState)
                } else {
                    return ScannedProductAction.HighLightItem(scannedProductAction.item)
                }
            }

            is ScannedProductAction.AddLocalProduct -> {
                highlightTaskItem =
                    HighlightTaskItem(plu = scannedProductAction.gkProduct.plu, positionId = null)
                interactor.addLocalItem(
                    taskId,
                    scannedProductAction.gkProduct,
                    selectedSegment?.id,
                    selectedShelf?.id,
                    previousScannedItem?.positionId
                )
            }

            else -> {}
        }
        return scannedProductAction
    }

    /**
     * Maps a scan to the item's next state. A CHANGE or REMOVE price tag marks the tag invalid,
     * any other tag marks it done, and the after-label variants are kept. A product scan makes the
     * tag print-pending. Unlisted states stay the same.
     */
    private fun getNewStateForItem(
        taskItem: TaskItem,
        scannedType: ScannedType
    ): TaskItemPlanogramState? {
        var newState: TaskItemPlanogramState?
        when (scannedType) {
            is ScannedType.PriceTag -> {
                val isNeedToRemoveOrChangePriceTag = scannedType.priceTagActionType == PriceTagActionType.CHANGE ||
                        scannedType.priceTagActionType == PriceTagActionType.REMOVE
                newState = if (isNeedToRemoveOrChangePriceTag) {
                    when (taskItem.planogramState) {
                        TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL,
                        TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL -> {
                            TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL
                        }

                        TaskItemPlanogramState.ZERO_PRICE,
                        TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG -> {
                            TaskItemPlanogramState.INVALID_PRICE_TAG
                        }

                        else -> taskItem.planogramState
                    }
                } else {
                    when (taskItem.planogramState) {
                        TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL,
                        TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL,
                        TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL -> {
                            TaskItemPlanogramState.LABEL_PRICE_TAG_DONE
                        }

                        TaskItemPlanogramState.ZERO_PRICE,
                        TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG,
                        TaskItemPlanogramState.INVALID_PRICE_TAG -> {
                            TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE
                        }

                        else -> taskItem.planogramState
                    }
                }

                val sellingPrice = scannedType.sellingPrice
                // For price tags, a null, negative or NaN price turns a done or invalid result
                // into the matching zero-price state. A price of exactly 0 passes. Example:
                // PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL with a null price becomes
                // LABEL_PRICE_TAG_DONE, then ZERO_PRICE_AFTER_PUT_LABEL.
                if (sellingPrice == null || !(sellingPrice >= 0f)) {
                    newState = when (newState) {
                        TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE,
                        TaskItemPlanogramState.INVALID_PRICE_TAG -> {
                            TaskItemPlanogramState.ZERO_PRICE
                        }

                        TaskItemPlanogramState.LABEL_PRICE_TAG_DONE,
                        TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL -> {
                            TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL
                        }

                        else -> newState
                    }
                }
            }

            is ScannedType.Product -> {
                newState = when (taskItem.planogramState) {
                    TaskItemPlanogramState.PUT_SCAN_PRODUCT,
                    TaskItemPlanogramState.PUT_LABEL,
                    TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL,
                    TaskItemPlanogramState.LABEL_PRICE_TAG_DONE,
                    TaskItemPlanogramState.ZERO_PRICE,
                    TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL -> {
                        TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG
                    }

                    else -> taskItem.planogramState
                }

                val sellingPrice = scannedType.sellingPrice
                // Product scans use a stricter test: any price that is not above zero gives
                // ZERO_PRICE, even for after-label states. For example, a PUT_SCAN_PRODUCT item
                // priced 0.0 becomes ZERO_PRICE, and one priced 12.5 becomes
                // PRINT_PUT_SCAN_PRICE_TAG.
                if (sellingPrice == null || !(sellingPrice > 0f)) {
                    newState = TaskItemPlanogramState.ZERO_PRICE
                }
            }
        }
        return newState
    }

    /**
     * Reopens the task, with an extra retry that forces the change. The screen closes only after
     * success, because a failure skips the Finish line.
     */
    private fun handleChangeStatusToReopened(isForce: Boolean? = null): Job = launchWithError(
        onError = {
            throw it.addAction(
                extraAction = { handleChangeStatusToReopened(true) },
                action = { handleChangeStatusToReopened() }
            )
        }
    ) {
        postUIState(stateManager.createLoadingState(true))
        try {
            interactor.changeTaskState(taskId, StateType.REOPENED, isForce = isForce)
        } finally {
            postUIState(stateManager.createLoadingState(false))
        }
        postRouteEvent(NewPlanogramRouteEvent.Finish)
    }

    /**
     * Photos belong to the selected segment, and a segment without an id is sent as 0. Nothing
     * uploads when no segment is selected.
     */
    private fun handlePhoto(event: NewPlanogramUIEvent.Photo) {
        selectedSegment?.let { segment ->
            uploadPhoto(taskId, segment.id ?: 0, event.paths)
        }
    }

    /**
     * The retry action repeats the upload with the same task, segment and paths.
     */
    private fun uploadPhoto(
        taskId: String,
        segmentNumber: Int,
        event: List<String>
    ): Job = launchWithError(
        onError = { throw it.addAction(action = { uploadPhoto(taskId, segmentNumber, event) }) }
    ) {
        postUIState(stateManager.createLoadingState(true))
        try {
            interactor.addSegmentPhoto(taskId, segmentNumber, event)
        } finally {
            postUIState(stateManager.createLoadingState(false))
        }
    }

    private fun handleTakePhoto() {
        postRouteEvent(NewPlanogramRouteEvent.TakePhoto)
    }

    /**
     * Deletes from the selected segment, using the same id-to-0 fallback as uploads, and does
     * nothing without a segment.
     */
    private fun handlePhotoDeleteClick(photoPath: String) {
        selectedSegment?.let { segment ->
            deletePhoto(taskId, segment.id ?: 0, photoPath)
        }
    }

    private fun deletePhoto(
        taskId: String,
        segmentNumber: Int,
        photoUrl: String
    ): Job = launchWithError(
        onError = { throw it.addAction(action = { deletePhoto(taskId, segmentNumber, photoUrl) }) }
    ) {
        postUIState(stateManager.createLoadingState(true))
        try {
            interactor.deleteSegmentPhoto(taskId, segmentNumber, photoUrl)
        } finally {
            postUIState(stateManager.createLoadingState(false))
        }
    }

    /**
     * The index is null only when there is no segment or no photo list, so the !! reads below rely
     * on that. A path missing from the list gives index -1, which is still posted.
     */
    private fun handlePhotoClick(photoPath: String) {
        val index = selectedSegment?.photos?.indexOf(photoPath)
        index?.let {
            postRouteEvent(NewPlanogramRouteEvent.Gallery(selectedSegment!!.photos!!, it))
        }
    }

    /**
     * Public. Returns the first unchecked shelf, or the first shelf when all are checked, and
     * throws IndexOutOfBoundsException for a segment with no shelves.
     */
    fun findFirstNotCheckedShelf(selectedSegment: Segment): Shelf =
        selectedSegment.shelfList.firstOrNull { !it.isChecked }
            ?: selectedSegment.shelfList[0]

    /**
     * Opens the print sheet only for an attachment id listed in the task's planogram info, and
     * otherwise does nothing.
     */
    private fun handleOpenPrintPlanogram(attachmentId: Int) {
        val attachment = task.planogramInfo.attachments?.find { it.id == attachmentId }
        attachment?.let {
            val dialogData = PrintAttachmentBottomSheet.DialogData(
                title = attachment.name,
                attachmentId = attachment.id
            )
            postRouteEvent(NewPlanogramRouteEvent.ShowPrintPlanogram(dialogData))
        }
    }

    private fun handleOpenPlanogram(attachmentId: Int) {
        // Opening and printing both wait for storage permission. A null printer name later means
        // the file is opened instead of printed.
        postUIState(stateManager.showRequestStoragePermission(attachmentId = attachmentId, printerName = null))
    }

    private fun handlePrintPlanogram(attachmentId: Int, printerName: String) {
        postUIState(stateManager.showRequestStoragePermission(attachmentId = attachmentId, printerName = printerName))
    }

    /**
     * Continues the pending request saved in state as an (attachment id, printer name) pair, and
     * returns when none is pending. The request is cleared only after the download succeeds, so
     * the retry action can read it again.
     */
    private fun handleStoragePermissionGranted() {
        val showRequestStoragePermission = stateManager.state.showRequestStoragePermission ?: return
        launchWithError(
            onError = {
                throw it.addAction(
                    action = { handleStoragePermissionGranted() }
                )
            }
        ) {
            postUIState(stateManager.createLoadingState(true))
            val attachment = try {
                attachmentsInteractor.getOrDownload(showRequestStoragePermission.first)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            val planogramAttachment = task.planogramInfo.attachments?.find {
                it.id == showRequestStoragePermission.first
            }
            val printerName = showRequestStoragePermission.second

            stateManager.cancelRequestStoragePermission()
            // Printing needs both a printer name and the attachment's task entry for its file
            // name. Otherwise the downloaded file is opened with its content type.
            if (printerName != null && planogramAttachment != null) {
                printPlanogram(planogramAttachment.name, attachment.localPath, printerName)
            } else {
                postRouteEvent(NewPlanogramRouteEvent.OpenFile(
                    path = attachment.localPath,
                    contentType = attachment.contentType
                ))
            }
        }
    }

    /**
     * Sends the local file to the named printer. The retry action repeats the print with the same
     * file name, path and printer.
     */
    private fun printPlanogram(filename: String, path: String, printerName: String): Job =
        launchWithError(
            onError = {
                throw it.addAction(
                    action = { printPlanogram(filename, path, printerName) }
                )
            }
        ) {
            postUIState(stateManager.createLoadingState(true))
            try {
                printAttachmentUseCase(filename, path, printerName)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
}
