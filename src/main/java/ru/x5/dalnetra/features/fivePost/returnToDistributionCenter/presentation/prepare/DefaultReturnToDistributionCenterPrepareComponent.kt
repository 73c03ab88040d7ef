/*
 * Drives the screen that prepares parcels for return to a distribution center, turning UI intents
 * and scanner barcodes into use-case calls, state updates, one-shot effects and routes. Every
 * lifecycle start posts Init, which restarts three collectors that feed the opened bag, the
 * parcels and the point info into the component, then refreshes the data from the server. Intents
 * that call the server run through launchWithLoading, which keeps isLoading set for the duration,
 * and scanner events are dropped while it is set. Adding a parcel can take two rounds: a scan may
 * first ask whether the parcel is in the store, and the answer comes back as its own intent.
 * Failures are logged, a cancelled coroutine stops, a bag conflict becomes a warning, and other
 * errors go to the shared five-post error handler, some with a retry that re-posts the same
 * intent.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AddParcelToBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckCreateIncidentUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CreateReturnIncidentUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.GetDeliveryInfoUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveCurrentOpenedBagUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObserveParcelsToReturnUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.ObservePointInfoUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.RefreshPrepareDataUseCase
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models.UnaMigrationUiParcel

/**
 * needToHighlightOpenedBag only seeds the initial state; sealedBagId, when present, is shown once
 * as an effect at construction; onRoute receives every navigation request passed to route.
 */
