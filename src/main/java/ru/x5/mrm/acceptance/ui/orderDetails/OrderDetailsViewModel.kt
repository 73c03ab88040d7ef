/*
 * Drives the order details screen for one arrival. Init stores the arrival id, starts collecting
 * the interactor's data stream, which replaces the cached OrderDetails and re-renders with the
 * current filter, and asks for positions to load. Taps and scans are routed by item type,
 * affordances and barcode format to alcohol, marked-product, control-scan or plain acceptance
 * screens, or answered with dialogs. Server calls run in launchWithGKError with a loading flag; on
 * the auth path they store a retry in onGkAuthSuccess, which handleGkAuthSuccess runs once.
 * Handlers that read orderDetails need a data emission to have arrived first.
 */
package ru.x5.mrm.acceptance.ui.orderDetails

import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.acceptance.domain.alcoholAcceptance.CheckStatus
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance.mapMarkedAlcoholPositionAction
import ru.x5.mrm.acceptance.domain.markedProduct.CheckCisInfoCode
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProductInteractor
import androidx.compose.runtime.mutableStateListOf
import ru.x5.mrm.acceptance.domain.orderDetails.OrderDetails
import ru.x5.mrm.acceptance.domain.orderDetails.OrderDetailsInteractor
import ru.x5.mrm.acceptance.domain.orderDetails.Position
import ru.x5.mrm.acceptance.domain.orderDetails.PositionItemType
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.MarkedAlcoholAcceptanceScreenData
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetData
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.MarkedProductScanControlCisesScreenData
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsRouteEvent
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUIEvent
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUIState
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUiFilter
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

private const val CONTROL_CIS_REQUIRED_QUANTITY = 1

/**
 * The type arguments bind the event, state, route and state-manager types behind handleUIEvent,
 * postUiState, postRouteEvent and stateManager.
 */
