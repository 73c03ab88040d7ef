package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.processes.shipment.domain.useCase.CheckInternalMarkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.AddBottlingDateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.BindAlcoholStampUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.BindCisUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.DeleteBottlingDateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchProductInfoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAllAlcoholStampUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UnbindAllCisesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdateBottlingDateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdatePositionQuantityUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.UpdatePositionVeterinaryDatesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData

@Deprecated(message = "")
class DefaultShipmentPositionComponent(
    componentContext: ComponentContext,
    onRoute: (ShipmentPositionComponent.Route) -> Unit,
    screenData: ShipmentPositionScreenData,
) : DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(
    componentContext,
    ShipmentPositionComponent.State(),
    onRoute,
), ShipmentPositionComponent {

    private var countedQuantity: Float? = null
    private var isChanged: Boolean = false
    private var position: ShipmentPosition? = null
    private val logger = Logger.withTag("DefaultShipmentPositionComponent")

    /**
     * Use cases are resolved lazily from the component's scope on first access, not at
     * construction.
     */
    private val fetchPositionUseCase: FetchPositionUseCase by scope.inject()
    private val fetchProductInfoUseCase: FetchProductInfoUseCase by scope.inject()
    private val updatePositionQuantityUseCase: UpdatePositionQuantityUseCase by scope.inject()
    private val updatePositionVeterinaryDatesUseCase: UpdatePositionVeterinaryDatesUseCase by scope.inject()
    private val deleteBottlingDateUseCase: DeleteBottlingDateUseCase by scope.inject()
    private val addBottlingDateUseCase: AddBottlingDateUseCase by scope.inject()
    private val unbindAllAlcoholStampUseCase: UnbindAllAlcoholStampUseCase by scope.inject()
    private val unbindAllCisUseCase: UnbindAllCisesUseCase by scope.inject()
    private val bindAlcoholStampUseCase: BindAlcoholStampUseCase by scope.inject()
    private val bindCisUseCase: BindCisUseCase by scope.inject()
    private val updateBottlingDateUseCase: UpdateBottlingDateUseCase by scope.inject()
    private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()
    private val checkInternalMarkUseCase: CheckInternalMarkUseCase by scope.inject()

    private var shipmentId: String = ""
    private var positionId: String = ""

    /**
     * Unlike the use cases, this is resolved lazily through inject() rather than from scope.
     */
    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * This is the only way the bottomSheet slot is driven; its configs must be serializable with
     * BottomSheetConfig.serializer().
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The child gets its own context keyed "scanHardware", so its lifecycle follows this
     * component's and the key must stay unique here.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        // Hardware scans are only handled while the screen is resumed
        launch {
            // repeatOnLifecycle cancels the collection when the lifecycle leaves RESUMED and
            // starts a fresh one on every resume, so barcodes emitted while paused are never
            // turned into NewBarcode intents.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.barcodeFlow.collect { barcode ->
                    handleIntent(ShipmentPositionComponent.Intent.NewBarcode(barcode))
                }
            }
        }
        // isOneTime = true dispatches Init only on the first start, so later restarts keep the
        // current state instead of reloading it from screenData.
        doOnStart(isOneTime = true) {
            handleIntent(ShipmentPositionComponent.Intent.Init(screenData))
        }
    }

    /**
     * A slot holds at most one child, so opening another sheet through bottomSheetNavigation
     * replaces the current one. The key must differ from every other child key of this context,
     * including "scanHardware". The serializer lets the open sheet's config be saved and restored.
     * With handleBackButton = true, a back press closes an open sheet before the screen itself
     * sees it.
     */
    override val bottomSheet: Value<ChildSlot<*, ShipmentPositionComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = "ShipmentPositionBottomSheet",
        handleBackButton = true,
        childFactory = { config, childComponentContext -> createBottomSheetChild(config, childComponentContext) },
    )

    /**
     * All input, including hardware scans and the one-time Init, passes through this single
     * dispatcher, so each Intent type needs a branch here.
     */
    override fun handleIntent(intent: ShipmentPositionComponent.Intent) {
        when (intent) {
            is ShipmentPositionComponent.Intent.BackClick -> handleBackClick()
            is ShipmentPositionComponent.Intent.Init -> handleInit(intent)
            is ShipmentPositionComponent.Intent.ScanAddResult -> onScanAddResult()
            is ShipmentPositionComponent.Intent.ScanDeleteResult -> onScanDeleteResult()
            is ShipmentPositionComponent.Intent.ClearClick -> onClearClick()
            is ShipmentPositionComponent.Intent.InheritQuantityClick -> inheritQuantityClick()
            is ShipmentPositionComponent.Intent.QuantityChange -> onQuantityChange(intent)
            is ShipmentPositionComponent.Intent.QuantityCorrectionClick -> onQuantityCorrectionClick()
            is ShipmentPositionComponent.Intent.QuantitySumClick -> onQuantitySumClick()
            is ShipmentPositionComponent.Intent.ReadyClick -> readyClick()
            is ShipmentPositionComponent.Intent.ScanClick -> onScanClick()
            is ShipmentPositionComponent.Intent.ExpirationDateChange -> onExpirationDateChange(intent)
            is ShipmentPositionComponent.Intent.ProductionDateChange -> onProductionDateChange(intent)
            is ShipmentPositionComponent.Intent.StackClick -> onVeterinaryRiskPositionStackClick(intent)
            is ShipmentPositionComponent.Intent.VeterinaryRiskStackBottomSheetResult -> onVeterinaryRiskStackBottomSheetResult(intent)
            is ShipmentPositionComponent.Intent.EditQuantityBottomSheetResult -> onInternalMarkingQuantityChange(intent)
            is ShipmentPositionComponent.Intent.BottlingDateClick -> onBottlingDateClick(intent)
            is ShipmentPositionComponent.Intent.BottlingDateAddClick -> bottlingDateAddClick()
            is ShipmentPositionComponent.Intent.BottlingDateBottomSheetResult -> onBottlingDateBottomSheetResult(intent)
            is ShipmentPositionComponent.Intent.EditQuantityClick -> editQuantityClick()
            is ShipmentPositionComponent.Intent.NewBarcode -> onNewBarcode(intent)
        }
    }
}
