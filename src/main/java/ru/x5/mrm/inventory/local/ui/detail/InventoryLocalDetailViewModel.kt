/*
 * Drives the local inventory detail screen: it turns UI events into state updates, navigation
 * routes, analytics events and scan logs. handleInit starts a one-off load through the interactor
 * and a subscription whose emissions replace the shared detail field and re-render it through
 * updateSortedPositions, which applies the current sortType and searchQuery. Handlers that can
 * fail on GK authorisation store a retry in afterAuthGkSuccess and route to Login, and the later
 * GkAuthSuccess event runs that retry. Scan results are matched against existing positions, and
 * either open counting for an existing position or create or open a new one depending on the
 * retail config.
 */
package ru.x5.mrm.inventory.local.ui.detail

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.LocalInventoryConfig
import ru.x5.mrm.inventory.local.InventoryLocalAnalyticsEvent
import ru.x5.mrm.inventory.local.domain.detail.InventoryLocalDetail
import ru.x5.mrm.inventory.local.domain.detail.InventoryLocalDetailInteractor
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition
import ru.x5.mrm.inventory.local.ui.detail.model.InventoryLocalDetailRouteEvent
import ru.x5.mrm.inventory.local.ui.detail.model.InventoryLocalDetailUIEvent
import ru.x5.mrm.inventory.local.ui.detail.model.InventoryLocalDetailUIState
import ru.x5.mrm.inventory.local.ui.detail.model.PositionSortType
import ru.x5.mrm.localInventoryLogger.LILogger
import ru.x5.mrm.localInventoryLogger.LILoggerData
import ru.x5.mrm.localInventoryLogger.LILoggerScanType
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import java.util.Locale

/**
 * Screen view model whose analytics calls go to the INVENTORY_LOCAL category through the delegated
 * AnalyticsDelegateImpl.
 */
internal class InventoryLocalDetailViewModel : BaseScreenViewModel<InventoryLocalDetailUIEvent, InventoryLocalDetailUIState, InventoryLocalDetailRouteEvent, InventoryLocalDetailStateManager>("INVENTORY_DETAIL"), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.INVENTORY_LOCAL) {

    /**
     * Loads, observes and edits the inventory and its positions, and resolves scanned barcodes.
     */
    private val interactor: InventoryLocalDetailInteractor by scope.inject()

    /**
     * Receives one LILoggerData record per position opened from the list or by scan.
     */
    private val logger: LILogger by scope.inject()
    /**
     * Read only when a scanned plu has no matching position, to check checkNewPosition.
     */
    private val retailConfigProvider: RetailConfigProvider by scope.inject()

    /**
     * The state manager comes from the same scope as the injected fields and turns a sorted detail
     * into UI state.
     */
    override fun initStateManager(): InventoryLocalDetailStateManager = scope.get()

    /**
     * Holds the latest emission in its emitted order, never sorted or filtered, and is assigned
     * only in the subscription, so every handler that reads it needs at least one emission first.
     */
    private lateinit var detail: InventoryLocalDetail

    /**
     * Starts as LAST_COUNTED and changes only through handleSortResult.
     */
    private var sortType: PositionSortType = PositionSortType.LAST_COUNTED

    /**
     * Always stored lowercased with Locale.ROOT, and matched against lowercased plu and name. An
     * empty value disables filtering.
     */
    private var searchQuery: String = ""
    /**
     * Only the most recent GK-failed action is kept; each new GK failure overwrites it.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Dispatches each UI event. Branches that read detail assume the subscription has already
     * emitted.
     */
    override fun handleUIEvent(event: InventoryLocalDetailUIEvent) {
        when (event) {
            is InventoryLocalDetailUIEvent.Init -> handleInit(event.id)
            is InventoryLocalDetailUIEvent.NameChanged -> handleNameChanged(event.name)
            is InventoryLocalDetailUIEvent.PositionPhotoClick -> handlePositionPhotoClick(event.id)
            is InventoryLocalDetailUIEvent.Scan -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.DETAIL_OPEN_SCAN.eventName)
                postRouteEvent(InventoryLocalDetailRouteEvent.OpenScan)
            }
            is InventoryLocalDetailUIEvent.ScanResult -> handleScanResult(event.scannedBarcode)
            is InventoryLocalDetailUIEvent.PositionCardClick -> {
                // Searches the full emitted list, not the filtered one shown on screen.
                val position = detail.positions.firstOrNull { it.id == event.id }
                if (position != null) {
                    sendLog(position.plu, position.name, detail.inventory.docNumber, position.stock, LILoggerScanType.LIST, position.pluCategoryCode, position.pluCategoryName)

                }
                // The route is posted even when no position matched and no log was sent, using the
                // event id as given.
                postRouteEvent(InventoryLocalDetailRouteEvent.OpenPositionCounting(event.id, netWeight = null, docNumber = detail.inventory.docNumber, sourceType = InventoryLocalDetailSourceType.LIST, isNewPosition = false, inventoryId = detail.inventory.id, searchPlu = null))
            }