class OrderDetailsViewModel :
    BaseScreenViewModel<OrderDetailsUIEvent, OrderDetailsUIState, OrderDetailsRouteEvent, OrderDetailsStateManager>(
        screenName = "ORDER_DETAILS"
    ) {
    /**
     * Set from the Init event and 0 until then; every interactor call and every route event that
     * carries an arrival reads it.
     */
    private var arrivalId: Long = 0L
    /**
     * Holds at most one pending retry; each auth path overwrites it, so after GK auth only the
     * most recently stored call reruns.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    /**
     * Last snapshot from the data stream. Click, scan and filter handlers read it, so using them
     * before the first emission throws UninitializedPropertyAccessException.
     */
    lateinit var orderDetails: OrderDetails

    /**
     * Resolved from scope on first access and reused for the rest of the view model's life.
     */
    private val interactor: OrderDetailsInteractor by lazy {
        scope.get()
    }

    private val markedProductInteractor: MarkedProductInteractor by lazy {
        scope.get()
    }

    /**
     * The state manager returned here builds the UI states and also supplies every dialog title,
     * message and button text read below.
     */
    override fun initStateManager(): OrderDetailsStateManager = scope.get()

    /**
     * Kept so that each data emission re-renders with the filter last picked; it starts at ALL.
     */
    var filterType: OrderDetailsUiFilter.FilterType = OrderDetailsUiFilter.FilterType.ALL
    /**
     * One resolver per view model, so its visit counts carry over between scans on this screen.
     */
    private val positionVisitResolver: PositionVisitResolver = PositionVisitResolver()

    /**
     * Back, OpenScan and OpenPrintReports map straight to route events; the other events go to
     * their handlers.
     */
    override fun handleUIEvent(event: OrderDetailsUIEvent) {
        when (event) {
            is OrderDetailsUIEvent.Back -> postRouteEvent(OrderDetailsRouteEvent.Back)
            is OrderDetailsUIEvent.Init -> handleInit(event)
            is OrderDetailsUIEvent.OpenScan -> postRouteEvent(OrderDetailsRouteEvent.OpenScan)
            is OrderDetailsUIEvent.ScanResult -> handleScanResult(event)
            is OrderDetailsUIEvent.PositionClick -> handlePositionClick(event.positionId)
            is OrderDetailsUIEvent.PositionClearClick -> handlePositionClearClick(event.positionId)
            is OrderDetailsUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is OrderDetailsUIEvent.FilterSelected -> handleFilterSelectedEvent(event)
            is OrderDetailsUIEvent.Release -> handleRelease()
            is OrderDetailsUIEvent.OpenPrintReports -> postRouteEvent(OrderDetailsRouteEvent.OpenPrintReports(event.incomingId))
            is OrderDetailsUIEvent.EnterProductionDateResult -> handleEnterProductionDateResult(event)
        }
    }

    /**
     * Re-filters the cached snapshot without reloading from the interactor, and stores the type so
     * later emissions keep it.
     */
    private fun handleFilterSelectedEvent(event: OrderDetailsUIEvent.FilterSelected) {
        this.filterType = event.type
        postUiState(stateManager.updateFilter(this.orderDetails, this.filterType))
    }

    /**
     * Resumes the cis check after the production-date sheet, with the cis, ean and date it
     * returns. first throws NoSuchElementException if the position id is no longer in the
     * snapshot.
     */
    private fun handleEnterProductionDateResult(event: OrderDetailsUIEvent.EnterProductionDateResult) {
        val position = orderDetails.positions.first { it.id == event.positionId }

        checkCis(event.scannedCis, event.scannedEan, position, event.productionDate)
    }

    /**
     * Runs the stored retry at most once and then clears it; with nothing stored the call does
     * nothing.
     */
    private fun handleGkAuthSuccess() {
        onGkAuthSuccess?.invoke()
        onGkAuthSuccess = null
    }

    /**
     * Only shows a confirmation; the cises are cleared from the positive button callback, and
     * cancel leaves them untouched.
     */
    private fun handlePositionClearClick(positionId: String) {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.areYouSure,
                message = stateManager.markedPositionQuantityWillBeCleared,
                positiveButtonText = stateManager.ok,
                positiveButtonCallback = {
                    clearPositionCises(positionId)
                },
                negativeButtonText = stateManager.cancel,
            )
        )
    }

    /**
     * Routes a tapped position. ALCOHOL opens alcohol acceptance, MARKABLE_ALCOHOL only shows a
     * dialog saying it has to be scanned, and every other type is routed by its affordances. first
     * throws if the id is not in the snapshot.
     */
    private fun handlePositionClick(id: String) {
        val position = orderDetails.positions.first { it.id == id }
        when (position.itemType) {
            PositionItemType.ALCOHOL -> postRouteEvent(
                OrderDetailsRouteEvent.OpenAlcoholAcceptance(
                    arrivalId = arrivalId,
                    id = id
                )
            )

            PositionItemType.MARKABLE_ALCOHOL ->
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.requiredToScan,
                        message = stateManager.getMarkedAlcoholRequiredScanMessage(
                            position.itemName,
                            position.plu
                        ),
                    )
                )

            else -> {
                // A position counts as marked when any of its affordance strings maps to ADD_CIS.
                val isMarkedProduct = position.affordances.any { bridge ->
                    Affordance.of(bridge) == Affordance.ADD_CIS
                }

                if (isMarkedProduct) {
                    // Control scan comes before every other check. Example: required 1 with
                    // corrected 3.0 opens acceptance; required 1 with corrected null counts as 0
                    // and opens the control scan; required 2 opens the control scan whatever was
                    // corrected.
                    if (position.isControlCisScanRequired) {
                        // The if branch returns from the whole function, so controlScanData only
                        // ever holds the control-scan screen data, built from the cached
                        // position's counts and with no cis.
                        val controlScanData = if (position.controlCisRequiredQuantity == 1 && (position.correctedQuantity?:0f) > 0) {
                            postRouteEvent(OrderDetailsRouteEvent.OpenAcceptance(id))
                            return
                        } else MarkedProductScanControlCisesScreenData(
                            arrivalId = arrivalId,
                            positionId = position.id,
                            productName = position.itemName,
                            plu = position.plu,
                            scannedQuantity = position.controlCisScannedQuantity,
                            requiredQuantity = position.controlCisRequiredQuantity,
                            scannedCis = null,
                        )
                        postRouteEvent(OrderDetailsRouteEvent.OpenControlScan(controlScanData))
                        return

                    }
                    // Without a control scan, an UPDATE affordance opens acceptance; otherwise the
                    // marked-product screen opens with no barcode.
                    if (position.affordances.any { Affordance.of(it) == Affordance.UPDATE }) {
                        postRouteEvent(OrderDetailsRouteEvent.OpenAcceptance(id))
                        return
                    }
                    postRouteEvent(
                        OrderDetailsRouteEvent.OpenMarkedProduct(
                            id = position.id,
                            barcode = null,
                            plu = position.plu
                        )
                    )
                    return
                } else {
                    // Positions with no ADD_CIS affordance go straight to acceptance.
                    postRouteEvent(OrderDetailsRouteEvent.OpenAcceptance(id))
                    return
                }
            }
        }
    }

    /**
     * Classifies the scanned value through the interactor and dispatches: alcohol boxes go through
     * the box checks below, alcohol stamps get a dialog asking for the PLU instead, and any other
     * type, null included, goes to processPositionBarcode. The finally clears the loading flag
     * even when a call throws.
     */
    private fun handleScanResult(event: OrderDetailsUIEvent.ScanResult) {
        val barcode = event.barcode
        // The error handler rethrows the error with an action that reruns this same scan; the auth
        // handler stores that rerun for after GK auth and opens the auth route.
        launchWithGKError({ throw it.addAction { handleScanResult(event) } }, {
            onGkAuthSuccess = {
                handleScanResult(event)
            }
            postRouteEvent(OrderDetailsRouteEvent.GkAuth)
        }) {
            postLoadingState(state = true)
            try {
                val gkBarcodeType = interactor.getBarcodeType(barcode.value)

                val isAlcoholBox = gkBarcodeType == GKBarcodeType.ALCOHOL_BOX

                if (isAlcoholBox) {
                    val boxInfo = interactor.getBoxInfo(arrivalId, barcode.value)
                    // A missing box, a box without a PLU, a virtual box and a VIOLATION status all
                    // get the same scan-barcode dialog.
                    if (
                        boxInfo == null ||
                        boxInfo.plu == null ||
                        boxInfo.isVirtual ||
                        CheckStatus.of(boxInfo.checkStatus) == CheckStatus.VIOLATION
                    ) {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                message = stateManager.scanBarcodeMessage,
                                buttonText = stateManager.accept
                            )
                        )
                    } else {
                        // A box already checked with SUCCESS only gets the package success dialog;
                        // nothing is loaded.
                        if (CheckStatus.of(boxInfo.checkStatus) == CheckStatus.SUCCESS) {
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    message = stateManager.scanBarcodePackageSuccessMessage,
                                    buttonText = stateManager.accept
                                )
                            )
                        } else {
                            // Otherwise the first position with the box's PLU is used;
                            // loadScanningTask is awaited before the route event, so navigation
                            // happens only if it returns without throwing. With no matching
                            // position nothing is shown.
                            val position = orderDetails.positions.firstOrNull {
                                it.plu == boxInfo.plu
                            }
                            if (position != null) {
                                interactor.loadScanningTask(
                                    arrivalId = arrivalId,
                                    itemId = position.id,
                                    boxId = boxInfo.id
                                )
                                postRouteEvent(
                                    OrderDetailsRouteEvent.OpenAlcoholPackageAcceptance(
                                        arrivalId = arrivalId,
                                        itemId = position.id,
                                        boxId = boxInfo.id
                                    )
                                )
                            }
                        }
                    }
                } else if (gkBarcodeType == GKBarcodeType.ALCOHOL_STAMP) {
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = stateManager.scanBarcodePluMessage,
                            buttonText = stateManager.accept
                        )
                    )
                } else {
                    processPositionBarcode(barcode, gkBarcodeType)
                }
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    /**
     * Clears the position's scanned cises through markedProductInteractor and posts no UI state
     * itself.
     */
    private fun clearPositionCises(positionId: String) {
        launchWithGKError({ it.addAction { clearPositionCises(positionId) } }, {
            onGkAuthSuccess = {
                clearPositionCises(positionId)
            }
            postRouteEvent(OrderDetailsRouteEvent.GkAuth)
        }) {
            postLoadingState(state = true)
            try {
                markedProductInteractor.clearPositionCises(arrivalId, positionId)
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    /**
     * Maps a scan that is neither a box nor a stamp to a position. It looks up the PLU for the
     * value, resolves the position (spreading scans over duplicates), then branches on item type,
     * marking and barcode format. Only MARKABLE_ALCOHOL positions reach the affordance search at
     * the end.
     */
    private suspend fun processPositionBarcode(barcode: UiBarcode, gkBarcodeType: GKBarcodeType?) {
        val plu = interactor.getProductPlu(arrivalId, barcode.value)

        // A null PLU shows the product-not-found dialog and stops before any position lookup.
        if (plu == null) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.productNotFoundGk,
                )
            )
            return
        }

        val position = positionVisitResolver.resolvePosition(plu, orderDetails.positions)
        // A PLU that matches no position of this order gets the wrong-product dialog naming that
        // PLU.
        if (position == null) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.getWrongProductMessage(plu),
                )
            )
            return
        }

        // Plain ALCOHOL ignores the barcode format and opens alcohol acceptance.
        if (position.itemType == PositionItemType.ALCOHOL) {
            postRouteEvent(
                OrderDetailsRouteEvent.OpenAlcoholAcceptance(
                    arrivalId,
                    position.id,
                )
            )
            return
        }

        // Marked positions need a detected DataMatrix, checked as a cis, or a detected EAN-13,
        // checked as an ean; any other format, or a barcode that is not a UiDetectedBarcode, gets
        // the cannot-count dialog.
        if (position.itemType != PositionItemType.MARKABLE_ALCOHOL) {
            val isMarkedProduct = position.affordances.any { bridge ->
                Affordance.of(bridge) == Affordance.ADD_CIS
            }
            if (isMarkedProduct) {
                if (barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    checkCisSuspend(barcode.value, null, position)
                    return
                }
                if (barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.EAN_13) {
                    checkCisSuspend(null, barcode.value, position)
                    return
                }
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.cannotCountWithoutDatamatrix,
                        message = stateManager.getMarkedAlcoholNeedScanDataMatrixMessage(
                            position.itemName,
                            position.plu
                        ),
                        buttonText = stateManager.ok
                    )
                )
                return
            } else {
                // Unmarked positions open acceptance directly, whatever the format.
                postRouteEvent(
                    OrderDetailsRouteEvent.OpenAcceptance(
                        position.id,
                    )
                )
                return
            }
        }

        // For MARKABLE_ALCOHOL, affordances come from a search with the scanned label value, or
        // for a tobacco cis with the PLU in both places; any other type shows the required-to-scan
        // dialog and stops. The last argument is false here and true in dataMatrixMissing.
        val affordances: List<String>? = when (gkBarcodeType) {
            GKBarcodeType.LABEL -> interactor.itemSearchAffordances(
                arrivalId,
                position.plu,
                barcode.value,
                false
            )

            GKBarcodeType.TOBACCO_CIS -> interactor.itemSearchAffordances(
                arrivalId,
                position.plu,
                position.plu,
                false
            )

            else -> {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.requiredToScan,
                        message = stateManager.getMarkedAlcoholRequiredScanMessage(
                            position.itemName,
                            position.plu
                        ),
                    )
                )
                return
            }
        }

        // Unknown action strings are dropped by mapNotNull, while a null response stays null; the
        // two branches below treat null differently.
        val affordancesList = affordances?.mapNotNull { mapMarkedAlcoholPositionAction(it) }

        // A cis scan opens the acceptance in edit mode unless the affordances are explicitly empty
        if (gkBarcodeType == GKBarcodeType.TOBACCO_CIS) {
            // Example: null affordances open the screen with an empty list, while [] gets the
            // quantity-change-prohibited dialog.
            if (affordancesList?.isEmpty() == true) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.quantityChangeProhibited,
                        message = stateManager.getMarkedAlcoholQuantityChangeProhibited(
                            position.itemName,
                            position.plu
                        ),
                    )
                )
            } else {
                // The screen data gets the raw affordance strings, not the mapped actions, and is
                // marked as a DataMatrix scan.
                postRouteEvent(
                    OrderDetailsRouteEvent.OpenMarkedAlcoholAcceptance(
                        MarkedAlcoholAcceptanceScreenData(
                            arrivalId,
                            position.id,
                            position.plu,
                            position.itemName,
                            position.unitOfMeasureCode,
                            position.targetQuantity,
                            position.packingListQuantity,
                            position.correctedQuantity,
                            affordances ?: listOf(),
                            barcode.value,
                            isScannedDataMatrix = true
                        )
                    )
                )
            }
        } else {
            // A label scan treats missing affordances as none
            val labelAffordances = affordancesList ?: listOf()
            // Example: [] or null gets the prohibited dialog; exactly [ADD_CIS] asks for a
            // DataMatrix and offers a missing-DataMatrix action; any other list, such as [ADD_CIS,
            // UPDATE], opens marked alcohol acceptance with the raw strings.
            if (labelAffordances.isEmpty()) {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.quantityChangeProhibited,
                        message = stateManager.getMarkedAlcoholQuantityChangeProhibited(
                            position.itemName,
                            position.plu
                        ),
                    )
                )
            } else if (
                labelAffordances.size == 1 &&
                labelAffordances.contains(MarkedAlcoholPositionAction.ADD_CIS)
            ) {
                // The extra action button reruns the search in dataMatrixMissing for this position
                // and barcode.
                postUiMessage(
                    UiMessage.ActionDialog(
                        title = stateManager.markedProduct,
                        message = stateManager.scanDataMatrixForMarkedProduct,
                        negativeButtonText = stateManager.accept.uppercase(),
                        actionButtons = listOf(
                            UiMessage.ActionButton(
                                text = stateManager.dataMatrixMissing,
                                callback = {
                                    dataMatrixMissing(position, barcode)
                                },
                            )
                        )
                    )
                )
            } else {
                postRouteEvent(
                    OrderDetailsRouteEvent.OpenMarkedAlcoholAcceptance(
                        MarkedAlcoholAcceptanceScreenData(
                            arrivalId,
                            position.id,
                            position.plu,
                            position.itemName,
                            position.unitOfMeasureCode,
                            position.targetQuantity,
                            position.packingListQuantity,
                            position.correctedQuantity,
                            affordances ?: listOf(),
                            barcode.value,
                            isScannedDataMatrix = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Launching wrapper around checkCisSuspend, used for the production-date result; on the auth
     * path the whole check, date included, is stored and retried.
     */
    private fun checkCis(
        cis: String?,
        ean: String?,
        position: Position,
        productionDate: LocalDate? = null
    ) {
        launchWithGKError({ throw it.addAction { checkCis(cis, ean, position, productionDate) } }, {
            onGkAuthSuccess = {
                checkCis(cis, ean, position, productionDate)
            }
            postRouteEvent(OrderDetailsRouteEvent.GkAuth)
        }) {
            postLoadingState(state = true)
            try {
                checkCisSuspend(cis, ean, position, productionDate)
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    /**
     * Checks a cis or ean for the position and routes by the result. The ean is sent as the
     * product code, or the position PLU when ean is null. NEED_PRODUCTION_DATE opens the date
     * sheet carrying cis and ean, and its result comes back through
     * handleEnterProductionDateResult into checkCis.
     */
    private suspend fun checkCisSuspend(
        cis: String?,
        ean: String?,
        position: Position,
        productionDate: LocalDate? = null
    ) {
        val result = markedProductInteractor.checkCis(
            arrivalId,
            position.id,
            ean ?: position.plu,
            productionDate,
            cis
        )

        if (result.infoCode == CheckCisInfoCode.NEED_PRODUCTION_DATE) {
            postRouteEvent(
                OrderDetailsRouteEvent.EnterProductionDate(
                    EnterProductionDateBottomSheetData(
                        positionId = position.id,
                        cis = cis,
                        ean = ean,
                        productName = position.itemName,
                        plu = position.plu,
                    )
                )
            )
        } else {
            // Cis path, with no ean: the result is checked in the order control scan, UPDATE, edit
            // after single scan, ADD_CIS, and otherwise acceptance.
            if (ean == null) {
                if (result.isControlCisScanRequired) {
                    // The required-quantity test reads the cached position, while the control-scan
                    // screen gets scanned and required counts from the result. Example: position
                    // requires 1 opens acceptance; requires 3 opens the control scan with the
                    // result's counts.
                    if (position.controlCisRequiredQuantity == 1) {
                        postRouteEvent(OrderDetailsRouteEvent.OpenAcceptance(position.id))
                        return
                    }
                    postRouteEvent(
                        OrderDetailsRouteEvent.OpenControlScan(
                            MarkedProductScanControlCisesScreenData(
                                arrivalId = arrivalId,
                                positionId = position.id,
                                productName = position.itemName,
                                plu = position.plu,
                                scannedQuantity = result.controlCisScannedQuantity,
                                requiredQuantity = result.controlCisRequiredQuantity,
                                scannedCis = null,
                            )
                        )
                    )
                    return
                }
                if (result.affordances.any { Affordance.of(it) == Affordance.UPDATE }) {
                    postRouteEvent(OrderDetailsRouteEvent.OpenAcceptance(position.id))
                    return
                }
                // isEditAfterSingleScan and an ADD_CIS affordance both lead to the marked-product
                // screen with no barcode.
                if (result.isEditAfterSingleScan) {
                    postRouteEvent(
                        OrderDetailsRouteEvent.OpenMarkedProduct(
                            id = position.id,
                            barcode = null,
                            plu = position.plu
                        )
                    )
                } else {
                    if (result.affordances.any { Affordance.of(it) == Affordance.ADD_CIS }) {
                        postRouteEvent(
                            OrderDetailsRouteEvent.OpenMarkedProduct(
                                id = position.id,
                                barcode = null,
                                plu = position.plu
                            )
                        )
                    } else {
                        postRouteEvent(OrderDetailsRouteEvent.OpenAcceptance(position.id))
                    }
                }
            } else {
                // Ean path: stores the production date for this ean, which may be null, and then
                // opens acceptance.
                interactor.setExpirationDate(productionDate, arrivalId, ean)
                postRouteEvent(OrderDetailsRouteEvent.OpenAcceptance(position.id))
            }
        }
    }

    private fun handleInit(event: OrderDetailsUIEvent.Init) {
        // Assigned before the collector and fetch start, since fetchPositions reads the field.
        arrivalId = event.arrivalId
        // Collects for the lifetime of the view model's scope. Each emission replaces the cached
        // snapshot and re-renders its title, header and list with the current filter. flowOn moves only the upstream work to
        // IO.
        launch {
            interactor.subscribeOnData(event.arrivalId)
                .flowOn(Dispatchers.IO)
                .collect { data ->
                    orderDetails = data
                    // Replaces the list on the stored object with a Compose snapshot state list
                    // copy before the state is built.
                    orderDetails.positions = mutableStateListOf<Position>().apply { addAll(data.positions) }
                    postUiState(stateManager.setData(orderDetails, filterType))
                }
        }
        // Runs right after launching the collector, without waiting for a first emission.
        fetchPositions()
    }

    /**
     * Asks the interactor to load positions for the arrival; its result is not read here, so the
     * screen changes only through the stream collected in handleInit.
     */
    private fun fetchPositions() {
        launchWithGKError({ it.addAction { fetchPositions() } }, {
            onGkAuthSuccess = {
                fetchPositions()
            }
            postRouteEvent(OrderDetailsRouteEvent.GkAuth)
        }) {
            postLoadingState(state = true)
            try {
                interactor.loadPositions(arrivalId)
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    /**
     * Reruns the affordance search for a label whose DataMatrix is missing, with the last flag
     * true, then splits the result like a label scan: empty shows the prohibited dialog, exactly
     * ADD_CIS shows the cannot-calculate-without-DataMatrix dialog, anything else opens marked
     * alcohol acceptance.
     */
    private fun dataMatrixMissing(
        position: Position,
        barcode: UiBarcode
    ) {
        launchWithGKError({ throw it.addAction { dataMatrixMissing(position, barcode) } }, {
            onGkAuthSuccess = {
                dataMatrixMissing(position, barcode)
            }
            postRouteEvent(OrderDetailsRouteEvent.GkAuth)
        }) {
            postLoadingState(state = true)
            try {
                val affordances = interactor.itemSearchAffordances(
                    arrivalId,
                    position.plu,
                    barcode.value,
                    true
                )
                val affordancesList = affordances?.mapNotNull { mapMarkedAlcoholPositionAction(it) }
                when {
                    // A null response fails both tests and falls to else, opening the screen with
                    // an empty action list.
                    affordancesList?.isEmpty() == true -> {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                title = stateManager.quantityChangeProhibited,
                                message = stateManager.getMarkedAlcoholQuantityChangeProhibited(
                                    position.itemName,
                                    position.plu
                                ),
                            )
                        )
                    }

                    affordancesList?.size == 1 &&
                            affordancesList.contains(MarkedAlcoholPositionAction.ADD_CIS) -> {
                        postUiMessage(
                            UiMessage.SimpleDialog(
                                title = stateManager.canNotCalculateWithoutDatamatrix,
                                message = stateManager.getMarkedAlcoholNeedScanDataMatrixMessage(
                                    position.itemName,
                                    position.plu
                                ),
                            )
                        )
                    }

                    else -> {
                        postRouteEvent(
                            OrderDetailsRouteEvent.OpenMarkedAlcoholAcceptance(
                                MarkedAlcoholAcceptanceScreenData(
                                    arrivalId = arrivalId,
                                    positionId = position.id,
                                    plu = position.plu,
                                    name = position.itemName,
                                    unit = position.unitOfMeasureCode,
                                    orderQuantity = position.targetQuantity,
                                    tnQuantity = position.packingListQuantity,
                                    acceptedQuantity = position.correctedQuantity,
                                    positionActions = affordances ?: listOf(),
                                    barcodeValue = barcode.value,
                                    isScannedDataMatrix = false
                                )
                            )
                        )
                    }
                }
            } finally {
                postLoadingState(state = false)
            }
        }
    }

    /**
     * Only asks for confirmation; the document is released from the positive callback.
     */
    private fun handleRelease() {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.releaseDocument,
                message = stateManager.afterEditingBeImpossible,
                negativeButtonText = stateManager.cancel,
                positiveButtonText = stateManager.release,
                positiveButtonCallback = {
                    release()
                }
            )
        )
    }

    /**
     * Releases the incoming document, then offers printing the reports or going back; the dialog
     * appears only if incomingRelease returns without throwing.
     */
    private fun release() {
        launchWithGKError({ throw it.addAction { release() } }, {
            onGkAuthSuccess = {
                release()
            }
            postRouteEvent(OrderDetailsRouteEvent.GkAuth)
        }) {
            postLoadingState(state = true)
            try {
                interactor.incomingRelease(arrivalId)
                postUiMessage(
                    UiMessage.ActionDialog(
                        title = stateManager.readyState + "!",
                        message = stateManager.orderSuccessfullyCompleted,
                        actionButtons = listOf(
                            UiMessage.ActionButton(
                                text = stateManager.printedDocuments,
                                callback = {
                                    postRouteEvent(
                                        OrderDetailsRouteEvent.OpenPrintReports(arrivalId)
                                    )
                                }
                            ),
                            UiMessage.ActionButton(
                                text = stateManager.continueWithoutPrinting,
                                callback = {
                                    postRouteEvent(
                                        OrderDetailsRouteEvent.Back
                                    )
                                }
                            ),
                        ),
                    )
                )
            } finally {
                postLoadingState(state = false)
            }
        }
    }
}
