/*
 * Drives a bottom sheet that counts marking codes scanned for one receipt position. A
 * CisScanController keeps the step-by-step state of the control, and its status is mirrored into
 * the screen state. Scans arrive from the constructor or from ScanResult intents and go through
 * handleScan, which either routes to a position with a different PLU or hands the typed barcode to
 * handleScanResult. That method feeds the controller, and then handleStatus reloads the position
 * and turns the controller status into a state update or a route. Failures go to onException, and
 * the onGkException override writes server control flags back onto the controller status, so the
 * next scan is judged against it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.cis_error_already_scanned_return_title
import brilerel.features.incomings.presentation.generated.resources.cis_error_unknown
import brilerel.features.incomings.presentation.generated.resources.cis_status_waiting_confirmed_cis_title
import brilerel.features.incomings.presentation.generated.resources.external_incoming_already_scanned_return
import brilerel.features.incomings.presentation.generated.resources.external_incoming_apply_scan_other_position_error
import brilerel.features.incomings.presentation.generated.resources.external_incoming_dialog_need_product_date
import brilerel.features.incomings.presentation.generated.resources.external_incoming_dialog_scan_barcode_error
import brilerel.features.incomings.presentation.generated.resources.external_incoming_dialog_scan_barcode_or_datamatrix_error
import brilerel.features.incomings.presentation.generated.resources.external_incoming_dialog_scan_datamatrix_error
import brilerel.features.incomings.presentation.generated.resources.external_incoming_need_scan_confirmed_cis
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_scan_goods_not_found
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlAlreadyScannedReturn
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlFailed
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlNeedCis
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlNeedCises
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlNeedDate
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlNeedGoodsBarcode
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlNeedScanConfirmedDm
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlNeedScanNextPack
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionResult
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddCisUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.FindPositionByBarcodeUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

/**
 * Takes the receipt and the starting position as initial state; initialScannedBarcode, when given,
 * is processed once at creation. Screen changes go through the inherited updateState and
 * navigation through route.
 */