            is InventoryLocalDetailUIEvent.Search -> handleSearch(event)
            is InventoryLocalDetailUIEvent.OpenSortSettings -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_LIST_INVENTORY_ITEMS.eventName)
                postRouteEvent(InventoryLocalDetailRouteEvent.OpenSort(sortType))
            }
            is InventoryLocalDetailUIEvent.SortSettingsResult -> handleSortResult(event.sortType)
            // Confirm and BackClick both only route back. Nothing is saved here.
            InventoryLocalDetailUIEvent.Confirm,
            InventoryLocalDetailUIEvent.BackClick -> postRouteEvent(InventoryLocalDetailRouteEvent.Back)
            // Passes the emitted detail, so the difference list sees all positions regardless of
            // search or sort.
            InventoryLocalDetailUIEvent.OpenDifferenceList -> postRouteEvent(
                InventoryLocalDetailRouteEvent.OpenDifferenceList(detail)
            )
            InventoryLocalDetailUIEvent.EditName -> postRouteEvent(InventoryLocalDetailRouteEvent.EditName(detail.inventory.name))
            InventoryLocalDetailUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is InventoryLocalDetailUIEvent.PositionDeleteClick -> {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.DETAIL_DELETE.eventName)
                handleDelete(event.id)
            }
        }
    }

    /**
     * Loading and subscribing run in separate coroutines, so the first rendered state comes from
     * the subscription, not from load.
     */
    private fun handleInit(inventoryId: Long) {
        postAnalyticsEvent(InventoryLocalAnalyticsEvent.MOVE_ON_INVENTORY_DETAIL.eventName)
        load(inventoryId)
        subscribeOnInventoryWithPositionList(inventoryId)
    }

    /**
     * Builds the gallery from distinct non-null full-size photos of all positions and opens it at
     * the clicked position's photo. Example: A(p1), B(no photo), C(p1), D(p2) give [p1, p2].
     * Clicking D opens index 1, and clicking B falls back to index 0.
     */
    private fun handlePositionPhotoClick(positionId: Long) {
        val position = detail.positions.firstOrNull { it.id == positionId }
        if (position != null) {
            val photos = detail.positions.mapNotNull { it.fullSize }.distinct()
            val index = photos.indexOfFirst { it == position.fullSize }.takeIf { it != -1 } ?: 0
            postRouteEvent(InventoryLocalDetailRouteEvent.OpenGallery(photos, index))
        }
    }

    /**
     * On a general error the exception is rethrown with an action that repeats this load. On a GK
     * auth error the same load is stored for after login.
     */
    private fun load(inventoryId: Long) {
        launchWithGKError(
            onError = { throw it.addAction { load(inventoryId) } },
            onGKAuthError = {
                afterAuthGkSuccess = { load(inventoryId) }
                postRouteEvent(InventoryLocalDetailRouteEvent.Login)
            }
        ) {
            // The finally clears the loading indicator even when the interactor throws.
            try {
                postLoadingState(true)
                interactor.load(inventoryId)
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Each emission replaces detail and re-renders with the current sort and search, without sort
     * analytics.
     */
    private fun subscribeOnInventoryWithPositionList(inventoryId: Long) {
        launch {
            interactor.subscribeOnInventoryWithPositions(inventoryId).collect {
                detail = it
                updateSortedPositions()
            }
        }
    }

    /**
     * Choosing the already active sort only logs an exit event and skips re-rendering. A new
     * choice re-renders with logging, which posts that type's event plus the confirm event.
     */
    private fun handleSortResult(sortResult: PositionSortType) {
        if (sortType == sortResult) {
            postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_POSITION_LIST_EXIT.eventName)
            return
        } else {
            sortType = sortResult
            updateSortedPositions(isNeedLogging = true)
        }
    }

    private fun handleSearch(event: InventoryLocalDetailUIEvent.Search) {
        // Lowercasing with Locale.ROOT keeps the query comparable with the Locale.ROOT-lowercased
        // plu and name in filtering.
        searchQuery = event.searchQuery.lowercase(Locale.ROOT)
        updateSortedPositions()
    }

    /**
     * Sorts first, then filters by searchQuery. The result goes only into a copy, so detail stays
     * in emitted order for the next re-sort.
     */
    private fun updateSortedPositions(isNeedLogging: Boolean = false) {

        val positionsSorted: List<InventoryPosition> = when (sortType) {
            PositionSortType.LAST_COUNTED -> {
                if (isNeedLogging) postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_POSITION_LAST_COUNTED.eventName)
                // Most recently changed on this device first, then higher counted quantity.
                // Kotlin's compareValues ranks null below any value, so positions with no change
                // time or quantity sink to the end.
                detail.positions.sortedWith(
                    compareByDescending<InventoryPosition> {
                        it.lastChangeForCurrentDeviceDateTime
                    }.thenByDescending {
                        it.countedQuantity
                    }
                ).filtering()
            }
            PositionSortType.NOT_COUNTED -> {
                if (isNeedLogging) postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_POSITION_NOT_COUNTED.eventName)
                // Uncounted positions come first
                detail.positions.sortedWith(
                    compareByDescending<InventoryPosition> {
                        // Descending on the boolean puts true, meaning null or zero, first. The
                        // ascending tie-break then puts null before zero. Example: quantities 3,
                        // null, 0, 1 become null, 0, 1, 3.
                        it.countedQuantity == null || it.countedQuantity == 0f
                    }.thenBy {
                        it.countedQuantity
                    }

                ).filtering()
            }
            PositionSortType.UNIT -> {
                if (isNeedLogging) postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_POSITION_UNIT.eventName)
                // Ascending by unit, then name, then plu as the final tie-break.
                detail.positions.sortedWith(
                    compareBy(InventoryPosition::productUnit, InventoryPosition::name, InventoryPosition::plu)
                ).filtering()
            }
        }

        val currentDetail = detail.copy(positions = positionsSorted)
        if (isNeedLogging) {
            postAnalyticsEvent(InventoryLocalAnalyticsEvent.SORTING_POSITION_LIST_CONFIRM.eventName)
        }
        // The state manager receives the sorted, filtered copy together with the sort type it was
        // built with.
        postUiState(stateManager.update(currentDetail, sortType))
    }

    /**
     * Keeps a position when the query occurs anywhere in its lowercased plu or name. For an empty
     * query it returns the receiver list itself.
     */
    private fun List<InventoryPosition>.filtering(): List<InventoryPosition> =
        if (searchQuery.isEmpty()) {
            this
        } else {
            filter {
                return@filter it.plu.lowercase(Locale.ROOT).contains(searchQuery) || it.name.lowercase(Locale.ROOT).contains(searchQuery)
            }
        }

    /**
     * A null name is ignored, with no analytics or request. Both retry paths resend the same name.
     */
    private fun handleNameChanged(name: String?) {
        if (name != null) {
            postAnalyticsEvent(InventoryLocalAnalyticsEvent.EDIT_NAME.eventName)
            launchWithGKError(
                onError = { throw it.addAction { handleNameChanged(name) } },
                onGKAuthError = {
                    afterAuthGkSuccess = { handleNameChanged(name) }
                    postRouteEvent(InventoryLocalDetailRouteEvent.Login)
                }
            ) {
                try {
                    postLoadingState(true)
                    interactor.editName(detail.inventory.id, name)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * Deletion only shows a confirmation dialog. Cancelling logs a close event and clears the
     * message by posting null.
     */
    private fun handleDelete(id: Long) {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.deleteMessageTitle,
                message = stateManager.deleteMessageMessage,
                positiveButtonText = stateManager.delete,
                positiveButtonCallback = { handleConfirmDelete(id) },
                negativeButtonCallback = {
                    postAnalyticsEvent(InventoryLocalAnalyticsEvent.DETAIL_DELETE_DIALOG_CLOSE.eventName)
                    postUiMessage(null)
                },
                buttonsColor = UiMessage.ButtonsColor.REGULAR,
                negativeButtonText = stateManager.cancel
            )
        )
    }

    /**
     * Failure analytics are posted before the rethrow with a retry action. Success analytics come
     * only after deletePosition returns. The displayed list is not changed here.
     */
    private fun handleConfirmDelete(id: Long) {
        launchWithGKError(
            onError = {
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.DETAIL_DELETE_DIALOG_CONFIRM_FAILURE.eventName)
                throw it.addAction { handleConfirmDelete(id) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleConfirmDelete(id) }
                postRouteEvent(InventoryLocalDetailRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                interactor.deletePosition(detail.inventory.id, id)
                postAnalyticsEvent(InventoryLocalAnalyticsEvent.DETAIL_DELETE_DIALOG_CONFIRM_SUCCESS.eventName)
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Runs the lookup as a child coroutine of this view model and returns a Deferred. Callers
     * await it at once.
     */
    private fun getPositionById(positionId: Long) = async { interactor.getPositionById(positionId) }

    /**
     * Uses launchWithError, so unlike load, rename and delete, a GK auth failure here gets no
     * stored retry and no Login route.
     */
    private fun handleScanResult(scannedBarcode: UiBarcode) {
        launchWithError(onError = {
            throw it.addAction { handleScanResult(scannedBarcode) }
        }) {
            try {
                postLoadingState(true)
                // The lookup uses the raw barcode value. A null plu in the result means the
                // product is unknown.
                val searchResult = interactor.getNewItem(scannedBarcode.value)

                // The not-found dialog shows the scanned value as its message.
                if (searchResult.plu == null) {

                    postUiMessage(
                        UiMessage.SimpleDialog(
                            title = stateManager.productNotFound,
                            message = scannedBarcode.value,
                        )
                    )
                } else {
                    // Manually entered barcodes are recorded as MANUAL both in the route's source
                    // type and in the log's scan type. Every other barcode counts as SCAN.
                    val sourceType = if (scannedBarcode is UiManuallyEnteredBarcode) InventoryLocalDetailSourceType.MANUAL else InventoryLocalDetailSourceType.SCAN
                    val scanType = if (scannedBarcode is UiManuallyEnteredBarcode) LILoggerScanType.MANUAL else LILoggerScanType.SCAN
                    // A position matches when any plu in its pluList equals the found plu, so
                    // alternative plus also resolve to the same position.
                    val positionId = detail.positions.find { it.pluList.any { it == searchResult.plu } }?.id
                    if (positionId != null) {
                        // Logs the stock and name from the freshly fetched position, but the
                        // category from the search result.
                        val position = getPositionById(positionId).await()
                        sendLog(position.plu, position.name, detail.inventory.docNumber, position.stock, scanType, searchResult.categoryCode, searchResult.categoryName)
                        postRouteEvent(
                            InventoryLocalDetailRouteEvent.OpenPositionCounting(
                                positionId = positionId,
                                netWeight = searchResult.netWeight,
                                docNumber = detail.inventory.docNumber,
                                sourceType = sourceType,
                                isNewPosition = false,
                                inventoryId = detail.inventory.id,
                                searchPlu = null,
                            )
                        )
                    } else {
                        val config = retailConfigProvider.getConfig(LocalInventoryConfig::class)
                        // When checkNewPosition is off, counting opens by plu as a new position
                        // and no position is added. When it is on, the position is added first and
                        // counting opens by its new id.
                        if(!config.checkNewPosition){
                           postRouteEvent(
                               InventoryLocalDetailRouteEvent.OpenPositionCounting(
                                   positionId = null,
                                   netWeight = searchResult.netWeight,
                                   docNumber = detail.inventory.docNumber,
                                   sourceType = sourceType,
                                   isNewPosition = true,
                                   inventoryId = detail.inventory.id,
                                   searchPlu = searchResult.plu
                               )
                            )
                        } else {
                            val newPositionId = interactor.addPosition(detail.inventory.id, searchResult.plu)
                            // When addPosition returns null, no log or route is posted, and only
                            // the loading indicator is cleared.
                            if (newPositionId != null) {
                                val position = getPositionById(newPositionId).await()
                                sendLog(position.plu, position.name, detail.inventory.docNumber, position.stock, scanType, searchResult.categoryCode, searchResult.categoryName)
                                postRouteEvent(
                                    InventoryLocalDetailRouteEvent.OpenPositionCounting(
                                        positionId = newPositionId,
                                        netWeight = searchResult.netWeight,
                                        docNumber = detail.inventory.docNumber,
                                        sourceType = sourceType,
                                        isNewPosition = false,
                                        inventoryId = detail.inventory.id,
                                        searchPlu = null,
                                    )
                                )
                            }
                        }

                    }
                }

            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * pluCount is the size of the full position list, not the filtered one. The counted quantity,
     * operation and origin are always sent as null from this screen.
     */
    private fun sendLog(plu: String?, name: String?, localInventoryId: String?, onStock: Float?, scanType: LILoggerScanType, pluCategoryCode: String?, pluCategoryName: String?) {
        // Null plu, name and document number become empty strings, while stock and category fields
        // stay nullable.
        logger.sendLog(
            LILoggerData(
                plu = plu.orEmpty(),
                pluName = name.orEmpty(),
                pluCategoryCode = pluCategoryCode,
                pluCategoryName = pluCategoryName,
                localInventoryId = localInventoryId.orEmpty(),
                onStock = onStock,
                countedQuantity = null,
                scanType = scanType,
                operationType = null,
                originType = null,
                pluCount = detail.positions.size
            )
        )
    }

    /**
     * The stored action is not cleared after running, so a repeated GkAuthSuccess runs the same
     * retry again. Before any GK failure it does nothing.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }
}
