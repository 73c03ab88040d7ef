/*
 * Drives the screen that lists distribution-center arrivals and lets the user open an arrival or
 * scan a pallet barcode to go straight to that pallet. On every start it cancels and restarts a
 * subscription that copies the arrival stream into the screen state, then it triggers a reload.
 * Barcodes from the scan screen and from the hardware scanner both arrive as the ScanResult
 * intent. A scanned barcode is looked up and checked for blocked and booked arrivals; for an
 * opened arrival, the pallet id is fetched before routing. Each network call raises isLoading
 * while it runs, and on error it offers a snackbar retry that repeats the same call.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrival_cant_be_done
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrival_is_blocked_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__completed_arrivals_pallet_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet_not_found_among_available_incomings
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__invalid_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__photos_were_sent_to_remote_resource
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_pallet_barcode

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.DCArrivalData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent.Effect
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent.State
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalStatus
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalsTypeCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList.DCArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetPalletIdUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.GetScannedDCArrivalUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.LoadArrivalsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList.SubscribeOnDCArrivalsListUseCase

/**
 * Keeps the last received arrivals in a field so that openArrival can check pallet counts without
 * reading them back from the state.
 */
internal class DefaultDCListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), DCListComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Resolved lazily from the component's scope; the synchronized lazy means the first access
     * from any thread creates the single instance that every later access gets.
     */
    private val userInfoStorage: UserInfoStorage by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val subscribeOnDCArrivalsListUseCase: SubscribeOnDCArrivalsListUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val loadArrivalsUseCase: LoadArrivalsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val getScannedDCArrivalUseCase: GetScannedDCArrivalUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val getPalletIdUseCase: GetPalletIdUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * The child context key must stay unique among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    private val logger: Logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Stays false until handleInit reads the permissions; updateList copies it into the state on
     * each list emission.
     */
    private var isSealControlAvailable = false
    /**
     * Empty until the subscription emits, so openArrival finds nothing before then and goes
     * straight to the overview route.
     */
    private var arrivals: List<DCArrival> = listOf()
    /**
     * Held so that handleInit can cancel the previous subscription when the screen starts again;
     * without this, each restart would add another collector.
     */
    private var arrivalsJob: Job? = null
    init {
        launch {
            // By default this collects only while the lifecycle is started, so hardware scans made
            // while the screen is stopped are not handled.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect {
                    handleScanHardwareComponentOutcomingEvent(it)
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // getString suspends, so all three texts are resolved inside the coroutine and the
            // route fires only once they are ready.
            Intent.OpenScan -> launch {
                route(
                    Route.OpenScan(
                        title = getString(Res.string.features_acceptance__scan_pallet_barcode),
                        manualEnterTitle = getString(Res.string.features_acceptance__enter_barcode_manually),
                        wrongBarcodeFormatMessage = getString(Res.string.features_acceptance__invalid_barcode),
                    )
                )
            }
            is Intent.ScanResult -> handleScanResult(intent)
            Intent.SealControlClick -> route(Route.SealControl)
            is Intent.OpenArrival -> openArrival(intent)
            Intent.BackClick -> route(Route.Back)
            is Intent.PalletPhotosSent -> launch {
                postMessage(
                    SnackbarMessage(
                        getString(
                            Res.string.features_acceptance__photos_were_sent_to_remote_resource,
                            intent.sentPhotosCount,
                        )
                    )
                )
            }
        }
    }

    /**
     * Only the barcode value is used; its format is not passed on.
     */
    private fun handleScanResult(intent: Intent.ScanResult) {
        loadScannedArrival(intent.barcode.value)
    }

    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Wraps the hardware barcode as a UiBarcode and posts it as an intent, so it takes
                // the same path as a result from the scan screen.
                postIntent(
                    Intent.ScanResult(
                        barcode = UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                            false,
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Base handling runs first, then the throwable is logged at debug level under this class's
     * tag.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    /**
     * The branches are checked in order, so a blocked arrival shows the blocked message even if it
     * is also BOOKED. For example, an empty result gives null and the not-found alert, while a
     * result with status OPENED and id 42 fetches the pallet id for arrival 42. Retry repeats the
     * lookup with the same barcode.
     */
    private fun loadScannedArrival(palletBarcode: String) {
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { loadScannedArrival(palletBarcode) }) {
            // If several arrivals match the barcode, only the first is considered.
            val data = getScannedDCArrivalUseCase(palletBarcode).firstOrNull()
            when {
                // No arrival holds this pallet
                data == null -> showAlert(Res.string.features_acceptance__pallet_not_found_among_available_incomings)
                data.isBlocked -> showAlert(Res.string.features_acceptance__arrival_is_blocked_message)
                data.status == ArrivalStatus.BOOKED -> showAlert(Res.string.features_acceptance__completed_arrivals_pallet_message)
                // Only OPENED arrivals open the pallet; any other status ends silently.
                data.status == ArrivalStatus.OPENED -> getPalletIdAndOpenDetails(data.id, palletBarcode)
            }
        }
    }

    /**
     * Both the message and the button text are resolved before the dialog is shown.
     */
    private suspend fun showAlert(text: StringResource) {
        showDialog(
            Dialog.Alert(
                DialogConfig.Alert(
                    message = getString(text),
                    buttonText = getString(Res.string.features_acceptance__ok),
                )
            )
        )
    }

    private fun getPalletIdAndOpenDetails(arrivalId: Long, palletNumber: String) {
        // The route opens only once the pallet's id is back; a failure opens nothing.
        launchWithErrorLoading(ShowErrorConfig.SnackbarRetry { getPalletIdAndOpenDetails(arrivalId, palletNumber) }) {
            // The route is built from the use case result, so it runs only after that call has
            // returned inside the loading block.
            route(Route.OpenPallet(getPalletIdUseCase(arrivalId, palletNumber)))
        }
    }

    /**
     * Only an arrival found in the cached list with zero pallets is stopped. For example, id 5
     * with allPalletsCount 0 shows the alert, and the same id with 3 pallets routes to its
     * overview. An id missing from the list also routes to the overview.
     */
    private fun openArrival(intent: Intent.OpenArrival) {
        val arrival = arrivals.find { it.id == intent.id }
        if (arrival != null && arrival.allPalletsCount == 0) {
            launch {
                showDialog(Dialog.Alert(DialogConfig.Alert(
                    message = getString(Res.string.features_acceptance__arrival_cant_be_done),
                    buttonText = getString(Res.string.features_acceptance__ok),
                )))
            }
        } else {
            route(Route.OpenOverview(intent.id))
        }
    }

    private fun handleInit() {
        // Cancelling first keeps a single active collector across repeated starts.
        arrivalsJob?.cancel()
        arrivalsJob = launch {
            // Read once per start, before collecting, so the first state update already carries
            // the flag; a missing user or missing permissions give false.
            isSealControlAvailable = userInfoStorage.get()?.permissions
                ?.contains(PALLET_ACCEPTANCE_SEAL_CONTROL_BUTTON) == true

            subscribeOnDCArrivalsListUseCase().collect {
                arrivals = it

                updateState { state -> state.updateList(it) }
            }
        }
        // Runs alongside the subscription and does not wait for it to emit.
        loadArrivals()
    }

    /**
     * Retry repeats only the load; the subscription started by handleInit is left as it is.
     */
    private fun loadArrivals() {
        val showConfig = ShowErrorConfig.SnackbarRetry { loadArrivals() }
        launchWithErrorLoading(showConfig) {
            loadArrivalsUseCase(ArrivalsTypeCode.DC_CODE)
        }
    }

    /**
     * Copies this State with the list and the permission flag replaced. Fields not passed keep
     * their current values.
     */
    private fun State.updateList(list: List<DCArrival>) = copy(
        items = list.map {
            // A missing consignment note or supplier name is shown as a dash. Only the date part
            // of the delivery time is formatted. isProgress is true only when the status string is
            // exactly "PROGRESS".
            DCArrivalData(
                id = it.id,
                consignmentNote = it.consignmentNote ?: "—",
                supplierName = it.supplierName ?: "—",
                deliveryDate = LocalDateTimeFormat.dd_MM_yyyy.format(it.deliveryDateTime.date),
                alcoholType = it.alcoholCode,
                isBlockedByEgais = it.isBlocked,
                // the arrivals' list carries no confidentiality (only a pallet does)
                isConfidential = false,
                isProgress = it.status == "PROGRESS",
                palletsCount = it.allPalletsCount,
            )
        },
        isSealControlAvailable = isSealControlAvailable,
    )

    companion object {
        // Matched by exact string against the user's permission list in handleInit.
        private const val PALLET_ACCEPTANCE_SEAL_CONTROL_BUTTON = "PALLET_ACCEPTANCE_SEAL_CONTROL_BUTTON"
    }

    init {
        // isOneTime = false makes handleInit run on every start, not just the first. Because this
        // is the last init block, every property above is already initialized when the callback
        // can first run.
        doOnStart(isOneTime = false) { handleInit() }
    }

    // Launches the block with error handling, keeping the loading state shown while it runs
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // The error display follows showConfig, and onError also receives the throwable.
        launchWithError(
            scope = this,
            showConfig = showConfig,
            onError = onError,
        ) {
            // The loading flag covers the whole block, including its suspending calls.
            withLoading { block() }
        }
    }

    /**
     * Because hideLoading sits in finally, the flag clears whether the block returns, throws or is
     * cancelled. Being inline, the block may suspend when called from a coroutine.
     */
    internal inline fun withLoading(
        block: () -> Unit,
    ) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
