/*
 * Drives the write-off screen: it loads the basket's product list page by page, tracks total and
 * worked-out counters, and turns UI events into route events, analytics and interactor calls.
 * Product lists and reasons come in through two flows subscribed on Init, while explicit loads
 * only trigger fetches and update the counters. Filters (categories, types, reason) are kept here
 * and sent with every page request. A scanned or clicked product is remembered in scannedItemInfo
 * so that the counters can be adjusted when the details screen reports an added item. Sending
 * worked-out items is followed by a status finalization call.
 */
package ru.x5.mrm.writeOff.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.WriteOffType
import ru.x5.mrm.core.network.HttpErrorCode
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOff.details.domain.WriteOffReason
import ru.x5.mrm.writeOff.domain.ProductItem
import ru.x5.mrm.writeOff.domain.WriteOffInteractor
import ru.x5.mrm.writeOff.ui.model.ScannedItemInfo
import ru.x5.mrm.writeOff.ui.model.WriteOffRouteEvent
import ru.x5.mrm.writeOff.ui.model.WriteOffUIEvent
import ru.x5.mrm.writeOff.ui.model.WriteOffUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * AnalyticsDelegate is implemented by forwarding both postAnalyticsEvent overloads to an instance
 * fixed to the WRITE_OFF category.
 */
