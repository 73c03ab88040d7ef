/*
 * Drives a screen listing the parcels of one return bag, identified by bagId, and turns intents
 * into use-case calls, navigation routes and one-shot effects, keeping the bag and the loading
 * flag in state. On every lifecycle start it posts Intent.Init, which restarts collection of the
 * bag flow into ReturnBagResourceCollector. While the component is started, scanner events from a
 * child scan-hardware component become BarcodeScanned intents. User actions other than Init and
 * navigation run through launchWithLoading. Each action logs its failures, stops if its coroutine
 * was cancelled, routes back on an HTTP not-found in most handlers, and otherwise passes the error
 * to handleFivePostError.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.fivePostHttpUserMessage
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AddParcelToBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckRemoveParcelFromBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveReturnBagByIdUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.RemoveParcelFromBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.UpdateReturnBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Effect
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Intent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Route
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.State
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcel
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

class DefaultReturnToDistributionCenterBagDetailsParcelsComponent(
    componentContext: ComponentContext,
    private val bagId: String,
    onRoute: (Route) -> Unit,
) :
    BaseFivePostMviComponent<Intent, State, Effect, Route>(
        componentContext,
        State(),
        onRoute
    ),
    UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent {

    private companion object {
        /**
         * Key of the scanner's child context; Decompose requires child keys to be unique within
         * one parent context.
         */
        const val KEY_SCAN_HARDWARE = "scanHardware"
    }

    /**
     * Each use case is resolved from scope on first use, and synchronized lazy resolves it only
     * once even under concurrent first access.
     */
    private val observeReturnBagByIdUseCase: ObserveReturnBagByIdUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {scope.get() }
    private val updateReturnBagUseCase: UpdateReturnBagUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val getDeliveryInfoUseCase: GetDeliveryInfoUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val addParcelToBagUseCase: AddParcelToBagUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val checkRemoveParcelFromBagUseCase: CheckRemoveParcelFromBagUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val removeParcelFromBagUseCase: RemoveParcelFromBagUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }


    /**
     * The scanner gets its own child context, so it lives and stops with this component.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(key = KEY_SCAN_HARDWARE)
    )

    init {
        // isOneTime = false runs the block on every start, so coming back to the screen
        // re-subscribes to the bag.
        doOnStart(isOneTime = false) {
            postIntent(Intent.Init)
        }

        // Captured so the internal handler can be called on this component from inside the
        // coroutine.
        val component = this@DefaultReturnToDistributionCenterBagDetailsParcelsComponent

        launch {
            // Collection runs only while the lifecycle is active, is cancelled when it drops, and
            // restarts on the next activation, so scans are not handled here while stopped.
            repeatOnLifecycle {
                with(component) {
                    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareOutcomingEvent(it) }
                }
            }
        }
    }

    /**
     * Holds the current bag collection; observeBag cancels it before starting another, so repeated
     * Init intents do not stack collectors.
     */
    internal var observeJob: Job? = null

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Not wrapped in launchWithLoading because the bag collection is long-lived and would
            // keep isLoading set.
            Intent.Init -> observeBag()
            Intent.Refresh -> launchWithLoading { refreshBag() }
            Intent.BackClicked -> route(Route.Back)
            Intent.Scan -> route(Route.Scan)
            is Intent.BarcodeScanned -> launchWithLoading {
                handleBarcodeScanned(intent.barcode, intent.isEnteredManually)
            }

            is Intent.ParcelInStoreAnswered -> launchWithLoading {
                handleParcelInStoreAnswered(
                    barcode = intent.barcode,
                    isEnteredManually = intent.isEnteredManually,
                    isInTheStore = intent.isInTheStore
                )
            }

            is Intent.DeleteParcelClicked -> launchWithLoading {
                handleDeleteParcelClicked(intent.parcel)
            }

            is Intent.ConfirmDeleteParcel -> launchWithLoading {
                handleConfirmDeleteParcel(intent.parcel)
            }
        }
    }

    /**
     * The finally block clears isLoading even when the block throws or the coroutine is cancelled,
     * so the screen and the scanner gate never stay stuck in loading.
     */
    private fun launchWithLoading(block: suspend () -> Unit) {
        launch {
            updateState { it.copy(isLoading = true) }
            try {
                block()
            } finally {
                updateState { it.copy(isLoading = false) }
            }
        }
    }
    private fun observeBag() {
        observeJob?.cancel()
        observeJob = launch {
            // Each resource emitted for this bag is handed to ReturnBagResourceCollector together
            // with this component.
            observeReturnBagByIdUseCase(bagId).collect(ReturnBagResourceCollector(this@DefaultReturnToDistributionCenterBagDetailsParcelsComponent))
        }
    }
    /**
     * Only triggers the update use case; nothing here writes the result to state, so fresh data
     * can reach the screen only through the observed flow.
     */
    private suspend fun refreshBag() {
        runCatching {
            updateReturnBagUseCase(bagId = bagId)

        }
            .onFailure {
                // The first onFailure logs every failure, and the second one below decides how to
                // react.
                Logger.e(messageString = "", throwable = it)
                // ensureActive throws if this coroutine was cancelled, so a cancelled action ends
                // here instead of routing or showing an error; a CancellationException raised
                // while the coroutine is still active falls through to the handling below.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .onFailure { throwable ->
                if (throwable.isNotFound()) {
                    // A not-found response means the bag no longer exists, so the screen leaves
                    // the details instead of showing an error.
                    route(Route.BackFromDetails)
                } else {
                    // Retry posts Refresh again, which starts a new loading launch rather than
                    // re-running inside this one.
                    handleFivePostError(
                        exception = throwable.asHandledException(),
                        retry = { postIntent(Intent.Refresh) }
                    )
                }
            }
    }
    /**
     * First step of a two-step delete: the check call only supplies the confirmation message, and
     * the parcel is removed only after the user confirms with ConfirmDeleteParcel. Failures here
     * get no retry and no not-found route.
     */
    private suspend fun handleDeleteParcelClicked(parcel: UnaMigrationUiBagDetailsParcel) {
        runCatching {
            val result = checkRemoveParcelFromBagUseCase(
                bagId = bagId,
                parcelBarcode = parcel.barcode
            )
            postEffect(
                Effect.ConfirmDelete(
                    parcel = parcel,
                    message = result.message
                )
            )
        }
            .onFailure {
                Logger.e(messageString = "", throwable = it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .onFailure { throwable ->
                handleFivePostError(
                    exception = throwable.asHandledException(
                    )
                )
            }
    }

    private suspend fun handleConfirmDeleteParcel(parcel: UnaMigrationUiBagDetailsParcel) {
        runCatching {
            val result = removeParcelFromBagUseCase(
                bagId = bagId,
                parcelBarcode = parcel.barcode
            )
            // The remove message is posted before the bag update, so it is still shown if the
            // update then fails; a not-found from either call routes back.
            postEffect(Effect.RemoveMessage(result.message))
            updateReturnBagUseCase(bagId = bagId)
        }
            .onFailure {
                Logger.e(messageString = "", throwable = it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .onFailure { throwable ->
                if (throwable.isNotFound()) {
                    route(Route.BackFromDetails)
                } else {
                    handleFivePostError(
                        exception = throwable.asHandledException()
                    )
                }
            }
    }
    /**
     * When the server asks for confirmation, the screen is asked whether the parcel is in the
     * store, and the answer comes back as ParcelInStoreAnswered with the same barcode and
     * manual-entry flag. Otherwise the parcel is added right away and the bag is updated.
     */
    private suspend fun handleBarcodeScanned(barcode: String, isEnteredManually: Boolean) {
        runCatching {
            val deliveryInfo = getDeliveryInfoUseCase(barcode, isManualEnter = isEnteredManually)
            if (deliveryInfo.needConfirm) {
                // A missing message becomes an IllegalStateException from error(), which goes
                // through the same failure handling as a failed call.
                val message = deliveryInfo.message ?: error("InvalidFormat: deliveryInfo.message is null")
                postEffect(Effect.ConfirmParcelInStore(barcode = barcode, isEnteredManually = isEnteredManually, message = message))
            } else {
                // isInTheStore is null because no confirmation was asked for this parcel.
                addParcelToBag(parcelBarcode = barcode, isEnteredManually = isEnteredManually, isInTheStore = null)
                updateReturnBagUseCase(bagId = bagId)
            }
        }
            .onFailure {
                Logger.e(messageString = "", throwable = it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .onFailure { throwable ->
                if (throwable.isNotFound()) {
                    route(Route.BackFromDetails)
                } else {
                    // Business errors reported by the handler are shown through Effect.Error, and
                    // retry re-posts the same scan.
                    handleFivePostError(
                        exception = throwable.asHandledException(),
                        retry = { postIntent(Intent.BarcodeScanned(barcode, isEnteredManually)) },
                        showBusinessError = { msg, msgRes -> postEffect(Effect.Error(msg, msgRes)) },
                    )
                }
            }
    }

    private suspend fun handleParcelInStoreAnswered(
        barcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean
    ) {
        runCatching {
            // Same add-then-update sequence as the unconfirmed scan, now carrying the user's
            // in-store answer.
            addParcelToBag(parcelBarcode = barcode, isEnteredManually = isEnteredManually, isInTheStore = isInTheStore)
            updateReturnBagUseCase(bagId = bagId)
        }
            .onFailure {
                Logger.e(messageString = "", throwable = it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .onFailure { throwable ->
                if (throwable.isNotFound()) {
                    route(Route.BackFromDetails)
                } else {
                    handleFivePostError(
                        exception = throwable.asHandledException(),
                        retry = { postIntent(Intent.ParcelInStoreAnswered(barcode, isEnteredManually, isInTheStore)) },
                        showBusinessError = { msg, msgRes -> postEffect(Effect.Error(msg, msgRes)) },
                    )
                }
            }
    }
    /**
     * True only for an HttpException whose payload status is NotFound; any other type or a null
     * payload gives false.
     */
    private fun Throwable.isNotFound(): Boolean =
        (this as? HttpClientException.HttpException)
            ?.payload
            ?.httpStatus == HttpClientException.HttpException.HttpStatus.NotFound

    /**
     * A conflict is caught here and shown as Effect.Warning, so it never reaches the caller's
     * failure path and the caller's bag update still runs. The server message is shown only when
     * it is non-null and non-blank.
     */
    private suspend fun addParcelToBag(
        parcelBarcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean?
    ) {
        try{
            addParcelToBagUseCase(
                parcelBarcode = parcelBarcode,
                isEnteredManually = isEnteredManually,
                isInTheStore = isInTheStore
            ).let { info ->
                val msg = info.message?.takeIf { it.isNotBlank() }
                if (msg != null) {
                    postEffect(Effect.ServerMessage(msg))
                }
            }
        } catch (e: UnaMigrationFivePostException.AddParcelToBagConflict) {
            // Falls back to the exception's own message when no user message can be extracted from
            // it.
            postEffect(Effect.Warning(e.fivePostHttpUserMessage() ?: e.message))
        }
    }

    internal fun handleScanHardwareOutcomingEvent(
        event: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        // Scanner events are dropped while any loading action runs, so repeated scans cannot start
        // parallel adds.
        if (state.value.isLoading) {
            return
        }
        val receivingBag = state.value.bag
        // Events are also dropped until the bag is loaded and while it cannot take parcels; this
        // drops scanner errors as well as barcodes.
        if (receivingBag == null || !receivingBag.canAddParcel) {
            return
        }

        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Hardware scans always count as not entered manually.
                postIntent(Intent.BarcodeScanned(barcode = event.barcode.value, isEnteredManually = false))
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // Only Exception subtypes go to onException; other throwables, such as Errors, are
                // ignored.
                val throwable = event.exception as? Exception ?: return

                onException(throwable)
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
            }
        }
    }

}
