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
     * Use cases come from the component scope and are resolved lazily on first access.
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
     * Resolved through the global Koin context rather than the component scope.
     */
    private val auraDevice by inject<AuraDevice>()

    /**
     * Separate registry, so the scanner child's lifecycle moves only when this component drives
     * it, not with the screen's own lifecycle.
     */
    private val scanHardwareLifecycle = LifecycleRegistry()
    /**
     * The key must differ from every other child key of this component, including
     * BOTTOM_SHEET_SLOT_KEY, because Decompose rejects duplicate child keys.
     */
    private val scanHardwareComponent: DefaultScanHardwareComponent =
        DefaultScanHardwareComponent(
            childContext(
                key = KEY_SCAN_HARDWARE,
                lifecycle = scanHardwareLifecycle,
            )
        )

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()
    /**
     * With a null serializer the open sheet is not saved, so it is not restored after recreation.
     * The back button closes an open sheet before the screen gets it.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = null,
            key = BOTTOM_SHEET_SLOT_KEY,
            handleBackButton = true,
        ) { config, childComponentContext ->
            createBottomSheetChild(
                component = this,
                config = config,
                childContext = childComponentContext,
            )
        }

    init {
        // The scanner child runs on its own lifecycle, started together with the screen.
        doOnStart {
            // resume() takes the registry through created and started to resumed in one step.
            scanHardwareLifecycle.resume()
        }
        // This must stay after the property declarations, because initializers run in order and
        // the scanner child must exist before it is observed.
        observeHardwareScanner()
    }

    private companion object {
        const val BOTTOM_SHEET_SLOT_KEY = "shipmentPositionOverviewBottomSheetSlot"
        const val KEY_SCAN_HARDWARE = "shipmentPositionOverviewScanHardware"
    }
}
