/*
 * Drives the write-off details screen for one product, identified by a PLU read from the launch
 * bundle. It keeps a working ProductData copy plus the latest reasons and defects, and sends each
 * change to the screen through stateManager. InitBundle sets plu and data, then subscribes to
 * product data combined with reasons and to defects, and then triggers a reason load. Stack edits
 * change data in place and repost state; deletes, clearing and the final write-off go through the
 * interactor with the loading state switched off in finally. Every launchWithError handler
 * rethrows the exception with an action that reruns the same method.
 */
package ru.x5.mrm.writeOff.details.ui

import java.time.LocalDateTime

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.getFullDaysDiff
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.selectors.single.SingleChoiceBottomSheetNew
import ru.x5.mrm.writeOff.details.domain.ProductData
import ru.x5.mrm.writeOff.details.domain.WriteOffDefect
import ru.x5.mrm.writeOff.details.domain.WriteOffDetailsInteractor
import ru.x5.mrm.writeOff.details.domain.WriteOffReason
import ru.x5.mrm.writeOff.details.ui.model.WriteOffDetailsRouteEvent
import ru.x5.mrm.writeOff.details.ui.model.WriteOffDetailsUIEvent
import ru.x5.mrm.writeOff.details.ui.model.WriteOffDetailsUIState
import ru.x5.mrm.writeOff.domain.WriteOffStack
import ru.x5.mrm.writeOff.ui.WriteOffAnalyticsEvent

/**
 * Analytics calls are delegated to an AnalyticsDelegateImpl bound to the WRITE_OFF category, so
 * postAnalyticsEvent needs no category argument.
 */
