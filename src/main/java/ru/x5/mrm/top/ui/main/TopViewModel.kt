/*
 * Runs the screen for one task: it turns each UI event into interactor calls, UI states and route
 * events, and keeps the loaded task, the active filter, the highlighted item and the chosen layout
 * in its fields. After Init sets taskId, Load subscribes to the task and loads it. Scans and
 * button or dialog choices then move single items through their product and price-tag states.
 * Every remote call turns the loading state on before it and off in a finally block. Errors are
 * rethrown with a retry action attached, and GK calls also have a fallback branch and a GK login
 * branch. Before any handler that reads task or taskId runs, Init must have set taskId and task
 * must have been assigned.
 */
package ru.x5.mrm.top.ui.main

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.top.domain.TopInteractor
import ru.x5.mrm.top.domain.model.GkProduct
import ru.x5.mrm.top.domain.model.Task
import ru.x5.mrm.top.domain.model.TaskItem
import ru.x5.mrm.top.ui.TopAnalyticsEvent
import ru.x5.mrm.top.ui.main.model.DialogData
import ru.x5.mrm.top.ui.main.model.DialogData.ButtonType
import ru.x5.mrm.top.ui.main.model.Filter
import ru.x5.mrm.top.ui.main.model.FilterButtonType
import ru.x5.mrm.top.ui.main.model.ScannedProductAction
import ru.x5.mrm.top.ui.main.model.ScannedType
import ru.x5.mrm.top.ui.main.model.TaskItemButtonType
import ru.x5.mrm.top.ui.main.model.TopRouteEvent
import ru.x5.mrm.top.ui.main.model.TopUIEvent
import ru.x5.mrm.top.ui.main.model.TopUIState
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

/**
 * Gets its UI state objects and message texts from stateManager, and does all data work through
 * interactor; analytics calls are forwarded to analyticsDelegate.
 */
