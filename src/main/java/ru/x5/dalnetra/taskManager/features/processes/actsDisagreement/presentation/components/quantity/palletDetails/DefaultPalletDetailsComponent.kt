/*
 * Drives the pallet details screen of an acts-disagreement process. On first start it stores the
 * init data, subscribes to the pallet's positions and starts a load. Each emission of the
 * subscription is sorted and filtered into the displayed list. Barcodes from the hardware scanner
 * and from the scan screen both become BarcodeScanned intents. Each scanned code is resolved to a
 * pallet position and routed to one of four detail screens by position type. The full sorted list
 * lives in allPositions while state.positions is only its filtered view, so search, sort and
 * close-search all rebuild the state from allPositions.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__position_saved
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ok
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__for_accounting_scan_datamatrix
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__product_not_found_gk
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__scan_position_or_box
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__this_product_in_doc_is_not_on_pallet

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationPalletPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails.UnaMigrationGetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.GetSingleItemPluUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.LoadBoxDetailUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.LoadPalletDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.SearchPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.SubscribeOnPalletPositionsUseCase

/**
 * Intents posted by the UI or by this class itself all pass through handleIntent. State changes go
 * through updateState, and navigation goes through route to the onRoute callback.
 */
class DefaultPalletDetailsComponent(
    componentContext: ComponentContext,
    private val initData: PalletDetailsInitData,
    onRoute: (PalletDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<PalletDetailsComponent.Intent, PalletDetailsComponent.State, PalletDetailsComponent.Effect, PalletDetailsComponent.Route>(
    componentContext = componentContext,
    initialState = PalletDetailsComponent.State(),
    onRoute = onRoute,
), PalletDetailsComponent {
    /**
     * Declared before the init block below because property initializers and init blocks run in
     * source order. Moving that init above this delegate would read the delegate before it is set.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * These three are resolved lazily from the component's scope with synchronized initialization,
     * while the three below use the plain inject.
     */
    private val loadUseCase: LoadPalletDetailsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val subscribeUseCase: SubscribeOnPalletPositionsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val getBarcodeTypeUseCase: UnaMigrationGetBarcodeTypeUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val searchPositionsUseCase: SearchPositionUseCase by inject()
    private val loadBoxDetailUseCase: LoadBoxDetailUseCase by inject()
    private val getSingleItemPluUseCase: GetSingleItemPluUseCase by inject()
    /**
     * Created in a child context under KEY_SCAN_HARDWARE, so its lifecycle follows this screen's.
     */
    private val scanHardwareComponent =
        DefaultScanHardwareComponent(
            componentContext = childContext(key = KEY_SCAN_HARDWARE),
        )

    /**
     * Holds the latest emission of positions, kept in the current sort order. Search and
     * close-search read this list, never the filtered state.positions, so narrowing is always
     * applied to the full set.
     */
    private var allPositions: List<PalletPosition> = emptyList()

    init {
        // Hardware scanner events are only handled while the screen is resumed
        launch {
            // repeatOnLifecycle cancels the collection when the screen drops below RESUMED and
            // restarts it on resume. Hardware scans made while the screen is paused never become
            // intents.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // isOneTime limits Init to the first start, so returning from a detail screen does not
        // subscribe a second time or reload.
        doOnStart(isOneTime = true) { postIntent(PalletDetailsComponent.Intent.Init(initData)) }
    }

    /**
     * Each intent maps to one handler. BackClick routes straight back with no change of state.
     */
    override fun handleIntent(intent: PalletDetailsComponent.Intent) {
        when (intent) {
            is PalletDetailsComponent.Intent.BackClick -> route(PalletDetailsComponent.Route.Back)

            is PalletDetailsComponent.Intent.Init -> handleInit(intent.data)

            is PalletDetailsComponent.Intent.OpenScan -> handleOpenScan()

            is PalletDetailsComponent.Intent.BarcodeScanned -> handleBarcodeScanned(intent)

            is PalletDetailsComponent.Intent.OnPositionClicked -> handleOnProductClickedEvent(intent.id)

            is PalletDetailsComponent.Intent.ToggleSearch -> handleToggleSearch()

            is PalletDetailsComponent.Intent.SearchQueryChange -> handleSearchQueryChange(intent.query)

            is PalletDetailsComponent.Intent.CloseSearch -> handleCloseSearch()

            is PalletDetailsComponent.Intent.SelectSort -> selectSort(intent.sort)

            is PalletDetailsComponent.Intent.PositionSavedResult ->
                runBlocking {
                    // getString suspends while handleIntent does not, so the saved-position text
                    // is read inside runBlocking before the snackbar is posted.
                    postMessage(SnackbarMessage(getString(Res.string.features_acts_disagreement__position_saved)))
                }
        }
    }

    /**
     * The data is stored first because findScannedPosition reads the reclamation and pallet ids
     * from state.data and returns early while it is null.
     */
    private fun handleInit(data: PalletDetailsInitData) {
        updateState { it.copy(data = data) }
        // The list on screen is filled only by this subscription; the load below is launched for
        // its side effect and its result is not read.
        subscribe(palletId = data.palletId)
        load(reclamationId = data.reclamationId, palletId = data.palletId)
    }

    private fun load(
        reclamationId: String,
        palletId: Long,
    ) {
        // On failure a snackbar offers a retry that calls load again with the same ids in a fresh
        // coroutine. withLoading clears isLoading even when the use case throws.
        launchWithError(
            showConfig =
                ShowErrorConfig.SnackbarRetry {
                    load(reclamationId, palletId)
                },
        ) {
            withLoading { loadUseCase(reclamationId, palletId) }
        }
    }

    private fun handleOnProductClickedEvent(id: String) {
        // Searches the visible list, which may be filtered, rather than allPositions. An id that
        // is not present is ignored silently.
        val position = state.value.positions.firstOrNull { it.id == id } ?: return
        // A tapped position always opens as part of the document with its own type. It carries no
        // box number, barcode or net weight.
        navigateToDetails(
            positionIdData =
                ActPositionIdData(
                    positionId = position.id,
                    plu = position.plu,
                ),
            boxNumber = null,
            barcode = null,
            type = position.type,
            netWeight = null,
            isInDoc = true,
        )
    }

    private fun subscribe(palletId: Long) {
        launch {
            // Each emission is re-sorted with the current sortType and the current query is
            // applied again, so an open search keeps its filter while data changes.
            subscribeUseCase(palletId).collect { positions ->
                // The full list is kept in the chosen order, so a new emission does not undo the sort.
                allPositions = sort(positions, state.value.sortType)
                val searchResult = applySearch(allPositions, state.value.searchQuery)
                updateState {
                    it.copy(
                        positions = searchResult.positions,
                        searchResultType = searchResult.type,
                    )
                }
            }
        }
    }

    private fun handleOpenScan() {
        // The scan screen's result is posted back as BarcodeScanned, so a scan made there follows
        // the same path as a hardware scan.
        route(
            PalletDetailsComponent.Route.OpenScan(
                onResult = { barcode ->
                    postIntent(PalletDetailsComponent.Intent.BarcodeScanned(barcode))
                },
            ),
        )
    }

    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Only detected barcodes are handled and all other events are dropped. The scanner format
        // is mapped to the UI format, which later decides the DataMatrix checks.
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                postIntent(
                    PalletDetailsComponent.Intent.BarcodeScanned(
                        UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                            false,
                        ),
                    ),
                )

            else -> Unit
        }
    }

    private fun handleBarcodeScanned(event: PalletDetailsComponent.Intent.BarcodeScanned) {
        // Uses the same retry pattern as load. A retry repeats the whole lookup, including the box
        // load or search, for the same barcode.
        launchWithError(
            showConfig =
                ShowErrorConfig.SnackbarRetry {
                    handleBarcodeScanned(event)
                },
        ) {
            withLoading { findScannedPosition(event.barcode) }
        }
    }

    /**
     * A box of alcohol opens its box (with the pallet's position of its article, if any); any other code is looked
     * up on GK: a position of the pallet opens, a product not on the pallet may be added after a confirmation,
     * while alcohol bottles, package units and unknown products are refused with a message.
     */
    private suspend fun findScannedPosition(barcode: UiBarcode) {
        val palletData = state.value.data ?: return
        // Any GK type other than the three listed, including an unrecognised code, is treated as
        // SIMPLE.
        val positionType = when (getBarcodeTypeUseCase(barcode.value)) {
            GKBarcodeType.ALCOHOL_BOX -> UnaMigrationPalletPositionType.ALCOHOL_BOX
            // GK's kinds of an alcohol bottle's excise stamp and of a marking code
            GKBarcodeType.ALCOHOL_STAMP -> UnaMigrationPalletPositionType.ALCOHOL
            GKBarcodeType.TOBACCO_CIS -> UnaMigrationPalletPositionType.MARKING
            else -> UnaMigrationPalletPositionType.SIMPLE
        }
        // Boxes skip the position search. The box is loaded by barcode and then matched to a
        // pallet position by its article.
        if (positionType == UnaMigrationPalletPositionType.ALCOHOL_BOX) {
            val box = loadBoxDetailUseCase(barcode.value, palletData.reclamationId, palletData.palletId)
            // If no pallet position has the box's article, the route still opens, with a null
            // position id and only the article as PLU.
            val position = allPositions.firstOrNull { it.plu == box.article }
            navigateToDetails(ActPositionIdData(position?.id, box.article), box.number, null, positionType, null, true)
            return
        }
        // The search is scoped to this reclamation and pallet. Its result supplies the PLU,
        // position id, unit code and net weight used below.
        val found = searchPositionsUseCase(palletData.reclamationId, palletData.palletId, barcode.value).let { found ->
            // A package unit is matched by its single item's PLU (kept when it has none).
            if (found.unitCode == ProductUnit.UP.code) {
                // Example: a UP result with PLU P1 whose single item has PLU P2 is matched against
                // the pallet as P2. If the lookup returns null, P1 is kept.
                getSingleItemPluUseCase(found.plu)?.let { found.copy(plu = it) } ?: found
            } else {
                found
            }
        }
        // The id from the search is used only when the product is not on the pallet; a match below
        // takes the pallet position's own id.
        val positionIdData = ActPositionIdData(found.positionId, found.plu)
        // Matching is by PLU, not by id, so a product whose PLU appears on the pallet counts as on
        // the pallet.
        val position = allPositions.firstOrNull { it.plu == positionIdData.plu }
        when {
            // Branch order matters because the first four branches apply only when the product is
            // not on the pallet. An ALCOHOL stamp is refused before the UP check is reached. In
            // the last branch position is non-null, and both its id and its type replace the
            // barcode-derived ones, so a SIMPLE-typed scan of a MARKING position opens marking
            // details.
            position == null && positionType == UnaMigrationPalletPositionType.ALCOHOL ->
                showSimpleDialog(getString(Res.string.features_acts_disagreement__scan_position_or_box))

            // A package unit that is not on the pallet is refused rather than offered for adding.
            position == null && found.unitCode == ProductUnit.UP.code ->
                showSimpleDialog(getString(Res.string.features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st))

            // Applies only when the search returns no position id and an empty PLU, the case
            // treated here as a product unknown to GK.
            position == null && positionIdData.positionId == null && positionIdData.plu.isEmpty() ->
                showSimpleDialog(getString(Res.string.features_acts_disagreement__product_not_found_gk))

            // The product is known but absent from the pallet. The message is shown with an
            // action, and confirming it opens the details screen with isInDoc false.
            position == null ->
                showSimpleDialog(getString(Res.string.features_acts_disagreement__this_product_in_doc_is_not_on_pallet)) {
                    navigateToDetails(positionIdData, null, barcode, positionType, found.netWeight, false)
                }

            // A marked package unit is counted by its DataMatrix only.
            found.unitCode == ProductUnit.UP.code && barcode.format != UiBarcodeFormat.DATA_MATRIX &&
                positionType == UnaMigrationPalletPositionType.MARKING ->
                showSimpleDialog(getString(Res.string.features_acts_disagreement__for_accounting_scan_datamatrix))

            else -> navigateToDetails(positionIdData.copy(positionId = position.id), null, barcode, position.type, found.netWeight, true)
        }
    }

    /**
     * Toggling keeps the query and the filtered list as they are; only CloseSearch resets them.
     */
    private fun handleToggleSearch() {
        updateState {
            it.copy(
                isSearchOpen = !it.isSearchOpen,
            )
        }
    }

    /**
     * Restores the full list, already in the chosen order, and clears the query, so reopening
     * search starts with nothing typed.
     */
    private fun handleCloseSearch() {
        updateState {
            it.copy(
                positions = allPositions,
                isSearchOpen = false,
                searchQuery = "",
                searchResultType = PalletDetailsComponent.SearchResultType.NO_SEARCH,
            )
        }
    }

    private fun handleSearchQueryChange(query: String) {
        // Filters allPositions rather than the current state list, so deleting characters widens
        // the result again.
        val searchResult = applySearch(allPositions, query)

        updateState {
            it.copy(
                positions = searchResult.positions,
                searchQuery = query,
                searchResultType = searchResult.type,
            )
        }
    }

    /**
     * Returned by applySearch so callers update positions and searchResultType together and keep
     * them consistent.
     */
    private data class SearchResult(
        val type: PalletDetailsComponent.SearchResultType,
        val positions: List<PalletPosition>,
    )

    private fun applySearch(
        positions: List<PalletPosition>,
        query: String,
    ): SearchResult =
        when {
            /**
             * Example: a blank query returns NO_SEARCH with every position, "a" returns
             * NOT_ENOUGH_CHARACTERS with an empty list, and "ab" is filtered.
             */
            query.isBlank() ->
                SearchResult(
                    type = PalletDetailsComponent.SearchResultType.NO_SEARCH,
                    positions = positions,
                )

            query.length < 2 ->
                SearchResult(
                    type = PalletDetailsComponent.SearchResultType.NOT_ENOUGH_CHARACTERS,
                    positions = emptyList(),
                )

            else -> {
                val filtered =
                    positions.filter {
                        // A case-insensitive substring match on either the item name or the PLU
                        // includes the position.
                        it.itemName.contains(query, ignoreCase = true) ||
                            it.plu.contains(query, ignoreCase = true)
                    }
                if (filtered.isNotEmpty()) {
                    SearchResult(
                        type = PalletDetailsComponent.SearchResultType.FOUND,
                        positions = filtered,
                    )
                } else {
                    // An empty match yields NOT_FOUND so the screen can tell this case apart from
                    // the short-query state, which also has an empty list.
                    SearchResult(
                        type = PalletDetailsComponent.SearchResultType.NOT_FOUND,
                        positions = emptyList(),
                    )
                }
            }
        }

    /**
     * The new sortType is stored in the same update, so later emissions in subscribe keep this
     * order.
     */
    private fun selectSort(newSort: PalletDetailsComponent.SortType) {
        allPositions = sort(allPositions, newSort)
        val searchResult = applySearch(allPositions, state.value.searchQuery)

        updateState {
            it.copy(
                positions = searchResult.positions,
                sortType = newSort,
                searchResultType = searchResult.type,
            )
        }
    }

    private fun sort(
        positions: List<PalletPosition>,
        type: PalletDetailsComponent.SortType,
    ): List<PalletPosition> =
        when (type) {
            // Booleans compare false before true, so nonzero discrepancies come first in ascending
            // order and zeros come last. Example: 0, 3 and -2 become -2, 3 and 0.
            PalletDetailsComponent.SortType.DISCREPANCY ->
                positions.sortedWith(
                    compareBy(
                        { it.discrepancyQuantity == 0f },
                        { it.discrepancyQuantity },
                    ),
                )

            // sortedBy is stable, so positions with equal names keep their previous relative
            // order.
            PalletDetailsComponent.SortType.PRODUCT_UNIT -> positions.sortedBy { it.itemName }
        }

    private suspend fun showSimpleDialog(
        message: String,
        action: (() -> Unit)? = null,
    ) {
        // A null action leaves the confirm button with no extra callback.
        showDialog(
            Dialog.Alert(
                DialogConfig.Alert(
                    message = message,
                    buttonText = getString(Res.string.features_processes_acts_disagreement__ok),
                ),
                onButtonClicked = action,
            ),
        )
    }

    /**
     * The finally block clears isLoading when the block throws or is cancelled, so the loading
     * flag is never left set after an error.
     */
    private suspend fun <R> withLoading(block: suspend () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun navigateToDetails(
        positionIdData: ActPositionIdData,
        boxNumber: String?,
        barcode: UiBarcode?,
        type: UnaMigrationPalletPositionType,
        netWeight: Float?,
        isInDoc: Boolean,
    ) {
        // The ids and pallet number are taken from the constructor's initData, not from
        // state.data. The type picks one of four routes.
        when (type) {
            UnaMigrationPalletPositionType.SIMPLE -> {
                route(
                    PalletDetailsComponent.Route.OpenActSimplePosition(
                        SimplePositionDetailsInitData(
                            reclamationId = initData.reclamationId,
                            palletId = initData.palletId,
                            palletNumber = initData.palletNumber,
                            netWeight = netWeight,
                            positionIdData = positionIdData,
                            isInDoc = isInDoc,
                        ),
                    ),
                )
            }

            // The marking screen receives the barcode only when it was scanned as DataMatrix.
            // Other formats and taps pass null.
            UnaMigrationPalletPositionType.MARKING -> {
                route(
                    PalletDetailsComponent.Route.OpenMarkingPosition(
                        data =
                            MarkingPositionDetailsInitData(
                                reclamationId = initData.reclamationId,
                                palletId = initData.palletId,
                                palletNumber = initData.palletNumber,
                                positionIdData = positionIdData,
                                isInDoc = isInDoc,
                                barcode = barcode?.value.takeIf { barcode?.format == UiBarcodeFormat.DATA_MATRIX },
                            ),
                    ),
                )
            }

            UnaMigrationPalletPositionType.ALCOHOL -> {
                route(
                    PalletDetailsComponent.Route.OpenAlcoholPosition(
                        data =
                            AlcoholPositionDetailsInitData(
                                reclamationId = initData.reclamationId,
                                palletId = initData.palletId,
                                palletNumber = initData.palletNumber,
                                positionIdData = positionIdData,
                                isInDoc = isInDoc,
                            ),
                    ),
                )
            }

            // The box route takes the box number but drops the barcode, net weight and isInDoc
            // arguments.
            UnaMigrationPalletPositionType.ALCOHOL_BOX -> {
                route(
                    PalletDetailsComponent.Route.OpenAlcoholPackagePosition(
                        AlcoholPackagePositionDetailsInitData(
                            reclamationId = initData.reclamationId,
                            palletId = initData.palletId,
                            palletNumber = initData.palletNumber,
                            positionIdData = positionIdData,
                            boxNumber = boxNumber,
                        ),
                    ),
                )
            }
        }
    }

    private companion object {
        /**
         * Key of the scanner's child context; it must differ from any other child context key of
         * this component.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
