/*
 * Runs the screen that shows one shipment's positions and acts on them: it starts from a state
 * holding only the shipment number and turns each user intent into a route, a coroutine or a
 * handler call. Hardware scanner events become the same Scan intent a manual scan produces, but
 * only while the shipment is editable and nothing is loading. A single bottom-sheet slot shows at
 * most one sheet at a time, its content chosen by the config type pushed to bottomSheetNavigation.
 * On terminal devices the scanner is forced on and off in step with the screen lifecycle.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.BottomSheetChild
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.State
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The shipment is kept as a field as well as feeding the initial state, and the selected products
 * and use cases are held for the handlers that load, parse and check it. The internal constructor
 * means instances are built only from within the same module.
 */
class DefaultShipmentPositionOverviewComponent internal constructor(
    componentContext: ComponentContext,
    private val shipment: Shipment,
    private val selectedInventProducts: List<InventProduct>,
    private val getShipmentPositionsUseCase: GetShipmentPositionsUseCase,
    private val scanHardwareComponent: ScanHardwareComponent,
    private val parseScanDataUseCase: ParseScanDataUseCase,
    private val checkShipmentStateUseCase: CheckShipmentStateUseCase,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    initialState = State(
        shipmentNumber = shipment.number,
    ),
    context = componentContext,
), ShipmentPositionOverviewComponent {

    /**
     * Configs are serialized so an open sheet can be restored with its config, and
     * handleBackButton makes Back close the sheet before it reaches the screen. Each child
     * component gets childContext, so its lifecycle ends when the sheet closes. BlockedCounting,
     * ClearOptions and ClearMixedCis carry only the position and build no component, while
     * CancelReason needs nothing from its config.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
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

    /**
     * On non-terminal devices it returns at once, so none of the scanner control below is set up
     * and the scanner is never forced on or off here.
     */
    private fun observeHardwareScanner() {
        // The hardware scanner is observed only on terminal devices
        if (getAuraDevice().isTerminalDevice().not()) return

        launch {
            // Collection runs only while RESUMED. It is cancelled on pause and started again on
            // each resume, and launchIn(this) ties the inner flow to that per-resume scope, so a
            // collector does not build up on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent
                    .observeOnResumeOrPause()
                    .onEach {
                        // A true emission forces the scanner on and a false one forces it off, so
                        // the component's own resume or pause requests are applied even while the
                        // screen stays resumed.
                        if (it) scanHardwareComponent.resumeForcibly() else scanHardwareComponent.pauseForcibly()
                    }
                    .launchIn(this)
            }
        }

        // These callbacks also force the scanner state on each lifecycle transition, independent
        // of the flow above. Resuming the screen turns the scanner on, and pausing turns it off so
        // another screen does not receive scans.
        doOnResume {
            scanHardwareComponent.resumeForcibly()
        }
        doOnPause {
            scanHardwareComponent.pauseForcibly()
        }
    }

    internal fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // State is read when the coroutine runs, not when the event arrives. Events during a
            // load, or for a shipment that can no longer be edited, are dropped without any
            // feedback. Because `or` is used rather than `||`, both conditions are always
            // evaluated.
            if (state.value.shipment.isShipmentEditable().not() or state.value.isLoading) return@launch
            when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // The raw barcode string is turned into an intent, so hardware scans go
                    // through handleIntent and the same handleScan path as any other Scan intent.
                    postIntent(Intent.Scan(barcode = event.barcode.value))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Only Exception subtypes go to onException; other Throwables such as Errors
                    // are dropped without notice.
                    val exception = event.exception as? Exception ?: return@launch
                    onException(exception)
                }

                else -> Unit
            }
        }
    }

    /**
     * Refresh and Scan start coroutines because loading and scan handling suspend, while the other
     * intents are handled at once. ScanClick only opens the scanner screen; the barcode it yields
     * comes back as a separate Scan intent.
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

}
