/*
 * Runs the details screen for one return-to-distribution-center bag, turning user intents and
 * hardware scans into use-case calls, state updates, one-shot effects and routes. handleIntent
 * sends each intent to a suspend handler, most of them through launchWithLoading. A handler
 * usually calls a use case and then re-fetches the bag with updateReturnBagUseCase. On failure it
 * passes the error to handleFivePostError, often with a retry that re-posts the same intent.
 * Opening, withdrawing and adding a parcel that needs confirmation take two steps: a check posts a
 * confirmation effect, and the UI's answer comes back as a second intent. Shared mutable state is
 * the last bag in domainBag, the unsaved car number in changedCarNumber and the screen mode, which
 * also decides whether the back handler is enabled.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AddParcelToBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AttachBagToCarUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckOpenBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckWithdrawBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CloseBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetFivePostPrintersUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveReturnBagByIdUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.OpenBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.PrintActOfAcceptanceTransferUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.UpdateReturnBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.WithdrawBagUseCase

/**
 * Shows the bag identified by bagId; the base class gets an empty initial State and the onRoute
 * callback that route targets are handed to.
 */
class DefaultReturnToDistributionCenterBagDetailsComponent(
    componentContext: ComponentContext,
    private val bagId: String,
    onRoute: (UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route) -> Unit,
) : BaseFivePostMviComponent<UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent, UnaMigrationReturnToDistributionCenterBagDetailsComponent.State, UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect, UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route>(
    componentContext, UnaMigrationReturnToDistributionCenterBagDetailsComponent.State(), onRoute
), UnaMigrationReturnToDistributionCenterBagDetailsComponent {

    private companion object {
        /**
         * Key of the scanner's child context; it must not clash with any other child context key
         * of this component.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }

    /**
     * Koin's inject() is lazy, so each use case is resolved on its first call, not when the
     * component is built.
     */
    private val observeReturnBagByIdUseCase: ObserveReturnBagByIdUseCase by inject()
    private val updateReturnBagUseCase: UpdateReturnBagUseCase by inject()
    private val getDeliveryInfoUseCase: GetDeliveryInfoUseCase by inject()
    private val addParcelToBagUseCase: AddParcelToBagUseCase by inject()
    private val checkOpenBagUseCase: CheckOpenBagUseCase by inject()
    private val openBagUseCase: OpenBagUseCase by inject()
    private val closeBagUseCase: CloseBagUseCase by inject()
    private val attachBagToCarUseCase: AttachBagToCarUseCase by inject()
    private val checkWithdrawBagUseCase: CheckWithdrawBagUseCase by inject()
    private val withdrawBagUseCase: WithdrawBagUseCase by inject()
    private val getFivePostPrintersUseCase: GetFivePostPrintersUseCase by inject()
    private val printActOfAcceptanceTransferUseCase: PrintActOfAcceptanceTransferUseCase by inject()

    /**
     * The scanner gets its own child context, so it follows this component's lifecycle; its events
     * are collected in init.
     */
    internal val scanHardwareComponent: DefaultScanHardwareComponent =
        DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    /**
     * Kept so that a repeated Init cancels the running observation instead of starting a second
     * collector.
     */
    internal var observeJob: Job? = null
    /**
     * Last known bag. Parcels navigation, withdraw, confirm withdraw and act printing return
     * without doing anything while it is null.
     */
    internal var domainBag: ReturnToDistributionBag? = null
    /**
     * Car number as typed but not yet saved. It is only sent to the server by
     * handleWithdrawClicked, and only when it differs from the bag's number.
     */
    private var changedCarNumber: String? = null

    init {
        // Registered disabled with an empty action; syncPrintActBackBlock enables it in print act
        // mode, so back presses there are swallowed.
        registerBackHandler(false) {}
        // Every start observes the bag (Init) or, while it is observed, refreshes it from the
        // server, including on return from another screen; the act printing is left alone.
        lifecycle.subscribe(BagDetailsOnStartCallbacks(isOneTime = false, lifecycle = lifecycle, component = this))
        // repeatOnLifecycle stops the collection when the lifecycle drops below its active state
        // and starts it again when it returns, so scans are only handled while the screen is
        // active.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareOutcomingEvent(event)
                }
            }
        }
    }

    /**
     * Navigation and mode intents are handled at once; intents that call the server run in a
     * coroutine, and most of them show the loading indicator.
     */
    override fun handleIntent(intent: UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent) {
        when (intent) {
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.Init -> observeBag()
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.Refresh -> launchWithLoading {
                refreshBag()
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.BackClicked -> {
                route(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.Back)
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.Scan -> {
                route(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.Scan)
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.SealClicked -> {
                updateState { it.copy(mode = UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode.EnterSealNumber) }
                syncPrintActBackBlock()
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CancelEnterSeal -> {
                updateState { it.copy(mode = UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode.BagDetails) }
                syncPrintActBackBlock()
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelsClicked -> {
                // Nothing happens until a bag has arrived, because the route needs the bag's id.
                domainBag?.id?.let { id ->
                    route(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.OpenParcels(id))
                }
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.OpenClicked -> launchWithLoading {
                handleOpenClicked()
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ConfirmOpen -> launchWithLoading {
                handleConfirmOpen()
            }
            // Plain launch, because handleWithdrawClicked sets isLoading itself and only around
            // the server calls it actually makes.
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.WithdrawClicked -> launch {
                handleWithdrawClicked()
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ConfirmWithdraw -> launchWithLoading {
                handleConfirmWithdraw()
            }
            UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.NeedToPrintAct -> launchWithLoading {
                handleNeedToPrintAct()
            }
            is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.BarcodeScanned -> launchWithLoading {
                handleBarcodeScanned(intent.barcode, intent.isEnteredManually)
            }
            is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelInStoreAnswered -> launchWithLoading {
                handleParcelInStoreAnswered(intent.barcode, intent.isEnteredManually, intent.isInTheStore)
            }
            is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CarNumberChanged -> {
                handleCarNumberChanged(intent.value)
            }
            is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CarNumberEntered -> launchWithLoading {
                handleCarNumberEntered(intent.carNumber)
            }
            is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.SealNumberEntered -> launchWithLoading {
                handleSealNumberEntered(intent.sealNumber)
            }
            is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.PrintInfoEntered -> launchWithLoading {
                handlePrintInfoEntered(intent.copiesCount, intent.printer)
            }
        }
    }

    // Shows the loading indicator while the block runs, also when it fails.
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
        // Cancelling first keeps one collector at most, so two observations can never write the
        // bag at the same time.
        observeJob?.cancel()
        observeJob = launch {
            observeReturnBagByIdUseCase(bagId).collect(ReturnBagResourceCollector<Unit>(this@DefaultReturnToDistributionCenterBagDetailsComponent))
        }
    }

    private suspend fun refreshBag() {
        try {
            updateReturnBagUseCase(bagId)
        } catch (e: Throwable) {
            Logger.e("", e)
            // ensureActive rethrows only if this coroutine was cancelled, so real cancellation
            // propagates. A CancellationException thrown while the coroutine is still active falls
            // through and is shown as an error. The same pattern is used in every handler below.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // The retry re-posts Refresh, so it runs again inside launchWithLoading with the
            // indicator.
            handleFivePostError(exception = e.asHandledException(), retry = {
                postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.Refresh)
            })
        }
    }

    private suspend fun handleBarcodeScanned(barcode: String, isEnteredManually: Boolean) {
        try {

            val deliveryInfo = getDeliveryInfoUseCase(barcode, isEnteredManually)

            // When the server needs to know whether the parcel is still in the store, nothing is
            // added yet. The UI answers the ConfirmParcelInStore effect with
            // ParcelInStoreAnswered, which adds the parcel in handleParcelInStoreAnswered.
            if (deliveryInfo.needConfirm) {

                // A missing message throws here, and the catch below reports it through
                // handleFivePostError with a retry of the same scan.
                postEffect(
                    UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmParcelInStore(
                        barcode = barcode,
                        isEnteredManually = isEnteredManually,
                        message = deliveryInfo.message
                            ?: throw IllegalStateException("InvalidFormat: deliveryInfo.message is null"),
                    )
                )

                return
            }


            // null tells the use case that no in-store answer was asked for, unlike the true or
            // false sent from handleParcelInStoreAnswered.
            addParcelToBag(
                parcelBarcode = barcode,
                isEnteredManually = isEnteredManually,
                isInTheStore = null,
            )

            // Runs after addParcelToBag returns, which also happens after a conflict warning, so
            // the bag is re-fetched in both cases.
            updateReturnBagUseCase(bagId)
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException(), retry = {
                postIntent(
                    UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.BarcodeScanned(
                        barcode,
                        isEnteredManually
                    )
                )
            }, showBusinessError = { msg, res ->
                postEffect(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Error(msg, res))
            })
        }
    }

    private suspend fun handleParcelInStoreAnswered(
        barcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean,
    ) {
        try {

            // The user's answer is passed on with the original barcode and entry flag from the
            // confirmation effect.
            addParcelToBag(
                parcelBarcode = barcode,
                isEnteredManually = isEnteredManually,
                isInTheStore = isInTheStore,
            )

            updateReturnBagUseCase(bagId)
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException(), retry = {
                postIntent(
                    UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelInStoreAnswered(
                        barcode,
                        isEnteredManually,
                        isInTheStore
                    )
                )
            }, showBusinessError = { msg, res ->
                postEffect(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Error(msg, res))
            })
        }
    }

    private suspend fun addParcelToBag(
        parcelBarcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean?,
    ) {
        try {
            val response = addParcelToBagUseCase(parcelBarcode, isEnteredManually, isInTheStore)
            // A blank or missing message shows nothing; a non-blank one appears as a success
            // snackbar.
            response.message?.takeIf { it.isNotBlank() }?.let { message ->
                postEffect(
                    UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ServerMessage(
                        message = message,
                        type = SnackbarProperties.Type.SUCCESS,
                    )
                )
            }
        } catch (e: UnaMigrationFivePostException.AddParcelToBagConflict) {
            // A conflict is turned into a warning and not rethrown, so the calling handler goes on
            // to refresh the bag instead of reaching its error handler.
            postEffect(
                UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Warning(
                    message = e.message,
                )
            )
        }
    }

    // The back handler intercepts back presses only while the print act mode is shown.
    private fun syncPrintActBackBlock() {
        updateBackHandler(
            state.value.mode is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode.PrintAct,
        )
    }

    private fun handleCarNumberChanged(value: String) {
        // Only stored; nothing is sent until withdraw is clicked. Typing also clears the
        // missing-number error, and the check avoids a state update when it is already off.
        changedCarNumber = value
        if (state.value.showUserNotEnteredCarNumberError) {
            updateState { it.copy(showUserNotEnteredCarNumberError = false) }
        }
    }

    private suspend fun handleCarNumberEntered(carNumber: String) {
        try {
            // Saves the number right away. If this throws, the missing-number error is left as it
            // was and the bag is not re-fetched.
            attachBagToCarUseCase(bagId, carNumber)
            if (state.value.showUserNotEnteredCarNumberError) {
                updateState { it.copy(showUserNotEnteredCarNumberError = false) }
            }
            updateReturnBagUseCase(bagId)
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException(), showBusinessError = { msg, res ->
                postEffect(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Error(msg, res))
            })
        }
    }

    private suspend fun handleSealNumberEntered(sealNumber: String) {
        try {
            // The mode goes back to bag details before the server call, so a failed close leaves
            // the user on the details view and not in seal entry.
            updateState {
                it.copy(mode = UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode.BagDetails)
            }
            syncPrintActBackBlock()
            closeBagUseCase(bagId = bagId, sealNumber = sealNumber)
            // Reached only after a successful close; the next screen gets the same bag id.
            route(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.OpenPrepareWithSealedBag(bagId))
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException())
        }
    }

    private suspend fun handleOpenClicked() {
        try {
            // The check returns the text the user has to confirm. The UI answers with ConfirmOpen,
            // which is handled by handleConfirmOpen.
            val checkOpenBag = checkOpenBagUseCase(bagId)
            postEffect(
                UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmOpen(
                    message = checkOpenBag.message
                )
            )
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException())
        }
    }

    private suspend fun handleConfirmOpen() {
        try {
            // The route is taken only if opening succeeded; errors here have no retry.
            openBagUseCase(bagId)
            route(
                UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.OpenReturnWithOpenedBag(
                    bagId
                )
            )
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException())
        }

    }

    private suspend fun handleWithdrawClicked() {
        // The local copy is a snapshot; the field may be replaced while the refresh below runs,
        // which is why it is read again further down.
        val domainBag = domainBag ?: return
        try {

            if (domainBag.needCarNumber) {

                // Example: bag number "A1" and typed "B2" means B2 is attached and the bag
                // refreshed; typed "A1" means nothing is sent and the flow goes on with A1.
                if (
                    changedCarNumber.isNullOrBlank().not() &&
                    domainBag.carNumber != changedCarNumber
                ) {
                    updateState { it.copy(isLoading = true) }
                    attachBagToCarUseCase(
                        bagId = bagId,
                        carNumber = changedCarNumber!!,
                    )
                    updateReturnBagUseCase(bagId)
                } else if ((changedCarNumber ?: domainBag.carNumber).isNullOrBlank()) {
                    // Example: typed "" with bag number "A1" gives "" from the elvis, so an
                    // emptied field counts as no number; typed null with a null bag number gives
                    // the same error.
                    updateState { it.copy(showUserNotEnteredCarNumberError = true) }
                    // Needed because the return below skips the reset at the end of this method.
                    updateState { it.copy(isLoading = false) }
                    return
                }
            }

            // Uses the bag re-read after an attach and refresh when one is there, otherwise the
            // snapshot taken on entry.
            val actualDomainBag = this.domainBag ?: domainBag

            // When an act is needed the server check supplies the confirmation text, and a missing
            // message becomes an empty string. Otherwise withdraw is confirmed at once by posting
            // ConfirmWithdraw, with no dialog.
            if (actualDomainBag.needAct) {
                updateState { it.copy(isLoading = true) }
                val response = checkWithdrawBagUseCase(bagId)
                postEffect(
                    UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmWithdraw(
                        message = response.message ?: ""
                    )
                )
            } else {
                postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ConfirmWithdraw)
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException(), showBusinessError = { msg, res ->
                postEffect(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Error(msg, res))
            })
        }
        // Clears the indicator after success and after handled errors; the early return for a
        // missing car number does this itself.
        updateState { it.copy(isLoading = false) }
    }

    private suspend fun handleConfirmWithdraw() {

        val domainBag = domainBag ?: return

        try {

            // Sends the car number stored on the bag, not changedCarNumber, so a changed number
            // only counts once handleWithdrawClicked has attached it.
            val response = withdrawBagUseCase(domainBag.id, domainBag.carNumber)

            // With an act, the UI gets the seal's tag value, or an empty string when there is no
            // seal. The act is printed after the UI sends NeedToPrintAct.
            if (domainBag.needAct) {
                postEffect(
                    UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.NeedAct(domainBag.seal?.tagValue ?: "")
                )
            } else {
                // With no server message the bag is just re-fetched; otherwise the message is
                // shown and no refresh happens here.
                if (response.message == null) {
                    updateReturnBagUseCase(bagId)
                } else {
                    postEffect(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.WithdrawMessage(response.message!!))
                }
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException())
        }

    }

    private suspend fun handleNeedToPrintAct() {
        try {
            // The printer list is fetched before the mode changes, so a failure leaves the mode as
            // it was and offers a retry.
            val printers = getFivePostPrintersUseCase()
            updateState {
                it.copy(
                    mode = UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode.PrintAct(
                        printers = printers
                    )
                )
            }
            syncPrintActBackBlock()
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException(), retry = {
                postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.NeedToPrintAct)
            })
        }
    }

    private suspend fun handlePrintInfoEntered(copiesCount: Int, printer: FivePostPrinter) {
        val domainBag = domainBag ?: return
        try {
            // Prints for the bag as it was when the handler started, with the chosen printer and
            // number of copies.
            printActOfAcceptanceTransferUseCase(printer, domainBag, copiesCount)

            updateReturnBagUseCase(bagId)

            // Leaves print act mode only after printing and refreshing succeed. On failure the
            // mode stays PrintAct, back stays blocked, and the retry re-posts the same copies and
            // printer.
            updateState {
                it.copy(mode = UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode.BagDetails)
            }
            syncPrintActBackBlock()

        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(exception = e.asHandledException(), retry = {
                postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.PrintInfoEntered(copiesCount, printer))
            })
        }
    }

    // Scans are ignored while loading or when the bag does not accept parcels.
    internal fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        if (state.value.isLoading) return
        if (state.value.bag?.canAddParcel != true) return

        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // A scan is posted as an intent, so it takes the same path as a barcode typed by
                // hand, with the entry flag false.
                postIntent(
                    UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.BarcodeScanned(
                        barcode = event.barcode.value,
                        isEnteredManually = false,
                    )
                )
            }
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // Only Exception subtypes are passed to onException; any other Throwable in the
                // event is dropped.
                val exception = event.exception as? Exception ?: return
                onException(exception)
            }
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped,
            -> Unit
        }
    }
}
