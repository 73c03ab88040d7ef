/*
 * Drives a two-stage scanning screen that binds a scanned item to a storage place through
 * BindItemToStorageUseCase. The first scan looks the item up and stores its capabilities, its
 * quantity and a prompt. The first scan can come from the hardware scanner or from initialBarcode
 * at first start. In the second stage each scan is taken as the QR code of a source or target
 * place and is sent with the quantity the user entered. Hardware scans are posted as the same
 * BarcodeScanned intent as any other scan. Every step writes a message and colour into state, and
 * the onGkException override turns a capacity-overrun answer into a confirmation dialog that
 * replays the last scanned code.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.dialog_cancel
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_confirm_quantity_over_remaining_capacity_title
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_enter_or_take_quantity
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_enter_quantity
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_enter_quantity_before_scan
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_error_occurred
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_item_bound_to_shelf
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_scan_barcode
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_scan_qr_code
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_scan_qr_source
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_scan_qr_target

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.usecase.BindItemToStorageUseCase
import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.ShelfStockingAnalytics
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ShelfStockingComponent.Effect
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ShelfStockingComponent.Intent
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ShelfStockingComponent.Route
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ShelfStockingComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The constructor arguments only seed the initial State, apart from two. initialBarcode is
 * consumed once at first start. onRoute is handed to the base class, which receives Back, Scan and
 * BindingSucceeded routes.
 */
