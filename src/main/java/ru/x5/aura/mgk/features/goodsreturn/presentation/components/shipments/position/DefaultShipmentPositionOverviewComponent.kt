/*
 * Drives the screen for one goods-return shipment and its positions, turning user intents and
 * hardware scans into bottom sheets, confirmation dialogs, use-case calls and routes. State holds
 * the shipment, its positions, the sort choice and an isLoading flag. Most actions first check
 * isLoading and a permission flag on the shipment, then set loading, call a use case, reload the
 * shipment and positions, and clear loading. A single bottom-sheet slot hosts one child component
 * at a time, and each child's routes come back here to dismiss the sheet, reload or navigate on.
 * Server errors with certain codes are turned into dialogs or sheets in onGkException.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.pause
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.CancelShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionAlcoholStampsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionCisesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ConfirmShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.FinishShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentByIdUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ReleaseShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.RemoveVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.RequestVeterinaryCertificatesUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ResetShipmentErrorsUseCase
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.BottomSheetChild
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.State
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_scan_not_found
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_alcohol_set_confirmation
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.ShipmentPositionClearScanComponent
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_finish_confirmation
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_store_to_store_error
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_store_to_store_question
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_apply_yes
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.releaseConfirmationResource
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_confirm_shipment_confirmation
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_finish_success
import kotlin.coroutines.coroutineContext
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_certificates_requested
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_reset_errors_confirmation
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_certificates_cancellation_confirmation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.DefaultMgkSortComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentWithMessages
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.DefaultShipmentPositionCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates.DefaultShipmentPositionDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates.ShipmentPositionDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.DefaultShipmentPrintComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.ShipmentPrintComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.DefaultShipmentAlcoholScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.DefaultShipmentAlcoholSetScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.ShipmentAlcoholScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.ShipmentAlcoholSetScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel.DefaultShipmentCancelReasonComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel.ShipmentCancelReasonComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.DefaultShipmentPositionCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ShipmentPositionCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity.DefaultShipmentPositionClearQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity.ShipmentPositionClearQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.DefaultShipmentVehicleNumberComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.ShipmentVehicleNumberComponent
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_vehicle_number_error_format
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_vehicle_number_error_logical
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.hasErrorCode
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.DefaultShipmentPositionClearScanComponent

/**
 * The initial state carries only the shipment passed in; positions arrive from the first load on
 * start. Routes that leave this screen go out through onRoute via route().
 */
