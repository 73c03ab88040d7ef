/*
 * Drives a parcel status screen as a Decompose MVI component: a scanned or passed-in barcode is
 * looked up through use cases, and the result switches the state's mode or posts effects for the
 * obtain, return, shelf-change, link and label-print flows. Intents arrive in handleIntent, and
 * most handlers run inside launchWithLoading, which raises isLoading for as long as the handler
 * runs. Hardware scanner events turn into BarcodeScanned intents only while the mode is
 * CheckStatus and nothing is loading. pointInfo (from a flow collected at Init) and
 * pendingIsPacked (written by handleObtain, read when a shelf is picked) are shared between
 * handlers. Failures end in handleStatusError, which shows business errors as OmsError effects.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.component

import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__back
import aura.features.fivepost.status.presentation.generated.resources.status__ok
import aura.features.fivepost.status.presentation.generated.resources.status__yes
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.StringResource
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.network.unaApiException.AuraHttpClientException
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.fivePostHttpUserMessage
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.status.domain.model.LinkBarcodeResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.BarcodePrintResultUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ChangeShelfUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.CheckCargoPackingUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GenerateBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetPrintersUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetShelvesUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetShipmentMessageUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.GetStatusUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.LinkBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainCheckUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainRejectUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.ObtainUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.PrintCargoBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.domain.usecase.UnlinkBarcodeUseCase
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Effect
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Intent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Route
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.State
import ru.x5.dalnetra.features.fivePost.status.presentation.model.toUi
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * When initialBarcode is non-null, Init looks it up straight away; otherwise Init routes to the
 * scan screen. onRoute is handed to the base component unchanged.
 */
