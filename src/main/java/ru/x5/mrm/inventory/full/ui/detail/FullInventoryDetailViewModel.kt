/*
 * Drives the detail screen for one counting area of a full inventory by turning UI events into
 * data loads, UI state updates and navigation events. The Init event stores the inventory, area
 * and area number, then loads the count id and the area's positions, caches the positions and
 * publishes them as state. Card clicks and scans resolve a position from that cache and open
 * position counting, while an unknown scan is looked up remotely first. Handlers that force-unwrap
 * these ids need Init to have run first. Each remote call routes GK auth failures to login and
 * keeps a retry that runs on GkAuthSuccess.
 */
package ru.x5.mrm.inventory.full.ui.detail

import org.koin.core.component.inject
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.inventory.full.domain.detail.model.InventoryPosition
import ru.x5.mrm.inventory.full.domain.detail.useCase.LoadFullInventoryCountIdUseCase
import ru.x5.mrm.inventory.full.domain.detail.useCase.LoadFullInventoryItemUseCase
import ru.x5.mrm.inventory.full.domain.detail.useCase.LoadFullInventoryPositionUseCase
import ru.x5.mrm.inventory.full.domain.list.useCase.LoadCountingAreasUseCase
import ru.x5.mrm.inventory.full.ui.detail.model.FullInventoryDetailRouteEvent
import ru.x5.mrm.inventory.full.ui.detail.model.FullInventoryDetailUIEvent
import ru.x5.mrm.inventory.full.ui.detail.model.FullInventoryDetailUIState
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class FullInventoryDetailViewModel :
    BaseScreenViewModel<
            FullInventoryDetailUIEvent,
            FullInventoryDetailUIState,
            FullInventoryDetailRouteEvent,
            FullInventoryDetailStateManager,
            >(
        "INVENTORY_DETAIL",
    ) {
    override fun initStateManager(): FullInventoryDetailStateManager {
        // The state manager comes from the view model's dependency scope rather than being built
        // here.
        return scope.get()
    }

    /**
     * Holds the operation to rerun after login. Each GK auth failure overwrites it, so only the
     * latest failed call is retried. It is never cleared, so a second GkAuthSuccess would run it
     * again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Set only by handleInit. Until Init runs, the handlers that force-unwrap it throw.
     */
    private var inventoryId: Long? = null
    private var areaId: Long? = null
    private var areaNumber: String? = null
    /**
     * Written by both Init and a remote scan lookup, so counting opens with the most recently
     * loaded count id.
     */
    private var countId: Long? = null
    private val loadCountingAreasUseCase: LoadCountingAreasUseCase by inject()
    private val loadFullInventoryPositionUseCase: LoadFullInventoryPositionUseCase by inject()
    private val loadFullInventoryCountIdUseCase: LoadFullInventoryCountIdUseCase by inject()
    private val loadFullInventoryItemUseCase: LoadFullInventoryItemUseCase by inject()

    /**
     * Positions from the last completed Init load. Card ids and scanned values are matched against
     * this list, which stays empty until that load finishes.
     */
    private var inventoryPositions: List<InventoryPosition> = emptyList()

    override fun handleUIEvent(event: FullInventoryDetailUIEvent) {
        when (event) {
            is FullInventoryDetailUIEvent.Back -> postRouteEvent(FullInventoryDetailRouteEvent.Back)
            is FullInventoryDetailUIEvent.CompleteClick -> postRouteEvent(FullInventoryDetailRouteEvent.Complete)
            is FullInventoryDetailUIEvent.Init -> handleInit(event.initInventoryId, event.initAreaId, event.initAreaNumber)
            is FullInventoryDetailUIEvent.PositionCardClick -> handlePositionCardClick(event)
            is FullInventoryDetailUIEvent.LoadNewPosition -> handleLoadNewPosition(event)
            is FullInventoryDetailUIEvent.PositionPhotoClick -> {
                // Builds the gallery from every distinct non-null photo URL. For example, with
                // products A(u1), B(null), C(u1) and D(u2), the photos are [u1, u2]. Clicking D
                // opens index 1, and clicking B finds no URL (-1), so the gallery falls back to
                // index 0.
                val position = stateManager.state.productList.firstOrNull { it.id == event.id }
                position?.let {
                    val photos = stateManager.state.productList.mapNotNull { it.fullSizePhotoUrl }.distinct()
                    val index = photos.indexOfFirst { it == position.fullSizePhotoUrl }
                    postRouteEvent(FullInventoryDetailRouteEvent.OpenGallery(photos, if(index == -1) 0 else index))
                }
            }
            is FullInventoryDetailUIEvent.ScanClick -> postRouteEvent(FullInventoryDetailRouteEvent.OpenScan)
            is FullInventoryDetailUIEvent.ScanResult -> handleScanResult(event.scannedBarcode)
            is FullInventoryDetailUIEvent.ChoiceAnotherArea -> handleChoiceAnotherArea()
            is FullInventoryDetailUIEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
        }
    }

    /**
     * Opens counting for an item not yet in the area, so there is no position id or counted
     * quantity, and all item data comes from the event.
     */
    private fun handleLoadNewPosition(event: FullInventoryDetailUIEvent.LoadNewPosition) {
        postRouteEvent(
            FullInventoryDetailRouteEvent.OpenPositionCounting(
                inventoryId = inventoryId!!,
                areaId = areaId!!,
                areaNumber = areaNumber!!,
                positionId = null,
                countId = countId!!,
                countedQuantity = null,
                name = event.itemName,
                plu = event.itemId,
                photoUrl = event.photoUrl,
                fullSizePhotoUrl = event.fullSizePhotoUrl,
                unit = event.unitOfMeasurementCode,
                isNewPosition = true,
                netWeight = event.netWeight,
            )
        )
    }

    private fun handlePositionCardClick(event: FullInventoryDetailUIEvent.PositionCardClick) {
        // first throws if no cached position has this id, so the id must come from the loaded
        // list.
        inventoryPositions.first { event.id == it.id }.let {
            postRouteEvent(
                FullInventoryDetailRouteEvent.OpenPositionCounting(
                    inventoryId = inventoryId!!,
                    areaId = areaId!!,
                    areaNumber = areaNumber!!,
                    positionId = it.id,
                    countId = countId!!,
                    countedQuantity = it.count?.toFloat(),
                    name = it.name,
                    plu = it.plu,
                    photoUrl = it.photoUrl,
                    fullSizePhotoUrl = it.fullSizePhotoUrl,
                    unit = it.unit,
                    isNewPosition = false,
                    netWeight = event.netWeight,
                )
            )
        }
    }

    private fun handleScanResult(scannedBarcode: UiBarcode) {
        // The raw scanned value is compared with each position's plu. A hit reuses the card-click
        // path through a posted event, and a miss triggers the remote lookup.
        val searchPosition = inventoryPositions.firstOrNull { it.plu == scannedBarcode.value }
        if (searchPosition != null) {
            postEvent(FullInventoryDetailUIEvent.PositionCardClick(searchPosition.id))
        } else {
            loadNewItem(scannedBarcode.value)
        }
    }

    private fun loadNewItem(searchItem: String) {
        // A general failure is rethrown with a retry of this same lookup attached. A GK auth
        // failure instead stores the retry and sends the user to login.
        launchWithGKError(
            onError = { throw it.addAction { loadNewItem(searchItem) } },
            onGKAuthError = {
                afterAuthGkSuccess = { loadNewItem(searchItem) }
                postRouteEvent(FullInventoryDetailRouteEvent.Login)
            },
        ) {
            try {
                postLoadingState(true)
                // The count id is reloaded before the item lookup, so the counting screen receives
                // the current one.
                countId = loadFullInventoryCountIdUseCase(inventoryId!!, areaId!!)
                val item = loadFullInventoryItemUseCase(searchItem)
                // The lookup may resolve the scan to an item id that differs from the scanned
                // text, so the cache is searched again using the resolved id.
                val searchPosition = inventoryPositions.firstOrNull { item.itemId == it.plu }
                if (searchPosition == null) {
                    postEvent(
                        FullInventoryDetailUIEvent.LoadNewPosition(
                            itemId = item.itemId,
                            itemName = item.itemName,
                            unitOfMeasurementCode = item.unitOfMeasurementCode,
                            photoUrl = item.photoUrl,
                            fullSizePhotoUrl = item.fullSizePhotoUrl,
                            merchandiseGroupId = item.merchandiseGroupId,
                            netWeight = item.netWeight,
                        )
                    )
                } else {
                    // The looked-up item's net weight is passed along, which a direct scan match
                    // does not supply.
                    postEvent(FullInventoryDetailUIEvent.PositionCardClick(searchPosition.id, item.netWeight))
                }
            } finally {
                // Runs on success and on failure, so the loading indicator never stays on after an
                // exception.
                postLoadingState(false)
            }
        }
    }

    private fun handleChoiceAnotherArea() {
        launchWithGKError(
            onError = { throw it.addAction { handleChoiceAnotherArea() } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleChoiceAnotherArea() }
                postRouteEvent(FullInventoryDetailRouteEvent.Login)
            },
        ) {
            try {
                postLoadingState(true)
                // An explicit exception is thrown here instead of !!, so the failure carries a
                // message.
                val countingAreas = loadCountingAreasUseCase(inventoryId ?: throw NullPointerException("inventoryId is null"), availableCount = true)
                // The loaded areas go to navigation, which lets the user pick a different area.
                postRouteEvent(FullInventoryDetailRouteEvent.ChooseAnotherArea(countingAreas))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleInit(initInventoryId: Long, initAreaId: Long, initAreaNumber: String) {
        // The ids are stored before the load starts, so retries and later handlers have them even
        // if the load fails.
        inventoryId = initInventoryId
        areaId = initAreaId
        areaNumber = initAreaNumber

        launchWithGKError(
            onError = { throw it.addAction { handleInit(initInventoryId, initAreaId, initAreaNumber) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleInit(initInventoryId, initAreaId, initAreaNumber) }
                postRouteEvent(FullInventoryDetailRouteEvent.Login)
            },
        ) {
            try {
                postLoadingState(true)
                countId = loadFullInventoryCountIdUseCase(initInventoryId, initAreaId)
                // Positions depend on the count id assigned on the line above, so the order of
                // these calls matters.
                inventoryPositions = loadFullInventoryPositionUseCase(initInventoryId, initAreaId, countId!!)
                // The cache and the published state are built from the same list, which keeps card
                // ids consistent with what is shown.
                postUiState(stateManager.update(inventoryPositions))
            } finally {
                postLoadingState(false)
            }
        }
    }

}