class WriteOffDetailsViewModel(
    stateManager: WriteOffDetailsStateManager,
    private val interactor: WriteOffDetailsInteractor
) : BaseViewModel<
        WriteOffDetailsUIEvent,
        WriteOffDetailsUIState,
        WriteOffDetailsRouteEvent,
        WriteOffDetailsStateManager>(stateManager), AnalyticsDelegate by AnalyticsDelegateImpl(
    AnalyticsCategory.WRITE_OFF
) {

    /**
     * Set only by handleInitBundle; reading it before InitBundle is handled throws, as it is
     * lateinit.
     */
    private lateinit var plu: String
    /**
     * Set only from the combined flow in subscribeOnData, so it stays null until the first
     * emission; every full state update passes it to stateManager.updateItem.
     */
    private var reasons: List<WriteOffReason>? = null
    /**
     * Replaced on each emission of subscribeOnDefects; handleDefectCodeEvent changes the isChecked
     * flags of these objects in place, and postDefectPostEvent reads those flags back.
     */
    private var defects: List<WriteOffDefect>? = null
    /**
     * Read from the bundle and handed to the Finish route event, so the screen that closes knows
     * whether to open the write-off list.
     */
    private var isOpenWriteOffListOnBack: Boolean = false
    /**
     * Working copy of the product. It is swapped for copies on status changes and on each flow
     * emission, while its stacks list is changed in place by the stack handlers.
     */
    private lateinit var data: ProductData

    override fun handleUIEvent(event: WriteOffDetailsUIEvent) {
        when (event) {
            is WriteOffDetailsUIEvent.InitBundle -> {
                // Must come first: subscribeOnData reads plu and the current data, and both are
                // lateinit until this call.
                handleInitBundle(event)
                subscribeOnData()
                subscribeOnDefects()
                // The return value isn't used here; the reasons field is filled only by the
                // subscribeOnReasons half of the combined flow.
                loadReasons()
            }
            is WriteOffDetailsUIEvent.WriteOff -> {
                postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.ADD_TO_WRITE_OFF.eventName))
                handleWriteOffEvent()
            }
            is WriteOffDetailsUIEvent.Filter -> handleFilterEvent(event)
            is WriteOffDetailsUIEvent.ChosenDefect -> {
                postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.CHOSEN_DEFECT.eventName))
                handleDefectCodeEvent(event)
            }
            is WriteOffDetailsUIEvent.ChosenReason -> {
                postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.CHOSEN_REASON.eventName))
                handleChosenReasonEvent(event)
            }
            is WriteOffDetailsUIEvent.ClearEvent -> {
                postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.CLEAR_ALL_STACKS.eventName))
                handleClearEvent()
            }
            is WriteOffDetailsUIEvent.ClearConfirmedEvent -> handleClearConfirmedEvent()
            is WriteOffDetailsUIEvent.NewItemStack -> {
                postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.NEW_STACK.eventName))
                handleNewItemStackEvent()
            }
            is WriteOffDetailsUIEvent.DateStackEvent -> handleDateStackEvent(event)
            is WriteOffDetailsUIEvent.QuantityStackEvent -> handleQuantityStackEvent(event)
            is WriteOffDetailsUIEvent.DeleteStackEvent -> {
                postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.CLEAR_STACK.eventName))
                handleDeleteStackEvent(event)
            }
            is WriteOffDetailsUIEvent.DeleteStackConfirmedEvent -> handleDeleteStackConfirmedEvent(event)
            is WriteOffDetailsUIEvent.DatePickerResult -> handleDatePickerResult(event)
        }
    }

    private fun handleWriteOffEvent() {
        // On failure the exception is rethrown with a retry action attached that calls this method
        // again.
        launchWithError(
            { exception: Throwable ->
                throw exception.addAction(action = { handleWriteOffEvent() })
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                // The status is set on a new copy before saving, so the saved item and the local
                // data carry WORKED_OUT.
                data = data.copy(status = BasketItemStatus.WORKED_OUT)
                interactor.updateItem(data)
                postRouteEvent(WriteOffDetailsRouteEvent.Finish(isOpenWriteOffListOnBack))
            } finally {
                // Runs on success and on failure, so the loading indicator is always cleared.
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleDatePickerResult(event: WriteOffDetailsUIEvent.DatePickerResult) {
        // An unknown stack id leaves everything unchanged and posts nothing.
        val currentStack = data.stacks?.firstOrNull { item -> item.id == event.stackId }
        currentStack?.apply {
            expirationDate = event.date
            // The remaining days are recomputed from the current time; a null date gives a null
            // day count.
            daysNumberBeforeExpire = expirationDate?.let { LocalDateTime.now().getFullDaysDiff(it) }

            postUIState(stateManager.updateItem(data, reasons))
        }
    }

    private fun handleDeleteStackEvent(event: WriteOffDetailsUIEvent.DeleteStackEvent) {
        // A stack with an expiration date needs confirmation through a dialog; one without a date,
        // such as a freshly added stack, is dropped at once.
        val date: LocalDateTime? = data.stacks?.firstOrNull { it -> it.id == event.stackId }?.expirationDate
        if (date != null) {
            postRouteEvent(
                WriteOffDetailsRouteEvent.DeleteStacksDialog(
                    stackId = event.stackId,
                    title = stateManager.getDeleteStackTitle(date),
                    message = stateManager.getDeleteStackMessage(date),
                    positiveBtnText = stateManager.delete,
                    negativeBtnText = stateManager.cancel
                )
            )
        } else {
            // Removal here only touches the local list; no interactor call is made.
            data.stacks?.removeAll { it.id == event.stackId }
            postUIState(stateManager.updateItem(data, reasons))
        }
    }

    private fun handleDeleteStackConfirmedEvent(event: WriteOffDetailsUIEvent.DeleteStackConfirmedEvent) {
        // Returns before launching anything if the stack is no longer in the list.
        val currentStack = data.stacks?.firstOrNull { it -> it.id == event.stackId } ?: return
        launchWithError(
            { exception: Throwable ->
                throw exception.addAction(action = { handleDeleteStackConfirmedEvent(event) })
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                // New stacks exist only locally, so only saved ones are deleted through the
                // interactor; checkNotNull throws IllegalStateException when serverId is null,
                // which reaches the error handler.
                if (!currentStack.isNew) {
                    interactor.deleteItemStacks(checkNotNull(data.serverId), listOf(currentStack.id))
                }
                data.stacks?.remove(currentStack)
                // Removing the last stack turns the item back to REQUIRED and saves that status.
                if (data.stacks?.isEmpty() == true) {
                    data = data.copy(status = BasketItemStatus.REQUIRED)
                    interactor.updateItem(data)
                }
                postUIState(stateManager.updateItem(data, reasons))
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleQuantityStackEvent(event: WriteOffDetailsUIEvent.QuantityStackEvent) {
        // Quantity is changed in place on the matching stack; only the button state is refreshed,
        // not the whole item.
        data.stacks?.firstOrNull { item -> item.id == event.stackId }?.quantity = event.quantity
        postUIState(stateManager.updateButton(data))
    }

    private fun handleDateStackEvent(event: WriteOffDetailsUIEvent.DateStackEvent) {
        val currentStack = data.stacks?.firstOrNull { item -> item.id == event.stackId }
        // With no stack or no date, the sheet opens at the current time, and shelfLife is passed
        // only when a day count is known.
        postRouteEvent(
            WriteOffDetailsRouteEvent.OpenExpirationDateBottomSheet(
                stackId = event.stackId,
                productShelfLifeInDays = data.shelfLifeInDays,
                expirationDate = currentStack?.expirationDate ?: LocalDateTime.now(),
                shelfLife = currentStack?.daysNumberBeforeExpire?.let {
                    ShelfLife(ShelfLifeUnit.DAY, it)
                }
            )
        )
    }

    private fun handleNewItemStackEvent() {
        // If stacks is null, no stack is added and no state is posted.
        data.stacks?.let {
            // isNew marks the stack as unsaved; subscribeOnData carries such stacks over into each
            // new emission.
            it.add(WriteOffStack(isNew = true))
            postUIState(stateManager.updateItem(data, reasons))
        }
    }

    private fun handleClearEvent() {
        // A null stackId marks the dialog as one that removes every stack rather than a single
        // one.
        postRouteEvent(
            WriteOffDetailsRouteEvent.DeleteStacksDialog(
                stackId = null,
                title = stateManager.deleteAllStacksTitle,
                message = stateManager.deleteAllStacksMessage,
                positiveBtnText = stateManager.delete,
                negativeBtnText = stateManager.cancel,
            )
        )
    }

    private fun handleClearConfirmedEvent() {
        // Nothing is launched when there is no stack list.
        val itemStacks = data.stacks ?: return
        launchWithError(
            { exception: Throwable ->
                throw exception.addAction(action = { handleClearConfirmedEvent() })
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                // Only saved stacks are sent: with three stacks of which one is new, two ids go to
                // deleteItemStacks, and with only new stacks the call is skipped.
                if (itemStacks.filter { !it.isNew }.isNotEmpty()) {
                    interactor.deleteItemStacks(
                        checkNotNull(data.serverId),
                        itemStacks.filter { !it.isNew }.map { it.id }
                    )
                }
                // Clears the same list object that data.stacks refers to, so the shallow copy
                // below also holds an empty list.
                itemStacks.clear()
                data = data.copy(status = BasketItemStatus.REQUIRED)
                interactor.updateItem(data)
                postUIState(stateManager.updateItem(data, reasons))
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleChosenReasonEvent(event: WriteOffDetailsUIEvent.ChosenReason) {
        val oldValue = this.data.chosenReasonId
        val reason = reasons?.firstOrNull { item -> item.id == event.reasonId }
        // Ignores ids not in the loaded reasons and a repeat choice of the reason already set.
        if (reason != null && oldValue != reason.id) {
            this.data.chosenReasonId = reason.id
            data = data.copy(chosenReasonId = reason.id)
            // Also resets the defect and starts loading defects for the new reason.
            updateReasonAndLoadDefects(reason.id)
        }
    }

    private fun updateReasonAndLoadDefects(reasonCode: String) {
        this.data.chosenReasonId = reasonCode
        // The defect is cleared because defects are listed per reason code.
        this.data.defect = null
        // loadDefects launches its own coroutine, so the state below is posted before the defects
        // arrive.
        loadDefects(reasonCode)
        postUIState(stateManager.updateItem(data, reasons))
    }

    private fun handleFilterEvent(event: WriteOffDetailsUIEvent.Filter) {
        // Only these two filter ids open a sheet; any other id is ignored.
        if (event.id == "reason_filter_data") {
            postReasonRouteEvent()
        } else if (event.id == "defect_filter_data") {
            postDefectPostEvent()
        }
    }

    private fun postDefectPostEvent() {
        val code = data.chosenReasonId
        // Defects depend on the reason, so with no reason chosen the user gets a message instead
        // of a sheet.
        if (code == null) {
            postRouteEvent(WriteOffDetailsRouteEvent.EmptyReasonMessage)
            return
        }

        // While defects is still null, no sheet is shown.
        defects?.let { list ->
            val buttons = mutableListOf<SingleChoiceBottomSheetNew.Button>()
            buttons.addAll(
                list
                    .filter { it.reasonCode == code }
                    .map {
                        SingleChoiceBottomSheetNew.Button(
                            it.description, it.description, it.isChecked
                        )
                    }
            )
            // If no loaded defect matches the reason but one is already set, that one is shown
            // alone and checked.
            if (buttons.isEmpty() && data.defect != null) {
                buttons.add(
                    SingleChoiceBottomSheetNew.Button(
                        checkNotNull(data.defect),
                        checkNotNull(data.defect),
                        true
                    )
                )
            }

            // With no buttons left, no sheet opens.
            if (buttons.isNotEmpty()) {
                postRouteEvent(
                    WriteOffDetailsRouteEvent.Filter(
                        isReason = false,
                        pair = Pair(stateManager.defect, buttons)
                    )
                )
            }
        }
    }

    private fun postReasonRouteEvent() {
        // A null or empty reason list opens nothing.
        if (reasons.isNullOrEmpty()) {
            return
        }
        reasons?.let {
            // Each button uses the reason id as key and its description as label, and is checked
            // when it matches chosenReasonId.
            val buttons = it.map { item ->
                SingleChoiceBottomSheetNew.Button(
                    item.id, item.description, data.chosenReasonId == item.id
                )
            }
            postRouteEvent(
                WriteOffDetailsRouteEvent.Filter(
                    isReason = true,
                    pair = Pair(stateManager.reasonOfWriteOff, buttons)
                )
            )
        }
    }

    private fun subscribeOnDefects() {
        launch {
            // Each emission replaces the whole list; collection lasts as long as the launching
            // scope.
            interactor.subscribeOnDefects().collect {
                defects = it
            }
        }
    }

    private fun handleDefectCodeEvent(event: WriteOffDetailsUIEvent.ChosenDefect) {
        data.defect = event.defect
        // Keeps a single selection: all flags are cleared, then the first defect with the chosen
        // description, of any reason, is checked.
        defects?.forEach { it.isChecked = false }
        defects?.firstOrNull { it.description == event.defect }?.isChecked = true
        postUIState(stateManager.updateItem(data, reasons))
    }

    private fun loadReasons() {
        launchWithError(
            { exception: Throwable ->
                throw exception.addAction(action = { loadReasons() })
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.loadReasons()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun loadDefects(chosenReasonCode: String) {
        launchWithError(
            { exception: Throwable ->
                throw exception.addAction(action = { loadDefects(chosenReasonCode) })
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                interactor.loadDefects(chosenReasonCode)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun subscribeOnData() {
        launch {
            // combine emits once both flows have produced a value, and again on each later value
            // from either one.
            interactor.subscribeOnProductData(plu)
                .combine(interactor.subscribeOnReasons()) { productData, reasons ->
                    Pair(productData, reasons)
                }
                .collect { pair ->
                    reasons = pair.second
                    val newData = pair.first
                    val stacks = newData.stacks
                    // Keep stacks created locally that are not saved yet
                    val newStacks = data.stacks?.filter { it.isNew }
                    // Adds to the emitted product's own stack list in place.
                    newStacks?.let { stacks?.addAll(it) }
                    // sortedBy puts null day counts first: days 5, null and 2 come out as null, 2,
                    // 5.
                    val sortedStacks = stacks?.sortedBy { it.daysNumberBeforeExpire }?.toMutableList()
                    // The emitted data replaces the local copy, so local edits to saved stacks,
                    // such as quantities, give way to the emitted values.
                    data = newData.copy(stacks = sortedStacks)
                    postUIState(stateManager.updateItem(data, reasons))
                }
        }
    }

    private fun handleInitBundle(event: WriteOffDetailsUIEvent.InitBundle) {
        // The PLU key is required: a missing bundle or key throws NullPointerException, while the
        // back-navigation flag defaults to false.
        event.bundle?.getString("write_off_plu_key")?.let {
            plu = it
            isOpenWriteOffListOnBack = event.bundle.getBoolean("open_write_off_list_key", false)
            // Placeholder data holding only the PLU until the first emission of subscribeOnData.
            data = ProductData(plu)
        } ?: throw NullPointerException("PRODUCT_ID_KEY is null")
    }
}
