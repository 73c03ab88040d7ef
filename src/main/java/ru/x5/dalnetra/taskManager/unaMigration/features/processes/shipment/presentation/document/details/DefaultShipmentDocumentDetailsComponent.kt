/*
 * Drives the detail screen of one shipment document: it loads the document and its positions,
 * shows them in screen state, and moves the user through a fixed sequence of follow-up actions
 * before release. Loading starts once, on the first lifecycle start, through Intent.Init; later
 * intents from the UI and barcodes from the hardware scanner come in through handleIntent or the
 * scanner callbacks. The loaded document and mapped positions are kept in mutable fields. The
 * action checks and position navigation read those fields, so they only see data after a load has
 * completed. Each network operation runs in its own coroutine, sets isLoading around the call,
 * logs failures and lets coroutine cancellation propagate.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__enter_barcode_or_plu
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__invalid_barcode
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__pay_attention
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__scan_product
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__when_counting_recyclables_you_must_indicate_quantity_in_packages

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocumentAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.ConfirmMarkingUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchDocumentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchProductInfoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FinishShipmentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.ReleaseShipmentUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.VeterinaryCertificatesRequestUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.model.ShipmentStateAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.ShipmentPositionInfoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.UiShipmentDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.UiShipmentDocumentTypeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.UiShipmentPositionInfoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData

@Deprecated(message = "")
internal class DefaultShipmentDocumentDetailsComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
    shipmentId: String,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
),
    ShipmentDocumentDetailsComponent {
    /**
     * Stays null until a load succeeds. The check functions read a null document as having no
     * affordances, and routeToPosition does nothing while it is null.
     */
    private var document: ShipmentDocument? = null
    private val logger = Logger.withTag("DefaultShipmentRequestDetailComponent")

    /**
     * Resolved lazily from Koin on first access, outside the component scope that the use cases
     * below come from.
     */
    private val storeInfoStorage: StoreInfoStorage by inject()
    /**
     * SYNCHRONIZED lazy mode resolves each use case at most once, even if coroutines on different
     * threads touch it first at the same time.
     */
    private val fetchPositionsUseCase: FetchPositionsUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val fetchDocumentUseCase: FetchDocumentUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    internal val fetchProductInfoUseCase: FetchProductInfoUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
    private val finishShipmentUseCase: FinishShipmentUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
    private val releaseShipmentUseCase: ReleaseShipmentUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
    private val veterinaryCertificatesRequestUseCase: VeterinaryCertificatesRequestUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
    private val confirmMarkingUseCase: ConfirmMarkingUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    /**
     * Mapped domain positions from the last successful load; empty before it. The check functions
     * and routeToPosition search this list, not the UI state.
     */
    internal var positions: List<ShipmentPositionInfo> = emptyList()
    /**
     * Starts empty and is filled by Intent.Init; every later action and reload uses this value
     * rather than the constructor argument.
     */
    internal var shipmentId: String = ""
    /**
     * Makes the action state be computed from loaded data only on the first successful load; later
     * reloads keep the current action.
     */
    private var isFirstLaunch = true

    /**
     * Uses a child context so the scanner follows this component's lifecycle; the key must be
     * unique among this component's children.
     */
    internal val scanHardwareComponent =
        DefaultScanHardwareComponent(componentContext = childContext(key = "scanHardware"))

    init {
        // repeatOnLifecycle starts collecting each time the component is resumed and cancels
        // collection when it leaves that state, so scans are only handled while the screen is in
        // front.
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectScanHardwareEvents()
            }
        }

        // isOneTime makes this run on the first start only, so returning to the screen does not
        // reload the network flag or the document.
        doOnStart(isOneTime = true) {
            loadCommercialNetwork()
            handleIntent(Intent.Init(shipmentId))
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> {
                // Stored before fetching so that later intents (PositionChanged, actions,
                // completion) work on the same shipment.
                shipmentId = intent.shipmentId
                fetchDocumentWithPositions(intent.shipmentId)
            }

            is Intent.BackClick -> handleBackClick()
            is Intent.ScanClick -> handleScanClick()
            is Intent.ScanResult -> onScanResult(intent)
            is Intent.PositionClick -> positionClick(intent)
            is Intent.CompleteClick -> onCompleteClick()
            is Intent.InfoExpanded -> infoExpandedClick()
            is Intent.ActionClick -> handleAction()
            is Intent.PositionChanged -> fetchDocumentWithPositions(shipmentId)
        }
    }

    internal fun loadCommercialNetwork() {
        launch {
            val info = storeInfoStorage.get()
            // A null stored info compares unequal, so the flag is false when no store info is
            // available.
            val isExcludedNetwork = info?.commercialNetwork == "tshd"
            updateState { it.copy(isVisibleShipmentTypeCode = isExcludedNetwork) }
        }
    }

    /**
     * Converts hardware scanner output into the same scan-result path as a manually entered scan.
     * Errors become an error dialog, and reader start/stop notifications are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent,
    ) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // Marked as not manually entered so later handling can tell hardware scans
                    // apart from typed codes.
                    val barcode = UiBarcode(
                        value = outcomingEvent.barcode.value,
                        format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        isManuallyEntered = false
                    )
                    onScanResult(Intent.ScanResult(barcode))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    errorHandler(outcomingEvent.exception).showErrorDialog()
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    private fun handleScanClick() {
        // The strings are read with the suspending getString, so the route is built inside a
        // coroutine.
        launch {
            route(
                Route.Scan(
                    title = getString(Res.string.features_shipment__scan_product),
                    manualEnterTitle = getString(Res.string.features_shipment__enter_barcode_or_plu),
                    wrongBarcodeFormatMessage = getString(Res.string.features_shipment__invalid_barcode)
                )
            )
        }
    }

    private fun infoExpandedClick() {
    }

    private fun positionClick(event: Intent.PositionClick) {
        // A plain click passes no barcode or weight, so both stay null in the screen data.
        routeToPosition(
            shipmentId = shipmentId,
            positionId = event.positionId
        )
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    /**
     * Does the same load as fetchDocumentWithPositions but without launch or runCatching, so a
     * failure from either use case reaches the caller after isLoading is reset.
     */
    internal suspend fun loadDocumentWithPositions(shipmentId: String) {
        val (document, shipmentPositions) = try {
            updateState { it.copy(isLoading = true) }
            // The pair is built left to right, so positions are requested only after the document
            // call returns; if either throws, the finally block still clears loading.
            fetchDocumentUseCase(shipmentId) to fetchPositionsUseCase(shipmentId)
        } finally {
            updateState { it.copy(isLoading = false) }
        }
        val positions = shipmentPositions.map { ShipmentPositionInfoMapper(it) }
        // Both fields are assigned before update and before the action is computed, because the
        // check functions read these fields.
        this@DefaultShipmentDocumentDetailsComponent.positions =
            positions
        this@DefaultShipmentDocumentDetailsComponent.document = document
        update(document, positions)
        if (isFirstLaunch) {
            setNextShipmentActionState()
            isFirstLaunch = false
        }
    }

    private fun onScanResult(event: Intent.ScanResult) {
        // Runs in a new coroutine so intent handling does not suspend; the hardware path reaches
        // here too.
        launch { handleScanResult(event = event) }
    }

    private fun onCompleteClick() {
        launch {
            // Route.Back is reached only when finishShipmentUseCase returns normally; an exception
            // skips it and ends in onFailure.
            runCatching {
                try {
                    updateState { it.copy(isLoading = true) }
                    finishShipmentUseCase(shipmentId)
                } finally {
                    updateState { it.copy(isLoading = false) }
                }

                route(Route.Back)
            }.onFailure {
                Logger.e("", it)
                // runCatching also catches cancellation. ensureActive rethrows when this
                // coroutine's job has been cancelled, so cancellation is not swallowed as an
                // ordinary error.
                if (it is CancellationException) coroutineContext.ensureActive()
            }
        }
    }

    private fun handleAction() {
        // Runs the step named by the current action; the step moves the state forward only if its
        // request succeeds.
        when (state.value.shipmentStateAction) {
            ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES -> handleVeterinaryRisk()
            ShipmentStateAction.CONFIRM_MARKING -> handleConfirmMarking()
            ShipmentStateAction.RELEASE -> handleRelease()
            ShipmentStateAction.NON_STATE -> {

            }
        }
    }

    private fun handleVeterinaryRisk() {
        launch {
            runCatching {
                try {
                    updateState { it.copy(isLoading = true) }
                    // A null document passes a null vehicle number.
                    veterinaryCertificatesRequestUseCase(shipmentId, document?.vehicleNumber)
                    // Moves to the next step only after the request returns; on failure the action
                    // stays the same, so the user can try again.
                    setNextShipmentActionState()
                } finally {
                    updateState { it.copy(isLoading = false) }
                }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()
            }
        }
    }

    private fun handleConfirmMarking() {
        launch {
            runCatching {
                try {
                    updateState { it.copy(isLoading = true) }
                    // The flags are computed from the current positions and document affordances,
                    // the same checks that chose this step.
                    confirmMarkingUseCase(
                        shipmentId,
                        isEgais = checkEgais(),
                        isMarking = checkMarking(),
                    )
                    setNextShipmentActionState()
                } finally {
                    updateState { it.copy(isLoading = false) }
                }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()
            }
        }
    }

    private fun handleRelease() {
        launch {
            runCatching {
                try {
                    updateState { it.copy(isLoading = true) }
                    releaseShipmentUseCase(shipmentId)
                    // Navigates only after release succeeds; shipmentStateAction is not changed
                    // here.
                    route(Route.Release)
                } finally {
                    updateState { it.copy(isLoading = false) }
                }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()
            }
        }
    }

    /**
     * Computes the next step. NON_STATE goes to CHECK_VETERINARY_CERTIFICATES if there is
     * veterinary risk; otherwise it goes to RELEASE when neither the EGAIS nor the marking check
     * holds, and to CONFIRM_MARKING when one does. Example: one EXCISABLE_ALC position and no
     * veterinary risk give NON_STATE → CONFIRM_MARKING; a successful confirm then gives RELEASE.
     */
    private fun setNextShipmentActionState() {
        val nextState = when (state.value.shipmentStateAction) {
            ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES -> {
                if (!checkEgais() && !checkMarking())
                    ShipmentStateAction.RELEASE
                else ShipmentStateAction.CONFIRM_MARKING
            }

            ShipmentStateAction.CONFIRM_MARKING -> ShipmentStateAction.RELEASE
            // RELEASE is terminal here: returning leaves the state unchanged and skips the update.
            ShipmentStateAction.RELEASE -> return
            ShipmentStateAction.NON_STATE -> {
                if (checkVeterinaryRisk())
                    ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES
                else if (!checkEgais() && !checkMarking())
                    ShipmentStateAction.RELEASE
                else ShipmentStateAction.CONFIRM_MARKING
            }
        }

        updateShipmentStateAction(nextState)
    }

    /**
     * True if any position is EXCISABLE_ALC or the document offers CONFIRM_EGAIS; false with no
     * document and no such positions.
     */
    private fun checkEgais(): Boolean {
        val productsHasAlcohol =
            positions.any { it.type == ShipmentPositionType.EXCISABLE_ALC }
        val affordable = document?.affordances?.contains(ShipmentDocumentAffordance.CONFIRM_EGAIS)
            ?: false
        return productsHasAlcohol || affordable
    }

    /**
     * True if any position is EXTERNAL_MARKING or the document affordances contain FINISH.
     */
    private fun checkMarking(): Boolean {
        val productsHasExternalMarking =
            positions.any { it.type == ShipmentPositionType.EXTERNAL_MARKING }
        val affordable =
            document?.affordances?.contains(ShipmentDocumentAffordance.FINISH) ?: false
        return productsHasExternalMarking || affordable
    }

    /**
     * True if any position is VETERINARY_RISK or the document offers
     * REQUEST_VETERINARY_CERTIFICATES.
     */
    private fun checkVeterinaryRisk(): Boolean {
        val productsHasVeterinaryRiskCategories =
            positions.any { it.type == ShipmentPositionType.VETERINARY_RISK }
        val affordable =
            document?.affordances?.contains(ShipmentDocumentAffordance.REQUEST_VETERINARY_CERTIFICATES)
                ?: false
        return productsHasVeterinaryRiskCategories || affordable
    }

    internal fun routeToPosition(
        shipmentId: String,
        positionId: String,
        scannedBarcode: String? = null,
        barcodeWeight: Float? = null,
    ) {
        // first throws NoSuchElementException when no loaded position has this id, for example
        // before the first load finishes.
        val position = positions.first { it.id == positionId }
        // Navigation happens only when the document, its type and the mapped UI type are all
        // non-null; otherwise the call does nothing.
        this.document?.let { document ->
            val documentType = document.type
            documentType?.let { type ->
                val mappedType = UiShipmentDocumentTypeMapper(type)
                if (mappedType != null) {
                    // Positions entered by unit of measure first show a warning, and the position
                    // screen opens only from the dialog's button; dismissing the dialog does not
                    // navigate.
                    if (position.isInputByUom) {
                        // showErrorDialog suspends, so it is wrapped in the platform runBlocking
                        // helper so this non-suspending function can call it.
                        runBlocking {
                            showErrorDialog(
                                title = getString(Res.string.features_shipment__pay_attention),
                                message = getString(Res.string.features_shipment__when_counting_recyclables_you_must_indicate_quantity_in_packages),
                                onButtonClicked = {
                                    route(
                                        Route.Position(
                                            screenData = ShipmentPositionScreenData(
                                                shipmentId = shipmentId,
                                                shipmentType = mappedType,
                                                positionId = positionId,
                                                barcodeWeight = barcodeWeight,
                                                scannedBarcode = scannedBarcode
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    } else {
                        route(
                            Route.Position(
                                screenData = ShipmentPositionScreenData(
                                    shipmentId = shipmentId,
                                    shipmentType = mappedType,
                                    positionId = positionId,
                                    barcodeWeight = barcodeWeight,
                                    scannedBarcode = scannedBarcode
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes the mapped document and positions into state in one update. The completion and
     * release flags come from the domain document: completion from its own flag, release from its
     * status.
     */
    fun update(document: ShipmentDocument, positions: List<ShipmentPositionInfo>) {
        updateState {
            it.copy(
                document = UiShipmentDocumentMapper(document),
                positions = positions.map { p -> UiShipmentPositionInfoMapper(p) },
                isCompletionAvailable = document.isCompletionAvailable,
                isReleaseAvailable = document.status.isShipmentMayBeReleasable(),
            )
        }
    }

    /**
     * Starts a load in its own coroutine; used by Init and PositionChanged.
     */
    private fun fetchDocumentWithPositions(shipmentId: String) {
        launch {
            runCatching {
                // Loading is cleared in finally, before mapping, so a failure in either use case
                // still hides the progress indicator before onFailure logs it.
                val (document, shipmentPositions) = try {
                    updateState { it.copy(isLoading = true) }
                    fetchDocumentUseCase(shipmentId) to fetchPositionsUseCase(shipmentId)
                } finally {
                    updateState { it.copy(isLoading = false) }
                }
                val positions = shipmentPositions.map { ShipmentPositionInfoMapper(it) }
                this@DefaultShipmentDocumentDetailsComponent.positions =
                    positions
                this@DefaultShipmentDocumentDetailsComponent.document = document
                update(document = document, positions = positions)
                // Only the first successful load picks the starting action. A failed first load
                // leaves the flag set, so the next successful reload still computes it.
                if (isFirstLaunch) {
                    setNextShipmentActionState()
                    isFirstLaunch = false
                }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()
            }
        }
    }

    /**
     * Public so other parts of the screen can set the action directly; it only replaces the field
     * in state.
     */
    fun updateShipmentStateAction(shipmentStateAction: ShipmentStateAction) {
        updateState { it.copy(shipmentStateAction = shipmentStateAction) }
    }

    /**
     * Generic form of the loading pattern: returns the block's result, and resets isLoading
     * whether the block returns or throws.
     */
    internal suspend fun <R> withLoading(block: suspend () -> R): R {
        return try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    internal suspend fun showErrorDialog(
        message: String,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        // Both the dismiss request and the button hide the dialog. Only the button runs
        // onButtonClicked, after hiding. A null buttonText falls back to the localized OK string.
        showDialog(
            DialogConfig.Error(
                title = title,
                description = message,
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    DialogConfig.Button(
                        text = buttonText ?: getString(Res.string.features_shipment__ok),
                        onClick = {
                            hideDialog()
                            onButtonClicked?.invoke()
                        },
                    )
                )
            )
        )
    }

    /**
     * Runs in a new coroutine because the dialog builder reads strings with suspending calls.
     */
    override fun onException(exception: Exception) {
        launch { errorHandler(exception).showErrorDialog() }
    }
}