internal class DefaultShelfStockingComponent(
    componentContext: ComponentContext,
    operation: Operation,
    receiptDocumentNumber: String? = null,
    palletNumber: String? = null,
    initialBarcode: String? = null,
    closeOnSuccessfulBinding: Boolean = false,
    onRoute: (ShelfStockingComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        operation = operation,
        receiptDocumentNumber = receiptDocumentNumber,
        palletNumber = palletNumber,
        closeOnSuccessfulBinding = closeOnSuccessfulBinding,
    ),
    onRoute = onRoute,
), ShelfStockingComponent {

    /**
     * The tag is the runtime class's simple name, so log lines from this screen can be filtered by
     * class.
     */
    private val logger = Logger.withTag(this::class.simpleName.toString())

    /**
     * Both dependencies are resolved from the component's scope through property delegates rather
     * than passed in, so tests must provide them in that scope.
     */
    private val bindItemToStorageUseCase: BindItemToStorageUseCase by scope.inject()
    private val analytics: ShelfStockingAnalytics by scope.inject()

    /**
     * Assigned once in init under its own child context key, before the collector that reads its
     * events is launched.
     */
    internal val scanHardwareComponent: DefaultScanHardwareComponent

    init {
        // Registers lifecycle-driven analytics events with the same analytics instance used by the
        // intent handlers.
        setupLifecycleAnalyticEvents(analytics)

        // isOneTime means a restart of the screen does not re-submit the initial barcode. A null
        // or blank value posts nothing.
        doOnStart(isOneTime = true) {
            initialBarcode
                ?.takeIf { it.isNotBlank() }
                ?.let { postIntent(Intent.BarcodeScanned(it)) }
        }

        scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

        // repeatOnLifecycle restarts collection each time the lifecycle becomes active again and
        // cancels it when the lifecycle drops out, so hardware events are not handled while the
        // screen is inactive.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect {
                    handleScanHardwareComponentOutcomingEvent(it)
                }
            }
        }
    }

    /**
     * Only BarcodeScanned is launched in a coroutine, because it calls the suspending use case.
     * The other intents update state or route synchronously.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.QuantityChanged -> handleQuantityChanged(intent.quantity)
            is Intent.BarcodeScanned -> launch { handleBarcodeScanned(intent.barcode) }
            is Intent.Scan -> handleScan()
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleScan() {
        analytics.scan()
        route(Route.Scan)
    }

    /**
     * Stores the typed quantity, and in the second stage refreshes the prompt to match it.
     */
    private fun handleQuantityChanged(quantity: Double?) {
        analytics.quantityChanged()

        updateState {
            it.copy(
                quantity = quantity,
            ).run {
                // A confirmation given for an earlier quantity is dropped once the value differs
                // from the one in state. For example, changing 5.0 to 6.0 resets
                // isQuantityConfirmed, while re-entering 5.0 keeps it.
                if (quantity != state.value.quantity) {
                    copy(isQuantityConfirmed = false)
                } else {
                    this
                }
            }
        }

        // The prompt is recomputed only when the item accepts a typed quantity. For example, an
        // invalid quantity with a pending-distribution offer gives ENTER_OR_TAKE_QUANTITY. A valid
        // quantity while the source QR is expected gives SCAN_QR_SOURCE.
        if (state.value.isSecondStage && state.value.canInputQuantity) {
            val messageRes =
                if (state.value.isQuantityValid.not()) {
                    if (state.value.canOfferPendingDistributionQuantity) {
                        MSG_ENTER_OR_TAKE_QUANTITY
                    } else {
                        MSG_ENTER_QUANTITY
                    }
                } else if (state.value.isScanningSourceQr) {
                    MSG_SCAN_QR_SOURCE
                } else {
                    MSG_SCAN_QR_TARGET
                }
            updateState { it.copy(message = null to messageRes, messageColor = MessageColor.INFO) }
        }
    }

    /**
     * Which stage handles the code is decided from the current state at the moment the scan
     * arrives.
     */
    private suspend fun handleBarcodeScanned(barcode: String) {
        analytics.barcodeScanned()

        if (state.value.isSecondStage) {
            handleSecondStageScanning(barcode)
        } else {
            handleFirstStageScanning(barcode)
        }
    }

    /**
     * The lookup call passes no storage place and no quantity. The returned capabilities decide
     * what the screen asks for next.
     */
    private suspend fun handleFirstStageScanning(barcode: String) {
        runCatching {
            updateState { it.copy(isLoading = true) }

            val itemInfo = bindItemToStorageUseCase(
                article = barcode,
                itemStoragePlace = null,
                quantity = null,
                operation = state.value.operation,
                receiptDocumentNumber = state.value.receiptDocumentNumber,
                palletNumber = state.value.palletNumber,
            )

            // A server-side quantity is used as a prefill only when the item accepts a typed
            // quantity and the value is positive. A value typed before the scan still wins.
            // Example: quant 3.0 with input allowed and no typed value gives 3.0, quant 0.0 gives
            // null.
            val prefilledQty = itemInfo.itemInfo.quant
                ?.takeIf { itemInfo.canInputQuantity() && it > 0.0 }
            val actualQty = state.value.quantity ?: prefilledQty

            // Branches are checked in order, so a known quantity skips straight to the QR prompts.
            // Example: actualQty null, input allowed and distribution offered gives
            // ENTER_OR_TAKE_QUANTITY. The same item with actualQty 2.0 and canScanQrSource gives
            // SCAN_QR_SOURCE.
            val messageRes = when {
                actualQty != null && (itemInfo.canScanQrSource()) -> MSG_SCAN_QR_SOURCE

                actualQty != null && (itemInfo.canScanQrTarget()) -> MSG_SCAN_QR_TARGET

                itemInfo.canInputQuantity() && itemInfo.canOfferPendingDistributionQuantity() -> MSG_ENTER_OR_TAKE_QUANTITY

                itemInfo.canInputQuantity() -> MSG_ENTER_QUANTITY

                itemInfo.canScanQrSource() -> MSG_SCAN_QR_SOURCE

                itemInfo.canScanQrTarget() -> MSG_SCAN_QR_TARGET

                else -> MSG_SCAN_QR_CODE
            }

            // The capability flags are copied into state so that later scans and quantity edits
            // can act on them without calling the use case again.
            updateState {
                it.copy(
                    isLoading = false,
                    quantity = actualQty,
                    itemInfo = itemInfo.itemInfo,
                    message = null to messageRes,
                    messageColor = MessageColor.INFO,
                    canScanQrTarget = itemInfo.canScanQrTarget(),
                    canScanQrSource = itemInfo.canScanQrSource(),
                    canInputQuantity = itemInfo.canInputQuantity(),
                    canOfferPendingDistributionQuantity = itemInfo.canOfferPendingDistributionQuantity(),
                )
            }
        }
            .onFailure {
                // Only Exception subclasses reach onException. Other throwables are only logged.
                Logger.e(it) { "" }
                // Propagate cancellation of the calling coroutine instead of treating it as an error
                if (it is CancellationException) currentCoroutineContext().ensureActive()
                if (it is Exception) onException(it)
            }

        // Runs after both success and failure, so the loading flag is cleared even when the use
        // case threw.
        updateState { it.copy(isLoading = false) }
    }

    /**
     * lastBarcode is stored first, so the confirmation dialog can replay this exact scan.
     * Quantity, item and confirmation are read before the call, so the request uses the values
     * current at scan time.
     */
    private suspend fun handleSecondStageScanning(barcode: String) {
        updateState {
            it.copy(
                lastBarcode = barcode,
            )
        }

        val quantity = state.value.quantity
        val itemInfo = state.value.itemInfo
        val isQuantityConfirmed = state.value.isQuantityConfirmed

        // The scan is rejected without any server call while a required quantity is missing or
        // invalid. The message is shown in the error colour.
        if (!state.value.isQuantityValid && state.value.canInputQuantity) {
            updateState {
                it.copy(
                    message = null to MSG_ENTER_QUANTITY_BEFORE_SCAN,
                    messageColor = MessageColor.ERROR,
                )
            }

            return
        }

        val itemId = itemInfo?.itemId

        // Second-stage binding needs the item id from the first-stage lookup. Without it, an error
        // is shown and nothing is sent.
        if (itemInfo == null || itemId == null) {
            updateState {
                it.copy(
                    message = null to MSG_ERROR_OCCURRED,
                    messageColor = MessageColor.ERROR,
                )
            }
            return
        }

        runCatching {
            updateState { it.copy(isLoading = true) }

            // A source scan only records where the goods come from. It keeps the quantity,
            // refreshes the capabilities, asks for the target, and keeps the barcode as
            // previousStoragePlace for the target call.
            if (state.value.isScanningSourceQr) {
                val scanResult = bindItemToStorageUseCase(
                    article = itemId,
                    itemStoragePlace = null,
                    previousStoragePlace = barcode,
                    quantity = quantity,
                    confirmedQuantity = isQuantityConfirmed,
                    operation = state.value.operation,
                    receiptDocumentNumber = state.value.receiptDocumentNumber,
                    palletNumber = state.value.palletNumber,
                )

                updateState {
                    it.copy(
                        isLoading = false,
                        itemInfo = scanResult.itemInfo,
                        message = null to MSG_SCAN_QR_TARGET,
                        messageColor = MessageColor.INFO,
                        canScanQrTarget = scanResult.canScanQrTarget(),
                        canScanQrSource = scanResult.canScanQrSource(),
                        canInputQuantity = scanResult.canInputQuantity(),
                        canOfferPendingDistributionQuantity = scanResult.canOfferPendingDistributionQuantity(),
                        previousStoragePlace = barcode,
                    )
                }
            } else {
                // A target scan performs the binding itself. It passes the source stored by the
                // earlier source scan, or null if there was none, together with the confirmed
                // flag.
                bindItemToStorageUseCase(
                    article = itemId,
                    itemStoragePlace = barcode,
                    previousStoragePlace = state.value.previousStoragePlace,
                    quantity = quantity,
                    confirmedQuantity = isQuantityConfirmed,
                    operation = state.value.operation,
                    receiptDocumentNumber = state.value.receiptDocumentNumber,
                    palletNumber = state.value.palletNumber,
                )

                // After a successful binding, the item, quantity, source, flags and confirmation
                // are all cleared. The next scan therefore starts over with an item lookup.
                updateState {
                    it.copy(
                        isLoading = false,
                        quantity = null,
                        itemInfo = null,
                        message = null to MSG_ITEM_BOUND_TO_SHELF,
                        messageColor = MessageColor.SUCCESS,
                        canScanQrTarget = false,
                        canScanQrSource = false,
                        canInputQuantity = false,
                        canOfferPendingDistributionQuantity = false,
                        previousStoragePlace = null,
                        isQuantityConfirmed = false,
                    )
                }

                // The screen closes only when the caller asked for it. Otherwise it stays open for
                // the next item.
                if (state.value.closeOnSuccessfulBinding) {
                    route(Route.BindingSucceeded)
                }
            }
        }
            .onFailure {
                Logger.e(it) { "" }
                // Propagate cancellation of the calling coroutine instead of treating it as an error
                if (it is CancellationException) currentCoroutineContext().ensureActive()
                if (it is Exception) onException(it)
            }

        updateState { it.copy(isLoading = false) }
    }

    /**
     * The dialog text embeds the server's error message. Accepting the dialog calls
     * handleConfirmedQuantityOverRemainingCapacityDialog, while cancelling leaves state unchanged.
     */
    private fun showConfirmQuantityOverRemainingCapacityDialog(
        errorData: GkErrorData,
    ) {
        launch {
            showConfirmationDialog(
                message = getString(
                    Res.string.shelf_stocking_confirm_quantity_over_remaining_capacity_title,
                    errorData.errorMessage,
                ),
                noText = getString(Res.string.dialog_cancel),
                onYes = ::handleConfirmedQuantityOverRemainingCapacityDialog,
            )
        }
    }

    /**
     * Sets isQuantityConfirmed and replays lastBarcode through handleBarcodeScanned, so the same
     * stage logic resends the request with confirmedQuantity true. Nothing happens if no barcode
     * was recorded.
     */
    fun handleConfirmedQuantityOverRemainingCapacityDialog() {
        launch {
            val barcode = state.value.lastBarcode

            if (barcode != null) {
                updateState {
                    it.copy(isQuantityConfirmed = true)
                }

                handleBarcodeScanned(barcode)
            }
        }
    }

    /**
     * Only an unprocessable-entity answer carrying this exact error code opens the dialog. Any
     * other server error shows its text in the message slot.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        if (
            errorData.isUnprocessableEntity() &&
            errorData.errorCode == "QUANTITY_OVER_REMAINING_CAPACITY"
        ) {
            showConfirmQuantityOverRemainingCapacityDialog(errorData)
            return
        } else {
            // The message pair holds either literal text in its first slot or a string resource in
            // its second. Server errors use the text slot.
            updateState {
                it.copy(
                    message = errorData.errorMessage to null,
                    messageColor = MessageColor.ERROR,
                )
            }
        }
    }

    /**
     * Shows the error's title as literal text, in the error colour.
     */
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState {
            it.copy(
                message = errorData.title to null,
                messageColor = MessageColor.ERROR,
            )
        }
    }

    /**
     * Events are dropped while state reports the scan button as disabled, so a scan is not started
     * while the button is off. Detected codes go through postIntent, so they follow the same path
     * as any other BarcodeScanned intent.
     */
    fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            if (state.value.scanButtonEnabled.not()) {
                return@launch
            }

            logger.d { "scanHardwareComponent.outcomingEvent[$outcomingEvent]" }

            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    postIntent(Intent.BarcodeScanned(outcomingEvent.barcode.value))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped,
                 -> Unit

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Only Exception instances are forwarded to onException. Other throwables from
                    // the reader are ignored.
                    val throwable = outcomingEvent.exception

                    if (throwable is Exception) {
                        onException(throwable)
                    }
                }
            }
        }
    }

    /**
     * The prompt resources are shared constants, placed in the resource slot of the state's
     * message pair.
     */
    private companion object {
        /**
         * Child context key of the scan hardware component. It must not collide with any other
         * child created from this component's context.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"

        val MSG_ENTER_QUANTITY: StringResource =
            Res.string.shelf_stocking_message_enter_quantity
        val MSG_ENTER_OR_TAKE_QUANTITY: StringResource =
            Res.string.shelf_stocking_message_enter_or_take_quantity
        val MSG_SCAN_QR_CODE: StringResource =
            Res.string.shelf_stocking_message_scan_qr_code
        val MSG_SCAN_QR_SOURCE: StringResource =
            Res.string.shelf_stocking_message_scan_qr_source
        val MSG_SCAN_QR_TARGET: StringResource =
            Res.string.shelf_stocking_message_scan_qr_target
        val MSG_SCAN_BARCODE: StringResource =
            Res.string.shelf_stocking_message_scan_barcode
        val MSG_ITEM_BOUND_TO_SHELF: StringResource =
            Res.string.shelf_stocking_message_item_bound_to_shelf
        val MSG_ENTER_QUANTITY_BEFORE_SCAN: StringResource =
            Res.string.shelf_stocking_message_enter_quantity_before_scan
        val MSG_ERROR_OCCURRED: StringResource =
            Res.string.shelf_stocking_message_error_occurred
    }
}