class WriteOffViewModel(
    stateManager: WriteOffStateManager,
    private val interactor: WriteOffInteractor
) : BaseViewModel<WriteOffUIEvent, WriteOffUIState, WriteOffRouteEvent, WriteOffStateManager>(stateManager),
    AnalyticsDelegate {

    companion object {
        private const val ITEMS_PER_PAGE = 10
        /**
         * The leading minus, passed unchanged as the ordering argument of every page request, is
         * kept verbatim.
         */
        private const val DEFAULT_ORDERING = "-item_in_basket__status"
    }

    /**
     * Reset to 1 whenever a filter or the reason changes, and incremented only by LoadNextPage.
     */
    private var currentPage: Int = 1
    /**
     * The total and worked-out counts are overwritten by each fetched page and then adjusted
     * locally after adding, deleting or sending items, so they can drift until the next fetch.
     */
    private var itemsCount: Int = 0
    private var completedItemsCount: Int = 0

    /**
     * Set before opening the details screen and cleared by onWriteOffItemAdded; it holds the
     * product's state as it was before the details screen.
     */
    private var scannedItemInfo: ScannedItemInfo? = null
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF)

    /**
     * Mirrors the latest list emitted by interactor.subscribeOnItems and is read by every lookup
     * by plu or id.
     */
    private var items: List<ProductItem> = emptyList()
    private var chosenCategories: List<Int> = emptyList()
    /**
     * Starts with every type selected, which loadPage maps to requesting both process and
     * write-off statuses.
     */
    private var chosenTypes: List<WriteOffType> = WriteOffType.entries.toList()
    private var chosenReason: WriteOffReason? = null

    private var writeOffReasons: List<WriteOffReason> = emptyList()

    override fun handleUIEvent(event: WriteOffUIEvent) {
        when (event) {
            is WriteOffUIEvent.ShowScreen -> {
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            }

            is WriteOffUIEvent.Init -> {
                // The subscriptions are started before the loads, so the results of the first page
                // and reasons requests reach items and writeOffReasons through the flows.
                subscribeOnData()
                subscribeOnReasons()
                loadPage(false)
                loadReasons()
            }

            is WriteOffUIEvent.LoadNextPage -> loadPage(true)
            is WriteOffUIEvent.ScanResult -> handleScanResultEvent(event)
            is WriteOffUIEvent.Scan -> handleScanEvent()
            is WriteOffUIEvent.ProductClick -> handleProductClickEvent(event)
            is WriteOffUIEvent.ProductDeleteClick -> handleProductDeleteClickEvent(event)
            is WriteOffUIEvent.WriteOff -> handleWriteOffEvent()
            is WriteOffUIEvent.WriteOffClick -> handleWriteOffClickEvent()
            is WriteOffUIEvent.FilterClick -> handleFilterClickEvent()
            is WriteOffUIEvent.ApplyFilter -> handleApplyFiltersEvent(event)
            is WriteOffUIEvent.WriteOffItemAdded -> onWriteOffItemAdded()
            is WriteOffUIEvent.GkAuthSuccess -> handleWriteOffEvent()
            is WriteOffUIEvent.ReasonFilterClick -> handleReasonFilterClick()
            is WriteOffUIEvent.ReasonChange -> handleReasonChange(event)
            is WriteOffUIEvent.ReasonFilterClearClick -> updateReason(null)
        }
    }

    /**
     * Adjusts counters without a reload: for example, with itemsCount 5 and completedItemsCount 2,
     * a product that was absent at scan time and now appears as WORKED_OUT gives 6 and 3. Nothing
     * is posted if the product is not yet in items.
     */
    private fun onWriteOffItemAdded() {
        val itemInfo = scannedItemInfo

        if(itemInfo != null) {
            val item = items.find { it.plu == itemInfo.plu }
            if (item != null) {
                if (itemInfo.isNew) {
                    itemsCount++
                }

                // The comparison is against the current status in items, so a product that was
                // already WORKED_OUT before the details screen is not counted twice.
                val isStatusChanged = itemInfo.status != item.status
                if (isStatusChanged && item.status == BasketItemStatus.WORKED_OUT) {
                    completedItemsCount++
                }

                postUIState(
                    stateManager.updateItems(
                        items,
                        chosenCategories,
                        chosenTypes,
                        itemsCount,
                        completedItemsCount,
                        false,
                        chosenReason
                    )
                )
            }
        }
        // Cleared in every case so that a later WriteOffItemAdded without a new scan or click
        // changes nothing.
        scannedItemInfo = null
    }

    private fun handleReasonFilterClick() {
        val data = SingleChoiceBottomSheetV1.DialogData(
            title = stateManager.writeOffReason,
            buttons = writeOffReasons.mapIndexed { i, it ->
                val isSelected = chosenReason?.id == it.id
                // The button id is the reason's index in writeOffReasons, which handleReasonChange
                // uses to look the reason up again; the chosen reason is the one whose id matches.
                ButtonData(
                    buttonId = i,
                    title = it.description,
                    icon = if (isSelected) R.drawable.ic_check_24 else null,
                    isChecked = isSelected,
                    iconTint = R.color.greenLightV1
                )
            }
        )
        postRouteEvent(WriteOffRouteEvent.ShowReasonsSelector(data))
    }

    private fun handleReasonChange(event: WriteOffUIEvent.ReasonChange) {
        // An index outside the current list is ignored, so a reason list that changed while the
        // sheet was open cannot cause a crash.
        writeOffReasons.getOrNull(event.selectedReasonIndex)?.let { this.updateReason(it)}
    }

    private fun handleFilterClickEvent() {
        postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.FILTER_CLICK.eventName))
        postRouteEvent(WriteOffRouteEvent.Filter(chosenCategories, chosenTypes))
    }

    /**
     * A null field in the event keeps the previous selection for that filter.
     */
    private fun handleApplyFiltersEvent(event: WriteOffUIEvent.ApplyFilter) {
        event.categories?.let { chosenCategories = it }
        event.writeOffTypes?.let { chosenTypes = it }
        currentPage = 1
        loadPage(false)
    }

    private fun subscribeOnData() {
        launch {
            // Each emission replaces items and repaints with the emitted loading flag, using the
            // counters from the last fetch or local adjustment.
            interactor.subscribeOnItems().collect { (products, isLoading) ->
                items = products.productItems
                postUIState(
                    stateManager.updateItems(
                        items,
                        chosenCategories,
                        chosenTypes,
                        itemsCount,
                        completedItemsCount,
                        isLoading,
                        chosenReason
                    )
                )
            }
        }
    }

    private fun loadPage(isNextPage: Boolean) {
        if (isNextPage) {
            currentPage++
        }
        // Both types selected or none selected request both statuses, and only a single type
        // narrows the request; for example [TO_WRITE_OFF] gives [TO_WRITE_OFF.id]. Any other
        // combination falls back to both.
        val statuses = if (chosenTypes.contains(WriteOffType.TO_PROCESS) && chosenTypes.contains(WriteOffType.TO_WRITE_OFF) || chosenTypes.isEmpty()) {
            listOf(WriteOffType.TO_PROCESS.id, WriteOffType.TO_WRITE_OFF.id)
        } else if (chosenTypes.contains(WriteOffType.TO_PROCESS)) {
            listOf(WriteOffType.TO_PROCESS.id)
        } else if (chosenTypes.contains(WriteOffType.TO_WRITE_OFF)) {
            listOf(WriteOffType.TO_WRITE_OFF.id)
        } else {
            listOf(WriteOffType.TO_PROCESS.id, WriteOffType.TO_WRITE_OFF.id)
        }

        // On failure the error is thrown again with an action that repeats the load as a
        // first-page load.
        launchWithError(
            onError = { throw it.addAction { loadPage(false) } },
            block = {
                if (currentPage == 1) {
                    // Only the first page shows the full-screen loading state; the finally clause
                    // clears it even when the fetch throws. Later pages load without it.
                    postUIState(stateManager.createLoadingState(true))
                    try {
                        fetchPage(statuses)
                    } finally {
                        postUIState(stateManager.createLoadingState(false))
                    }
                } else {
                    fetchPage(statuses)
                }
            }
        )
    }

    /**
     * The fetched products are not read here; the list comes from the items flow, and only count
     * and completedCount are taken from the result.
     */
    private suspend fun fetchPage(statuses: List<Int>) {
        val result = interactor.loadPage(
            page = currentPage,
            itemsPerPage = ITEMS_PER_PAGE,
            categories = chosenCategories.map { it.toString() },
            ordering = DEFAULT_ORDERING,
            statuses = statuses,
            reasonId = chosenReason?.id
        )

        itemsCount = result.count
        completedItemsCount = result.completedCount
        postUIState(
            stateManager.updateItems(
                items,
                chosenCategories,
                chosenTypes,
                itemsCount,
                completedItemsCount,
                false,
                chosenReason
            )
        )
    }

    private fun handleScanEvent() {
        postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.SCAN.eventName))
        postRouteEvent(WriteOffRouteEvent.Scan)
    }

    /**
     * Only the first barcode of a multi-barcode result is used; an empty result does nothing.
     */
    private fun handleScanResultEvent(event: WriteOffUIEvent.ScanResult) {
        if (event.scanResult.isNotEmpty()) {
            loadItem(event.scanResult.first())
        }
    }

    private fun loadItem(barcode: UiBarcode) {
        launchWithError(
            onError = { throw it.addAction { loadItem(barcode) } },
            block = {
                postUIState(stateManager.createLoadingState(true))
                try {
                    // A null plu from the interactor means the barcode is unknown, and the user
                    // gets the not-found message instead of the details screen.
                    interactor.loadItem(barcode.value, chosenReason?.id).plu?.let { plu ->
                        val item = items.find { it.plu == plu }
                        // isNew is true when the plu is not in the loaded list, which tells
                        // onWriteOffItemAdded to increment itemsCount.
                        scannedItemInfo = ScannedItemInfo(
                            plu,
                            item == null,
                            item?.status
                        )
                        postRouteEvent(WriteOffRouteEvent.WriteOffDetails(plu))
                    } ?: postRouteEvent(WriteOffRouteEvent.Message(stateManager.itemNotFound))
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
            }
        )
    }

    private fun handleProductClickEvent(event: WriteOffUIEvent.ProductClick) {
        postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.PRODUCT_CLICK.eventName))
        items.find {
            event.productId == it.id
        }?.apply {
            // A tapped product is already in the list, so it is never counted as new.
            scannedItemInfo = ScannedItemInfo(
                plu = plu,
                isNew = false,
                status = status
            )
            postRouteEvent(WriteOffRouteEvent.WriteOffDetails(plu))
        }
    }

    private fun handleProductDeleteClickEvent(event: WriteOffUIEvent.ProductDeleteClick) {
        postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.DELETE_CLICK.eventName))
        // The lookup is repeated inside the coroutine because items may have been replaced by the
        // flow in the meantime.
        if (items.find { event.plu == it.plu } != null) {
            launchWithError(
                onError = { throw it.addAction { handleProductDeleteClickEvent(event) } },
                block = {
                    postUIState(stateManager.createLoadingState(true))
                    try {
                        items.find { event.plu == it.plu }?.let { item ->
                            interactor.deleteItem(item.id)
                            // The worked-out counter is decremented only for a WORKED_OUT item,
                            // while the total is always decremented, and both only after
                            // deleteItem returns without throwing.
                            if (item.status == BasketItemStatus.WORKED_OUT) completedItemsCount--
                            itemsCount--
                        }
                    } finally {
                        postUIState(stateManager.createLoadingState(false))
                    }
                }
            )
        }
    }

    /**
     * Keeps items with the given status and a non-null reasonCode, and when categories are chosen,
     * only those in one of them; an empty category filter keeps every category.
     */
    private fun getFilteredItems(status: BasketItemStatus) = items.filter {
        !(
            (chosenCategories.isNotEmpty() && !chosenCategories.contains(it.category.id))
                || it.status != status
                || it.reasonCode == null
            )
    }

    private fun handleWriteOffEvent() {
        writeOff()
    }

    /**
     * The dialog shows how many items writeOff would send, computed with the same filter.
     */
    private fun handleWriteOffClickEvent() {
        postAnalyticsEvent(AnalyticsEvent(WriteOffAnalyticsEvent.WRITE_OFF_CLICK.eventName))
        postRouteEvent(
            WriteOffRouteEvent.ConfirmDialog(
                title = stateManager.sendToGk,
                message = stateManager.getDialogMessage(getFilteredItems(BasketItemStatus.WORKED_OUT).size),
                negativeBtnText = stateManager.cancel,
                positiveBtnText = stateManager.send
            )
        )
    }

    /**
     * An unauthorized GkHttpException routes to login, and GkAuthSuccess then calls writeOff
     * again; any other error is thrown again with a retry action.
     */
    private fun writeOff() {
        launchWithError(
            onError = {
                if (it is GkHttpException && HttpErrorCode.isUnauthorizedCode(it.responseCode)) {
                    postRouteEvent(WriteOffRouteEvent.Login)
                } else {
                    throw it.addAction { writeOff() }
                }
            },
            block = {
                val worksOutItems = getFilteredItems(BasketItemStatus.WORKED_OUT)
                val reasonCodes = worksOutItems.mapNotNull { it.reasonCode }.distinct()
                if (reasonCodes.isNotEmpty()) {
                    // Nothing is sent when no filtered item has a reason code, so the loading
                    // state is never shown in that case.
                    postUIState(stateManager.createLoadingState(true))
                    try {
                        val result = interactor.writeOffItems(worksOutItems, reasonCodes)
                        finalizeItemStatus(result)
                        // Both counters are lowered by the number of items returned, for example 8
                        // total and 3 done with 3 returned give 5 and 0.
                        itemsCount -= result.count()
                        completedItemsCount -= result.count()
                    } finally {
                        postUIState(stateManager.createLoadingState(false))
                    }
                }
            }
        )
    }

    /**
     * Merges the returned items into the list of items already in SENT_TO_GK, adding them only
     * when they are not all present yet, and finalizes that combined list.
     */
    private fun finalizeItemStatus(items: List<ProductItem>) {
        val sentToGkItems = getFilteredItems(BasketItemStatus.SENT_TO_GK).let {
            if (it.containsAll(items)) {
                it
            } else {
                it + items
            }
        }
        launchWithError(
            onError = { throw it.addAction { finalizeItemStatus(items) } },
            block = {
                postUIState(stateManager.createLoadingState(true))
                try {
                    // The check uses the view model's current list, not the parameter, so the call
                    // is skipped when the loaded list is empty.
                    if (this@WriteOffViewModel.items.isNotEmpty()) {
                        interactor.finalizeItemsStatus(sentToGkItems)
                    }
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
            }
        )
    }

    /**
     * A reason change restarts paging from page 1 with the new reason id, and null clears the
     * reason filter.
     */
    private fun updateReason(reason: WriteOffReason?) {
        chosenReason = reason
        currentPage = 1
        loadPage(false)
    }

    private fun subscribeOnReasons() {
        launch {
            interactor.subscribeOnReasons().collect {
                writeOffReasons = it
            }
        }
    }

    /**
     * The loaded reasons are not used here; writeOffReasons is filled by the subscription started
     * in subscribeOnReasons.
     */
    private fun loadReasons() {
        launchWithError(
            onError = { throw it.addAction { loadReasons() } },
            block = {
                postUIState(stateManager.createLoadingState(true))
                try {
                    interactor.loadReasons()
                } finally {
                    postUIState(stateManager.createLoadingState(false))
                }
            }
        )
    }

    override fun postAnalyticsEvent(eventName: String) =
        analyticsDelegate.postAnalyticsEvent(eventName)

    override fun postAnalyticsEvent(event: AnalyticsEvent) =
        analyticsDelegate.postAnalyticsEvent(event)
}