internal class DefaultReturnToDistributionCenterPrepareComponent(
    componentContext: ComponentContext,
    needToHighlightOpenedBag: Boolean,
    sealedBagId: String?,
    onRoute: (UnaMigrationReturnToDistributionCenterPrepareComponent.Route) -> Unit
) : BaseFivePostMviComponent<
    UnaMigrationReturnToDistributionCenterPrepareComponent.Intent,
    UnaMigrationReturnToDistributionCenterPrepareComponent.State,
    UnaMigrationReturnToDistributionCenterPrepareComponent.Effect,
    UnaMigrationReturnToDistributionCenterPrepareComponent.Route>(

    componentContext = componentContext,
    initialState = UnaMigrationReturnToDistributionCenterPrepareComponent.State(
        isOpenedBagHighlighted = needToHighlightOpenedBag
    ),
    onRoute = onRoute
),
    UnaMigrationReturnToDistributionCenterPrepareComponent {

    /**
     * The use cases are resolved lazily from the component's Koin scope on first access, so
     * nothing is looked up until an intent or Init needs it.
     */
    private val observeCurrentOpenedBagUseCase: ObserveCurrentOpenedBagUseCase by scope.inject()
    private val observeParcelsToReturnUseCase: ObserveParcelsToReturnUseCase by scope.inject()
    private val observePointInfoUseCase: ObservePointInfoUseCase by scope.inject()

    private val refreshPrepareDataUseCase: RefreshPrepareDataUseCase by scope.inject()
    private val getDeliveryInfoUseCase: GetDeliveryInfoUseCase by scope.inject()
    private val addParcelToBagUseCase: AddParcelToBagUseCase by scope.inject()
    private val checkCreateIncidentUseCase: CheckCreateIncidentUseCase by scope.inject()
    private val createReturnIncidentUseCase: CreateReturnIncidentUseCase by scope.inject()

    private val auraDevice: AuraDevice by inject()

    /**
     * Jobs of the three data collectors started by observeData; kept so that a repeated Init can
     * cancel them before starting new ones.
     */
    private var dataJobs: List<Job> = emptyList()

    /**
     * The scanner lives in a child context under its own key, which must stay unique among this
     * component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(KEY_SCAN_HARDWARE)
    )

    init {
        // isOneTime = false runs this on every start, not just the first, so returning to the
        // screen restarts the observers and refreshes the data again.
        lifecycle.doOnStart(isOneTime = false) {
            postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.Init)
        }
        // Posted once from the constructor, not on each start, so the sealed-bag notice is not
        // repeated when the screen is started again.
        if (sealedBagId != null) {
            postEffect(UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.SealedBag(sealedBagId))
        }
        // repeatOnLifecycle stops collecting scanner events when the lifecycle drops below its
        // active state and starts again when it returns, so scans are not handled while the screen
        // is in the background.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareOutcomingEvent(it) }
            }
        }
    }

    override fun handleIntent(intent: UnaMigrationReturnToDistributionCenterPrepareComponent.Intent) {
        when (intent) {
            UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.Init -> {
                // Observers are started before the refresh so that the data written by the refresh
                // reaches the state through them.
                observeData()
                launchWithLoading(::refreshData)
            }

            UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.Refresh -> {
                launchWithLoading(::refreshData)
            }

            UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BackClicked -> {
                route(UnaMigrationReturnToDistributionCenterPrepareComponent.Route.Back)
            }

            UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.Scan -> {
                route(UnaMigrationReturnToDistributionCenterPrepareComponent.Route.Scan)
            }

            UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BagHighlighted -> {
                // Clearing the flag after the UI reports the highlight makes it show only once,
                // even though Init runs again on later starts.
                updateState { it.copy(isOpenedBagHighlighted = false) }
            }

            is UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BagPressed -> {
                route(UnaMigrationReturnToDistributionCenterPrepareComponent.Route.OpenBagDetails(intent.bagId))
            }

            is UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelNotFoundClicked -> {
                // First step of the two-step incident flow: the check's message is shown for
                // confirmation, and only ParcelNotFoundConfirmed creates the incident.
                launchWithLoading { handleParcelNotFoundClicked(intent.parcel) }
            }

            is UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelNotFoundConfirmed -> {
                launchWithLoading { handleParcelNotFoundConfirmed(intent.parcel) }
            }

            is UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BarcodeScanned -> {
                launchWithLoading { handleBarcodeScanned(intent.barcode, intent.isEnteredManually) }
            }

            is UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelInStoreAnswered -> {
                launchWithLoading {
                    handleParcelInStoreAnswered(intent.barcode, intent.isEnteredManually, intent.isInTheStore)
                }
            }

            is UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.SealedBagActionClicked -> {
                route(
                    UnaMigrationReturnToDistributionCenterPrepareComponent.Route.OpenReturnAndHighlight(
                        bagId = intent.bagId
                    )
                )
            }
        }
    }

    /**
     * isLoading is cleared in finally, so it also resets when the block throws or the coroutine is
     * cancelled.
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

    private fun observeData() {
        // Without this cancel, every repeated Init would add another set of collectors writing the
        // same data.
        dataJobs.forEach { it.cancel() }
        dataJobs = listOf(
            launch {
                observeCurrentOpenedBagUseCase()
                    .collect(ReturnToDistributionBagCollector(this@DefaultReturnToDistributionCenterPrepareComponent))
            },
            launch {
                observeParcelsToReturnUseCase()
                    .collect(ReturnToDistributionParcelsCollector(this@DefaultReturnToDistributionCenterPrepareComponent))
            },
            launch {
                observePointInfoUseCase()
                    .collect(PointInfoCollector(this@DefaultReturnToDistributionCenterPrepareComponent))
            }
        )
    }

    /**
     * On failure the retry action posts Refresh, which reruns this under the loading flag.
     */
    private suspend fun refreshData() {
        runCatching {
            refreshPrepareDataUseCase()
        }.onFailure {
            Logger.e("", it)
            // A cancelled coroutine must stop here instead of reporting the cancellation as an error
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(
                it.asHandledException(),
                { postIntent(UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.Refresh) }
            )
        }
    }

    private suspend fun handleParcelNotFoundClicked(parcel: UnaMigrationUiParcel) {
        runCatching {
            // The check's message goes into ConfirmCreateIncident together with the parcel, so the
            // confirmation can send that same parcel back in ParcelNotFoundConfirmed.
            val result = checkCreateIncidentUseCase(parcel.barcode)
            postEffect(
                UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ConfirmCreateIncident(
                    parcel = parcel,
                    message = result.message
                )
            )
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(it.asHandledException())
        }
    }

    private suspend fun handleParcelNotFoundConfirmed(parcel: UnaMigrationUiParcel) {
        runCatching {
            val result = createReturnIncidentUseCase(parcel.barcode)
            // The data is refreshed before the server message is shown; if the refresh throws, the
            // error path runs and no ServerMessage is posted, even though the incident call
            // returned.
            refreshPrepareDataUseCase()

            postEffect(
                UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ServerMessage(result.message)
            )
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(it.asHandledException())
        }
    }

    /**
     * A scan either asks the user to confirm the parcel is in the store, or adds it to the open
     * bag directly and refreshes.
     */
    private suspend fun handleBarcodeScanned(barcode: String, isEnteredManually: Boolean) {
        runCatching {
            val deliveryInfo = getDeliveryInfoUseCase(barcode = barcode, isManualEnter = isEnteredManually)
            // When confirmation is needed, a missing message makes checkNotNull throw
            // IllegalStateException, which is handled below like any other failure, with a retry.
            if (deliveryInfo.needConfirm) {
                postEffect(
                    UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ConfirmParcelInStore(
                        barcode = barcode,
                        isEnteredManually = isEnteredManually,
                        message = checkNotNull(deliveryInfo.message) { "InvalidFormat: deliveryInfo.message is null" }
                    )
                )
                // runCatching is inline, so this return leaves the whole method: no parcel is
                // added and no refresh runs until the user answers with ParcelInStoreAnswered.
                return
            }

            addParcelToBag(
                parcelBarcode = barcode,
                isEnteredManually = isEnteredManually,
                isInTheStore = null,
            )

            refreshPrepareDataUseCase()
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            when (it) {
                is UnaMigrationFivePostException.AddParcelToBagConflict -> {
                    postEffect(
                        UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.Warning(it.message)
                    )
                }

                else -> {
                    // Retry re-posts the same BarcodeScanned intent with its barcode and entry
                    // mode; the third argument turns a message or message resource into an Error
                    // effect.
                    handleFivePostError(
                        it.asHandledException(),
                        {
                            postIntent(
                                UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BarcodeScanned(
                                    barcode = barcode,
                                    isEnteredManually = isEnteredManually,
                                )
                            )
                        },
                        { msg, msgRes ->
                            postEffect(
                                UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.Error(msg, msgRes)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Second round of the scan flow: adds the parcel with the user's answer, then refreshes the
     * data.
     */
    private suspend fun handleParcelInStoreAnswered(barcode: String, isEnteredManually: Boolean, isInTheStore: Boolean) {
        runCatching {
            addParcelToBag(
                parcelBarcode = barcode,
                isEnteredManually = isEnteredManually,
                isInTheStore = isInTheStore,
            )

            refreshPrepareDataUseCase()
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            when (it) {
                is UnaMigrationFivePostException.AddParcelToBagConflict -> {
                    postEffect(
                        UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.Warning(it.message)
                    )
                }

                else -> {
                    handleFivePostError(
                        it.asHandledException(),
                        {
                            // Retry re-posts the answer itself, so the in-store question is not
                            // asked again.
                            postIntent(
                                UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.ParcelInStoreAnswered(
                                    barcode = barcode,
                                    isEnteredManually = isEnteredManually,
                                    isInTheStore = isInTheStore,
                                )
                            )
                        },
                        { msg, msgRes ->
                            postEffect(
                                UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.Error(msg, msgRes)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * A ServerMessage effect is posted only for a non-null message that is not blank; for example,
     * a message of spaces only shows nothing.
     */
    private suspend fun addParcelToBag(parcelBarcode: String, isEnteredManually: Boolean, isInTheStore: Boolean?) {
        addParcelToBagUseCase(
            parcelBarcode = parcelBarcode,
            isEnteredManually = isEnteredManually,
            isInTheStore = isInTheStore,
        ).message?.takeIf { it.isNotBlank() }?.also { message ->
            postEffect(UnaMigrationReturnToDistributionCenterPrepareComponent.Effect.ServerMessage(message))
        }
    }

    internal fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // While any launchWithLoading block runs, events are dropped, not queued, so a second scan
        // during a pending request is ignored and must be repeated.
        if (state.value.isLoading) return

        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Hardware scans are always reported with isEnteredManually = false.
                postIntent(
                    UnaMigrationReturnToDistributionCenterPrepareComponent.Intent.BarcodeScanned(
                        barcode = event.barcode.value,
                        isEnteredManually = false,
                    )
                )
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // Only Exception subtypes reach onException; any other Throwable in the event is
                // ignored.
                when (val ex = event.exception) {
                    is Exception -> onException(ex)
                    else -> return
                }
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
        }
    }

    private companion object {
        /**
         * Key of the scanner's child context within this component.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