internal class TopViewModel(
    stateManager: TopStateManager,
    private val interactor: TopInteractor
) : BaseViewModel<TopUIEvent, TopUIState, TopRouteEvent, TopStateManager>(stateManager),
    AnalyticsDelegate {

    /**
     * Set only by handleInitEvent from the bundle. Every interactor call reads it, so reading it
     * before Init succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var taskId: String
    /**
     * This class reads task but never assigns it. Because it is internal, other code in the same
     * module can set it, and that must happen before any handler that reads task.items or
     * task.state.
     */
    internal lateinit var task: Task
    /**
     * Set by processScannedProductAction to the last scanned matching item, and passed to
     * stateManager.update when a scan needs only a highlight. It is never reset here.
     */
    internal var highlightTaskItemId: String? = null
    /**
     * Mutable selection flags plus counters. filterTaskItems overwrites the counters on every
     * call, so it must run before filter is handed to stateManager.update.
     */
    internal var filter = Filter()
    /**
     * Item last sent to GK, kept so that TopUIEvent.GkAuthSuccess can retry the same item after
     * the GK login route. It is never cleared, so a later auth success retries the last item
     * again.
     */
    private var itemIdForGk: String? = null
    /**
     * Null until a SelectedLayout event arrives. While null, printed tags get a null layout type
     * and the settings route gets null.
     */
    private var layout: Layout? = null

    /**
     * Every analytics event from this screen goes out under the TASKS_TOP category.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.TASKS_TOP)

    /**
     * Single entry point for UI events. ChangeLayoutSettings, SelectedLayout and GkAuthSuccess are
     * handled inline, and every other event is handled by a private method.
     */
    override fun handleUIEvent(event: TopUIEvent) {
        when (event) {
            is TopUIEvent.Init -> handleInitEvent(event)
            is TopUIEvent.Load -> handleLoadEvent()
            is TopUIEvent.Instruction -> handleInstructionEvent(event)
            is TopUIEvent.Pause -> handlePause()
            is TopUIEvent.Resume -> handleResume()
            is TopUIEvent.Complete -> handleComplete()
            is TopUIEvent.Print -> handlePrint()
            is TopUIEvent.Reassign -> handleReassign()
            is TopUIEvent.CheckListItemButtonClick -> handleCheckListItemButtonClick(event)
            is TopUIEvent.FilterList -> handleFilterList(event)
            is TopUIEvent.Scan -> handleScan()
            is TopUIEvent.ScanResult -> handleScanResult(event)
            is TopUIEvent.SingleChoiceDialogSelected -> handleSingleChoiceDialogSelected(event)
            is TopUIEvent.BringBack -> handleChangeStatusToReopened()
            is TopUIEvent.ChangeLayoutSettings -> postRouteEvent(TopRouteEvent.ShowLayoutSettings(layout))
            is TopUIEvent.Start -> handleStart()
            is TopUIEvent.ClickPhoto -> handleClickPhoto(event)
            is TopUIEvent.GkAuthSuccess -> {
                // A local copy of the mutable field allows the smart cast to non-null. The retry
                // uses the same state pair as NOT_IN_STOCK_CONFIRM: CHECKED_NOT_IN_STOCK with
                // SET_LABEL.
                val itemId = itemIdForGk
                if (itemId != null) {
                    handleSendToGK(itemId = itemId) {
                        changeItem(
                            itemId = itemId,
                            productState = TaskItemProductState.CHECKED_NOT_IN_STOCK,
                            priceTagState = TaskItemPriceTagState.SET_LABEL
                        )
                    }
                }
            }
            is TopUIEvent.SelectedLayout -> layout = event.layout
        }
    }

    /**
     * Opens the gallery on the tapped item's photo within the photos of all items.
     */
    private fun handleClickPhoto(event: TopUIEvent.ClickPhoto) {
        val index = task.items.indexOfFirst { it.id == event.itemId }
        // Every item gets a URL entry, with an empty string when there is no photo, so positions
        // in urls match positions in task.items. For example, clicking the second of three items
        // gives index 1 into a list of three URLs.
        val urls = task.items.map { it.photos?.fullSize.orEmpty() }
        // An unknown itemId gives -1, and in that case no route is posted.
        if (index != -1) postRouteEvent(TopRouteEvent.Gallery(urls, index))
    }

    /**
     * Maps the button picked in a single-choice dialog to a target state. Parameters left out of
     * changeItem stay null.
     */
    private fun handleSingleChoiceDialogSelected(event: TopUIEvent.SingleChoiceDialogSelected) {
        when (ButtonType.of(event.buttonId)) {
            ButtonType.ON_SHELF_YES -> changeItem(
                itemId = event.itemId,
                productState = TaskItemProductState.CHECKED
            )

            ButtonType.ON_SHELF_NO -> changeItem(
                itemId = event.itemId,
                productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN
            )

            ButtonType.PUT_ON_SHELF_YES -> changeItem(
                itemId = event.itemId,
                productState = TaskItemProductState.CHECKED
            )

            // This reuses the NOT_IN_STOCK button path, so the answer either opens the
            // NOT_IN_STOCK dialog or marks the item not in stock directly, depending on stock and
            // auto-adaptation.
            ButtonType.PUT_ON_SHELF_NO -> handleCheckListItemButtonClick(
                TopUIEvent.CheckListItemButtonClick(
                    event.itemId,
                    TaskItemButtonType.NOT_IN_STOCK.id
                )
            )

            ButtonType.PRICE_TAG_ON_SHELF_NO_PRICE_TAG -> changeItem(
                itemId = event.itemId,
                priceTagState = TaskItemPriceTagState.PUT_SCAN
            )

            // Typesetting is the only choice that posts its own analytics event and sends
            // isTypeset = true.
            ButtonType.PRICE_TAG_ON_SHELF_TYPESETTING_PRICE_TAG -> {
                postAnalyticsEvent(TopAnalyticsEvent.PRICE_TAG_ON_SHELF_TYPESETTING.eventName)
                changeItem(
                    itemId = event.itemId,
                    priceTagState = TaskItemPriceTagState.CORRECT,
                    isTypesetClicked = true
                )
            }

            // The item state changes only after the GK inventory flow finishes or falls back,
            // because the change is passed in as a callback.
            ButtonType.NOT_IN_STOCK_CONFIRM -> handleSendToGK(event.itemId) {
                changeItem(
                    itemId = event.itemId,
                    productState = TaskItemProductState.CHECKED_NOT_IN_STOCK,
                    priceTagState = TaskItemPriceTagState.SET_LABEL
                )
            }

            ButtonType.NOT_IN_STOCK_CANCEL -> {} //Do nothing
        }
    }

    /**
     * The items printed are those in REPLACE_SCAN or PUT_SCAN, the same set that decides
     * showPrintButton.
     */
    private fun handlePrint() {
        postRouteEvent(
            TopRouteEvent.Print(
                getItemsForPrintPriceTags().map { ProductPriceTag(it.plu, it.name, it.photoUrl, layout?.type?.value) }
            )
        )
    }

    /**
     * Asks GK to create an inventory for the item's plu, then releases it, and runs
     * changeItemAction at the end. itemId must exist in task.items, since first throws
     * NoSuchElementException otherwise. If GK answers with a GkHttpException, the flow falls back
     * to addToLocalInventory. Any other error is rethrown with a retry of this whole method, and a
     * GK auth error routes to GK login.
     */
    private fun handleSendToGK(itemId: String, changeItemAction: () -> Unit) {
        val item = task.items.first { it.id == itemId }
        // Stored before the launch so that a GkAuthSuccess after the login route can find the
        // item.
        itemIdForGk = item.id
        launchWithGKError(
            onError = {
                handleWithGkError(
                    throwable = it,
                    gkHttpErrorAction = {
                        addToLocalInventory(item, changeItemAction)
                    },
                    errorAction = {
                        handleSendToGK(itemId, changeItemAction)
                    }
                )
                it
            },
            onGKAuthError = {
                postRouteEvent(TopRouteEvent.GkLogin)
            }
        ) {
            try {
                postUIState(state = stateManager.createLoadingState(true))
                interactor.sendToGK(item.plu)
            } finally {
                postUIState(state = stateManager.createLoadingState(false))
            }.also {
                // The value of the try block is the id returned by sendToGK, so it is used as the
                // inventoryId to release.
                postAnalyticsEvent(TopAnalyticsEvent.CREATE_LOCAL_INVENTORY.eventName)
                releaseLocalInventory(itemId, it, changeItemAction)
            }
        }
    }

    /**
     * Second step of the GK flow. A GkHttpException here still runs changeItemAction after the
     * error message, so the item state changes even when the release fails. Other errors retry
     * only this release with the same inventoryId.
     */
    private fun releaseLocalInventory(
        itemId: String,
        inventoryId: Long,
        changeItemAction: () -> Unit
    ) {
        launchWithGKError(
            onError = {
                handleWithGkError(
                    throwable = it,
                    gkHttpErrorAction = {
                        postRouteEvent(
                            TopRouteEvent.ShowMessage(
                                title = null,
                                message = stateManager.releaseLocalInventoryError
                            )
                        )
                        changeItemAction()
                    },
                    errorAction = {
                        releaseLocalInventory(itemId, inventoryId, changeItemAction)
                    }
                )
                it
            },
            onGKAuthError = {
                postRouteEvent(TopRouteEvent.GkLogin)
            }
        ) {
            try {
                postUIState(state = stateManager.createLoadingState(true))
                interactor.releaseLocalInventory(inventoryId)
            } finally {
                postUIState(state = stateManager.createLoadingState(false))
            }.also {
                postAnalyticsEvent(TopAnalyticsEvent.RELEASE_LOCAL_INVENTORY.eventName)
                postRouteEvent(
                    TopRouteEvent.ShowMessage(
                        title = null,
                        message = stateManager.releaseLocalInventorySuccess
                    )
                )
                // The item state changes only after the release succeeds and the success message
                // has been posted.
                changeItemAction()
            }
        }
    }

    /**
     * Fallback used only when sendToGK fails with a GkHttpException. That is why its success path
     * shows the create-local-inventory error text before it applies the state change. A failure
     * here is rethrown with a retry of this method alone.
     */
    private fun addToLocalInventory(item: TaskItem, changeItemAction: () -> Unit) {
        launchWithError(
            onError = {
                throw it.addAction(action = {
                    addToLocalInventory(item, changeItemAction)
                })
            }
        ) {
            try {
                postUIState(state = stateManager.createLoadingState(true))
                interactor.addToLocalInventory(item)
            } finally {
                postUIState(state = stateManager.createLoadingState(false))
            }.also {
                postRouteEvent(
                    TopRouteEvent.ShowMessage(
                        title = null,
                        message = stateManager.createLocalInventoryError
                    )
                )
                changeItemAction()
            }
        }
    }

    /**
     * For NEW and PAUSE the task is asked to move to PROGRESS. Other states are left as they are.
     */
    private fun handleScan() {
        when (task.state) {
            StateType.NEW -> {
                changeTaskState(stateType = StateType.PROGRESS)
            }

            StateType.PAUSE -> {
                changeTaskState(stateType = StateType.PROGRESS)
            }

            else -> {
                //do nothing
            }
        }
        // The scanner route is posted for every task state, including states where no change was
        // requested.
        postRouteEvent(TopRouteEvent.Scan)
    }

    /**
     * Manually typed barcodes are flagged so that interactor.changeItem can record how the item
     * was identified.
     */
    private fun handleScanResult(event: TopUIEvent.ScanResult) {
        getProductFromGk(
            event.barcode.value,
            event.barcode is UiManuallyEnteredBarcode
        )
    }

    /**
     * Loads the GK product for the barcode, matches it to a task item and applies any state
     * change, all while the loading state is shown. Any failure is rethrown with a retry using the
     * same barcode and flag.
     */
    private fun getProductFromGk(scannedBarCode: String, isEnteredManually: Boolean) {
        launchWithError(
            onError = {
                throw it.addAction(action = {
                    getProductFromGk(scannedBarCode, isEnteredManually)
                })
            }
        ) {
            // The when branches on the action left after the state change. ChangeState, after it
            // has been written by the interactor, matches no branch, so nothing extra is posted
            // for it.
            when (
                val productAction = try {
                    postUIState(state = stateManager.createLoadingState(true))
                    val gkProduct = interactor.getProductFromGk(taskId, scannedBarCode)
                    val scannedTaskItem = processScannedProductOrPriceTag(gkProduct)
                    processScannedProductAction(scannedTaskItem, isEnteredManually)
                } finally {
                    postUIState(state = stateManager.createLoadingState(false))
                }
            ) {
                is ScannedProductAction.ShowError -> {
                    postRouteEvent(
                        TopRouteEvent.ShowMessage(
                            title = productAction.title,
                            message = productAction.message
                        )
                    )
                }

                is ScannedProductAction.HighLightItem -> {
                    // This branch is reached when the scan matched an item that needed no new
                    // state. The list is reposted with the same filter so the UI can mark
                    // highlightTaskItemId.
                    postUIState(
                        stateManager.update(
                            task = task,
                            taskItems = filterTaskItems(),
                            filter = filter,
                            showPrintButton = getItemsForPrintPriceTags().isNotEmpty(),
                            highlightTaskItemId = highlightTaskItemId
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Turns a GK product into an action. A null plu gives productNotFoundGk, and a plu that no
     * task item has gives the not-in-list message. Otherwise the scan counts as a price tag when
     * GK returned a priceTagActionType, and as a product when it did not.
     */
    private fun processScannedProductOrPriceTag(gkProduct: GkProduct): ScannedProductAction {
        val scannedTaskItem = task.items.firstOrNull { it.plu == gkProduct.plu }
        val priceTagActionType = gkProduct.priceTagActionType
        // The plu null check comes first, so a null plu never matches task items that also have a
        // null plu.
        return if (gkProduct.plu == null)
            ScannedProductAction.ShowError(
                message = stateManager.productNotFoundGk
            )
        else if (scannedTaskItem == null)
            ScannedProductAction.ShowError(
                message = stateManager.scannedProductOrPriceTagNotInList
            )
        else
            ScannedProductAction.ChangeState(
                item = scannedTaskItem,
                scannedType = priceTagActionType?.let { ScannedType.PriceTag(it) }
                    ?: ScannedType.Product
            )
    }

    /**
     * Only ChangeState is acted on, and any other action is returned as it is. If neither state
     * would change, the result is a HighLightItem. For example, scanning a product that is already
     * CHECKED gives a null productState and no interactor call.
     */
    private suspend fun processScannedProductAction(
        scannedProductAction: ScannedProductAction,
        isEnteredManually: Boolean
    ): ScannedProductAction {
        if (scannedProductAction is ScannedProductAction.ChangeState) {
            var productState: TaskItemProductState? = null
            var priceTagState: TaskItemPriceTagState? = null
            when (val scannedType = scannedProductAction.scannedType) {
                ScannedType.Product -> {
                    productState = getNewProductState(taskItem = scannedProductAction.item)
                }

                is ScannedType.PriceTag -> {
                    priceTagState = getNewPriceTagState(
                        taskItem = scannedProductAction.item,
                        scannedType = scannedType
                    )
                }
            }
            // The highlight is set whether or not a state change follows, so a later HighLightItem
            // repaint uses this id.
            highlightTaskItemId = scannedProductAction.item.id
            // Only one of the two states can be non-null here, because the type of the scan
            // decides which one is computed.
            return if (productState != null || priceTagState != null) {
                interactor.changeItem(
                    taskId = taskId,
                    itemId = scannedProductAction.item.id,
                    plu = scannedProductAction.item.plu,
                    productState = productState,
                    priceTagState = priceTagState,
                    isEnteredManually = isEnteredManually
                )
                scannedProductAction
            } else ScannedProductAction.HighLightItem(scannedProductAction.item.id)
        }
        return scannedProductAction
    }

    /**
     * A product scan always moves the product to CHECKED. null means it is already CHECKED, so the
     * scan leads only to a highlight.
     */
    private fun getNewProductState(taskItem: TaskItem): TaskItemProductState? {
        return when (taskItem.productState) {
            TaskItemProductState.CHECKED -> null
            else -> TaskItemProductState.CHECKED
        }
    }

    /**
     * Computes the price-tag state a scanned tag should give the item, or null when the scan
     * changes nothing.
     */
    private fun getNewPriceTagState(
        taskItem: TaskItem,
        scannedType: ScannedType.PriceTag
    ): TaskItemPriceTagState? {
        // NOTHING from GK means the tag on the shelf is right. Any CHANGE, ADD or REMOVE means the
        // tag must be replaced.
        val newPriceTagState = when (scannedType.priceTagActionType) {
            PriceTagActionType.NOTHING -> TaskItemPriceTagState.CORRECT
            PriceTagActionType.CHANGE,
            PriceTagActionType.ADD,
            PriceTagActionType.REMOVE -> TaskItemPriceTagState.REPLACE_SCAN
        }
        // An item already in REPLACE_SCAN that is scanned again with a change action gets null and
        // keeps its state. It is only highlighted.
        return when {
            (
                newPriceTagState == TaskItemPriceTagState.REPLACE_SCAN
                    && taskItem.priceTagState != TaskItemPriceTagState.REPLACE_SCAN
                ) -> TaskItemPriceTagState.REPLACE_SCAN

            // A correct scan closes open tasks. For example, PUT_SCAN becomes SET and REPLACE_SCAN
            // becomes REPLACED. States such as CORRECT, SET or REPLACED give null.
            newPriceTagState == TaskItemPriceTagState.CORRECT -> {
                when (taskItem.priceTagState) {
                    null,
                    TaskItemPriceTagState.LABEL_SET,
                    TaskItemPriceTagState.SET_LABEL -> TaskItemPriceTagState.CORRECT

                    TaskItemPriceTagState.REPLACE_SCAN ->
                        TaskItemPriceTagState.REPLACED

                    TaskItemPriceTagState.PUT_SCAN ->
                        TaskItemPriceTagState.SET

                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     * Events with checked false are ignored. A filter is cleared only by choosing ALL or another
     * filter.
     */
    private fun handleFilterList(event: TopUIEvent.FilterList) {
        // All four flags are cleared first, so at most one filter is active after this step. ALL
        // leaves every flag false, which makes filterTaskItems return every item.
        if (event.checked) {
            filter = filter.copy(
                scanIsSelected = false,
                productsIsSelected = false,
                priceTagsIsSelected = false,
                checkedIsSelected = false
            )
            when (FilterButtonType.of(event.buttonId)) {
                FilterButtonType.ALL -> {}
                FilterButtonType.SCAN -> filter = filter.copy(scanIsSelected = event.checked)
                FilterButtonType.PRODUCT -> filter = filter.copy(
                    productsIsSelected = event.checked
                )

                FilterButtonType.PRICE_TAG -> filter = filter.copy(
                    priceTagsIsSelected = event.checked
                )

                FilterButtonType.CHECKED -> filter = filter.copy(checkedIsSelected = event.checked)
            }
            // Repaints without highlightTaskItemId, so changing the filter drops any scan
            // highlight that was shown.
            postUIState(
                state = stateManager.update(
                    task,
                    filterTaskItems(),
                    filter,
                    showPrintButton = getItemsForPrintPriceTags().isNotEmpty()
                )
            )
        }
    }

    /**
     * Handles the action buttons on a task item. Some buttons change the item state at once, and
     * the MORE_CHECK buttons open a single-choice dialog whose answer comes back through
     * handleSingleChoiceDialogSelected.
     */
    private fun handleCheckListItemButtonClick(event: TopUIEvent.CheckListItemButtonClick) {
        when (TaskItemButtonType.of(event.buttonId)) {
            TaskItemButtonType.NOT_ON_SHELF -> {
                changeItem(
                    itemId = event.itemId,
                    productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN
                )
            }

            // An unknown itemId does nothing here.
            TaskItemButtonType.NOT_IN_STOCK -> {
                task.items.firstOrNull { it.id == event.itemId }?.let {
                    // A null stock counts as 0. For example, stock 3.0 with auto-adaptation opens
                    // the confirm dialog that leads to the GK flow, while a null stock marks the
                    // item not in stock directly.
                    if (it.isAutoAdaptationAllowed && (it.stock ?: 0F) > 0F) {
                        postRouteEvent(
                            TopRouteEvent.ShowSingleChoice(
                                data = stateManager.getSingleChoiceData(
                                    itemId = event.itemId,
                                    dialogType = DialogData.Type.NOT_IN_STOCK
                                )
                            )
                        )
                    } else {
                        changeItem(
                            itemId = it.id,
                            productState = TaskItemProductState.CHECKED_NOT_IN_STOCK,
                            priceTagState = TaskItemPriceTagState.SET_LABEL
                        )
                    }
                }
            }

            TaskItemButtonType.MORE_CHECK_PRICE_TAG -> {
                postRouteEvent(
                    TopRouteEvent.ShowSingleChoice(
                        data = stateManager.getSingleChoiceData(
                            itemId = event.itemId,
                            dialogType = DialogData.Type.PRICE_TAG_ON_SHELF
                        )
                    )
                )
            }

            TaskItemButtonType.LABEL_SET -> {
                changeItem(
                    itemId = event.itemId,
                    priceTagState = TaskItemPriceTagState.LABEL_SET
                )
            }

            TaskItemButtonType.MORE_CHECK_ON_SHELF -> {
                postRouteEvent(
                    TopRouteEvent.ShowSingleChoice(
                        data = stateManager.getSingleChoiceData(
                            itemId = event.itemId,
                            dialogType = DialogData.Type.ON_SHELF
                        )
                    )
                )
            }

            TaskItemButtonType.MORE_CHECK_PUT_ON_SHELF -> {
                postRouteEvent(
                    TopRouteEvent.ShowSingleChoice(
                        data = stateManager.getSingleChoiceData(
                            itemId = event.itemId,
                            dialogType = DialogData.Type.PUT_ON_SHELF
                        )
                    )
                )
            }
        }
    }

    /**
     * Writes new states for one item through the interactor. An itemId not in task.items does
     * nothing, and so does an item with a null plu. A failure is rethrown with a retry that passes
     * all the same arguments.
     */
    private fun changeItem(
        itemId: String,
        productState: TaskItemProductState? = null,
        priceTagState: TaskItemPriceTagState? = null,
        highlightTaskItem: Boolean = false,
        isTypesetClicked: Boolean = false
    ) {
        task.items.firstOrNull { it.id == itemId }?.let {
            // This return leaves changeItem itself, not only the let block, so no coroutine is
            // launched for an item without a plu.
            val plu = it.plu ?: return
            launchWithError(
                onError = {
                    throw it.addAction(action = {
                        changeItem(
                            itemId = itemId,
                            productState = productState,
                            priceTagState = priceTagState,
                            highlightTaskItem = highlightTaskItem,
                            isTypesetClicked = isTypesetClicked
                        )
                    })
                }
            ) {
                try {
                    postUIState(state = stateManager.createLoadingState(true))
                    interactor.changeItem(
                        taskId = taskId,
                        itemId = itemId,
                        plu = plu,
                        productState = productState,
                        priceTagState = priceTagState,
                        isTypeset = isTypesetClicked
                    )
                } finally {
                    postUIState(state = stateManager.createLoadingState(false))
                }
                if (highlightTaskItem) highlightTaskItemId = itemId.takeIf { highlightTaskItem }
            }
        }
    }

    /**
     * Requests a task state change and runs afterChangeCallback only after the interactor call
     * returns. Retries for other states offer two actions: a forced retry with isForce = true as
     * extraAction, and a plain retry as action.
     */
    private fun changeTaskState(
        stateType: StateType,
        afterChangeCallback: ((Unit) -> Unit)? = null,
        isForce: Boolean? = null
    ) {
        launchWithError(
            onError = {
                with(it) {
                    // For PROGRESS the error lambda ends without rethrowing, so Start, Resume and
                    // scan-triggered starts offer no retry action.
                    if (stateType != StateType.PROGRESS) {
                        throw addAction(
                            extraAction = {
                                changeTaskState(
                                    stateType = stateType,
                                    afterChangeCallback = afterChangeCallback,
                                    isForce = true
                                )
                            },
                            action = {
                                changeTaskState(
                                    stateType = stateType,
                                    afterChangeCallback = afterChangeCallback
                                )
                            }
                        )
                    }
                }
            }
        ) {
            try {
                postUIState(state = stateManager.createLoadingState(true))
                interactor.changeTaskState(
                    taskId = taskId,
                    newState = stateType,
                    isForce = isForce
                )
            } finally {
                postUIState(state = stateManager.createLoadingState(false))
            }
            // The callback is reached only on success, so Complete finishes the screen only once
            // READY has been accepted.
            afterChangeCallback?.invoke(Unit)
        }
    }

    /**
     * Finish is routed only after the READY change succeeds; on failure the screen stays open with
     * the retry actions.
     */
    private fun handleComplete() {
        changeTaskState(stateType = StateType.READY, afterChangeCallback = {
            postRouteEvent(TopRouteEvent.Finish)
        })
    }

    private fun handleStart() {
        changeTaskState(stateType = StateType.PROGRESS)
    }

    private fun handlePause() {
        changeTaskState(stateType = StateType.PAUSE)
    }

    private fun handleResume() {
        changeTaskState(stateType = StateType.PROGRESS)
    }

    private fun handleReassign() {
        postRouteEvent(TopRouteEvent.Reassign(taskId))
    }

    private fun handleInstructionEvent(event: TopUIEvent.Instruction) {
        postRouteEvent(TopRouteEvent.Instruction(event.instruction))
    }

    /**
     * If the bundle or its task id is missing, the screen finishes and taskId stays uninitialized,
     * so Load must not follow.
     */
    private fun handleInitEvent(event: TopUIEvent.Init) {
        if (event.bundle?.getString("top_task_id_key") == null) {
            postRouteEvent(TopRouteEvent.Finish)
            return
        }
        taskId = event.bundle.getString("top_task_id_key")!!
    }

    /**
     * The subscription is started before the load.
     */
    private fun handleLoadEvent() {
        subscribeOnTopTask()
        loadTask()
    }

    /**
     * On success, updateItemsFromGk runs as a separate launch. A load failure is retried by
     * itself, and the GK update does not run.
     */
    private fun loadTask() {
        launchWithError(
            onError = {
                throw it.addAction(
                    action = {
                        loadTask()
                    }
                )
            }
        ) {
            try {
                postUIState(state = stateManager.createLoadingState(true))
                interactor.loadTask(taskId)
            } finally {
                postUIState(state = stateManager.createLoadingState(false))
            }
            updateItemsFromGk()
        }
    }

    /**
     * Collects the task flow for taskId with a collector that holds this ViewModel.
     */
    private fun subscribeOnTopTask() {
        launch {
            interactor.subscribeOnTopTask(taskId).collect(TopTaskCollector(this@TopViewModel))
        }
    }

    /**
     * Items still needing a printed tag: REPLACE_SCAN or PUT_SCAN. An empty result hides the print
     * button wherever callers pass isNotEmpty().
     */
    internal fun getItemsForPrintPriceTags(): List<TaskItem> {
        return task.items.filter {
            it.priceTagState == TaskItemPriceTagState.REPLACE_SCAN || it.priceTagState == TaskItemPriceTagState.PUT_SCAN
        }
    }

    /**
     * Asks the interactor to refresh the task items from GK. A failure is rethrown with a retry of
     * this method alone.
     */
    private fun updateItemsFromGk() {
        launchWithError(
            onError = {
                throw it.addAction(
                    action = {
                        updateItemsFromGk()
                    }
                )
            }
        ) {
            try {
                postUIState(state = stateManager.createLoadingState(true))
                interactor.updateItemsFromGk(taskId)
            } finally {
                postUIState(state = stateManager.createLoadingState(false))
            }
        }
    }

    /**
     * Returns the visible items for the current filter and, as a side effect, recounts each
     * category on filter. An item can count in several categories. For example,
     * SEARCH_IN_STOCK_PUT_SCAN with PUT_SCAN adds to both productsCount and priceTagsCount.
     */
    internal fun filterTaskItems(): List<TaskItem> {

        filter.allCount = task.items.size
        filter.scanCount = 0
        filter.productsCount = 0
        filter.priceTagsCount = 0
        filter.checkedCount = 0

        val resultList = mutableListOf<TaskItem>()
        // "Scan" counts any item that still lacks either state. "Checked" needs a CHECKED or
        // CHECKED_NOT_IN_STOCK product and a finished tag, so an item with a null tag is never
        // counted as checked.
        task.items.forEachIndexed { _, item ->
            if (item.productState == null || item.priceTagState == null) {
                filter.scanCount++
                if (filter.scanIsSelected) {
                    resultList.addItemIfNotAlreadyInList(item)
                }
            }

            if (item.productState == TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN) {
                filter.productsCount++
                if (filter.productsIsSelected) {
                    resultList.addItemIfNotAlreadyInList(item)
                }
            }

            if (
                item.priceTagState == TaskItemPriceTagState.REPLACE_SCAN
                || item.priceTagState == TaskItemPriceTagState.PUT_SCAN
                || item.priceTagState == TaskItemPriceTagState.SET_LABEL
            ) {
                filter.priceTagsCount++
                if (filter.priceTagsIsSelected) {
                    resultList.addItemIfNotAlreadyInList(item)
                }
            }

            if (
                (
                    item.productState == TaskItemProductState.CHECKED
                        || item.productState == TaskItemProductState.CHECKED_NOT_IN_STOCK
                    )
                && (
                    item.priceTagState == TaskItemPriceTagState.SET
                        || item.priceTagState == TaskItemPriceTagState.CORRECT
                        || item.priceTagState == TaskItemPriceTagState.REPLACED
                        || item.priceTagState == TaskItemPriceTagState.LABEL_SET
                    )
            ) {
                filter.checkedCount++
                if (filter.checkedIsSelected) {
                    resultList.addItemIfNotAlreadyInList(item)
                }
            }

            // No filter selected: show every item
            if (!filter.scanIsSelected
                && !filter.productsIsSelected
                && !filter.priceTagsIsSelected
                && !filter.checkedIsSelected) {
                resultList.addItemIfNotAlreadyInList(item)
            }
        }

        // The result is sorted by name, whatever the category order or the order in task.items.
        return resultList.sortedBy { it.name }
    }

    /**
     * Keeps an item that matches several categories from being listed twice. Matching is by id and
     * uses a linear search.
     */
    private fun MutableList<TaskItem>.addItemIfNotAlreadyInList(item: TaskItem) {
        if (none { it.id == item.id }) {
            add(item)
        }
    }

    /**
     * Reopens the task and then finishes the screen. A failure offers a forced retry with true and
     * a plain retry without force.
     */
    private fun handleChangeStatusToReopened(isForce: Boolean? = null) {
        launchWithError(
            onError = {
                throw it.addAction(
                    extraAction = {
                        handleChangeStatusToReopened(true)
                    },
                    action = {
                        handleChangeStatusToReopened()
                    }
                )
            }
        ) {
            try {
                postUIState(state = stateManager.createLoadingState(true))
                interactor.changeTaskState(
                    taskId = taskId,
                    newState = StateType.REOPENED,
                    isForce = isForce
                )
            } finally {
                postUIState(state = stateManager.createLoadingState(false))
            }
            postRouteEvent(TopRouteEvent.Finish)
        }
    }

    /**
     * Splits GK errors: a GkHttpException runs the caller's fallback, and any other throwable is
     * rethrown with errorAction attached as its retry.
     */
    private fun handleWithGkError(
        throwable: Throwable,
        gkHttpErrorAction: () -> Unit,
        errorAction: () -> Unit
    ) {
        if (throwable is GkHttpException) {
            gkHttpErrorAction()
        } else {
            throw throwable.addAction(action = {
                errorAction()
            })
        }
    }

    /**
     * Both overloads forward to the TASKS_TOP delegate, so the event category is fixed for this
     * screen.
     */
    override fun postAnalyticsEvent(eventName: String) =
        analyticsDelegate.postAnalyticsEvent(eventName)

    override fun postAnalyticsEvent(event: AnalyticsEvent) =
        analyticsDelegate.postAnalyticsEvent(event)
}
