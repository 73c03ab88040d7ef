/*
 * Drives the screen for one position of a shipment. It loads the position through use cases, keeps
 * the last fetched copy in `position`, and mirrors that copy into UI state through `stateUpdate`.
 * It turns user intents, hardware scans and bottom-sheet results into server updates. Intents
 * arrive in `handleIntent`, which dispatches them by type; `Init` must come first because it sets
 * `shipmentId` and `positionId` and starts the first fetch. Most write paths follow the same
 * order: `showLoading`, one or more use-case calls, a refetch, `hideLoading` in a finally block,
 * then logging and an error dialog. A real cancellation of the coroutine is still allowed to
 * propagate. Quantities typed, inherited or read from a barcode stay in `countedQuantity` until a
 * correction or sum click saves them, while the bottling-date, quantity and veterinary-stack
 * sheets share one child slot and report back by posting intents.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipmen_requests__errors__source_gk_system
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__are_you_sure
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__confirm
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__delete_all
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__delete_some
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__error
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__for_this_product_only_cis_scanning_allowed
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__product_not_found_gk
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__scan_product_barcode
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__scanned_wrong_product_scan_product_on_screen
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__this_position_will_be_cleared
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__unit_kg
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__unit_st
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__unit_up
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__what_quantity_you_want_to_delete
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.atTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.processes.shipment.domain.useCase.CheckInternalMarkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.InternalMarkState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.UnmarkedAlcoholPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.ShipmentAnalyticEvents
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.CountedQuantity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.UiShipmentPositionTypedMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.BottlingDateBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.DefaultBottlingDateBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.DefaultEditQuantityBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.EditQuantityBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.BottlingDateBottomSheetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.EditQuantityBottomSheetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.VeterinaryRiskPositionStackBottomSheetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack.DefaultVeterinaryRiskStackBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack.VeterinaryRiskStackBottomSheetComponent

/**
 * Built from the screen data that the first `Init` consumes and from a route callback handed to
 * the base class, through which the `route(...)` calls below emit `Back`, `Scan` and `SimpleScan`.
 * It starts from a default `State` and fills it only after the first successful fetch.
 */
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
    /**
     * Quantity counted on screen, either typed, inherited from the target or read from a weight
     * barcode. It is kept apart from the saved `position.quantity`. `null` means nothing has been
     * counted: a correction click then does nothing, and a sum click adds zero.
     */
    private var countedQuantity: Float? = null

    /**
     * Becomes true only after a quantity save succeeds, either in `updatePositionQuantity` or in
     * the veterinary save. It is handed back through `Route.Back`. Bottling-date edits, stamp and
     * CIS binding or unbinding, and zeroing veterinary stacks do not set it.
     */
    private var isChanged: Boolean = false

    /**
     * Last position fetched from the server, replaced after each successful fetch and changed in
     * place by the veterinary date edits. It is `lateinit`, so handlers that can run before the
     * first fetch (inherit, clear, scan, new barcode, stack click) check `isInitialized` and
     * return early.
     */
    private lateinit var position: ShipmentPosition

    /**
     * Tagged logger used only for the debug line about scanner events; the error paths log through
     * the untagged `Logger` instead.
     */
    private val logger = Logger.withTag("DefaultShipmentPositionComponent")

    /**
     * The use cases are resolved lazily from the component's Koin `scope` on first access, so none
     * is created until a handler actually needs it.
     */
    private val fetchPositionUseCase: FetchPositionUseCase by scope.inject()

    private val fetchProductInfoUseCase: FetchProductInfoUseCase by scope.inject()

    private val updatePositionQuantityUseCase: UpdatePositionQuantityUseCase by scope.inject()

    private val updatePositionVeterinaryDatesUseCase: UpdatePositionVeterinaryDatesUseCase by scope.inject()

    private val deleteBottlingDateUseCase: DeleteBottlingDateUseCase by scope.inject()

    private val addBottlingDateUseCase: AddBottlingDateUseCase by scope.inject()

    private val unbindAllAlcoholStampUseCase: UnbindAllAlcoholStampUseCase by scope.inject()

    private val unbindAllCisUseCase: UnbindAllCisesUseCase by scope.inject()

    /**
     * Declared `internal` rather than `private`, so code outside the class in the same module can
     * reach it; the same holds for the other `internal` members of this class.
     */
    internal val bindAlcoholStampUseCase: BindAlcoholStampUseCase by scope.inject()

    internal val bindCisUseCase: BindCisUseCase by scope.inject()

    private val updateBottlingDateUseCase: UpdateBottlingDateUseCase by scope.inject()

    internal val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()

    private val checkInternalMarkUseCase: CheckInternalMarkUseCase by scope.inject()

    /**
     * Set from the screen data in `handleInit`. Most use-case calls read it, so a call that runs
     * before `Init` would throw `UninitializedPropertyAccessException`.
     */
    internal lateinit var shipmentId: String

    /**
     * Id of the shown position, also set in `handleInit`. Every refetch uses it, even where the
     * update before it targets a stack id or `position.id`.
     */
    private lateinit var positionId: String

    /**
     * Resolved from the global Koin context through `inject()`, unlike the use cases above, which
     * come from `scope`.
     */
    internal val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * Drives the single bottom-sheet slot. `activate` replaces whatever sheet is open, so only one
     * of the three sheets can be shown at a time, and `dismiss` closes it.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Child with its own context keyed "scanHardware", so its lifecycle follows this component.
     * The events it emits are mapped by `handleScanHardwareComponentOutcomingEvent`.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        // Hardware scans are only handled while the screen is resumed
        launch {
            // `repeatOnLifecycle` starts the block each time the lifecycle reaches RESUMED and
            // cancels it when the lifecycle drops below that state, so collection restarts after
            // every pause.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectScanHardwareEvents()
            }
        }
        // `isOneTime` runs `Init` on the first start only. Later restarts keep the loaded state
        // instead of refetching and applying the scanned barcode or barcode weight again.
        doOnStart(isOneTime = true) {
            handleIntent(ShipmentPositionComponent.Intent.Init(screenData))
        }
    }

    /**
     * The serializer lets the open sheet's config be saved and restored with the component.
     * `handleBackButton` lets the back button close an open sheet first. The key must stay unique
     * among this component's slots.
     */
    override val bottomSheet: Value<ChildSlot<*, ShipmentPositionComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = "ShipmentPositionBottomSheet",
        handleBackButton = true,
        childFactory = { config, childComponentContext -> bottomSheetChild(config, childComponentContext) },
    )

    /**
     * Single entry point for intents, dispatched by type. Both `ScanAddResult` and
     * `ScanDeleteResult` only refetch the position, so whatever the scan screen changed becomes
     * visible on return.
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

    /**
     * Builds the child for a slot config. Each sheet's route callback dismisses the slot first and
     * only then posts its result as an `Intent`, so the follow-up handler runs with the sheet
     * already closed; `Back` only dismisses.
     */
    private fun bottomSheetChild(config: BottomSheetConfig, childComponentContext: ComponentContext): ShipmentPositionComponent.Child {
        return when (config) {
            is BottomSheetConfig.BottlingDate -> ShipmentPositionComponent.Child.BottlingDateChild(
                DefaultBottlingDateBottomSheetComponent(
                    childComponentContext,
                    config.data,
                    {
                        when (it) {
                            BottlingDateBottomSheetComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }
                            is BottlingDateBottomSheetComponent.Route.Result -> {
                                bottomSheetNavigation.dismiss()
                                postIntent(
                                    Intent.BottlingDateBottomSheetResult(
                                        it.bottlingDateId,
                                        it.bottlingDate,
                                        it.quantity,
                                        it.isDeleteRequested
                                    )
                                )
                            }
                        }
                    },
                )
            )

            is BottomSheetConfig.EditQuantity -> ShipmentPositionComponent.Child.EditQuantityChild(
                DefaultEditQuantityBottomSheetComponent(
                    childComponentContext,
                    config.data,
                    {
                        when (it) {
                            EditQuantityBottomSheetComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }
                            is EditQuantityBottomSheetComponent.Route.Result -> {
                                bottomSheetNavigation.dismiss()
                                postIntent(
                                    Intent.EditQuantityBottomSheetResult(it.quantity)
                                )
                            }
                        }
                    },
                )
            )

            is BottomSheetConfig.VeterinaryRiskStack -> ShipmentPositionComponent.Child.VeterinaryRiskStackChild(
                DefaultVeterinaryRiskStackBottomSheetComponent(
                    childComponentContext,
                    config.data,
                    {
                        when (it) {
                            VeterinaryRiskStackBottomSheetComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }
                            is VeterinaryRiskStackBottomSheetComponent.Route.Result -> {
                                bottomSheetNavigation.dismiss()
                                postIntent(
                                    Intent.VeterinaryRiskStackBottomSheetResult(
                                        it.stackId,
                                        it.quantity,
                                    )
                                )
                            }
                        }
                    },
                )
            )
        }
    }

    private fun handleBackClick() {
        // Reports whether a quantity save succeeded during this visit; nothing is saved here.
        route(Route.Back(isChanged))
    }

    private fun handleInit(intent: Intent.Init) {
        // The ids are stored before `fetchPosition` because the fetch and every later use-case
        // call read them.
        shipmentId = intent.screenData.shipmentId
        positionId = intent.screenData.positionId

        fetchPosition(
            onSuccess = { fetched ->
                // будем логировать открытие позиции перемещения
                sendPositionOpenAnalyticsEvent(fetched)

                if (intent.screenData.scannedBarcode != null) {
                    // Handled only after the fetch because barcode processing reads the fetched
                    // position. Only internal marking positions react to it.
                    processScannedBarcodeAfterInit(intent.screenData.scannedBarcode)
                }

                if (intent.screenData.barcodeWeight != null && fetched is ShipmentPosition.SimplePosition
                    && fetched.product.unit == ProductUnit.KG
                ) {
                    // A weight from the barcode that opened the screen applies only to simple
                    // positions sold in KG, and it is only shown as a manual count, not saved. For
                    // example, a weight of 0.4 sets `countedQuantity` to 0.4, and a correction
                    // click would then save 0.4.
                    countedQuantity = intent.screenData.barcodeWeight
                    updateCountedQuantity(CountedQuantity.Manual(countedQuantity))
                }
            }
        )
    }

    /**
     * Each event is handled in a new coroutine. A detected barcode is wrapped as a `UiBarcode`
     * with its format mapped and handed to `onNewBarcode`. A reader error is shown through the
     * error handler's dialog, and reader start and stop events are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d { "scanHardwareComponent.outcomingEvent[$outcomingEvent]" }
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> onNewBarcode(
                    Intent.NewBarcode(
                        UiBarcode(
                            outcomingEvent.barcode.value,
                            outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                            false
                        )
                    )
                )

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> errorHandler(outcomingEvent.exception).showErrorDialog()

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
            }
        }
    }

    /**
     * Reloads the position by `shipmentId` and `positionId`. Loading is hidden as soon as the use
     * case returns or throws, before the cache and state are updated. `onSuccess` runs last, so it
     * already sees the new cached position. On failure both the cache and the state keep their old
     * values.
     */
    internal fun fetchPosition(onSuccess: ((ShipmentPosition) -> Unit)? = null) {
        launch {
            try {
                showLoading()
                val fetchedPosition = try {
                    fetchPositionUseCase.invoke(shipmentId, positionId)
                } finally {
                    hideLoading()
                }

                position = fetchedPosition
                stateUpdate(fetchedPosition)
                onSuccess?.invoke(fetchedPosition)
            } catch (t: Throwable) {
                // Every `Throwable` is caught here, so a failed fetch ends in a dialog rather than
                // an exception leaving the coroutine, unless this job itself was cancelled.
                Logger.e("", t)
                // rethrow cancellation of this coroutine, show other failures in a dialog
                if (t is CancellationException) {
                    // ensureActive throws only if this coroutine's own job is no longer active. A
                    // CancellationException raised by the use case while this job is still active
                    // is logged and shown like any other failure.
                    coroutineContext.ensureActive()
                }
                // Reached for ordinary failures and for a `CancellationException` that did not
                // come from this job's own cancellation; the dialog shows the exception message.
                showError(ShowErrorConfig.Dialog, t)
            }
        }
    }

    // Picks the analytics screen that matches the position type.
    private fun sendPositionOpenAnalyticsEvent(position: ShipmentPosition) {
        val screen = when (position) {
            is ShipmentPosition.AlcoholPosition -> ShipmentAnalyticEvents.PositionScreen.ALCOHOL_CIS_SCREEN_OPEN
            is ShipmentPosition.AlcoholSetPosition -> ShipmentAnalyticEvents.PositionScreen.ALCOHOL_SET_SCREEN_OPEN
            is ShipmentPosition.ExternalMarkingPosition -> ShipmentAnalyticEvents.PositionScreen.CIS_SCREEN_OPEN
            is ShipmentPosition.InternalMarkingPosition -> ShipmentAnalyticEvents.PositionScreen.INTERNAL_CIS_SCREEN_OPEN
            is ShipmentPosition.SimplePosition -> ShipmentAnalyticEvents.PositionScreen.SIMPLE_SCREEN_OPEN
            is ShipmentPosition.UnmarkedAlcoholPosition -> {
                // Unmarked alcohol and veterinary positions pick their screen by whether they
                // already have bottling dates or stacks; an empty list picks the plain variant.
                if (position.bottlingDates.isEmpty()) ShipmentAnalyticEvents.PositionScreen.NON_CIS_SCREEN_OPEN
                else ShipmentAnalyticEvents.PositionScreen.NON_CIS_WITH_BOTTLING_DATES_SCREEN_OPEN
            }
            is ShipmentPosition.VeterinaryRiskPosition -> {
                if (position.stacks.isEmpty()) ShipmentAnalyticEvents.PositionScreen.VET_RISK_SCREEN_OPEN
                else ShipmentAnalyticEvents.PositionScreen.VET_RISK_WITH_STACKS_SCREEN_OPEN
            }
        }
    }

    /**
     * Only internal marking positions act on a barcode passed in the screen data; for every other
     * type the launched coroutine does nothing.
     */
    internal fun processScannedBarcodeAfterInit(scannedBarcode: String) {
        val position = position ?: return
        launch {
            if (position is ShipmentPosition.InternalMarkingPosition) {
                processInternalMarkingPositionBarcode(scannedBarcode)
            }
        }
    }

    /**
     * Checks the mark against the product PLU and binds it only when the check returns `VALID`,
     * then refetches. Any other state leaves the position unchanged and shows no message. Failures
     * are not caught here and propagate to the caller, while the finally block still hides
     * loading.
     */
    suspend fun processInternalMarkingPositionBarcode(scannedBarcode: String) {
        val position = position ?: return
        try {
            showLoading()

            val state = checkInternalMarkUseCase(
                position.product.plu,
                scannedBarcode
            )

            if (state == InternalMarkState.VALID) {
                // Binds to `position.id`, while the refetch just below uses `positionId`.
                bindCisUseCase(
                    shipmentId,
                    position.id,
                    scannedBarcode
                )
                val fetched = fetchPositionUseCase(shipmentId, positionId)
                this.position = fetched
                stateUpdate(fetched)
            }
        } finally {
            hideLoading()
        }
    }

    private fun inheritQuantityClick() {
        val position = if (this::position.isInitialized) this.position else return
        // Copies the target quantity into the on-screen count without saving it. For example, a
        // target of 12 shows a manual count of 12, which a correction click would then save as the
        // new quantity.
        countedQuantity = position.targetQuantity

        updateCountedQuantity(
            CountedQuantity.Manual(
                countedQuantity
            )
        )
    }

    private fun onScanAddResult() {
        fetchPosition()
    }

    private fun onScanDeleteResult() {
        fetchPosition()
    }

    private fun onClearClick() {
        val position = if (this::position.isInitialized) this.position else return
        // Positions with stamps or external CIS codes (alcohol, alcohol set, external marking) get
        // a three-way dialog. Every other type gets a yes/no confirmation before it is cleared.
        when (position) {
            is ShipmentPosition.AlcoholPosition,
            is ShipmentPosition.AlcoholSetPosition,
            is ShipmentPosition.ExternalMarkingPosition,
                -> launch {
                // The first button unbinds every stamp or CIS and the second opens the scan screen
                // in deletion mode to remove single items. The third only closes the dialog,
                // because `showActionDialog` hides the dialog before any callback.
                showActionDialog(
                    title = getString(Res.string.features_shipment__what_quantity_you_want_to_delete),
                    firstButtonText = getString(Res.string.features_shipment__delete_all),
                    onFirstButtonClick = {
                        when (position) {
                            is ShipmentPosition.AlcoholPosition -> unbindAllAlcoholStamps()
                            is ShipmentPosition.AlcoholSetPosition -> unbindAllAlcoholStamps()
                            is ShipmentPosition.ExternalMarkingPosition -> unbindAllCises()
                            else -> Unit
                        }
                    },
                    secondButtonText = getString(Res.string.features_shipment__delete_some),
                    onSecondButtonClick = { openMarkingScan(isDeletion = true) },
                    thirdButtonText = getString(Res.string.features_shipment__cancel),
                    onThirdButtonClick = {},
                )
            }

            else -> launch {
                showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        title = getString(Res.string.features_shipment__are_you_sure),
                        description = getString(Res.string.features_shipment__this_position_will_be_cleared),
                        onDismissRequest = { hideDialog() },
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_shipment__cancel),
                                { hideDialog() },
                                false,
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_shipment__confirm),
                                {
                                    // The dialog closes before the clear starts. Each clear path
                                    // runs in its own coroutine and reports its own errors, and
                                    // the confirmation's inner `when` reuses the `position`
                                    // captured when the click arrived.
                                    hideDialog()
                                    when (position) {
                                        // Set position quantity to 0 instead of clear position
                                        is ShipmentPosition.SimplePosition -> updatePositionQuantity(quantity = 0f)
                                        is ShipmentPosition.InternalMarkingPosition -> updatePositionQuantity(quantity = 0f)
                                        is ShipmentPosition.UnmarkedAlcoholPosition -> deleteAllBottlingDates(position)
                                        is ShipmentPosition.VeterinaryRiskPosition -> deleteAllVeterinaryRiskStacks(position)
                                        else -> Unit
                                    }
                                },
                            ),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Unbinds every alcohol stamp of the position on the server, then refetches it; used for both
     * alcohol and alcohol set positions.
     */
    private fun unbindAllAlcoholStamps() {
        launch {
            try {
                // The inner finally hides loading before the refetch, which shows and hides its
                // own loading.
                try {
                    showLoading()
                    unbindAllAlcoholStampUseCase(
                        shipmentId = shipmentId,
                        positionId = positionId,
                    )
                } finally {
                    hideLoading()
                }
                // The refresh is inside the outer try; fetchPosition reports its own failures.
                fetchPosition()
            } catch (t: Throwable) {
                Logger.e("", t)
                // Propagate cancellation if the coroutine itself has been cancelled
                if (t is CancellationException) {
                    // Every Throwable, cancellation included, is caught and logged. This rethrows
                    // only when this coroutine was itself cancelled, so a CancellationException
                    // from inside the use case is reported like any other failure.
                    currentCoroutineContext().ensureActive()
                }
                showError(ShowErrorConfig.Dialog, t)
            }
        }
    }

    /**
     * Same flow as `unbindAllAlcoholStamps`, but for CIS codes and written with `runCatching`.
     * Every `Throwable` is caught and logged, a `CancellationException` is rethrown only when this
     * job is itself cancelled, and other failures go to a dialog.
     */
    private fun unbindAllCises() {
        launch {
            runCatching {
                showLoading()
                try {
                    unbindAllCisUseCase.invoke(shipmentId = shipmentId, positionId = positionId)
                } finally {
                    hideLoading()
                }
                // `fetchPosition` launches its own coroutine, so its failures are handled there
                // and never reach `onFailure` here.
                fetchPosition()
            }.onFailure { t ->
                Logger.e(messageString = "", throwable = t)
                if (t is CancellationException) coroutineContext.ensureActive()
                showError(ShowErrorConfig.Dialog, t)
            }
        }
    }

    /**
     * Builds the scan screen data for marked positions and routes to `Scan` in add or delete mode.
     * Simple, unmarked alcohol and veterinary positions fall into the empty `else` and nothing
     * happens.
     */
    private fun openMarkingScan(isDeletion: Boolean) {
        when (val position = position) {
            is ShipmentPosition.ExternalMarkingPosition,
            is ShipmentPosition.AlcoholSetPosition,
            is ShipmentPosition.AlcoholPosition,
            is ShipmentPosition.InternalMarkingPosition -> {
                val positionType = when (position) {
                    is ShipmentPosition.AlcoholPosition -> ShipmentPositionScanData.PositionType.ALCOHOL
                    is ShipmentPosition.AlcoholSetPosition -> ShipmentPositionScanData.PositionType.ALCOHOL_SET
                    is ShipmentPosition.InternalMarkingPosition -> ShipmentPositionScanData.PositionType.INTERNAL_MARK
                    is ShipmentPosition.ExternalMarkingPosition -> ShipmentPositionScanData.PositionType.EXTERNAL_MARK
                    else -> return
                }
                // Adding is allowed for every external marking position and, for an alcohol set,
                // only when its flag is true. Alcohol and internal marking positions get false.
                // The deletion flag below follows the same rule with the set's deletion flag.
                val canBeAddedCisOrAlcoholStamp = position is ShipmentPosition.ExternalMarkingPosition ||
                        (position as? ShipmentPosition.AlcoholSetPosition)?.canBeAddedAlcoholStamp == true
                val canBeDeletedCisOrAlcoholStamp = position is ShipmentPosition.ExternalMarkingPosition ||
                        (position as? ShipmentPosition.AlcoholSetPosition)?.canBeDeletedAlcoholStamp == true

                if (isDeletion && position !is ShipmentPosition.AlcoholPosition &&
                    position !is ShipmentPosition.AlcoholSetPosition && position is ShipmentPosition.ExternalMarkingPosition) {
                }
                // The set counters are 0 for any position that is not an alcohol set.
                // `currentQuantity` carries the on-screen count, which may be null.
                val data = ShipmentPositionScanData(
                    shipmentId = shipmentId,
                    positionId = positionId,
                    positionType = positionType,
                    plu = position.product.plu,
                    name = position.product.name,
                    currentScannedStampsSize = (position as? ShipmentPosition.AlcoholSetPosition)?.currentScannedStampsSize ?: 0,
                    sizeOfAlcoholSet = (position as? ShipmentPosition.AlcoholSetPosition)?.sizeOfAlcoholSet ?: 0,
                    quantity = position.quantity,
                    currentQuantity = countedQuantity,
                    canBeAddedCisOrAlcoholStamp = canBeAddedCisOrAlcoholStamp,
                    canBeDeletedCisOrAlcoholStamp = canBeDeletedCisOrAlcoholStamp
                )
                route(Route.Scan(isDeletion, data))
            }

            else -> {}
        }
    }

    /**
     * Saves a new quantity for `positionId`. With `popBackOnSuccess` false the position is
     * refetched and shown. With true the refetch is skipped, because the screen routes `Back`
     * right after success. `isChanged` is set only on success.
     */
    private fun updatePositionQuantity(quantity: Float, popBackOnSuccess: Boolean = false) {
        launch {
            val showConfig: ShowErrorConfig = ShowErrorConfig.Dialog
            runCatching {
                showLoading()
                try {
                    updatePositionQuantityUseCase.invoke(shipmentId, positionId, quantity)
                    if (!popBackOnSuccess) {
                        // обновим позицию, если не будет выхода назад
                        position = fetchPositionUseCase.invoke(shipmentId, positionId)
                        stateUpdate(position)
                    }
                } finally {
                    hideLoading()
                }
            }.onFailure { t ->
                Logger.e(messageString = "", throwable = t)
                // The failure is logged, and a cancellation is rethrown here only if this job is
                // cancelled. Otherwise the failure goes on to `legacyHandleGkError`, whose
                // callback shows the error together with the message it extracted.
                if (t is CancellationException) coroutineContext.ensureActive()
            }
                .legacyHandleGkError { showError(showConfig, it.throwable, it.errorMessage) }.onSuccess {
                    isChanged = true
                    if (popBackOnSuccess) route(Route.Back(isChanged = true))
                }
        }
    }

    /**
     * Stores the typed quantity as a manual count; nothing is sent to the server until a
     * correction or sum click.
     */
    private fun onQuantityChange(event: Intent.QuantityChange) {
        countedQuantity = event.quantity
        updateCountedQuantity(CountedQuantity.Manual(countedQuantity))
    }

    /**
     * Without a count the click does nothing. Veterinary positions also save their edited dates;
     * the other types save the count as the new quantity and leave the screen once the save
     * succeeds.
     */
    private fun onQuantityCorrectionClick() {
        // Корректировка количества: сохраняем подсчитанное количество
        val quantityForTaskResult = countedQuantity ?: return
        when (val currentPosition = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                updateVeterinaryPositionDatesAndQuantity(currentPosition, quantityForTaskResult)
            }
            else -> {
                updatePositionQuantity(quantityForTaskResult, true)
            }
        }
    }

    /**
     * Returns false only when both dates are set and the expiration is earlier. For example,
     * production on the 10th and expiration on the 5th give false and turn both error flags on.
     * Equal dates or a missing date count as valid and clear both flags.
     */
    private fun validateVeterinaryPositionDatesValid(currentPosition: ShipmentPosition.VeterinaryRiskPosition): Boolean {
        // Проверяем, что дата изготовления не позже даты окончания годности
        val productionDate = currentPosition.productionDate
        val expirationDate = currentPosition.expirationDate

        val areDatesValid = if (productionDate != null && expirationDate != null) {
            expirationDate >= productionDate
        } else true

        setVeterinaryPositionProductionDateError(!areDatesValid)
        setVeterinaryPositionExpirationDateError(!areDatesValid)

        return areDatesValid
    }

    /**
     * Validates first and returns without any request when the dates conflict, leaving the error
     * flags on. The dates are read from the cached position, which the date handlers edit locally.
     * The dates are saved only when both are set, the quantity is always saved, and success marks
     * the position changed and leaves the screen.
     */
    private fun updateVeterinaryPositionDatesAndQuantity(
        currentPosition: ShipmentPosition.VeterinaryRiskPosition,
        quantityForTaskResult: Float
    ) {
        val productionDate = currentPosition.productionDate
        val expirationDate = currentPosition.expirationDate

        val areDatesValid = validateVeterinaryPositionDatesValid(currentPosition)

        if (!areDatesValid) {
            return
        }
        launch {
            val showConfig: ShowErrorConfig = ShowErrorConfig.Dialog
            // Ошибки логируем, а затем показываем пользователю в диалоге
            val result: Result<Unit> = try {
                try {
                    showLoading()
                    // With one date missing, the date request is skipped without an error and only
                    // the quantity is saved.
                    if (productionDate != null && expirationDate != null) {
                        updatePositionVeterinaryDatesUseCase.invoke(
                            shipmentId = shipmentId,
                            positionId = positionId,
                            productionDate = productionDate,
                            expirationDate = expirationDate
                        )
                    }
                    updatePositionQuantityUseCase.invoke(
                        shipmentId = shipmentId,
                        positionId = positionId,
                        quantity = quantityForTaskResult
                    )
                } finally {
                    // Loading is hidden before the result is built, so the error dialog or the
                    // `Back` route below happens without the loading state.
                    hideLoading()
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            result
                .legacyHandleGkError { error ->
                    showError(showConfig, error.throwable, error.errorMessage)
                }
                .onSuccess {
                    isChanged = true
                    route(Route.Back(true))
                }
        }
    }

    private fun onQuantitySumClick() {
        // Adds the on-screen count to the saved quantity and saves the sum, passed through
        // `round(3)`. For example, saved 3 plus counted 2.5 saves 5.5. With no count, the saved
        // quantity is sent unchanged. Veterinary positions go through the date-validating path
        // instead.
        val quantityForTaskResult = ((countedQuantity ?: 0f) + (position?.quantity ?: 0f)).round(3) ?: return
        when (val currentPosition = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                updateVeterinaryPositionDatesAndQuantity(currentPosition, quantityForTaskResult)
            }
            else -> {
                updatePositionQuantity(quantityForTaskResult, true)
            }
        }
    }

    private fun readyClick() {
        // Тут просто убираем с экрана
        route(Route.Back(isChanged))
    }

    /**
     * Simple positions go to the plain barcode scan with the product name as title, the PLU as
     * barcode, a name-and-PLU description and a scan hint. Every other type goes through
     * `openMarkingScan` in add mode, which ignores unmarked alcohol and veterinary positions.
     */
    private fun onScanClick() {
        val currentPosition = if (this::position.isInitialized) this.position else return

        if (currentPosition is ShipmentPosition.SimplePosition) {
            launch {
                val title = currentPosition.product.name
                val barcode = currentPosition.product.plu
                val description = currentPosition.product.name + "\nPLU " + currentPosition.product.plu

                val hints = getString(Res.string.features_shipment__scan_product_barcode)

                route(Route.SimpleScan(title, barcode, description, hints))
            }
        } else {
            openMarkingScan(false)
        }
    }

    /**
     * Only veterinary positions react. The picked date becomes midnight of that day, and a null
     * date clears the field. The change is made on the cached position and shown, but it reaches
     * the server only through a correction or sum click.
     */
    private fun onExpirationDateChange(event: ShipmentPositionComponent.Intent.ExpirationDateChange) {
        when (val currentPosition = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                val newDate = event.date?.atTime(hour = 0, minute = 0, second = 0)
                // The error flags are reset only when the expiration date actually changed.
                if (currentPosition.expirationDate != newDate) {
                    updatePositionWithState<ShipmentPosition.VeterinaryRiskPosition> {
                        expirationDate = newDate
                    }
                    // Стандартные значения, если что-то поменяли
                    setVeterinaryPositionProductionDateError(false)
                    setVeterinaryPositionExpirationDateError(false)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Works like the expiration handler, except that both error flags are reset even when the
     * production date is unchanged.
     */
    private fun onProductionDateChange(event: ShipmentPositionComponent.Intent.ProductionDateChange) {
        when (val currentPosition = position) {
            is ShipmentPosition.VeterinaryRiskPosition -> {
                val newDate = event.date?.atTime(hour = 0, minute = 0, second = 0)
                if (currentPosition.productionDate != newDate) {
                    updatePositionWithState<ShipmentPosition.VeterinaryRiskPosition> {
                        productionDate = newDate
                    }
                }
                // Сбрасываем ошибки дат
                setVeterinaryPositionProductionDateError(false)
                setVeterinaryPositionExpirationDateError(false)
            }
            else -> {
            }
        }
    }

    /**
     * Opens the stack sheet for the stack with the given id, prefilled with that stack's dates and
     * unit. An unknown id, a position not yet loaded or a non-veterinary position does nothing.
     */
    private fun onVeterinaryRiskPositionStackClick(event: ShipmentPositionComponent.Intent.StackClick) {
        if (!this::position.isInitialized || position !is ShipmentPosition.VeterinaryRiskPosition) return

        val veterinaryRiskStack = (position as ShipmentPosition.VeterinaryRiskPosition)
            .stacks
            .find { it.id == event.stackId } ?: return

        bottomSheetNavigation.activate(
            BottomSheetConfig.VeterinaryRiskStack(
                veterinaryRiskStack.run {
                    VeterinaryRiskPositionStackBottomSheetData(
                        id = id,
                        productionDate = productionDate,
                        expirationDate = expirationDate,
                        unit = unit
                    )
                }
            )
        )
    }

    /**
     * A null quantity from the sheet is ignored. The quantity is saved under the stack id, then
     * the parent position is refetched by `positionId`. A failure leaves the cached position as it
     * was, and `isChanged` is not set here.
     */
    internal fun onVeterinaryRiskStackBottomSheetResult(event: ShipmentPositionComponent.Intent.VeterinaryRiskStackBottomSheetResult) {
        val quantity = event.quantity ?: return

        launch {
            val showConfig: ShowErrorConfig = ShowErrorConfig.Dialog
            // Loading is shown for the update and the refetch; any failure is logged and wrapped in the result
            val result = try {
                try {
                    showLoading()
                    updatePositionQuantityUseCase(shipmentId, event.stackId, quantity)
                    Result.success(fetchPositionUseCase(shipmentId, positionId))
                } finally {
                    hideLoading()
                }
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }

            result
                .legacyHandleGkError { error -> showError(showConfig, error.throwable, error.errorMessage) }
                .onSuccess { updatedPosition ->
                    position = updatedPosition
                    stateUpdate(updatedPosition)
                }
        }
    }

    private fun onInternalMarkingQuantityChange(event: ShipmentPositionComponent.Intent.EditQuantityBottomSheetResult) {
        // A null quantity from the sheet returns without a request. Otherwise the quantity is
        // saved and the position refetched without leaving the screen.
        updatePositionQuantity(quantity = event.quantity ?: return)
    }

    /**
     * Opens the bottling-date sheet prefilled from the date with the given id. A position that is
     * not unmarked alcohol, or an unknown id, does nothing.
     */
    private fun onBottlingDateClick(event: ShipmentPositionComponent.Intent.BottlingDateClick) {
        val position = position as? ShipmentPosition.UnmarkedAlcoholPosition ?: return
        val bottlingDate = position.bottlingDates.find { it.id == event.bottlingDateId } ?: return

        bottomSheetNavigation.activate(
            BottomSheetConfig.BottlingDate(
                BottlingDateBottomSheetData(
                    id = bottlingDate.id,
                    bottlingDate = bottlingDate.date,
                    quantity = bottlingDate.quantity,
                    unit = position.product.unit
                )
            )
        )
    }

    /**
     * Opens the same sheet with every field empty; the null id later marks the result as a new
     * bottling date.
     */
    private fun bottlingDateAddClick() {
        BottomSheetConfig.BottlingDate(
            BottlingDateBottomSheetData(
                id = null,
                bottlingDate = null,
                quantity = null,
                unit = position?.product?.unit
            )
        ).also(bottomSheetNavigation::activate)
    }

    /**
     * A missing quantity or date, or a cached position that is not unmarked alcohol, ends the
     * coroutine without a request. Every request also carries the new total of all bottling-date
     * quantities, worked out from the cached list.
     */
    private fun onBottlingDateBottomSheetResult(event: Intent.BottlingDateBottomSheetResult) {
        launch {
            try {
                val quantity = event.quantity ?: return@launch
                val bottlingDate = event.bottlingDate ?: return@launch
                val position = position as? UnmarkedAlcoholPosition ?: return@launch
                val bottlingDateId = event.bottlingDateId
                // Sum of the current dates' quantities, the base for every new total below.
                val currentTotalQuantity = position.bottlingDates.map { it.quantity }.sum()

                try {
                    showLoading()
                    if (bottlingDateId == null) {
                        // A new date is sent with id 0; the refetch below brings back the dates as
                        // stored.
                        val newBottlingDate = BottlingDate(
                            id = 0L,
                            quantity = quantity,
                            date = bottlingDate,
                        )
                        // For example, dates of 2 and 3 give a total of 5, so adding a date with 4
                        // sends a total of 9.
                        addBottlingDateUseCase(
                            shipmentId = shipmentId,
                            positionId = positionId,
                            bottlingDate = newBottlingDate,
                            quantity = currentTotalQuantity + quantity,
                        )
                    } else {
                        val existingBottlingDate = position.bottlingDates.firstOrNull {
                            it.id == bottlingDateId
                        }
                        // An id missing from the cached list counts as quantity 0, so the total is
                        // not reduced for it.
                        val existingQuantity = existingBottlingDate?.quantity ?: 0f

                        if (event.isDeleteRequested) {
                            // For example, deleting the date holding 3 from a total of 5 sends a
                            // new quantity of 2.
                            deleteBottlingDateUseCase(
                                shipmentId = shipmentId,
                                positionId = positionId,
                                bottlingDateIds = listOf(
                                    bottlingDateId,
                                ),
                                newQuantity = currentTotalQuantity - existingQuantity,
                            )
                        } else {
                            val updatedBottlingDate = BottlingDate(
                                id = bottlingDateId,
                                quantity = quantity,
                                date = bottlingDate,
                            )
                            // For example, changing the date holding 3 to 1 gives a difference of
                            // -2, so the total of 5 becomes 3.
                            val quantityDifference = quantity - existingQuantity
                            updateBottlingDateUseCase(
                                shipmentId = shipmentId,
                                positionId = positionId,
                                bottlingDate = updatedBottlingDate,
                                newQuantity = currentTotalQuantity + quantityDifference,
                            )
                        }
                    }

                    val updatedPosition = fetchPositionUseCase(
                        shipmentId = shipmentId,
                        positionId = positionId,
                    )
                    // Qualified with the class name because the local `position` val shadows the
                    // property here.
                    this@DefaultShipmentPositionComponent.position = updatedPosition
                    stateUpdate(updatedPosition)
                } finally {
                    hideLoading()
                }
            } catch (t: Throwable) {
                // Covers both the requests and the refetch, so on any failure the cached position
                // keeps its old dates.
                Logger.e("", t)
                // A caught cancellation is rethrown here only if this coroutine is itself
                // cancelled, so real cancellation still stops the job while a stray
                // CancellationException is logged and shown.
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                showError(ShowErrorConfig.Dialog, t)
            }
        }
    }

    /**
     * Prefills the quantity sheet with the saved quantity and unit; its result is saved by
     * `onInternalMarkingQuantityChange`.
     */
    private fun editQuantityClick() {
        bottomSheetNavigation.activate(
            BottomSheetConfig.EditQuantity(
                data = EditQuantityBottomSheetData(
                    quantity = position?.quantity,
                    unit = position?.product?.unit,
                ),
            ),
        )
    }

    /**
     * Ignores barcodes until the first fetch. It then hands the captured position, this component
     * and the barcode to the three-argument `onNewBarcode` in a new coroutine.
     */
    internal fun onNewBarcode(event: Intent.NewBarcode) {
        val position = if (this::position.isInitialized) this.position else return

        launch() {
            onNewBarcode(position, this@DefaultShipmentPositionComponent, event)
        }
    }

    // Only alcohol stamps and boxes can be bound to an alcohol position; other barcodes show an error.
    internal suspend fun processAlcoholBarcode(
        position: ShipmentPosition.AlcoholPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        // Barcode types other than alcohol stamp or alcohol box get the error dialog and no
        // request. Accepted ones are bound by `position.id`, and the position is then refetched by
        // `positionId`. Use-case failures are not caught here and propagate to the caller.
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_shipment__error),
                    description = getString(Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed),
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_shipment__ok),
                            onClick = ::hideDialog
                        )
                    ),
                    onDismissRequest = ::hideDialog
                )
            )
            return
        }
        bindAlcoholStampUseCase(
            shipmentId = shipmentId,
            positionId = position.id,
            stamp = barcode.value
        )
        val fetched = fetchPositionUseCase(
            shipmentId = shipmentId,
            positionId = positionId
        )
        this.position = fetched
        stateUpdate(fetched)

    }

    /**
     * Applies the same rule and flow as `processAlcoholBarcode` to alcohol set positions: only
     * stamp and box barcodes are bound, followed by a refetch.
     */
    internal suspend fun processAlcoholSetBarcode(
        position: ShipmentPosition.AlcoholSetPosition,
        barcode: UiBarcode,
        barcodeType: BarcodeType
    ) {
        if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
            if (barcodeType !in listOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)) {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_shipment__error),
                        description = getString(Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getString(Res.string.features_shipment__ok),
                                onClick = ::hideDialog
                            )
                        ),
                        onDismissRequest = ::hideDialog
                    )
                )
                return
            }
            return
        }
        bindAlcoholStampUseCase(
            shipmentId = shipmentId,
            positionId = position.id,
            stamp = barcode.value
        )
        val fetched = fetchPositionUseCase(
            shipmentId = shipmentId,
            positionId = positionId
        )
        this.position = fetched
        stateUpdate(fetched)

    }

    // Only DATA_MATRIX barcodes carry a CIS code; anything else gets an error dialog.
    // Otherwise the code is bound, the position is reloaded and errors are shown in a dialog.
    internal fun addPositionCis(cisBarcode: UiBarcode) {
        // A barcode that is not Data Matrix gets the error dialog in a separate coroutine, and the
        // method returns at once without a request.
        if (cisBarcode.format != UiBarcodeFormat.DATA_MATRIX) {
            launch {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_shipment__error),
                        description = getString(Res.string.features_shipment__for_this_product_only_cis_scanning_allowed),
                        onDismissRequest = { hideDialog() },
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_shipment__ok),
                                { hideDialog() }
                            )
                        )
                    )
                )
            }
            return
        }
        launch {
            val result = try {
                // Loading is hidden on both paths: in the catch before rethrowing, and after the
                // block on success.
                val snackbarMessage = try {
                    showLoading()
                    bindCisUseCase(shipmentId, positionId, cisBarcode.value)
                    val updatedPosition = fetchPositionUseCase(shipmentId, positionId)
                    position = updatedPosition
                    stateUpdate(updatedPosition)
                    // The unit picks the formatter for the added quantity; for example, one unit
                    // of a KG product is formatted with the weight formatter.
                    val unit = position?.product?.unit ?: ProductUnit.ST
                    SnackbarMessage(getAddedQuantityMessage(1F, unit))
                } catch (e: Throwable) {
                    hideLoading()
                    throw e
                }
                hideLoading()
                Result.success(snackbarMessage)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            // Only a failure leads to further UI here, and the exception message fills the dialog
            // text.
            val error = result.exceptionOrNull() ?: return@launch
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_shipmen_requests__errors__source_gk_system),
                    description = error.message.toString(),
                    onDismissRequest = { hideDialog() },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            getString(Res.string.features_shipment__ok),
                            { hideDialog() }
                        )
                    )
                )
            )
        }
    }

    // Loads the product of a scanned barcode; a weight barcode of the shown product adds its weight
    // to the position, any other result is reported in an error dialog.
    fun updateWeightFromBarcode(position: ShipmentPosition.SimplePosition, barcode: UiBarcode) {
        // For example, a saved 1.2 kg and a scanned weight of 0.35 show an automatic count of 0.35
        // and save 1.55. A matching PLU without a weight does nothing, while an unknown barcode or
        // another product's PLU shows its own dialog.
        launch {
            val result: Result<Unit> = try {
                val productInfo = try {
                    showLoading()
                    fetchProductInfoUseCase(barcode.value)
                } finally {
                    hideLoading()
                }

                if (productInfo == null) {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Error(
                            title = getString(Res.string.features_shipment__product_not_found_gk),
                            onDismissRequest = this@DefaultShipmentPositionComponent::hideDialog,

                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    getString(Res.string.features_shipment__ok),
                                    this@DefaultShipmentPositionComponent::hideDialog,
                                )
                            ),
                        )
                    )
                } else {
                    if (productInfo.plu == position.product.plu) {
                        productInfo.barcodeWeight?.let {
                            countedQuantity = it
                            updateCountedQuantity(CountedQuantity.Auto(countedQuantity))
                            // `updatePositionQuantity` starts its own coroutine, so failures of
                            // this save are shown there and not by the dialog below.
                            updatePositionQuantity(position.quantity + it)
                        }
                    } else {
                        showDialog(
                            BaseScreenComponent.DialogConfig.Error(
                                title = getString(Res.string.features_shipment__scanned_wrong_product_scan_product_on_screen),
                                onDismissRequest = this@DefaultShipmentPositionComponent::hideDialog,

                                buttons = listOf(
                                    BaseScreenComponent.DialogConfig.Button(
                                        getString(Res.string.features_shipment__ok),
                                        this@DefaultShipmentPositionComponent::hideDialog,
                                    )
                                ),
                            )
                        )
                    }
                }
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }

            // Covers failures of the product lookup and of the dialogs above, shown with the
            // exception message as text.
            result.exceptionOrNull()?.let { e ->
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.features_shipmen_requests__errors__source_gk_system),
                        description = e.message.toString(),
                        onDismissRequest = this@DefaultShipmentPositionComponent::hideDialog,

                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_shipment__ok),
                                this@DefaultShipmentPositionComponent::hideDialog,
                            )
                        ),
                    )
                )
            }
        }
    }

    // Clears all bottling dates by setting the quantity to zero, then reloads the position.
    // Errors are logged and shown in an error dialog.
    private fun deleteAllBottlingDates(position: ShipmentPosition.UnmarkedAlcoholPosition) {
        // Nothing is sent when there are no bottling dates.
        if (position.bottlingDates.isEmpty()) return

        launch {
            val result = try {
                showLoading()
                try {
                    // The whole position is set to 0 instead of each date record being deleted.
                    // `isChanged` is not set on this path.
                    updatePositionQuantityUseCase(shipmentId, positionId, 0F)
                    val updatedPosition = fetchPositionUseCase.invoke(shipmentId, positionId)
                    this@DefaultShipmentPositionComponent.position = updatedPosition
                    stateUpdate(updatedPosition)
                } finally {
                    hideLoading()
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure<Unit>(t)
            }

            val error = result.exceptionOrNull() ?: return@launch

            val title = getString(Res.string.features_shipmen_requests__errors__source_gk_system)
            val message = error.message.toString()
            val onDismiss: () -> Unit = { hideDialog() }
            val okText = getString(Res.string.features_shipment__ok)
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = title,
                    description = message,
                    onDismissRequest = onDismiss,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(okText, { hideDialog() })
                    ),
                )
            )
        }
    }

    /**
     * Without stacks, the position itself is set to 0 through `updatePositionQuantity`, which
     * refetches and sets `isChanged`.
     */
    private fun deleteAllVeterinaryRiskStacks(position: ShipmentPosition.VeterinaryRiskPosition) {
        val stacks = position.stacks

        if (stacks.isEmpty()) {
            updatePositionQuantity(0f)

            return
        }

        launch {
            val result = try {
                withLoading {
                    // Stacks are zeroed one by one under their own ids. If one call fails, earlier
                    // stacks stay at 0, later ones are not sent, the refetch is skipped and the
                    // error dialog appears.
                    stacks.forEach { stack ->
                        updatePositionQuantityUseCase(
                            shipmentId = shipmentId,
                            positionId = stack.id,
                            quantity = 0f,
                        )
                    }

                    val updatedPosition = fetchPositionUseCase(
                        shipmentId = shipmentId,
                        positionId = positionId,
                    )

                    this@DefaultShipmentPositionComponent.position = updatedPosition
                    stateUpdate(updatedPosition)
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrows if the coroutine itself has been cancelled
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }

            val error = result.exceptionOrNull() ?: return@launch

            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_shipmen_requests__errors__source_gk_system),
                    description = error.message.toString(),
                    onDismissRequest = { hideDialog() },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            getString(Res.string.features_shipment__ok),
                            { hideDialog() },
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Maps the domain position to its UI model and stores it in state. Callers set the cached
     * `position` themselves, normally just before calling this.
     */
    fun stateUpdate(position: ShipmentPosition) {
        updateState { state ->
            state.copy(position = UiShipmentPositionTypedMapper(position))
        }
    }

    /**
     * Changes state only; nothing is saved. `Manual` marks counts typed or inherited, and `Auto`
     * marks counts from a weight barcode.
     */
    fun updateCountedQuantity(
        countedQuantity: CountedQuantity?,
    ) {
        updateState { state ->
            state.copy(countedQuantity = countedQuantity)
        }
    }

    /**
     * The callers in this class always set both date error flags together.
     */
    fun setVeterinaryPositionProductionDateError(isError: Boolean) {
        updateState { state ->
            state.copy(isProductionDateError = isError)
        }
    }

    fun setVeterinaryPositionExpirationDateError(isError: Boolean) {
        updateState { state ->
            state.copy(isExpirationDateError = isError)
        }
    }

    /**
     * Inline, so `block` can suspend in the caller's coroutine. Loading is hidden even when
     * `block` throws or is cancelled.
     */
    private suspend inline fun <T> withLoading(block: suspend () -> T): T {
        return try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * A plain flag, not a counter: with overlapping work, the first `hideLoading` clears it for
     * all of them.
     */
    internal fun showLoading() {
        updateState { state ->
            state.copy(isLoading = true)
        }
    }

    internal fun hideLoading() {
        updateState { state ->
            state.copy(isLoading = false)
        }
    }

    /**
     * Launches `block` under `withLoading`. Every `Throwable`, cancellation included, is caught
     * and logged, then shown according to `showConfig`. A failure while showing is logged too, and
     * `onError` runs last with the original error.
     */
    private fun CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ) {
        launch {
            runCatching {
                withLoading {
                    block()
                }
            }.onFailure {
                Logger.e("", it)
            }.onFailure { error ->
                runCatching {
                    showError(
                        config = showConfig,
                        throwable = error,
                    )
                }.onFailure {
                    Logger.e("", it)
                }

                onError(error)
            }
        }
    }

    /**
     * Unlike the handlers above, any `CancellationException` is rethrown here: `ensureActive`
     * throws if the job is cancelled, and the explicit throw covers the rest. Other failures are
     * shown and passed to `onError` before the failed `Result` is returned.
     */
    private suspend fun runWithError(
        showConfig: ShowErrorConfig,
        onError: (throwable: Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ): Result<Unit> {
        val result = try {
            Result.success(block())
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation is passed on instead of being turned into a failure
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
                throw t
            }
            Result.failure(t)
        }
        return result
            .onFailure {
                showError(showConfig, it)
                onError(it)
            }
    }

    /**
     * Same as `runWithError`, but it returns the block's value and shows failures through
     * `legacyHandleGkError`, using the message that handler extracts.
     */
    private suspend fun <T> runWithErrorGk(
        showConfig: ShowErrorConfig,
        onError: (throwable: Throwable) -> Unit = {},
        block: suspend () -> T,
    ): Result<T> {
        val result = try {
            Result.success(block())
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation is passed on instead of being turned into a failure
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
                throw t
            }
            Result.failure(t)
        }
        return result
            .legacyHandleGkError { error ->
                showError(showConfig, error.throwable, error.errorMessage)
                onError(error.throwable)
            }
    }

    /**
     * Uses the exception's own message as the text.
     */
    internal suspend fun showError(config: ShowErrorConfig, throwable: Throwable) {
        showError(config, throwable, throwable.message)
    }

    /**
     * `Dialog` shows an untitled error dialog with the message. `SnackbarRetry` shows an error
     * snackbar whose single button, labelled with the OK string, passes the throwable to the
     * config's retry callback.
     */
    internal suspend fun showError(config: ShowErrorConfig, throwable: Throwable, errorMessage: String?) {
        when (config) {
            is ShowErrorConfig.Dialog -> showErrorDialog(message = errorMessage)
            is ShowErrorConfig.SnackbarRetry -> {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        description = errorMessage,
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getString(Res.string.features_shipment__ok),
                                onClick = { config.onRetryClick(throwable) }
                            ),
                        ),
                    )
                )
            }
        }
    }

    /**
     * The button closes the dialog before running the optional callback, and its text falls back
     * to the OK string.
     */
    private suspend fun showErrorDialog(
        message: String?,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        showDialog(
            BaseScreenComponent.DialogConfig.Error(
                description = message,
                title = title,
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = buttonText ?: getString(Res.string.features_shipment__ok),
                        onClick = {
                            hideDialog()
                            onButtonClicked?.invoke()
                        }
                    )
                )
            )
        )
    }

    /**
     * Each button hides the dialog before its own callback runs, so a callback that opens another
     * dialog is not closed by the hide. The second and third buttons are marked non-primary.
     */
    private fun showActionDialog(
        title: String? = null,
        message: String = "",
        firstButtonText: String,
        onFirstButtonClick: () -> Unit,
        secondButtonText: String,
        onSecondButtonClick: (() -> Unit)? = null,
        thirdButtonText: String,
        onThirdButtonClick: (() -> Unit)? = null,
    ) = showDialog(
        dialogConfig = BaseScreenComponent.DialogConfig.Empty(
            title = title,
            description = message,
            onDismissRequest = ::hideDialog,
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = firstButtonText,
                    onClick = {
                        hideDialog()
                        onFirstButtonClick()
                    }
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = secondButtonText,
                    onClick = {
                        hideDialog()
                        onSecondButtonClick?.invoke()
                    },
                    isPrimary = false
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = thirdButtonText,
                    onClick = {
                        hideDialog()
                        onThirdButtonClick?.invoke()
                    },
                    isPrimary = false
                ),
            )
        )
    )

    /**
     * Changes the cached position in place when it is of type `T` and pushes the result into
     * state; for any other type nothing happens.
     */
    private inline fun <reified T : ShipmentPosition> updatePositionWithState(update: T.() -> Unit) {
        (position as? T)?.let {
            it.update()
            stateUpdate(it)
        }
    }

    /**
     * Builds "+ <quantity> <unit>", using the weight formatter for KG and the quantity formatter
     * for every other unit.
     */
    private suspend fun getAddedQuantityMessage(quantity: Float, unit: ProductUnit): String {
        val unitName = getProductUnitName(unit)
        val formattedQuantity = if (unit == ProductUnit.KG) weightFormatter().format(quantity) else quantityFormatter().format(quantity)
        return "+ $formattedQuantity $unitName"
    }

    /**
     * The `when` expression covers all three units, so adding a `ProductUnit` value requires a new
     * branch here.
     */
    private fun getProductUnitName(unit: ProductUnit) = when (unit) {
        ProductUnit.ST -> getStringBlocking(Res.string.features_shipment__unit_st)
        ProductUnit.KG -> getStringBlocking(Res.string.features_shipment__unit_kg)
        ProductUnit.UP -> getStringBlocking(Res.string.features_shipment__unit_up)
    }

    /**
     * Base-class hook: the exception is mapped by `errorHandler` and shown as a dialog in a new
     * coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorDialog()
        }
    }
}