class DefaultShipmentPositionOverviewComponent(
    componentContext: ComponentContext,
    shipment: Shipment,
    onRoute: (ShipmentPositionOverviewComponent.Route) -> Unit,
) : ShipmentPositionOverviewComponent,
    MgkDefaultBaseScreenComponent<ShipmentPositionOverviewComponent.Intent, ShipmentPositionOverviewComponent.State, ShipmentPositionOverviewComponent.Effect, ShipmentPositionOverviewComponent.Route>(
        componentContext = componentContext,
        initialState = ShipmentPositionOverviewComponent.State(
            shipment = shipment,
        ),
        onRoute = onRoute,
    ) {

    /**
     * Each use case is resolved from scope by the delegate on its first access, so a use case
     * never touched by the user is never resolved.
     */
    private val confirmShipmentUseCase: ConfirmShipmentUseCase by scope.inject()

    private val finishShipmentUseCase: FinishShipmentUseCase by scope.inject()

    private val getShipmentByIdUseCase: GetShipmentByIdUseCase by scope.inject()

    private val getShipmentPositionsUseCase: GetShipmentPositionsUseCase by scope.inject()

    private val releaseShipmentUseCase: ReleaseShipmentUseCase by scope.inject()

    private val resetShipmentErrorsUseCase: ResetShipmentErrorsUseCase by scope.inject()

    private val requestVeterinaryCertificatesUseCase: RequestVeterinaryCertificatesUseCase by scope.inject()

    private val removeVeterinaryCertificatesUseCase: RemoveVeterinaryCertificatesUseCase by scope.inject()

    private val cancelShipmentUseCase: CancelShipmentUseCase by scope.inject()

    private val getGoodsUseCase: GetGoodsUseCase by scope.inject()

    private val clearShipmentPositionAlcoholStampsUseCase: ClearShipmentPositionAlcoholStampsUseCase by scope.inject()

    private val clearShipmentPositionCisesUseCase: ClearShipmentPositionCisesUseCase by scope.inject()

    /**
     * Unlike the use cases, the device is resolved by the plain inject delegate rather than from
     * scope; it decides whether the hardware scanner is observed at all.
     */
    private val auraDevice by inject<AuraDevice>()

    /**
     * A lifecycle owned by this component and driven by hand, so the scanner child can be resumed
     * and paused apart from the screen's own lifecycle events.
     */
    private val scanHardwareLifecycle = LifecycleRegistry()

    /**
     * The scanner child is created eagerly with its own child context; its key must stay unique
     * among this component's children.
     */
    private val scanHardwareComponent: DefaultScanHardwareComponent =
        DefaultScanHardwareComponent(
            childContext(
                key = KEY_SCAN_HARDWARE,
                lifecycle = scanHardwareLifecycle,
            )
        )

    /**
     * Every bottom sheet goes through this one navigation, so activating a config replaces
     * whatever sheet is open and dismiss closes it.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Configs are serializable, so the open sheet and its data can be restored by Decompose;
     * handleBackButton lets the back button close the sheet before the screen itself. Each config
     * maps to one child; the configs with only a position build a plain child without a component.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = BOTTOM_SHEET_SLOT_KEY,
        handleBackButton = true,
    ) { config, childContext ->
        when (config) {
            is BottomSheetConfig.Sort -> BottomSheetChild.Sort(
                component = createSortComponent(childContext, config),
            )

            is BottomSheetConfig.Count -> BottomSheetChild.Count(
                component = createCountComponent(childContext, config),
            )

            is BottomSheetConfig.EditDates -> BottomSheetChild.EditDates(
                component = createDatesComponent(childContext, config),
            )

            is BottomSheetConfig.BlockedCounting -> BottomSheetChild.BlockedCounting(
                position = config.position,
            )

            is BottomSheetConfig.VehicleNumber -> BottomSheetChild.VehicleNumber(
                component = createVehicleNumberComponent(childContext, config),
            )

            is BottomSheetConfig.CancelReason -> BottomSheetChild.CancelReason(
                component = createCancelReasonComponent(childContext),
            )

            is BottomSheetConfig.CisScan -> BottomSheetChild.CisScan(
                component = createCisComponent(childContext, config),
            )

            is BottomSheetConfig.Print -> BottomSheetChild.Print(
                component = createPrintComponent(childContext, config.shipment)
            )

            is BottomSheetConfig.AlcoholScan -> BottomSheetChild.AlcoholScan(
                component = createAlcoholScanComponent(childContext, config.position),
            )

            is BottomSheetConfig.AlcoholSetScan -> BottomSheetChild.AlcoholSetScan(
                component = createAlcoholSetScanComponent(childContext, config.position),
            )

            is BottomSheetConfig.ClearOptions -> BottomSheetChild.ClearOptions(
                position = config.position,
            )

            is BottomSheetConfig.ClearMixedCis -> BottomSheetChild.ClearMixedCis(
                position = config.position,
            )

            is BottomSheetConfig.ClearQuantity -> BottomSheetChild.ClearQuantity(
                component = createClearQuantityComponent(childContext, config.position),
            )

            is BottomSheetConfig.ClearScan -> BottomSheetChild.ClearScan(
                component = createClearScanComponent(childContext, config),
            )
        }
    }

    init {
        // The scanner child runs on its own lifecycle, started together with the screen.
        doOnStart {
            scanHardwareLifecycle.resume()
        }
        // The shipment and its positions are read on every start (DoOnStartCallback).
        doOnStart { launch { loadShipment() } }
        // Observation is set up once here; on non-terminal devices it returns before any resume or
        // pause hook is registered.
        observeHardwareScanner()
    }

    /**
     * Keys that tell apart this component's bottom-sheet slot and scanner child context; changing
     * them loses state saved under the old keys.
     */
    private companion object {
        const val BOTTOM_SHEET_SLOT_KEY = "shipmentPositionOverviewBottomSheetSlot"
        const val KEY_SCAN_HARDWARE = "shipmentPositionOverviewScanHardware"

        /**
         * Takes the owner explicitly and uses with(owner) so the companion can reach the owner's
         * private navigation and route. Back only closes the sheet; PrintSettings closes it and
         * leaves for settings; Printed closes it and moves on.
         */
        private fun handlePrintRoute(
            owner: DefaultShipmentPositionOverviewComponent,
            shipment: Shipment,
            childRoute: ShipmentPrintComponent.Route,
        ) {
            with(owner) {
                when (childRoute) {
                    ShipmentPrintComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    ShipmentPrintComponent.Route.PrintSettings -> {
                        bottomSheetNavigation.dismiss()
                        route(ShipmentPositionOverviewComponent.Route.PrintSettings)
                    }
                    ShipmentPrintComponent.Route.Printed -> {
                        bottomSheetNavigation.dismiss()
                        // The flag is read from the shipment captured in the Print config when the
                        // sheet was created, not from the current state.
                        if (shipment.waitingDriverSign) {
                            route(ShipmentPositionOverviewComponent.Route.DriverSign(shipment, showPrintSuccess = true))
                        } else {
                            route(ShipmentPositionOverviewComponent.Route.PostingCompleted)
                        }
                    }
                }
            }
        }
    }

    /**
     * Collecting events alone is not enough: the scanner child must also be resumed and paused
     * with the screen, which the hooks below do.
     */
    private fun observeHardwareScanner() {
        // The hardware scanner is observed only on terminal devices
        if (auraDevice.isTerminalDevice().not()) return

        launch {
            // Collection runs only while the screen is resumed; it is cancelled on pause and
            // started afresh on each resume, so scans are not handled behind a paused screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareEvent(it) }
            }
        }

        // Paired with the pause hook so the scanner child is resumed and paused with the screen;
        // the start hook in init resumes it as well.
        doOnResume {
            scanHardwareLifecycle.resume()
        }
        doOnPause {
            scanHardwareLifecycle.pause()
        }
    }

    /**
     * Each event is handled in its own coroutine so the collector never waits on intent handling.
     */
    internal fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // Scans are dropped while a request is running or when the shipment cannot be edited;
            // the check uses state at the time the coroutine runs.
            if (state.value.shipment.isShipmentEditable.not() || state.value.isLoading) return@launch
            when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    postIntent(Intent.Scan(barcode = event.barcode.value))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Errors whose cause is a Throwable that is not an Exception are dropped
                    // without any dialog.
                    val exception = event.exception as? Exception ?: return@launch
                    onException(exception)
                }

                else -> Unit
            }
        }
    }

    /**
     * Maps every intent to one handler; most handlers hold their own guards, so this dispatcher
     * checks nothing itself.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> route(Route.Back)
            is Intent.Refresh -> launch { loadShipment() }
            is Intent.SortClick -> handleSortClick()
            is Intent.PositionClick -> handlePositionClick(intent.position)
            is Intent.ClearPositionClick -> handleClearPositionClick(intent.position)
            is Intent.EditDatesClick -> handleEditDatesClick(intent.position)
            is Intent.BottlingDatesClick -> handleBottlingDatesClick(intent.position)
            is Intent.OpenSubPositionsClick -> handleOpenSubPositionsClick(intent.positions)
            is Intent.DismissPositionDialog -> handleDismissPositionDialog()
            is Intent.ClearOneClick -> handleClearOneClick(intent.position)
            is Intent.ClearWholeClick -> handleClearWholeClick(intent.position)
            is Intent.ClearByDmClick -> openClearCis(intent.position)
            is Intent.ClearByQuantityClick -> openClearQuantity(intent.position)
            is Intent.ScanClick -> route(Route.ShowScanner)
            is Intent.Scan -> launch { handleScan(intent.barcode) }
            is Intent.ApplyClick -> handleApplyClick()
            is Intent.ShipmentReleased -> handleReleasedShipment(intent.result)
            is Intent.FinishClick -> handleFinishClick()
            is Intent.ReportClick -> handleReportClick()
            is Intent.ConfirmInGisClick -> handleConfirmInGisClick()
            is Intent.SignDriverClick -> handleSignDriverClick()
            is Intent.RequestCertificatesClick -> handleRequestCertificatesClick()
            is Intent.ResetErrorsClick -> handleResetErrorsClick()
            is Intent.CancelCertificatesClick -> handleCancelCertificatesClick()
            is Intent.CancelShipmentClick -> handleCancelShipmentClick()
        }
    }

    /**
     * A barcode goes to the open scan sheet when there is one; otherwise the goods it names are
     * looked up and their position in this shipment is opened.
     */
    internal suspend fun handleScan(barcode: String) {
        // When a scan sheet takes the barcode, no goods lookup, loading flag or dialog happens
        // here.
        if (forwardBarcodeToActiveScanDialog(barcode)) return
        showLoading()
        runCatching {
            // A null Result from the use case leaves goods null, so the search then compares each
            // plu with null; a failed Result throws into the failure branch below.
            val goods = getGoodsUseCase(barcode)?.getOrThrow()
            state.value.positions.orEmpty().firstOrNull { it.plu == goods?.article }
        }.onFailure {
            Logger.e("", it)
            // ensureActive rethrows only when this coroutine's own job is cancelled; a
            // CancellationException from elsewhere is an Exception and so falls through to
            // onException like any failure.
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            (it as? Exception)?.let(::onException)
        }.onSuccess { position ->
            if (position == null) {
                showInfoDialog(getString(Res.string.goods_return_scan_not_found))
            } else {
                // The scanned barcode is passed on so the CIS sheet can start with it; the
                // quantity is null because no quantity is read from the barcode here.
                handleFoundPosition(position, null, barcode)
            }
        }
        hideLoading()
    }

    /**
     * Opens the sheet that counts the position: blocked counting when its marking category may
     * not be edited, the stamp, set or marking code scan when the position takes them, else the
     * quantity.
     */
    private fun handleFoundPosition(position: ShipmentPosition, barcodeQuantity: Int?, barcode: String?) {
        // The first true flag wins: a position allowing both stamps and marking codes opens the
        // stamp scan. When no flag is true, nothing opens.
        when {
            position.markingCategoryEditingRestriction -> bottomSheetNavigation.activate(BottomSheetConfig.BlockedCounting(position))
            position.canAddAlcoholStamp -> bottomSheetNavigation.activate(BottomSheetConfig.AlcoholScan(position))
            position.canAddAlcoholSet -> bottomSheetNavigation.activate(BottomSheetConfig.AlcoholSetScan(position))
            position.canAddCises -> bottomSheetNavigation.activate(BottomSheetConfig.CisScan(position, barcode))
            position.canUpdate -> bottomSheetNavigation.activate(BottomSheetConfig.Count(position, barcodeQuantity))
        }
    }

    /**
     * The release: a store-to-store shipment first asks whether to fill in the transport
     * information; any other asks to confirm the release.
     */
    private fun handleApplyClick() {
        val shipment = state.value.shipment
        // The guard is checked again in releaseShipment, because the shipment may change while a
        // dialog is open.
        if (!shipment.isShipmentReleasable || state.value.isLoading) return
        // For a store-to-store shipment, confirming goes to transport info, and declining falls
        // through to the ordinary release confirmation.
        if (shipment.needToAcceptStoreToStore) requestStoreToStoreConfirmation(shipment) else requestReleaseShipment(shipment)
    }

    private fun handleSortClick() {
        // The sheet starts from the current sort field and order; its result comes back through
        // createSortComponent.
        bottomSheetNavigation.activate(BottomSheetConfig.Sort(state.value.sortField, state.value.orderType))
    }

    private fun handlePositionClick(
        position: ShipmentPosition,
    ) {
        handleFoundPosition(position, null, null)
    }

    private fun handleClearPositionClick(
        position: ShipmentPosition,
    ) {
        // Removable stamps or marking codes open the choice of clearing one or the whole position;
        // a removable set stamp goes straight to a whole-position confirmation. Any other position
        // opens nothing.
        when {
            position.canRemoveAlcoholStamp || position.canRemoveCis ->
                bottomSheetNavigation.activate(BottomSheetConfig.ClearOptions(position))

            position.canRemoveAlcoholSetStamp -> requestClearAlcoholSetConfirmation(position)
        }
    }

    private fun handleDismissPositionDialog() {
        bottomSheetNavigation.dismiss()
    }

    private fun handleClearOneClick(
        position: ShipmentPosition,
    ) {
        // Stamps are checked before marking codes. For marking codes, the way the position was
        // added picks the sheet: by DataMatrix scan, by quantity, or a choice for a mixed one;
        // EMPTY opens nothing.
        when {
            position.canRemoveAlcoholStamp -> openClearScan(position, ShipmentPositionClearScanComponent.ScanType.ALCOHOL_STAMP)
            position.canRemoveCis -> when (position.addPositionWay) {
                ShipmentPosition.AddPositionWay.DM -> openClearCis(position)
                ShipmentPosition.AddPositionWay.EAN -> openClearQuantity(position)
                ShipmentPosition.AddPositionWay.MIXED -> bottomSheetNavigation.activate(BottomSheetConfig.ClearMixedCis(position))
                ShipmentPosition.AddPositionWay.EMPTY -> Unit
            }
        }
    }

    private fun handleClearWholeClick(
        position: ShipmentPosition,
    ) {
        // A set stamp needs confirmation first; for any other position the whole position is
        // cleared at once.
        if (position.canRemoveAlcoholSetStamp) requestClearAlcoholSetConfirmation(position)
        else {
            clearWholePosition(position)
        }
    }

    private fun requestClearAlcoholSetConfirmation(position: ShipmentPosition) {
        launch {
            val confirmationMessage = getString(Res.string.shipment_position_clear_alcohol_set_confirmation)
            // Clearing runs only if the user confirms; the dialog is shown from a coroutine
            // because getString suspends.
            showConfirmationDialog(confirmationMessage, onConfirm = { clearWholePosition(position) })
        }
    }

    private fun openClearCis(position: ShipmentPosition) {
        openClearScan(position, ShipmentPositionClearScanComponent.ScanType.CIS)
    }

    private fun openClearQuantity(position: ShipmentPosition) {
        bottomSheetNavigation.activate(BottomSheetConfig.ClearQuantity(position))
    }

    private fun openClearScan(position: ShipmentPosition, scanType: ShipmentPositionClearScanComponent.ScanType) {
        bottomSheetNavigation.activate(BottomSheetConfig.ClearScan(position, scanType))
    }

    private fun clearWholePosition(position: ShipmentPosition) {
        // Returns at once while a request runs; the loading flag itself is set only later, inside
        // the coroutine.
        if (state.value.isLoading) return
        launch {
            showLoading()
            val result = try {
                val shipmentId = state.value.shipment.id
                // Stamp flags are checked before the marking-code flag. With neither set, no use
                // case is called, but the shipment is still reloaded and the sheet dismissed on
                // success.
                when {
                    position.canRemoveAlcoholStamp || position.canRemoveAlcoholSetStamp -> {
                        clearShipmentPositionAlcoholStampsUseCase(
                            shipmentId = shipmentId,
                            positionId = position.id,
                        )
                    }

                    position.canRemoveCis -> {
                        clearShipmentPositionCisesUseCase(
                            shipmentId = shipmentId,
                            positionId = position.id,
                        )
                    }
                }
                // The reload sits inside the try, so a failed reload after a successful clear is
                // reported as a failure and the sheet stays open.
                loadShipmentInternal()
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Propagate cancellation if this coroutine itself was cancelled
                if (throwable is CancellationException) {
                    // Rethrows only if this coroutine was cancelled; otherwise the exception
                    // becomes a failed result and reaches onException.
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }
            // The open sheet, such as the clear options or the set-stamp confirmation's source
            // sheet, closes only after both the clear and the reload succeed.
            result.onSuccess {
                bottomSheetNavigation.dismiss()
            }.onFailure { throwable ->
                (throwable as? Exception)?.let(::onException)
            }
            hideLoading()
        }
    }

    private fun handleEditDatesClick(
        position: ShipmentPosition,
    ) {
        // The dates sheet opens only for a position whose dates may be edited and while no request
        // runs.
        if (!position.isDatesEditable || state.value.isLoading) {
            return
        }
        bottomSheetNavigation.activate(BottomSheetConfig.EditDates(position))
    }

    private fun handleBottlingDatesClick(position: ShipmentPosition) {
        // Only the ids travel with the route; the screen it opens has to fetch what it needs.
        route(ShipmentPositionOverviewComponent.Route.BottlingDates(state.value.shipment.id, position.id))
    }

    private fun handleOpenSubPositionsClick(
        positions: List<ShipmentPosition>,
    ) {
        // An empty list does nothing. The sub-positions screen is told the first position's plu
        // and name, which assumes the group shares them, and the current sort.
        val anyPosition = positions.firstOrNull() ?: return
        route(
            ShipmentPositionOverviewComponent.Route.SubPositions(
                shipment = state.value.shipment,
                plu = anyPosition.plu,
                positionName = anyPosition.itemName,
                sortField = state.value.sortField,
                orderType = state.value.orderType,
            )
        )
    }

    private fun requestStoreToStoreConfirmation(shipment: Shipment) {
        launch {
            // Both outcomes are handled: confirm leaves for transport info with the shipment id,
            // cancel shows the release confirmation.
            showConfirmationDialog(
                message = getString(Res.string.shipment_position_overview_store_to_store_question),
                onConfirm = { route(Route.TransportInfo(shipment.id)) },
                onCancel = { requestReleaseShipment(shipment) },
            )
        }
    }

    private fun showStoreToStoreError() {
        launch {
            showErrorDialog(message = getString(Res.string.shipment_position_overview_store_to_store_error))
        }
    }

    /**
     * The confirmation text depends on the shipment; the release itself starts only on confirm.
     */
    private fun requestReleaseShipment(shipment: Shipment) {
        launch {
            showConfirmationDialog(
                message = getString(shipment.releaseConfirmationResource()),
                confirmText = getString(Res.string.shipment_transport_info_apply_yes),
                onConfirm = {
                    releaseShipment()
                },
            )
        }
    }

    private fun releaseShipment() {
        val shipment = state.value.shipment
        // Reread at confirm time, so a shipment that changed while the dialog was open, or a
        // request still running, stops the release.
        if (!shipment.isShipmentReleasable || state.value.isLoading) return
        launch {
            showLoading()
            val releaseShipmentResult = try {
                Result.success(
                    releaseShipmentUseCase(
                        shipmentId = shipment.id,
                        releaseType = Shipment.ShipmentReleaseType.BASE,
                    )
                )
            } catch (e: Throwable) {
                Logger.e(messageString = "", throwable = e)
                // Propagate cancellation only when this coroutine itself was cancelled
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            // Loading is cleared before handling the result, since the print sheet or message
            // dialog follows.
            if (releaseShipmentResult.isSuccess) {
                hideLoading()
                // The release response holds the updated shipment and server messages; no separate
                // reload is made.
                handleReleasedShipment(releaseShipmentResult.getOrThrow())
            } else {
                // A failed Result always carries its exception, so this branch always clears
                // loading.
                releaseShipmentResult.exceptionOrNull()?.let {
                    hideLoading()
                    (it as? Exception)?.let { exception -> onException(exception) }
                }
            }
        }
    }

    private fun handleFinishClick() {
        // The finish guard is checked again in finishShipment when the user confirms.
        if (!state.value.shipment.hasToFinishShipment || state.value.isLoading) return
        launch {
            showConfirmationDialog(
                message = getString(Res.string.shipment_position_finish_confirmation),
                onConfirm = { finishShipment() }
            )
        }
    }

    private fun finishShipment() {
        val shipment = state.value.shipment
        // Reread after the dialog: state may have changed while it was open.
        if (!shipment.hasToFinishShipment || state.value.isLoading) return

        launch {
            showLoading()
            // The reload is part of the attempt, so the success dialog appears only once both the
            // finish and the reload succeed.
            runCatching {
                finishShipmentUseCase(shipment.id)
                loadShipmentInternal()
            }.onFailure { exception ->
                Logger.e("", exception)
                // A cancelled coroutine must not be treated as an ordinary failure
                if (exception is CancellationException) coroutineContext.ensureActive()
            }.onSuccess {
                // The first failure handler only logs and rethrows own-coroutine cancellation;
                // errors are shown by the second handler after this success branch.
                showInfoDialog(
                    message = getString(Res.string.shipment_position_finish_success),
                )
            }.onFailure { exception ->
                (exception as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    private fun handleReportClick() {
        val shipment = state.value.shipment
        if (!shipment.isReportAvailable || state.value.isLoading) return

        bottomSheetNavigation.activate(BottomSheetConfig.Print(shipment))
    }

    private fun handleConfirmInGisClick() {
        val shipment = state.value.shipment
        if (!shipment.isNeedConfirmInGis || state.value.isLoading) return

        launch {
            showConfirmationDialog(
                message = getString(Res.string.shipment_position_confirm_shipment_confirmation),
                onConfirm = {
                    confirmShipment() },
            )
        }
    }

    /**
     * Like finishShipment, but success shows no message; the reload alone shows the new shipment
     * state.
     */
    private fun confirmShipment() {
        val shipment = state.value.shipment
        if (!shipment.isNeedConfirmInGis || state.value.isLoading) return

        launch {
            showLoading()
            // The confirm and the reload form one attempt: a failure in either reaches
            // onException.
            runCatching {
                confirmShipmentUseCase(shipment.id)
                loadShipmentInternal()
            }.onFailure { exception ->
                Logger.e("", exception)
                // A cancelled coroutine must not be treated as an ordinary failure
                if (exception is CancellationException) coroutineContext.ensureActive()
            }.onFailure { exception ->
                (exception as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    private fun handleSignDriverClick() {
        val shipment = state.value.shipment
        if (!shipment.waitingDriverSign || state.value.isLoading) return

        route(ShipmentPositionOverviewComponent.Route.DriverSign(shipment))
    }

    private fun handleRequestCertificatesClick() {
        val shipment = state.value.shipment
        if (!shipment.isNeedRequestCertificates || state.value.isLoading) return

        // The first request is made without a vehicle number; if the server asks for one,
        // onGkException opens the vehicle number sheet, whose Apply calls this again with the
        // typed number.
        requestCertificates(vehicleNumber = null)
    }

    /**
     * Shared by the button and the vehicle number sheet; guards are checked by the button handler
     * only.
     */
    private fun requestCertificates(vehicleNumber: String?) {
        launch {
            showLoading()
            runCatching {
                requestVeterinaryCertificatesUseCase.invoke(state.value.shipment.id, vehicleNumber)
            }.onFailure {
                Logger.e(messageString = "", throwable = it)
                // Rethrow if the coroutine itself has been cancelled
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }.onSuccess {
                showInfoDialog(getString(Res.string.shipment_certificates_requested))

                // loadShipment sets and clears loading itself, so the flag is already false before
                // the hideLoading below.
                loadShipment()
            }.onFailure {
                (it as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    private fun handleResetErrorsClick() {
        launch {
            showConfirmationDialog(
                message = getString(Res.string.shipment_position_overview_reset_errors_confirmation),
                onConfirm = {
                    this@DefaultShipmentPositionOverviewComponent.resetShipmentErrors()
                },
            )
        }
    }

    /**
     * The guard lives here rather than in the click handler, so it is checked when the user
     * confirms the dialog.
     */
    internal fun resetShipmentErrors() {
        val shipment = state.value.shipment
        if (shipment.canResetErrors && !state.value.isLoading) {
            launch {
                showLoading()
                runCatching {
                    resetShipmentErrorsUseCase.invoke(shipment.id)
                }.onFailure {
                    Logger.e(messageString = "", throwable = it)
                    // Rethrow if the coroutine itself has been cancelled
                    if (it is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                }.onSuccess {
                    // The use case result carries a message that is shown only when it is not
                    // blank; the reload follows either way.
                    if (!it.message.isBlank()) {
                        showInfoDialog(it.message)
                    }

                    loadShipment()
                }.onFailure {
                    (it as? Exception)?.let { onException(it) }
                }
                hideLoading()
            }
        }
    }

    private fun handleCancelCertificatesClick() {
        val shipment = state.value.shipment
        // The confirmation is only shown when certificates may be cancelled and no request runs.
        if (shipment.canCancelCertificates && !state.value.isLoading) {
            showCertificatesCancellationConfirmation {
                this@DefaultShipmentPositionOverviewComponent.removeCertificates()
            }
        }
    }

	/**
	 * Shared by the certificate button and the shipment cancel button; onYes runs only if the user
	 * agrees.
	 */
	private fun showCertificatesCancellationConfirmation(onYes: () -> Unit) {
		launch {
			showConfirmationDialog(getString(Res.string.shipment_certificates_cancellation_confirmation), onYes = onYes)
		}
	}

	/**
	 * Removes the certificates and reloads; no guard here, the callers check the flags before
	 * asking for confirmation.
	 */
	private fun removeCertificates() {
		launch {
			showLoading()

			runCatching {
				removeVeterinaryCertificatesUseCase(state.value.shipment.id)
			}.onFailure {
				Logger.e("", it)
				// Rethrows if the coroutine itself has been cancelled
				if (it is CancellationException) {
					currentCoroutineContext().ensureActive()
				}
			}.onSuccess {
				// The reload shows the updated certificate state of the shipment.
				loadShipment()
			}.onFailure {
				(it as? Exception)?.let(::onException)
			}

			hideLoading()
		}
	}

	private fun handleCancelShipmentClick() {
		val shipment = state.value.shipment

		if (shipment.isCancellableShipment && !state.value.isLoading) {
			// When certificates must be cancelled first, this click only removes them; the reason
			// sheet is reached only on a click where that flag is false.
			if (shipment.isNeedCancelCertificatesBeforeCancelShipment) {
				showCertificatesCancellationConfirmation(onYes = ::removeCertificates)
			} else {
				showCancelReasonSheet()
			}
		}
	}

	private fun showCancelReasonSheet() {
		bottomSheetNavigation.activate(BottomSheetConfig.CancelReason)
	}

	/**
	 * Called from the reason sheet's Apply with the chosen reason, after that sheet has been
	 * dismissed.
	 */
	private fun cancelShipment(reason: Shipment.ShipmentCancelReason) {
		launch {
			showLoading()

			runCatching {
				cancelShipmentUseCase(state.value.shipment.id, reason)
			}.onFailure {
				Logger.e("", it)
				// Rethrows if the coroutine itself has been cancelled
				if (it is CancellationException) {
					currentCoroutineContext().ensureActive()
				}
			}.onSuccess {
				loadShipment()
			}.onFailure {
				(it as? Exception)?.let(::onException)
			}

			hideLoading()
		}
	}

	/**
	 * Wraps loadShipmentInternal with the loading flag, logging and onException; loading is
	 * cleared on success and on failure alike.
	 */
	private suspend fun loadShipment() {
		runCatching {
			showLoading()
			loadShipmentInternal()
		}.onFailure {
			Logger.e("", it)
			// Rethrows if the coroutine itself has been cancelled
			if (it is CancellationException) {
				currentCoroutineContext().ensureActive()
			}
		}.onFailure {
			(it as? Exception)?.let(::onException)
		}

		hideLoading()
	}

    /**
     * The id comes from current state; both reads finish before one state update, so the screen
     * never shows a new shipment with old positions. Failures go to the caller, and the loading
     * flag is not touched.
     */
    private suspend fun loadShipmentInternal() {
        val currentState = state.value
        val currentId = currentState.shipment.id
        val shipment = getShipmentByIdUseCase(currentId)
        val positions = getShipmentPositionsUseCase(currentId)
        updateState { it.copy(shipment = shipment, positions = positions) }
    }

    /**
     * Stores only the chosen field and order in state; the sub-positions route and the next sort
     * sheet pick them up from there.
     */
    private fun applySortResult(
        field: ShipmentPositionSortField,
        orderType: OrderType,
    ) {
        updateState {
            it.copy(
                sortField = field,
                orderType = orderType,
            )
        }
    }

    private fun createSortComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.Sort,
    ): MgkSortComponent = DefaultMgkSortComponent(
        componentContext = componentContext,
        initialSortType = config.field,
        initialOrderType = config.order,
        isArchive = state.value.isArchive,
        onRoute = { route ->
            when (route) {
                MgkSortComponent.Route.Back -> bottomSheetNavigation.dismiss()
                is MgkSortComponent.Route.BackWithResult -> {
                    (route.sortType as? ShipmentPositionSortField)?.let {
                        applySortResult(it, route.orderType)
                    }
                    bottomSheetNavigation.dismiss()
                }
            }
        },
    )

    private fun createCountComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.Count,
    ): ShipmentPositionCountComponent = DefaultShipmentPositionCountComponent(
        componentContext = componentContext,
        shipment = state.value.shipment,
        position = config.position,
        barcodeQuantity = config.barcodeQuantity?.toDouble(),
        onRoute = {
            when (it) {
                ShipmentPositionCountComponent.Route.Back -> bottomSheetNavigation.dismiss()
                ShipmentPositionCountComponent.Route.Applied -> {
                    bottomSheetNavigation.dismiss()
                    // The sheet closes first, then shipment and positions are read again without
                    // the loading flag or the error handling of loadShipment.
                    launch {
                        loadShipmentInternal()
                    }
                }
            }
        },
    )

    private fun createDatesComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.EditDates,
    ): ShipmentPositionDatesComponent = DefaultShipmentPositionDatesComponent(
        componentContext = componentContext,
        shipmentId = state.value.shipment.id,
        position = config.position,
        onRoute = {
            when (it) {
                ShipmentPositionDatesComponent.Route.Back -> bottomSheetNavigation.dismiss()
                // Same as the count sheet: dismiss, then a reload without the loading flag.
                ShipmentPositionDatesComponent.Route.Applied -> {
                    bottomSheetNavigation.dismiss()
                    launch {
                        loadShipmentInternal()
                    }
                }
            }
        },
    )

    /**
     * Also reached by the ShipmentReleased intent, so a release made on another screen ends here
     * too.
     */
    private fun handleReleasedShipment(result: ShipmentWithMessages) {
        updateState { it.copy(shipment = result.shipment) }
        val message =
            result.messages.filter { it.isNotBlank() }.joinToString(separator = "\n")
        if (message.isBlank()) {
            openPrint(result.shipment)
        } else {
            launch {
                // The print sheet opens from the dialog's callback, after the user closes the
                // message.
                showInfoDialog(message) {
                    openPrint(result.shipment)
                }
            }
        }
    }

    private fun openPrint(shipment: Shipment) {
        bottomSheetNavigation.activate(BottomSheetConfig.Print(shipment))
    }

    /**
     * The shipment given here is the one the Printed route later checks for a driver signature.
     */
    private fun createPrintComponent(
        componentContext: ComponentContext,
        shipment: Shipment,
    ): ShipmentPrintComponent = DefaultShipmentPrintComponent(
        componentContext = componentContext,
        shipment = shipment,
        onRoute = {
            handlePrintRoute(this, shipment, it)
        },
    )

    /**
     * Each sheet's input lives in its config, and every config must be serializable for the slot
     * to save and restore it; equal configs compare equal as data classes.
     */
    @Serializable
    private sealed interface BottomSheetConfig {

        @Serializable
        data class Print(val shipment: Shipment) : BottomSheetConfig

        @Serializable
        data class Sort(
            val field: ShipmentPositionSortField,
            val order: OrderType,
        ) : BottomSheetConfig

        // barcodeQuantity is an Int here and becomes a Double for the count component.
        @Serializable
        data class Count(
            val position: ShipmentPosition,
            val barcodeQuantity: Int?,
        ) : BottomSheetConfig

        @Serializable
        data class EditDates(val position: ShipmentPosition) : BottomSheetConfig

        @Serializable
        data class AlcoholScan(
            val position: ShipmentPosition,
        ) : BottomSheetConfig

        @Serializable
        data class AlcoholSetScan(
            val position: ShipmentPosition,
        ) : BottomSheetConfig

        @Serializable
        data class BlockedCounting(
            val position: ShipmentPosition,
        ) : BottomSheetConfig

        // barcode is the scanned code that opened the sheet, or null when it was opened by a
        // position click.
        @Serializable
        data class CisScan(
            val position: ShipmentPosition,
            val barcode: String?,
        ) : BottomSheetConfig

        @Serializable
        data class ClearOptions(
            val position: ShipmentPosition
        ) : BottomSheetConfig

        @Serializable
        data class ClearQuantity(
            val position: ShipmentPosition
        ) : BottomSheetConfig

        @Serializable
        data class ClearScan(
            val position: ShipmentPosition,
            val scanType: ShipmentPositionClearScanComponent.ScanType,
        ) : BottomSheetConfig

        @Serializable
        data class ClearMixedCis(
            val position: ShipmentPosition
        ) : BottomSheetConfig

        // errorMessage is null for an empty number and a text for a wrong format or a failed
        // logical check.
        @Serializable
        data class VehicleNumber(
            val errorMessage: String?,
        ) : BottomSheetConfig

        @Serializable
        data object CancelReason : BottomSheetConfig
    }

    private fun createVehicleNumberComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.VehicleNumber,
    ): ShipmentVehicleNumberComponent =
        DefaultShipmentVehicleNumberComponent(
            componentContext = componentContext,
            errorMessage = config.errorMessage,
            onRoute = { childRoute ->
                when (childRoute) {
                    ShipmentVehicleNumberComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    is ShipmentVehicleNumberComponent.Route.Apply -> {
                        bottomSheetNavigation.dismiss()
                        // The sheet is dismissed before the request, so a new error code from the
                        // server can open a fresh vehicle number sheet.
                        requestCertificates(childRoute.vehicleNumber)
                    }
                }
            },
        )

    /**
     * The reason sheet needs no input; only its Apply result is used.
     */
    private fun createCancelReasonComponent(
        componentContext: ComponentContext,
    ): ShipmentCancelReasonComponent =
        DefaultShipmentCancelReasonComponent(
            componentContext = componentContext,
            onRoute = { childRoute ->
                when (childRoute) {
                    ShipmentCancelReasonComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    is ShipmentCancelReasonComponent.Route.Apply -> {
                        bottomSheetNavigation.dismiss()
                        cancelShipment(childRoute.reason)
                    }
                }
            },
        )

    private fun createCisComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.CisScan,
    ): ShipmentPositionCisComponent =
        DefaultShipmentPositionCisComponent(
            componentContext = componentContext,
            shipmentId = state.value.shipment.id,
            position = config.position,
            initialBarcode = config.barcode,
            onRoute = { childRoute ->
                when (childRoute) {
                    ShipmentPositionCisComponent.Route.Close -> bottomSheetNavigation.dismiss()
                    // The sheet stays open after a mark is added so more marks can be scanned;
                    // only the data behind it is reloaded.
                    ShipmentPositionCisComponent.Route.MarkAdded -> {
                        launch {
                            loadShipment()
                        }
                    }

                    ShipmentPositionCisComponent.Route.ShowScanner -> {
                        route(ShipmentPositionOverviewComponent.Route.ShowScanner)
                    }

                    is ShipmentPositionCisComponent.Route.SwitchToBarcode -> {
                        // The sheet is dismissed before handleScan runs in a later coroutine, so
                        // the barcode takes the goods lookup path and is not forwarded back to
                        // this sheet.
                        bottomSheetNavigation.dismiss()
                        launch {
                            handleScan(childRoute.barcode)
                        }
                    }
                }
            },
        )

    /**
     * Null when no sheet is open or the open sheet is not the CIS scan.
     */
    private fun activeCisComponent(): ShipmentPositionCisComponent? =
        bottomSheetSlot.value.child?.instance
            ?.let { child -> child as? ShipmentPositionOverviewComponent.BottomSheetChild.CisScan }
            ?.component

    private fun createAlcoholScanComponent(
        componentContext: ComponentContext,
        position: ShipmentPosition,
    ): ShipmentAlcoholScanComponent =
        DefaultShipmentAlcoholScanComponent(
            componentContext = componentContext,
            shipmentId = state.value.shipment.id,
            position = position,
            onRoute = { childRoute ->
                when (childRoute) {
                    ShipmentAlcoholScanComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    ShipmentAlcoholScanComponent.Route.ShowScanner -> {
                        route(ShipmentPositionOverviewComponent.Route.ShowScanner)
                    }
                    // A successful stamp scan keeps the sheet open and reloads the data behind it.
                    ShipmentAlcoholScanComponent.Route.Success -> {
                        launch { loadShipment() }
                    }
                }
            },
        )

    private fun createAlcoholSetScanComponent(
        componentContext: ComponentContext,
        position: ShipmentPosition,
    ): ShipmentAlcoholSetScanComponent =
        DefaultShipmentAlcoholSetScanComponent(
            componentContext = componentContext,
            shipmentId = state.value.shipment.id,
            position = position,
            onRoute = { childRoute ->
                when (childRoute) {
                    ShipmentAlcoholSetScanComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    ShipmentAlcoholSetScanComponent.Route.ShowScanner -> {
                        route(ShipmentPositionOverviewComponent.Route.ShowScanner)
                    }
                    ShipmentAlcoholSetScanComponent.Route.Success -> {
                        launch { loadShipment() }
                    }
                }
            },
        )

    /**
     * Returns true when one of the four scan sheets is open and got the barcode as an intent; with
     * no sheet or any other sheet, such as Count or Sort, it returns false and the caller looks
     * the barcode up, which may replace that sheet.
     */
    private fun forwardBarcodeToActiveScanDialog(barcode: String): Boolean =
        when (val child = bottomSheetSlot.value.child?.instance) {
            is ShipmentPositionOverviewComponent.BottomSheetChild.AlcoholScan -> {
                child.component.postIntent(ShipmentAlcoholScanComponent.Intent.HandleBarcode(barcode))
                true
            }
            is ShipmentPositionOverviewComponent.BottomSheetChild.AlcoholSetScan -> {
                child.component.postIntent(ShipmentAlcoholSetScanComponent.Intent.HandleBarcode(barcode))
                true
            }
            is ShipmentPositionOverviewComponent.BottomSheetChild.CisScan -> {
                child.component.postIntent(ShipmentPositionCisComponent.Intent.Scan(barcode))
                true
            }
            is ShipmentPositionOverviewComponent.BottomSheetChild.ClearScan -> {
                child.component.postIntent(ShipmentPositionClearScanComponent.Intent.HandleBarcode(barcode))
                true
            }
            else -> false
        }

    private fun createClearQuantityComponent(
        componentContext: ComponentContext,
        position: ShipmentPosition,
    ): ShipmentPositionClearQuantityComponent =
        DefaultShipmentPositionClearQuantityComponent(
            componentContext = componentContext,
            shipmentId = state.value.shipment.id,
            position = position,
            onRoute = { childRoute -> handleClearQuantityRoute(childRoute) },
        )

    // Handles the routes coming from the clear-quantity sheet.
    private fun handleClearQuantityRoute(childRoute: ShipmentPositionClearQuantityComponent.Route) {
        // Back closes the sheet without a reload; Applied closes it and reloads.
        when (childRoute) {
            ShipmentPositionClearQuantityComponent.Route.Back -> {
                bottomSheetNavigation.dismiss()
            }

            ShipmentPositionClearQuantityComponent.Route.Applied -> {
                dismissClearSheetAndReload()
            }
        }
    }

    private fun createClearScanComponent(
        childContext: ComponentContext,
        config: BottomSheetConfig.ClearScan,
    ): ShipmentPositionClearScanComponent {
        return DefaultShipmentPositionClearScanComponent(
            componentContext = childContext,
            shipmentId = state.value.shipment.id,
            position = config.position,
            scanType = config.scanType
        ) {
            when (it) {
                ShipmentPositionClearScanComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }
                // Both results mean something was cleared, so the sheet closes and the data is
                // reloaded; plain Back only closes it.
                ShipmentPositionClearScanComponent.Route.BackWithChanges -> dismissClearSheetAndReload()
                ShipmentPositionClearScanComponent.Route.Applied -> dismissClearSheetAndReload()
                ShipmentPositionClearScanComponent.Route.ShowScanner -> route(Route.ShowScanner)
            }
        }
    }

    /**
     * Dismiss happens at once, the reload in a new coroutine with the loading flag and error
     * handling of loadShipment.
     */
    private fun dismissClearSheetAndReload() {
        bottomSheetNavigation.dismiss()
        launch { loadShipment() }
    }

    /**
     * isLoading is the flag most guards here check, and it also blocks hardware scans.
     */
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Each case needs both an unprocessable-entity error and its code; the first match wins, and
     * anything else goes to the base handling.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        when {
            // The dialog's callback routes to Archived, so the screen is left only after the user
            // closes the error.
            errorData.isUnprocessableEntity() && errorData.hasErrorCode("SHIPMENT_IS_ARCHIVED") -> showErrorDialog(errorData.errorMessage) { route(Route.Archived) }

            // An empty number opens the sheet without an error text; the two wrong-number codes
            // open it with their own texts.
            errorData.isUnprocessableEntity() && errorData.hasErrorCode("EMPTY_CAR_NUMBER") -> showVehicleNumberSheet(errorMessage = null)

            errorData.isUnprocessableEntity() && errorData.hasErrorCode("WRONG_CAR_NUMBER") -> showVehicleNumberSheet(errorMessage = getString(Res.string.shipment_vehicle_number_error_format))

            errorData.isUnprocessableEntity() && errorData.hasErrorCode("WRONG_FORMAT_LOGICAL_CAR_NUMBER") -> showVehicleNumberSheet(errorMessage = getString(Res.string.shipment_vehicle_number_error_logical))

            errorData.isUnprocessableEntity() && errorData.hasErrorCode("EVSD_CERTIFICATES_ALREADY_REQUESTED") -> showInfoDialog(message = errorData.errorMessage)

            else -> super.onGkException(errorData)
        }
    }

    /**
     * Reopening the sheet replaces any open sheet with a fresh vehicle number input.
     */
    private fun showVehicleNumberSheet(errorMessage: String?) {
        bottomSheetNavigation.activate(BottomSheetConfig.VehicleNumber(errorMessage))
    }
}
