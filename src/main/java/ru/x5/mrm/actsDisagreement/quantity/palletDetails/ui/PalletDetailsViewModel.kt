/*
 * Drives the pallet details screen of a disagreement act: it keeps the pallet's positions in
 * memory, sorted and searchable, and routes taps and scans to the right position editor. Init
 * stores the pallet data, subscribes to the interactor's position stream and triggers a load, so
 * that every emission re-sorts the list and republishes UI state. Scans are resolved through the
 * interactor or the box use case, then checked against the positions on the pallet before a dialog
 * or a route event is posted. Loads and scans that need GK authorization store a retry in
 * afterAuthGkSuccess, which runs when GkAuthSuccess arrives.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui

import androidx.annotation.VisibleForTesting

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.BarcodeType
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.LoadBoxDetailUseCase
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.PalletDetailsInteractor
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.Position
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.PositionType
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsInitData
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsUiEvent
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsUiState
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.SearchResultType
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Screen view model keyed "PALLET_DETAILS"; the interactor, use case and state manager are all
 * taken from the base class scope.
 */
class PalletDetailsViewModel :
    BaseScreenViewModel<
        PalletDetailsUiEvent,
        PalletDetailsUiState,
        PalletDetailsRouteEvent,
        PalletDetailsStateManager
    >("PALLET_DETAILS") {

    private val interactor: PalletDetailsInteractor
        by scope.inject()
    private val loadBoxDetailUseCase: LoadBoxDetailUseCase
        by scope.inject()

    // Set only by Init; until then subscribing, scanning and navigation all return early without
    // doing anything.
    private var palletData: PalletDetailsInitData? = null

    // Retry for the last operation that sent the user to the GK auth screen; it is overwritten by
    // each later failure and run by handleGkAuthSuccess.
    private var afterAuthGkSuccess: (() -> Unit)? = null

    // Kept so that a repeated Init cancels the previous collector instead of leaving two streams
    // writing to positions.
    private var positionsJob: Job? = null

    // Latest pallet positions in the current sort order; search, clicks and scan matching all read
    // from this list rather than from the UI state.
    @VisibleForTesting
    internal var positions: List<Position> = emptyList()

    // The state manager comes from the same DI scope as the injected dependencies.
    override fun initStateManager(): PalletDetailsStateManager =
        scope.get()

    override fun handleUIEvent(event: PalletDetailsUiEvent) {
        when (event) {
            is PalletDetailsUiEvent.Init -> handleInit(event)
            PalletDetailsUiEvent.BackClick -> postRouteEvent(PalletDetailsRouteEvent.Back)
            PalletDetailsUiEvent.OpenScan -> postRouteEvent(PalletDetailsRouteEvent.OpenScan)
            is PalletDetailsUiEvent.BarcodeScanned -> handleBarcodeScanned(event)
            PalletDetailsUiEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is PalletDetailsUiEvent.OnProductClicked -> handleOnProductClickedEvent(event)
            // Shows the saved-position snackbar; the text comes from the state manager.
            PalletDetailsUiEvent.PositionSavedResult -> postUiMessage(
                UiMessage.SnackBar(stateManager.positionSaved),
            )
            is PalletDetailsUiEvent.OpenSortSettings -> postRouteEvent(
                PalletDetailsRouteEvent.OpenSortSettings(stateManager.state.sortType),
            )
            is PalletDetailsUiEvent.SortSettingsResult -> handleSortSettingsResult(event.type)
            is PalletDetailsUiEvent.SearchQueryChange -> handleSearchQueryChange(event.searchQuery)
            is PalletDetailsUiEvent.CloseSearch -> postUiState(stateManager.update(positions, SearchResultType.NO_SEARCH))
        }
    }

    // Queries shorter than two characters show no results, so "a" yields NOT_ENOUGH_CHARACTERS
    // with an empty list. Longer queries match item name or PLU case-insensitively, so "ab"
    // matches a name containing "AB". The filter runs over the sorted positions, so results keep
    // the current order.
    private fun handleSearchQueryChange(searchQuery: String) {
        val (newPositionList, searchType) = if (searchQuery.length < 2) {
            Pair(emptyList<Position>(), SearchResultType.NOT_ENOUGH_CHARACTERS)
        } else {
            val filteredPositions = positions
                .filter {
                    it.itemName.lowercase().contains(searchQuery.lowercase()) ||
                            it.plu.lowercase().contains(searchQuery.lowercase())
                }
            Pair(
                filteredPositions,
                if (filteredPositions.isNotEmpty()) SearchResultType.FOUND else SearchResultType.NOT_FOUND,
            )
        }
        postUiState(stateManager.update(newPositionList, searchType))
    }

    // Clicks on an id not in the current list are ignored; a found position opens with isInDoc
    // true and without box number, barcode or net weight.
    private fun handleOnProductClickedEvent(event: PalletDetailsUiEvent.OnProductClicked) {
        val position = positions.find {
            it.id == event.id
        } ?: return
        navigateToDetails(
            ActPositionIdData(position.id, position.plu),
            null,
            null,
            position.type,
            null,
            true,
        )
    }

    // palletData must be stored before subscribeOnPositions, which returns without subscribing
    // while it is null. The first state is posted with whatever positions are already held, which
    // is empty on a fresh view model.
    private fun handleInit(event: PalletDetailsUiEvent.Init) {
        this.palletData = event.data
        postUiState(stateManager.update(event.data, positions))
        subscribeOnPositions(event.data.palletId)
        loadPositions(event.data.reclamationId, event.data.palletId)
    }

    // Any other error is rethrown with this same load attached as a retry action. On a GK error a
    // retry is stored and the GK auth screen is opened. The finally block clears the loading flag
    // even when the load throws.
    private fun loadPositions(reclamationId: String, palletId: Long) {
        launchWithGKError(
            { throw it.addAction { loadPositions(reclamationId, palletId) } },
            {
                afterAuthGkSuccess = { loadPositions(reclamationId, palletId) }
                postRouteEvent(PalletDetailsRouteEvent.GkAuthScreen)
            },
        ) {
            postLoadingState(true)
            try {
                interactor.loadPositions(reclamationId, palletId)
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Collection runs until the job is cancelled, so the list keeps following the interactor's
    // stream after the initial load.
    private fun subscribeOnPositions(palletId: Long) {
        val palletData = palletData ?: return
        positionsJob?.cancel()
        positionsJob = launch {
            interactor.subscribeOnPositions(palletId).collect {
                // Sorting reads the sort type from the current state on each emission. DISCREPANCY
                // puts non-zero discrepancies first in ascending order and zeros last, so
                // discrepancies 0, 3 and -2 come out as -2, 3, 0.
                positions = when (stateManager.state.sortType) {
                    SortType.DISCREPANCY -> it.sortedWith(
                        compareBy({ it.discrepancyQuantity == 0f }, { it.discrepancyQuantity }),
                    )
                    SortType.PRODUCT_UNIT -> it.sortedBy { it.unit.name }
                }
                postUiState(stateManager.update(palletData, positions))
            }
        }
    }

    // Without a stored retry this does nothing.
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    // On failure this handler retries the same scan event: a GK error stores the retry and opens
    // auth, and any other error is rethrown with the retry attached.
    private fun handleBarcodeScanned(event: PalletDetailsUiEvent.BarcodeScanned) {
        launchWithGKError(
            { throw it.addAction { handleBarcodeScanned(event) } },
            {
                afterAuthGkSuccess = { handleBarcodeScanned(event) }
                postRouteEvent(PalletDetailsRouteEvent.GkAuthScreen)
            },
        ) {
            postLoadingState(true)
            try {
                // Alcohol, alcohol box and tobacco CIS barcodes map to their own position types;
                // every other barcode type is treated as SIMPLE.
                when (interactor.getBarcodeType(event.barcode.value)) {
                    BarcodeType.ALCOHOL -> PositionType.ALCOHOL
                    BarcodeType.ALCOHOL_BOX -> PositionType.ALCOHOL_BOX
                    BarcodeType.TABACCO_CIS -> PositionType.MARKING
                    else -> PositionType.SIMPLE
                }.let { positionType ->
                    if (positionType == PositionType.ALCOHOL_BOX) {
                        // Returning here still runs the finally block, so the loading flag is
                        // cleared.
                        val palletData = palletData ?: return@launchWithGKError
                        // A box scan resolves to a PLU and a box number; the position id is null
                        // when no pallet position has that PLU, and the editor opens with isInDoc
                        // false.
                        val result = loadBoxDetailUseCase(
                            event.barcode.value,
                            palletData.reclamationId, palletData.palletId,
                        )
                        val position = positions.firstOrNull { it.plu == result.plu }
                        navigateToDetails(
                            ActPositionIdData(position?.id, result.plu),
                            result.number,
                            null,
                            positionType,
                            null,
                            false,
                        )
                    } else {
                        val palletData = palletData ?: return@launchWithGKError
                        // For non-box scans the position is looked up in the document first, and
                        // pallet membership is checked afterwards by PLU.
                        var positionInDoc =
                            interactor.searchPosition(
                                event.barcode.value,
                                palletData.reclamationId,
                                palletData.palletId,
                            )
                        // Package-accounted positions are matched by their single-item PLU
                        if (positionInDoc.unit == ProductUnit.UP) {
                            // If no single-item PLU is returned, the document PLU is kept
                            // unchanged.
                            val singleItemPlu = interactor.getSingleItemPlu(positionInDoc.plu.orEmpty())
                            if (singleItemPlu != null) {
                                positionInDoc = positionInDoc.copy(plu = singleItemPlu)
                            }
                        }
                        val actPositionData = ActPositionIdData(
                            positionInDoc.positionId,
                            positionInDoc.plu.orEmpty(),
                        )
                        // The match is by PLU, so an UP position whose PLU was replaced above is
                        // matched against the single-item PLU.
                        val positionOnPallet = positions.find { it.plu == actPositionData.plu }
                        when {
                            // Branches are checked in order, so an alcohol scan missing from the
                            // pallet never reaches the generic not-on-pallet dialogs.
                            positionType == PositionType.ALCOHOL && positionOnPallet == null ->
                                postUiMessage(
                                    UiMessage.SimpleDialog(message = stateManager.scanPositionOrBox),
                                )
                            // A package-accounted position missing from the pallet is refused.
                            // Other missing positions show "not found" only when the document gave
                            // neither an id nor a PLU. Otherwise a dialog offers to open the
                            // editor with isInDoc false.
                            positionOnPallet == null -> {
                                if (positionInDoc.unit == ProductUnit.UP) {
                                    postUiMessage(
                                        UiMessage.SimpleDialog(
                                            message = stateManager.packageAccountingIsRestrictedScanPositionBySt,
                                        ),
                                    )
                                } else {
                                    postUiMessage(
                                        if (actPositionData.positionId == null && actPositionData.plu.isEmpty()) {
                                            UiMessage.SimpleDialog(message = stateManager.productNotFoundGk)
                                        } else {
                                            UiMessage.SimpleDialog(
                                                message = stateManager.thisProductInDocIsNotOnPallet,
                                                action = {
                                                    navigateToDetails(
                                                        actPositionData,
                                                        null,
                                                        event.barcode,
                                                        positionType,
                                                        positionInDoc.netWeight,
                                                        false,
                                                    )
                                                },
                                            )
                                        },
                                    )
                                }
                            }
                            // Only reached with the position on the pallet: an UP marking position
                            // scanned by anything but a detected DataMatrix is rejected. A plain
                            // UiBarcode has a null format here, so it is rejected as well.
                            positionInDoc.unit == ProductUnit.UP &&
                                    (event.barcode as? UiDetectedBarcode)?.format != UiBarcodeFormat.DATA_MATRIX &&
                                    positionType == PositionType.MARKING -> postUiMessage(
                                UiMessage.SimpleDialog(message = stateManager.forAccountingScanDataMatrix),
                            )
                            else ->
                                navigateToDetails(
                                    actPositionData.copy(positionId = positionOnPallet.id),
                                    null,
                                    event.barcode,
                                    positionOnPallet.type,
                                    positionInDoc.netWeight,
                                    true,
                                )
                        }
                    }
                }
            } finally {
                // Runs on every path, including early returns and exceptions, so the loading
                // indicator never stays on.
                postLoadingState(false)
            }
        }
    }

    // Each parameter is forwarded only where its route takes it: net weight only to simple
    // positions, the box number only to box positions, and isInDoc to every route except the box
    // one.
    private fun navigateToDetails(
        positionIdData: ActPositionIdData,
        boxNumber: String?,
        barcode: UiBarcode?,
        type: PositionType,
        netWeight: Float?,
        isInDoc: Boolean,
    ) {
        // Without pallet data no route is posted, including from a dialog action.
        val palletData = palletData ?: return
        when (type) {
            PositionType.SIMPLE ->
                postRouteEvent(
                    PalletDetailsRouteEvent.OpenActSimplePosition(
                        palletData.reclamationId,
                        positionIdData,
                        palletData.palletId,
                        palletData.palletNumber,
                        netWeight,
                        isInDoc,
                    ),
                )
            PositionType.ALCOHOL ->
                postRouteEvent(
                    PalletDetailsRouteEvent.OpenActAlcoholPosition(
                        palletData.reclamationId,
                        positionIdData,
                        palletData.palletId,
                        palletData.palletNumber,
                        isInDoc,
                    ),
                )
            // The scanned value is passed only for a detected DataMatrix barcode; any other
            // barcode gives null.
            PositionType.MARKING ->
                postRouteEvent(
                    PalletDetailsRouteEvent.OpenActMarkingPosition(
                        palletData.reclamationId,
                        positionIdData,
                        palletData.palletId,
                        palletData.palletNumber,
                        (barcode as? UiDetectedBarcode)?.value
                            .takeIf { (barcode as? UiDetectedBarcode)?.format == UiBarcodeFormat.DATA_MATRIX },
                        isInDoc,
                    ),
                )
            PositionType.ALCOHOL_BOX ->
                postRouteEvent(
                    PalletDetailsRouteEvent.OpenActPackagePosition(
                        palletData.reclamationId,
                        positionIdData,
                        palletData.palletId,
                        palletData.palletNumber,
                        boxNumber,
                    ),
                )
        }
    }

    // Re-sorts the list already held, with the same ordering rules as the subscription, and passes
    // the chosen type to the state manager. This avoids waiting for the next emission to see the
    // new order.
    private fun handleSortSettingsResult(type: SortType) {
        positions = when (type) {
            SortType.DISCREPANCY -> positions.sortedWith(
                compareBy({ it.discrepancyQuantity == 0f }, { it.discrepancyQuantity }),
            )
            SortType.PRODUCT_UNIT -> positions.sortedBy { it.unit.name }
        }
        postUiState(stateManager.update(positions, type))
    }
}