class DefaultCisCountingBottomSheetComponent(
    componentContext: ComponentContext,
    onRoute: (CisCountingBottomSheetComponent.Route) -> Unit,
    receiptId: Long,
    initialPosition: IncomingsPalletPosition,
    initialScannedBarcode: String? = null
) : MgkDefaultBaseScreenComponent<
       CisCountingBottomSheetComponent.Intent,
       CisCountingBottomSheetComponent.State,
       CisCountingBottomSheetComponent.Effect,
       CisCountingBottomSheetComponent.Route,
       >(
    componentContext = componentContext,
    initialState = CisCountingBottomSheetComponent.State(
        receiptId = receiptId,
        position = initialPosition
    ),
    onRoute = onRoute
), CisCountingBottomSheetComponent {

    /**
     * Declared before cisScanController because Kotlin runs property initializers in order, and
     * reading a delegated property before its delegate is set would fail; this field must stay
     * above the controller field.
     */
    private val addCisUseCase: AddCisUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()

    /**
     * Created once per sheet, so its status and last success and error messages carry over between
     * scans; the status is changed both by its own calls and directly by onGkException.
     */
    private val cisScanController: CisScanController = CisScanController(
        receiptId = receiptId,
        addCisUseCase = addCisUseCase
    )

    private val getExternalPalletPositionListUseCase: GetExternalPalletPositionListUseCase by scope.inject()
    private val findPositionByBarcodeUseCase: FindPositionByBarcodeUseCase by scope.inject()

    /**
     * A barcode supplied at creation is processed right away, inside a coroutine because
     * handleScan suspends, with the same rules as a scan from the scanner.
     */
    init {
        if (initialScannedBarcode != null) {
            launch {
                handleScan(initialScannedBarcode)
            }
        }
    }

    /**
     * Only ScanResult is launched here; the other handlers either run synchronously or launch
     * their own coroutine.
     */
    override fun handleIntent(intent: CisCountingBottomSheetComponent.Intent) {
        when (intent) {
            is CisCountingBottomSheetComponent.Intent.CloseClick -> {
                handleCloseClick()
            }

            is CisCountingBottomSheetComponent.Intent.ScanClick -> {
                handleScanClick()
            }

            is CisCountingBottomSheetComponent.Intent.ScanResult -> {
                launch {
                    handleScan(intent.cisCode)
                }
            }

            is CisCountingBottomSheetComponent.Intent.ClearError -> {
                handleClearError()
            }

            is CisCountingBottomSheetComponent.Intent.UpdateProductionDate -> {
                handleUpdateProductionDate(intent.state)
            }

            is CisCountingBottomSheetComponent.Intent.CancelCisControl -> {
                handleCancelCisControl()
            }
        }
    }

    private fun handleCloseClick() {
        route(CisCountingBottomSheetComponent.Route.Close)
    }

    private fun handleScanClick() {
        route(CisCountingBottomSheetComponent.Route.ShowScanner)
    }

    /**
     * Resolves the barcode type first, then asks which receipt position owns the barcode; only a
     * match with a different PLU leaves this sheet. For example, with the sheet on PLU 100, a
     * barcode found on PLU 200 routes SwitchToPosition with that position id and the raw barcode,
     * while a barcode found on PLU 100, or not found at all, is handled here.
     */
    private suspend fun handleScan(barcode: String) {
        val barcodeResult: TypedBarcode = resolveBarcodeUseCase(barcode)
        try {
            val position: IncomingsPalletPositionResult? = findPositionByBarcodeUseCase(state.value.receiptId, barcode)

            if (position != null && position.receiptPosition.plu != state.value.position.plu) {
                val route = CisCountingBottomSheetComponent.Route.SwitchToPosition(
                    positionId = position.receiptPosition.id,
                    scannedBarcode = barcode
                )
                route(route)
            } else {
                handleScanResult(barcodeResult)
            }
        } catch (t: Throwable) {
            // Lookup failures are logged before they are classified.
            Logger.e("", t)

            // If the coroutine itself was cancelled, ensureActive rethrows, so cancellation
            // propagates instead of showing an error; a CancellationException thrown while the
            // coroutine is still active continues to the handling below.
            if(t is CancellationException) currentCoroutineContext().ensureActive()

            // Only Exception subclasses reach onException; an Error is logged and goes no further.
            when (t) {
                is Exception -> onException(t)
            }
        }
    }

    /**
     * Runs in its own coroutine, so handleScan's try does not cover it and this method catches its
     * own exceptions. Only TOBACCO_CIS and LABEL barcodes are passed to the controller; any other
     * type leaves the controller untouched and shows an error chosen by what the controller was
     * waiting for.
     */
    private fun handleScanResult(barcodeResult: TypedBarcode) = launch {
        try {
            // The spinner is set and any previous error cleared before the controller call, so a
            // stale message is not shown while loading.
            updateState { current ->
                current.copy(
                    isLoading = true,
                    errorMessage = null
                )
            }
            // Read before addCis or addGoodsBarcode can change it; on the unprocessed path it
            // picks the error text.
            val currentStatus = cisScanController.status
            val isProcessed = when (barcodeResult.type) {
                BarcodeType.TOBACCO_CIS -> {
                    cisScanController.addCis(barcodeResult.barcode)
                    true
                }

                BarcodeType.LABEL -> {
                    cisScanController.addGoodsBarcode(barcodeResult.barcode)
                    true
                }

                else -> false
            }

            if (isProcessed) {
                handleStatus()
            } else {
                // For example, a barcode of another type scanned while WAITING_CISES yields
                // IncorrectScanDatamatrixException, the request for a DataMatrix; statuses not
                // listed fall back to the generic barcode-or-DataMatrix error.
                when (currentStatus) {
                    CisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE -> handleError(IncorrectScanException())
                    CisScanController.Status.WAITING_GOODS_BARCODE -> handleError(IncorrectScanGoodsBarcodeException())
                    CisScanController.Status.WAITING_CIS, CisScanController.Status.WAITING_CISES -> handleError(IncorrectScanDatamatrixException())
                    CisScanController.Status.WAITING_CONFIRMED_CIS -> handleError(NeedScanConfirmedCisAttention())
                    else -> handleError(IncorrectScanException())
                }
            }
        } catch (e: Exception) {
            onException(e)
        }
    }

    /**
     * Reloads the whole pallet position list for the receipt and picks the entry with this sheet's
     * id, so counts are refreshed after each step; a missing position throws GoodsNotFound, which
     * stops the caller before any state update.
     */
    private suspend fun getUpdatedPosition(): IncomingsPalletPosition {
        val positions: List<IncomingsPalletPosition> = getExternalPalletPositionListUseCase(state.value.receiptId)
        return positions.firstOrNull {
            it.id == state.value.position.id
        } ?: throw GoodsNotFound()
    }

    /**
     * Called after each controller action in this class. It reads the refreshed position first, so
     * a failure there skips all of the status handling below; then the controller status decides
     * whether the sheet updates in place, shows a message or routes to manual editing.
     */
    private suspend fun handleStatus() {
        val position: IncomingsPalletPosition = getUpdatedPosition()

        when (val newStatus: CisScanController.Status = cisScanController.status) {
            CisScanController.Status.COMPLETED -> {
                // Positions that allow manual quantity edits, or need editing after a single scan,
                // leave this sheet for manual edit; the others stay here and keep counting.
                if (!position.isManuallyUpdatable && !position.isNeedEditAfterSingleScan) {
                    if (position.isMarkable) {
                        if (cisScanController.lastSuccessScanMessage == null) {
                            cisScanController.saveLastAddedCis()
                        }
                        // The status is taken before restartControl, so the state shows the status
                        // that ended this control while the controller is ready for the next pack;
                        // the production date field is cleared for that next round.
                        val completedStatus = cisScanController.status
                        cisScanController.restartControl()
                        updateState { current ->
                            current.copy(
                                position = position,
                                scannedCisCount = position.scannedCisQuantity?.toInt() ?: current.scannedCisCount,
                                isLoading = false,
                                successMessage = cisScanController.lastSuccessScanMessage,
                                productionDate = HaloDateTextFieldState.Empty,
                                status = completedStatus
                            )
                        }
                    } else {
                        // Unmarked positions only refresh the counts and clear the error.
                        updateStateWithoutMessage(position)
                    }
                } else {
                    val route = CisCountingBottomSheetComponent.Route.ControlSuccessMoveToManualEdit(
                        positionId = position.id,
                        scannedQuantity = position.scannedCisQuantity
                    )
                    route(route)
                }
            }

            // Completion through an unmarked production date always goes to manual editing with
            // the refreshed scanned quantity.
            CisScanController.Status.COMPLETED_VIA_UNMARK_PRODUCTION_DATE -> {
                val route = CisCountingBottomSheetComponent.Route.ControlSuccessMoveToManualEdit(
                    positionId = position.id,
                    scannedQuantity = position.scannedCisQuantity
                )
                route(route)
            }

            // The code was already scanned in a check or a return; a localized title is shown
            // instead of server text.
            CisScanController.Status.COMPLETED_WITH_CHECK_OR_RETURN -> {
                val message = getString(Res.string.cis_error_already_scanned_return_title)
                updateStateWithErrorMessage(position, message)
            }

            // The control needs a production date. The entered date field is kept, and a complete
            // date then triggers handleAddProductionDate.
            CisScanController.Status.WAITING_PRODUCTION_DATE -> {
                val message = getString(Res.string.external_incoming_dialog_need_product_date)
                updateStateWithErrorMessage(position, message)
            }

            // These statuses only refresh the position; any error and any entered date are
            // cleared.
            CisScanController.Status.COMPLETED_WITH_ERROR,
            CisScanController.Status.COMPLETED_VIA_CANCEL,
            CisScanController.Status.WAITING_GOODS_BARCODE,
            CisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE -> {
                updateStateWithoutMessage(position)
            }

            // The box or block code that was not added is stored in the controller before a
            // confirmed code is requested, the same step onGkException takes for the matching
            // server flag.
            CisScanController.Status.WAITING_CONFIRMED_CIS -> {
                val message = getString(Res.string.cis_status_waiting_confirmed_cis_title)
                cisScanController.saveLastNotAddedCisBoxOrBlock()
                updateStateWithErrorMessage(position, message)
            }

            // A code was accepted but more are needed; it is stored as the last added code and the
            // controller's success message is shown.
            CisScanController.Status.WAITING_CIS,
            CisScanController.Status.WAITING_CISES -> {
                cisScanController.saveLastAddedCis()
                updateStateWithSuccessMessage(position)
            }
        }
    }

    /**
     * Turns a scan exception into text. Each known local exception maps to a fixed string,
     * NeedScanNextPackAttention uses its own message, and anything else uses the last server error
     * kept by the controller or a generic unknown-error text. Only loading and errorMessage
     * change; the status stays as it is.
     */
    private suspend fun handleError(exception: Throwable) {
        val message: String? =  when (exception) {
            is IncorrectScanGoodsBarcodeException -> getString(Res.string.external_incoming_dialog_scan_barcode_error)
            is IncorrectScanException -> getString(Res.string.external_incoming_dialog_scan_barcode_or_datamatrix_error)
            is IncorrectScanDatamatrixException -> getString(Res.string.external_incoming_dialog_scan_datamatrix_error)
            is OtherPositionScanException -> getString(Res.string.external_incoming_apply_scan_other_position_error)
            is NeedScanConfirmedCisAttention -> getString(Res.string.external_incoming_need_scan_confirmed_cis)
            is DatamatrixAlreadyScannedException -> getString(Res.string.external_incoming_already_scanned_return)
            is NeedScanNextPackAttention -> exception.message
            else -> cisScanController.lastErrorScanMessage ?: getString(Res.string.cis_error_unknown)
        }
        updateState { current ->
            current.copy(
                isLoading = false,
                errorMessage = message
            )
        }
    }

    /**
     * Only the error is dropped; status, counts and any success message stay.
     */
    private fun handleClearError() {
        updateState { current ->
            current.copy(errorMessage = null)
        }
    }

    /**
     * Clears the spinner first, then checks the control flags in a fixed order and acts on the
     * first one that matches, so an error carrying two flags is handled by the earlier check. Each
     * of the first seven flags writes a new controller status, which later decides
     * handleScanResult's error text and the branch handleStatus takes.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { current ->
            current.copy(
                isLoading = false
            )
        }

        if(errorData.isCisControlNeedDate) {
            cisScanController.status = CisScanController.Status.WAITING_PRODUCTION_DATE
            updateState { current ->
                current.copy(
                    errorMessage = errorData.errorMessage,
                    status = cisScanController.status
                )
            }
            return
        }

        if(errorData.isCisControlNeedGoodsBarcode) {
            cisScanController.status = CisScanController.Status.WAITING_GOODS_BARCODE
            updateState { current ->
                current.copy(
                    errorMessage = errorData.errorMessage,
                    status = cisScanController.status
                )
            }
            return
        }

        if(errorData.isCisControlNeedCis) {
            cisScanController.status = CisScanController.Status.WAITING_CIS
            // Only this branch stores server text in the controller; handleError falls back to it
            // when no specific message applies.
            cisScanController.lastErrorScanMessage = errorData.errorMessage
            updateState { current ->
                current.copy(
                    errorMessage = errorData.errorMessage,
                    status = cisScanController.status
                )
            }
            return
        }

        if(errorData.isCisControlNeedCises) {
            cisScanController.status = CisScanController.Status.WAITING_CISES
            updateState { current ->
                current.copy(
                    errorMessage = errorData.errorMessage,
                    status = cisScanController.status
                )
            }
            return
        }

        if(errorData.isCisControlNeedScanConfirmedDm) {
            cisScanController.status = CisScanController.Status.WAITING_CONFIRMED_CIS
            cisScanController.saveLastNotAddedCisBoxOrBlock()
            updateState { current ->
                current.copy(
                    errorMessage = errorData.errorMessage,
                    status = cisScanController.status
                )
            }
            return
        }

        if(errorData.isCisControlFailed) {
            cisScanController.status = CisScanController.Status.COMPLETED_WITH_ERROR
            updateState { current ->
                current.copy(
                    errorMessage = errorData.errorMessage,
                    status = cisScanController.status
                )
            }
            return
        }

        if(errorData.isCisControlAlreadyScannedReturn) {
            cisScanController.status = CisScanController.Status.COMPLETED_WITH_CHECK_OR_RETURN
            updateState { current ->
                current.copy(
                    errorMessage = errorData.errorMessage,
                    status = cisScanController.status
                )
            }
            return
        }

        // The next pack is needed and the status does not change. The position is reloaded so the
        // counter shows the codes already accepted; if the position is gone, GoodsNotFound
        // propagates from here.
        if(errorData.isCisControlNeedScanNextPack) {
            val position = getUpdatedPosition()
            updateState { current ->
                current.copy(
                    position = position,
                    scannedCisCount = position.scannedCisQuantity?.toInt() ?: current.scannedCisCount,
                    isLoading = false,
                    errorMessage = errorData.errorMessage,
                    status = cisScanController.status
                )
            }
            return
        }

        // Goods that were not found get a localized text, and the current status is kept.
        if (errorData.exception is GoodsNotFound) {
            val message = getString(Res.string.receipt_positions_scan_goods_not_found)

            updateState { current ->
                current.copy(
                    errorMessage = message
                )
            }
            return
        }

        // Any other failure shows the server message and re-syncs the status from the controller.
        updateState { current ->
            current.copy(
                errorMessage = errorData.errorMessage,
                status = cisScanController.status
            )
        }
    }

    /**
     * Other errors only stop the spinner and show the title; the controller status is not touched.
     */
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { current ->
            current.copy(isLoading = false, errorMessage = errorData.title)
        }
    }

    /**
     * The field state is always stored, but only a complete Date is submitted, and only while no
     * request is running. A date finished during loading stays in the field and is not sent unless
     * it changes again.
     */
    private fun handleUpdateProductionDate(dateState: HaloDateTextFieldState) {
        updateState {
            it.copy(productionDate = dateState)
        }

        if (dateState is HaloDateTextFieldState.Date) {
            if (!state.value.isLoading) {
                handleAddProductionDate(dateState.date)
            }
        }
    }

    /**
     * Sends the date through the controller and then lets handleStatus pick the next step; for
     * example, COMPLETED_VIA_UNMARK_PRODUCTION_DATE routes to manual edit.
     */
    private fun handleAddProductionDate(date: LocalDate) = launch {
        try {
            updateState { current ->
                current.copy(
                    isLoading = true,
                    errorMessage = null
                )
            }
            cisScanController.addProductionDate(date)
            handleStatus()
        } catch (e: Exception) {
            onException(e)
        }
    }

    /**
     * Cancels the control, refreshes the screen from the resulting status, then closes the sheet.
     * If either call throws, the sheet stays open and shows the error instead.
     */
    private fun handleCancelCisControl() = launch {
        try {
            updateState { current ->
                current.copy(isLoading = true, errorMessage = null)
            }

            cisScanController.cancelCisControl()
            handleStatus()

            route(CisCountingBottomSheetComponent.Route.Close)

        } catch (e: Exception) {
            onException(e)
        }
    }

    /**
     * Keeps the entered production date, unlike updateStateWithoutMessage, so the field is not
     * wiped while the user is asked for it. A null scannedCisQuantity keeps the current count; for
     * example, 7 stays 7.
     */
    private fun updateStateWithErrorMessage(position: IncomingsPalletPosition, errorMessage: String?) {
        updateState { current ->
            current.copy(
                position = position,
                scannedCisCount = position.scannedCisQuantity?.toInt() ?: current.scannedCisCount,
                isLoading = false,
                errorMessage = errorMessage,
                status = cisScanController.status
            )
        }
    }

    /**
     * Clears the error and resets the production date field; successMessage is left as it was.
     */
    private fun updateStateWithoutMessage(position: IncomingsPalletPosition) {
        updateState { current ->
            current.copy(
                position = position,
                scannedCisCount = position.scannedCisQuantity?.toInt() ?: current.scannedCisCount,
                isLoading = false,
                errorMessage = null,
                productionDate = HaloDateTextFieldState.Empty,
                status = cisScanController.status
            )
        }
    }

    /**
     * Shows the controller's latest success text and clears the error, leaving the date field
     * unchanged.
     */
    private fun updateStateWithSuccessMessage(position: IncomingsPalletPosition) {
        updateState { current ->
            current.copy(
                position = position,
                scannedCisCount = position.scannedCisQuantity?.toInt() ?: current.scannedCisCount,
                isLoading = false,
                errorMessage = null,
                successMessage = cisScanController.lastSuccessScanMessage,
                status = cisScanController.status
            )
        }
    }

}