class DefaultStatusComponent(
    componentContext: ComponentContext,
    private val initialBarcode: String?,
    onRoute: (UnaMigrationStatusComponent.Route) -> Unit,
) : UnaMigrationStatusComponent,
    BaseFivePostMviComponent<
        UnaMigrationStatusComponent.Intent,
        UnaMigrationStatusComponent.State,
        UnaMigrationStatusComponent.Effect,
        UnaMigrationStatusComponent.Route,
    >(
        componentContext = componentContext,
        initialState = UnaMigrationStatusComponent.State(),
        onRoute = onRoute,
    ) {
    /**
     * Holds the last data from the point-info flow. Only dynamicCapacityEnabled is read later, in
     * handleObtain. While this is null, obtaining takes the shelf-list path.
     */
    private var pointInfo: PointInfo? = null

    // Packing answer of the obtain in progress, used when a shelf is picked afterwards.
    private var pendingIsPacked: Boolean? = null

    // Use cases are resolved from the component's own Koin scope
    private val getPointInfoUseCase: GetPointInfoUseCase by scope.inject()
    private val getStatusUseCase: GetStatusUseCase by scope.inject()
    private val getDeliveryInfoUseCase: GetDeliveryInfoUseCase by scope.inject()
    private val obtainUseCase: ObtainUseCase by scope.inject()
    private val obtainCheckUseCase: ObtainCheckUseCase by scope.inject()
    private val obtainRejectUseCase: ObtainRejectUseCase by scope.inject()
    private val getShelvesUseCase: GetShelvesUseCase by scope.inject()
    private val changeShelfUseCase: ChangeShelfUseCase by scope.inject()
    private val getShipmentMessageUseCase: GetShipmentMessageUseCase by scope.inject()
    private val generateBarcodeUseCase: GenerateBarcodeUseCase by scope.inject()
    private val getPrintersUseCase: GetPrintersUseCase by scope.inject()
    private val printCargoBarcodeUseCase: PrintCargoBarcodeUseCase by scope.inject()
    private val barcodePrintResultUseCase: BarcodePrintResultUseCase by scope.inject()
    private val checkCargoPackingUseCase: CheckCargoPackingUseCase by scope.inject()
    private val linkBarcodeUseCase: LinkBarcodeUseCase by scope.inject()
    internal val unlinkBarcodeUseCase: UnlinkBarcodeUseCase by scope.inject()

    // The device comes from the global Koin context
    private val auraDevice: AuraDevice by inject()

    /**
     * Decompose requires child context keys to be unique among the children of one context, so
     * KEY_SCAN_HARDWARE must not be reused for another child.
     */
    internal val scanHardwareComponent =
        DefaultScanHardwareComponent(
            childContext(key = KEY_SCAN_HARDWARE),
        )

    init {
        // isOneTime makes Init run only on the first start. Coming back to this component later
        // does not look up initialBarcode again or restart the point-info collection.
        doOnStart(isOneTime = true) {
            postIntent(Intent.Init)
        }

        // repeatOnLifecycle starts collecting scanner events each time the lifecycle reaches its
        // active state (started by default) and cancels the collection when it drops below it.
        launch {
            repeatOnLifecycle {
                collectScanHardwareEvents(this@DefaultStatusComponent)
            }
        }
    }

    private companion object {
        private const val KEY_SCAN_HARDWARE = "scanHardware"
        private val DEFAULT_STATE = State()
        private const val NO_PRINTERS_ERROR_DESCRIPTION =
            "\u041d\u0435\u0442 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0445 \u043f\u0440\u0438\u043d\u0442\u0435\u0440\u043e\u0432"
        private const val PRINT_TIMEOUT_ERROR_DESCRIPTION =
            "\u041f\u0440\u0435\u0432\u044b\u0448\u0435\u043d\u043e \u0432\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u043e\u0442\u0432\u0435\u0442\u0430 \u043e\u0442 BO"
        private const val UNKNOWN_PRINT_ERROR_DESCRIPTION =
            "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430 BO"
    }

    // Routes each intent to its handler; suspending handlers run inside launchWithLoading.
    override fun handleIntent(intent: UnaMigrationStatusComponent.Intent) {
        // Scan, the two dismiss intents, PackingConfirmed and PrintFailureMessageResolved bypass
        // launchWithLoading here. The dismissals only put mode back to CheckStatus without
        // reloading. RedirectionConfirmed reuses handleObtain with no packing answer.
        when (intent) {
            is UnaMigrationStatusComponent.Intent.Init -> handleInit()
            is UnaMigrationStatusComponent.Intent.BackClicked -> handleBack()
            is UnaMigrationStatusComponent.Intent.Scan -> route(UnaMigrationStatusComponent.Route.Scan)
            is UnaMigrationStatusComponent.Intent.BarcodeScanned -> launchWithLoading { handleBarcodeScanned(intent) }
            is UnaMigrationStatusComponent.Intent.ObtainClicked -> launchWithLoading { handleObtain() }
            is UnaMigrationStatusComponent.Intent.ReturnClicked -> launchWithLoading { handleReturn() }
            is UnaMigrationStatusComponent.Intent.PrintClicked -> launchWithLoading { handlePrint() }
            is UnaMigrationStatusComponent.Intent.RedirectionConfirmed -> launchWithLoading { handleObtain() }
            is UnaMigrationStatusComponent.Intent.ChangeShelfClicked -> launchWithLoading { handleChangeShelf() }
            is UnaMigrationStatusComponent.Intent.ShelfSheetDismissed -> updateState { it.copy(mode = State.Mode.CheckStatus) }
            is UnaMigrationStatusComponent.Intent.PrintDismissed -> updateState { it.copy(mode = State.Mode.CheckStatus) }
            is UnaMigrationStatusComponent.Intent.InStoreAnswered -> launchWithLoading { handleInStoreAnswered(intent.isInTheStore) }
            is UnaMigrationStatusComponent.Intent.PackingConfirmed -> handleUserConfirmedPacking(intent)
            is UnaMigrationStatusComponent.Intent.ShelfSelected -> launchWithLoading { handleShelfSelected(intent.shelf) }
            is UnaMigrationStatusComponent.Intent.PrinterSelected -> launchWithLoading {
                handlePrinterSelected(intent.barcodeGeneratorInfo, intent.printer)
            }
            is UnaMigrationStatusComponent.Intent.Placed -> launchWithLoading { handlePlaced(intent.isPacked) }
            UnaMigrationStatusComponent.Intent.NoSpaceOnShelf -> launchWithLoading { handleNoSpaceOnShelf() }
            is UnaMigrationStatusComponent.Intent.FreeSpaceChecked -> launchWithLoading {
                handleFreeSpaceChecked(intent.barcode, intent.isManualEnter, intent.hasSpace)
            }
            // Reloads the status after a reject dialog, using the barcode the reject response may
            // have written into state.
            UnaMigrationStatusComponent.Intent.RejectDialogClosed -> launchWithLoading { updateData() }
            is UnaMigrationStatusComponent.Intent.PrintFailureMessageResolved -> handlePrintFailureMessageResolved(intent)
        }
    }


    /**
     * Cancellation is dropped so that cancelled jobs never surface as errors. Every other
     * exception goes to the base handler with no retry and the default business-error display.
     */
    override fun onException(exception: Exception) {
        if (exception is CancellationException) return
        handleFivePostError(exception = exception)
    }

    /**
     * Same base handling as onException, but a business error is shown as an OmsError effect
     * carrying the given button resource (OK by default). The retry lambda is passed through
     * unchanged.
     */
    private fun handleStatusError(
        exception: Exception,
        retry: (() -> Unit)? = null,
        button: StringResource = Res.string.status__ok,
    ) {
        handleFivePostError(
            exception = exception,
            retry = retry,
            showBusinessError = { message, titleRes ->
                postEffect(Effect.OmsError(message, titleRes, button))
            },
        )
    }

    /**
     * Each call starts its own coroutine. The finally block resets isLoading whether block
     * returns, throws or is cancelled, so the flag cannot stay stuck on after a failure.
     */
    private fun launchWithLoading(block: suspend () -> Unit) {
        launch {
            updateState { it.copy(isLoading = true) }
            try { block() } finally { updateState { it.copy(isLoading = false) } }
        }
    }

    private fun handleInit() {
        // Point info is collected in a separate coroutine that is not wrapped in loading, so it
        // keeps running alongside the barcode lookup posted below.
        launch { getPointInfoUseCase().collect(PointInfoCollector(this@DefaultStatusComponent)) }
        if (initialBarcode != null) {
            val isStop = false
            // Posting an intent, rather than calling the handler directly, sends the initial
            // barcode through handleIntent and therefore through launchWithLoading.
            postIntent(Intent.BarcodeScanned(initialBarcode, isStop))
        } else {
            route(Route.Scan)
        }
    }

    /**
     * Forwards every emission's data, including null data, to applyPointInfo.
     */
    private inner class PointInfoCollector(private val owner: DefaultStatusComponent) : FlowCollector<Resource<PointInfo?>> {
        override suspend fun emit(value: Resource<PointInfo?>) {
            owner.applyPointInfo(value.data)
        }
    }

    /**
     * Null data clears pointInfo, which disables the dynamic-capacity path. It leaves the last
     * isPointEnabled and isBarcodeLinkEnabled values in state untouched, because the state update
     * is skipped.
     */
    internal fun applyPointInfo(info: PointInfo?) {
        pointInfo = info
        if (info != null) {
            val pointEnabled = info.pointEnabled
            val linkBarcodeEnabled = info.linkBarcodeEnabled
            updateState { it.copy(isPointEnabled = pointEnabled, isBarcodeLinkEnabled = linkBarcodeEnabled) }
        }
    }

    private fun handleBack() {
        // The Back route is issued right away without waiting for the unlink. The cargo id is read
        // when the coroutine starts, and nothing is unlinked if no status is loaded.
        if (state.value.isBarcodeLinked) {
            // The request runs in NonCancellable so it completes even if the scope gets cancelled
            launch {
                try {
                    val cargoId = state.value.status?.id
                    if (cargoId != null) {
                        withContext(NonCancellable) {
                            unlinkCargoBarcode(this@DefaultStatusComponent, cargoId)
                        }
                    }
                } catch (t: Throwable) {
                    // Unlink failures are only logged. ensureActive rethrows only when this
                    // coroutine itself is cancelled, so a cancellation raised inside the request
                    // is swallowed here.
                    Logger.e("", t)
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                }
            }
        }
        route(Route.Back)
    }

    private suspend fun handleBarcodeScanned(intent: UnaMigrationStatusComponent.Intent.BarcodeScanned) {
        try {
            val barcode = intent.barcode
            // A null barcode means the scan produced nothing, and the screen is left.
            if (barcode == null) {
                route(UnaMigrationStatusComponent.Route.Back)
                return
            }

            val state = this.state.value
            val status = state.status
            // When linking is enabled and the current status is SPECIAL with receiving possible,
            // the scanned code is linked to the current order instead of being looked up as a new
            // parcel. Example: status type SPECIAL, isReceivingPossible true, link enabled, so the
            // link path runs. If any of the three is false, the barcode replaces the current one
            // below.
            val canBindOrders = state.isBarcodeLinkEnabled && status?.type == Status.Type.SPECIAL &&
                    status.isReceivingPossible

            if (canBindOrders) {
                // canBindOrders already guarantees a status, so this returns only when that status
                // has no id.
                val orderId = status?.id ?: return
                try {
                    val result = linkBarcodeUseCase(orderId, barcode)
                    // isBarcodeLinked is set only after the use case returns, so a failed link
                    // leaves it unchanged.
                    updateState { it.copy(isBarcodeLinked = true) }
                    when (result) {
                        LinkBarcodeResult.Success -> {
                            postEffect(UnaMigrationStatusComponent.Effect.BarcodeLinked(barcode))
                        }
                        LinkBarcodeResult.NeedToObtain -> {
                            // The link result asks for the parcel to be obtained, so the obtain
                            // flow runs for the current status with no packing answer.
                            handleObtain()
                        }
                    }
                } catch (throwable: Throwable) {
                    Logger.e(throwable) { "" }
                    // Rethrows only if this coroutine itself has been cancelled
                    if (throwable is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }
                    val httpException = throwable as? HttpClientException.HttpException
                    val status = httpException?.payload?.httpStatus
                    val oms = throwable.fivePostHttpUserMessage()
                    // A server message is shown directly with a Back button only for HTTP errors
                    // that carry one. Unauthorized and Locked responses always go through
                    // handleStatusError, even when they have a message.
                    if (httpException != null && oms != null &&
                        status != HttpClientException.HttpException.HttpStatus.Unauthorized &&
                        status != HttpClientException.HttpException.HttpStatus.Locked
                    ) {
                        postEffect(UnaMigrationStatusComponent.Effect.OmsError(dynamicMessage = oms, button = Res.string.status__back))
                    } else {
                        handleStatusError(throwable.asHandledException(), button = Res.string.status__back)
                    }
                }
                // After a link attempt, whether it succeeds or fails, the current status stays on
                // screen and is not reloaded.
                return
            }

            // Resetting isInTheStore to null makes updateData ask for delivery info again for the
            // new barcode. Clearing isBarcodeLinked stops Back from unlinking the previous order.
            updateState { it.copy(barcode = barcode, isManualEnter = intent.isManualEnter, isBarcodeLinked = false, isInTheStore = null) }
            updateData()
        } catch (throwable: Throwable) {
            Logger.e(throwable) { "" }
            // Rethrows only if this coroutine itself has been cancelled
            if (throwable is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            val httpException = throwable as? HttpClientException.HttpException
            val status = httpException?.payload?.httpStatus
            val oms = throwable.fivePostHttpUserMessage()
            if (httpException != null && oms != null &&
                status != HttpClientException.HttpException.HttpStatus.Unauthorized &&
                status != HttpClientException.HttpException.HttpStatus.Locked
            ) {
                // For a displayable HTTP message, the exception also goes to the base errorHandler
                // before the OmsError effect with the Yes button is posted.
                errorHandler(throwable as Exception)
                postEffect(UnaMigrationStatusComponent.Effect.OmsError(dynamicMessage = oms, button = Res.string.status__yes))
            } else {
                // The retry action leaves the screen rather than repeating the lookup.
                handleStatusError(throwable.asHandledException(), retry = { route(UnaMigrationStatusComponent.Route.Back) }, button = Res.string.status__yes)
            }
        }
    }

    /**
     * Two-step lookup. Example: a new barcode with isInTheStore null fetches delivery info. If
     * needConfirm is true, a ConfirmInStore effect is posted and the method stops. The user's
     * answer comes back through handleInStoreAnswered, which stores isInTheStore and calls this
     * again. That call skips delivery info and passes the answer to getStatusUseCase.
     */
    private suspend fun updateData() {
        val state = this.state.value
        // Nothing loads until a barcode has been stored in state.
        val barcode = state.barcode ?: return

        // Delivery info is only requested while it is still unknown whether the parcel is in the store.
        val info = if (state.isInTheStore == null) {
            getDeliveryInfoUseCase(barcode, state.isManualEnter)
        } else null

        if (info?.needConfirm == true) {
            // error() throws IllegalStateException, which is not caught in this method and reaches
            // the caller's error handling.
            val message = info.message ?: error("needConfirm without message")
            postEffect(Effect.ConfirmInStore(message))
            return
        }

        try {
            val status = getStatusUseCase(
                barcode,
                state.isInTheStore,
            )
            // State is updated before the checks, so the loaded status is shown even when a
            // redirection or postamat effect follows.
            updateState { it.copy(barcode = status.barcode, status = status.toUi()) }

            // Both checks report through the exceptions caught below. Redirection is checked
            // first, so when it throws, the postamat check does not run. Any other exception from
            // this try block propagates to the caller.
            status.checkRedirection()
            status.checkCanPutInPostamat()
        } catch (e: UnaMigrationFivePostException.NeedRedirect) {
            postEffect(Effect.ConfirmRedirection(e.message ?: ""))
        } catch (e: UnaMigrationFivePostException.CanPutInPostamat) {
            postEffect(Effect.CanPutInPostamat(e.message ?: ""))
        }
    }

    private fun handleUserConfirmedPacking(intent: Intent.PackingConfirmed) {
        launchWithLoading {
            try {
                handleObtain(intent.isPacked)
            } catch (e: Exception) {
                // The retry calls this method again with the same intent, so the same isPacked
                // answer is resubmitted in a fresh loading coroutine.
                handleStatusError(e.asHandledException(), retry = { handleUserConfirmedPacking(intent) })
            }
        }
    }


    private suspend fun handleObtain(isPacked: Boolean? = null) {
        val status = state.value.status ?: return
        // Stored so that a shelf chosen later from the sheet (handleShelfSelected) can send the
        // same packing answer with the obtain.
        pendingIsPacked = isPacked
        try {
            // With dynamic capacity on, placement is checked on the server instead of offering the
            // shelf list.
            if (pointInfo?.dynamicCapacityEnabled == true) {
                obtainDynamicCapacityCheck(isPacked)
                return
            }
            // An HTTP error while loading shelves is treated as "no shelves"
            val shelves = try {
                getShelvesUseCase()
            } catch (e: HttpClientException.HttpException) {
                // Only HTTP errors are mapped to an empty list. Any other failure reaches the
                // outer catch.
                emptyList()
            }
            // Example: shelves [A, B] open the shelf sheet with purpose OBTAIN. An empty list
            // obtains with no shelf number and reloads the status at once.
            if (shelves.isNotEmpty()) {
                updateState {
                    it.copy(
                        mode = UnaMigrationStatusComponent.State.Mode.ChooseShelf(
                            shelves,
                            UnaMigrationStatusComponent.State.Mode.ChooseShelf.Purpose.OBTAIN
                        )
                    )
                }
            } else {
                obtain(status.barcode, null, isPacked)
                updateData()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            handleStatusError(t.asHandledException())
        }
    }

    private suspend fun handlePrint() {
        val status = state.value.status ?: return
        // This method has no catch of its own, so failures in barcode generation or printer
        // loading propagate out of the launchWithLoading coroutine.
        val barcodeInfo = generateBarcodeUseCase(status.id)
        val printers = getPrintersUseCase()
        if (printers.isNotEmpty()) {
            // The default printer is picked by type: MOBILE first, then THERMO, then SYSTEM. When
            // none of these types is present, defaultPrinter is null but the printer sheet still
            // opens with the full list.
            val defaultPrinter = printers.find { it.type == FivePostPrinter.Type.MOBILE }
                ?: printers.find { it.type == FivePostPrinter.Type.THERMO }
                ?: printers.find { it.type == FivePostPrinter.Type.SYSTEM }
            updateState {
                it.copy(
                    mode = UnaMigrationStatusComponent.State.Mode.PrintBarcode(
                        barcodeGeneratorInfo = barcodeInfo,
                        defaultPrinter = defaultPrinter,
                        printers = printers,
                    )
                )
            }
            return
        } else try {
            // With no printers, a failed print result is reported with no printer. A failure of
            // that report is only logged, and the NoPrinters effect is posted either way.
            barcodePrintResultUseCase(status.id, null, false, "Нет доступных принтеров")
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }
        postEffect(UnaMigrationStatusComponent.Effect.NoPrinters())
    }


    private suspend fun handleReturn() {
        // onFailure only logs and rethrows this coroutine's own cancellation. getOrElse then shows
        // the error. handleObtain catches its own failures, so what reaches here comes mostly from
        // checkCargoPackingUseCase.
        runCatching {
            val packingResponse = checkCargoPackingUseCase()
            val packingMessage = packingResponse.message
            // A packing message means the user must answer first. The answer returns as a
            // PackingConfirmed intent, which calls handleObtain with isPacked.
            if (packingMessage != null)
                postEffect(Effect.ConfirmPacking(packingMessage))
            else
                handleObtain()
        }.onFailure {
            Logger.e(it) { "" }
            // A cancelled coroutine must not be reported as a regular error
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.getOrElse {
            handleStatusError(it.asHandledException())
        }
    }

    private suspend fun handleChangeShelf() {
        runCatching {
            // Unlike handleObtain, this has no empty-list fallback: an empty result still opens
            // the shelf sheet, with purpose CHANGE_SHELF.
            val shelves = getShelvesUseCase()
            updateState {
                it.copy(mode = State.Mode.ChooseShelf(shelves, State.Mode.ChooseShelf.Purpose.CHANGE_SHELF))
            }
        }.onFailure {
            Logger.e(it) { "" }
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.getOrElse { handleStatusError(it.asHandledException()) }
    }

    internal suspend fun handleInStoreAnswered(isInTheStore: Boolean) {
        runCatching {
            // The answer is stored before reloading so that updateData skips the delivery-info
            // step and sends the answer to the status request.
            updateState { it.copy(isInTheStore = isInTheStore) }
            updateData()
        }.onFailure {
            Logger.e(it) { "" }
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.getOrElse {
            // Retry the same answer when the user asks to repeat
            handleStatusError(it.asHandledException(), {
                launchWithLoading { handleInStoreAnswered(isInTheStore) }
            })
        }
    }

    /**
     * Acts only while the shelf sheet is open. Its purpose decides whether the chosen shelf is
     * used to obtain the parcel, with the pendingIsPacked answer, or to change the parcel's shelf.
     */
    private suspend fun handleShelfSelected(shelf: Shelf) {
        val status = state.value.status ?: return
        val shelfSelectorMode = state.value.mode as? State.Mode.ChooseShelf ?: return

        try {
            when (shelfSelectorMode.purpose) {
                State.Mode.ChooseShelf.Purpose.OBTAIN -> obtain(barcode = status.barcode, shelfNo = shelf.shelfNo, isPacked = pendingIsPacked)

                State.Mode.ChooseShelf.Purpose.CHANGE_SHELF -> {
                    changeShelfUseCase(barcode = status.barcode, shelfNo = shelf.shelfNo)
                }
            }

            // The mode goes back to CheckStatus only after the request succeeds. On failure the
            // sheet stays open and another shelf can be picked.
            updateState { it.copy(mode = State.Mode.CheckStatus) }
            updateData()
        } catch (e: Throwable) {
            Logger.e("", e)
            // A cancelled job must not be reported as a status error
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            handleStatusError(exception = e.asHandledException())
        }
    }

    private suspend fun handlePrinterSelected(
        barcodeInfo: BarcodeGeneratorInfo,
        printer: FivePostPrinter
    ) {
        try {
            // The mode is reset before printing, so the printer sheet closes whether or not the
            // print succeeds.
            updateState { it.copy(mode = State.Mode.CheckStatus) }

            val isSuccess = printCargoBarcode(printer = printer, barcodeInfo = barcodeInfo)

            // On a handled print failure, printCargoBarcode has already posted the failure effect,
            // so the status is not reloaded.
            if (!isSuccess) {
                return
            }

            updateData()
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
                // Unlike the other handlers, this rethrows a cancellation even when ensureActive
                // passes.
                throw e
            }
            // Errors that reach here are those printCargoBarcode rethrows (no connection, or no
            // cargo id to report against) and failures of the reload.
            handleStatusError(exception = e.asHandledException())
        }
    }

    private fun handlePrintFailureMessageResolved(
        intent: Intent.PrintFailureMessageResolved
    ) {
        // The intent's display message and cause are wrapped in an UnknownException so they go
        // through the usual status-error display. This runs outside launchWithLoading, so no
        // loading indicator is shown.
        launch {
            handleStatusError(
                exception = AuraHttpClientException.UnknownException(
                    message = intent.displayMessage,
                    cause = intent.cause.asHandledException()
                )
            )
        }
    }

    private suspend fun handlePlaced(isPacked: Boolean? = null) {
        // Uses the barcode held in state, not the status barcode. The packing answer arrives with
        // the Placed intent. Failures here are not caught locally.
        val barcode = state.value.barcode ?: return
        obtain(barcode, isPacked = isPacked)
        updateData()
    }

    private suspend fun handleNoSpaceOnShelf() {
        val barcode = state.value.barcode ?: return
        // Asks the free-space question again, with the stored barcode and entry mode.
        askFreeSpaceExists(barcode, state.value.isManualEnter)
    }

    private suspend fun handleFreeSpaceChecked(barcode: String, isManualEnter: Boolean, hasSpace: Boolean) {
        try {
            // Example: hasSpace true opens the shelf sheet with purpose OBTAIN, and the earlier
            // pendingIsPacked is reused when a shelf is picked. hasSpace false rejects the obtain
            // with NO_FREE_SPACE.
            if (hasSpace) {
                val shelves = getShelvesUseCase()
                updateState {
                    it.copy(
                        mode = UnaMigrationStatusComponent.State.Mode.ChooseShelf(
                            shelves = shelves,
                            purpose = UnaMigrationStatusComponent.State.Mode.ChooseShelf.Purpose.OBTAIN
                        )
                    )
                }
            } else {
                val response = obtainRejectUseCase(
                    barcode, ObtainRejectReason.NO_FREE_SPACE
                )
                // The reject response may return a different barcode. It replaces the stored one
                // together with the entry mode from the intent, and RejectDialogClosed later
                // reloads it.
                response.barcode?.let { upBarcode ->
                    updateState {
                        it.copy(
                            barcode = upBarcode,
                            isManualEnter = isManualEnter
                        )
                    }
                }
                postEffect(UnaMigrationStatusComponent.Effect.ObtainRejected(response.message))
            }
        } catch (e: Throwable) {
            Logger.e(e) { "" }
            // Rethrows if the caught cancellation belongs to this coroutine
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            handleStatusError(e.asHandledException())
        }
    }

    private suspend fun obtainDynamicCapacityCheck(isPacked: Boolean? = null) {
        val barcode = state.value.barcode ?: return
        val response = obtainCheckUseCase(barcode)
        // A placeable parcel leads to a ConfirmPlacement effect that carries isPacked, so the
        // Placed intent can send it back. Otherwise the user is asked whether free space exists.
        if (response.canBePlaced) {
            postEffect(UnaMigrationStatusComponent.Effect.ConfirmPlacement(response.message ?: "", isPacked))
        } else {
            val isManualEnter = state.value.isManualEnter
            askFreeSpaceExists(barcode, isManualEnter)
        }
    }
    private suspend fun askFreeSpaceExists(barcode: String, isManualEnter: Boolean) {
        val message = getShipmentMessageUseCase(ShipmentMessageCode.IS_FREE_SPACE_EXISTS)
        // The barcode and entry mode travel inside the effect so that the FreeSpaceChecked intent
        // can return them unchanged.
        postEffect(UnaMigrationStatusComponent.Effect.ConfirmFreeSpace(message, barcode, isManualEnter))
    }

    private suspend fun obtain(barcode: String, shelfNo: String? = null, isPacked: Boolean? = null) {
        val response = obtainUseCase(barcode, shelfNo, isPacked)
        // A returned barcode replaces the stored one, so the updateData call that follows looks up
        // the new barcode.
        response.barcode?.let { updateState { state -> state.copy(barcode = response.barcode) } }
        // A null or blank server message shows no snackbar. Failures of the obtain request are not
        // caught here and go to the caller.
        val text = response.message?.takeIf { it.isNotBlank() }
        if (text != null) {
            showSnackbar(SnackbarProperties(SnackbarProperties.Type.SUCCESS, title = text))
        }
    }

    /**
     * Returns true after a successful print, and also when no status id is loaded (in that case no
     * result is reported). The result report runs under NonCancellable and its Result value is
     * discarded, so a reporting failure never changes the return value.
     */
    private suspend fun printCargoBarcode(
        printer: FivePostPrinter,
        barcodeInfo: BarcodeGeneratorInfo,
    ): Boolean =
        try {
            printCargoBarcodeUseCase(printer, barcodeInfo)
            // NOTE: операция печати этикеток прошла успешно
            val cargoId = state.value.status?.id ?: return true
            withContext(NonCancellable) {
                // ошибка отправки результата печати только логируется
                try {
                    barcodePrintResultUseCase(
                        cargoId = cargoId,
                        printer = printer,
                        isSuccessfulPrint = true,
                        errorDescription = null,
                    )
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                    Result.failure<Unit>(t)
                }
            }
            true
        } catch (e: Throwable) {
            // Cancellation is rethrown untouched. With no cargo id, the original print error is
            // rethrown without reporting.
            when (e) {
                is CancellationException -> throw e
                else -> {
                    val cargoId = state.value.status?.id ?: throw e
                    withContext(NonCancellable) {
                        // ошибка отправки результата печати только логируется
                        try {
                            barcodePrintResultUseCase(
                                cargoId = cargoId,
                                printer = printer,
                                isSuccessfulPrint = false,
                                errorDescription = when (e) {
                                    is HttpClientException.RequestTimeoutException ->
                                        "Превышено время ожидания ответа от BO"

                                    else ->
                                        "Неизвестная ошибка BO"
                                },
                            )
                            Result.success(Unit)
                        } catch (t: Throwable) {
                            Logger.e("", t)
                            if (t is CancellationException) currentCoroutineContext().ensureActive()
                            Result.failure<Unit>(t)
                        }
                    }
                    // NOTE: при отсутствии подключения к хосту ошибка пробрасывается дальше
                    if (e is HttpClientException.NoConnectionException) throw e
                    // Errors other than cancellation, a missing cargo id and no connection end as
                    // a PrintFailure effect, and the method returns false.
                    postEffect(Effect.PrintFailure(e))
                }
            }
            false
        }

    internal fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Scans that arrive while a sheet or dialog mode is active, or while a request is loading,
        // are dropped rather than queued.
        if (state.value.mode !is State.Mode.CheckStatus || state.value.isLoading) return
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // A hardware scan always counts as not manually entered.
                postIntent(
                    Intent.BarcodeScanned(
                        barcode = event.barcode.value,
                        isManualEnter = false,
                    )
                )
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // Throwables that are not Exceptions are ignored. Others go through onException,
                // which drops cancellations.
                onException(event.exception as? Exception ?: return)
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
        }
    }
}
