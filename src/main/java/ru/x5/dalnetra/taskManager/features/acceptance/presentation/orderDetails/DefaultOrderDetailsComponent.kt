/*
 * Runs the order-details screen of acceptance. It keeps the latest OrderDetails in state, shows a
 * header, a filtered and sorted position list and filter chips, and turns taps and scans into
 * routes, snackbars, dialogs or a production-date bottom sheet. Data enters through the Init
 * intent: a subscription job stores each emitted OrderDetails and rebuilds the state, while
 * fetchPositions only asks for a load. Hardware scans become ScanResult intents and pass through
 * the barcode-type checks. The sheet's result returns as an EnterProductionDateResult intent.
 * Handlers that read orderDetails need a first emission, since reading the lateinit field before
 * then throws.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_barcode_box_success_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_barcode_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_barcode_plu_message
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__continue_without_printing
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__printed_documents
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__order_successfully_completed
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ready_state
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accept
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__after_editing_be_impossible
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__are_you_sure
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__can_not_calculate_without_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cancel
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cannot_count_without_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__corrected_quantity
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__counted_positions
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__counted_positions_of_total
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__counted_sum
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__datamatrix_missing
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__delivery_date
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__electronic_number
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__enter_barcode_manually
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__invalid_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__marked_alcohol_need_scan_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__marked_alcohol_quantity_change_prohibited
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__marked_alcohol_required_scan
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__marked_position_quantity_will_be_cleared
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__marked_product
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__packing_list_quantity
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_does_not_contain_in_doc
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_not_found_gk
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__quantity_change_prohibited
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__release
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__release_document
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__required_to_scan
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_datamatrix_for_marked_product
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_position_barcode
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__target_quantity
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vet_certificate
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__vet_quantity
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__waybill_number

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlin.math.pow
import kotlin.math.round

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderDetailsUiFilter
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderHeaderViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderPositionViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.UiTitleWithDescriptionData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.EnterProductionDateBottomSheetData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanControlCisesScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.DefaultEnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.CheckStatus
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.mapMarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CheckCisInfoCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.OrderDetails
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.PositionItemType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.CheckCisUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.ClearPositionCisesUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetBarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetBoxInfoUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.GetProductPluUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.IncomingReleaseUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.ItemSearchAffordancesUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.LoadPositionsOrderDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.LoadScanningTaskOrderDetailsUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.SetExpirationDateUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails.SubscribeOnOrderDetailsUseCase

/**
 * The base class gets an empty initial State and the onRoute callback, and every intent reaches
 * handleIntent. The route(...) calls in this class are how navigation leaves the screen. arrivalId
 * identifies the order in every use-case call below. The one exception is Init, which carries its
 * own id.
 */
internal class DefaultOrderDetailsComponent(
    componentContext: ComponentContext,
    private var arrivalId: Long,
    onRoute: (OrderDetailsComponent.Route) -> Unit,
) : DefaultScreenMviComponent<OrderDetailsComponent.Intent, OrderDetailsComponent.State, OrderDetailsComponent.Effect, OrderDetailsComponent.Route>(
    componentContext,
    OrderDetailsComponent.State(),
    onRoute,
), OrderDetailsComponent {

    /**
     * Resolved with Koin's lazy inject, so the recorder is looked up on first access. That happens
     * in the init block just below.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // Runs in the first init block, so lifecycle tracing starts as soon as the component is
        // constructed. It uses this runtime class as the screen identity.
        screenTelemetry.observeScreenLifecycle(
            componentContext,
            this::class,
        )
    }

    /**
     * All use cases come lazily from `scope`, so each is resolved on first use rather than at
     * construction. A missing binding therefore fails only when the matching handler first runs.
     */
    private val loadPositionsUseCase: LoadPositionsOrderDetailsUseCase by scope.inject()
    private val subscribeOnOrderDetailsUseCase: SubscribeOnOrderDetailsUseCase by scope.inject()
    private val getBarcodeTypeUseCase: GetBarcodeTypeUseCase by scope.inject()
    private val getBoxInfoUseCase: GetBoxInfoUseCase by scope.inject()
    private val loadScanningTaskUseCase: LoadScanningTaskOrderDetailsUseCase by scope.inject()
    private val getProductPluUseCase: GetProductPluUseCase by scope.inject()
    private val itemSearchAffordancesUseCase: ItemSearchAffordancesUseCase by scope.inject()
    private val checkCisUseCase: CheckCisUseCase by scope.inject()
    private val setExpirationDateUseCase: SetExpirationDateUseCase by scope.inject()
    private val clearPositionCisesUseCase: ClearPositionCisesUseCase by scope.inject()
    private val incomingReleaseUseCase: IncomingReleaseUseCase by scope.inject()

    /**
     * The scanner child gets its own child context under the key "scanHardware". Decompose child
     * keys must be unique within this component, and the slot below uses a different key.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))
    /**
     * The tag is the runtime simple class name, or an empty string when the class has no simple
     * name.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * Assigned only inside the subscription's collect in handleInitEvent. The click, scan, filter
     * and production-date handlers all read it and would throw
     * UninitializedPropertyAccessException if they ran before the first emission.
     */
    private lateinit var orderDetails: OrderDetails
    /**
     * Kept across emissions so that each new OrderDetails is rendered with the chip the user last
     * picked. Starts as ALL.
     */
    private var filterType = OrderDetailsUiFilter.FilterType.ALL
    /**
     * One instance is kept for the component's lifetime. Every scanned PLU is resolved to a
     * position through it in processPositionBarcode.
     */
    private var positionVisitResolver = PositionVisitResolver()
    /**
     * Holds the running subscription so that a repeated Init cancels the previous collection
     * before starting a new one. Without this, every screen start would add another collector
     * writing to orderDetails.
     */
    private var orderDetailsSubscriptionJob: Job? = null

    /**
     * Drives the production-date bottom sheet. checkCisSuspend opens it with activate, and the
     * child's callbacks close it with dismiss.
     */
    private val enterProductionDateNavigation = SlotNavigation<EnterProductionDateBottomSheetData>()

    /**
     * With serializer = null the slot configuration is not saved, so an open sheet is not restored
     * after state recreation. handleBackButton = true lets a back press close the sheet before it
     * reaches the screen. The child's initial State is copied field by field from the activation
     * config.
     */
    override val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>> =
        childSlot(
            source = enterProductionDateNavigation,
            serializer = null,
            key = "BottomSheetEnterProductionDatesSlot",
            handleBackButton = true,
        ) { config, componentContext ->
            DefaultEnterProductionDateComponent(
                componentContext = componentContext,
                initState = EnterProductionDateComponent.State(
                    positionId = config.positionId,
                    cis = config.cis,
                    ean = config.ean,
                    productName = config.productName,
                    plu = config.plu,
                ),
                onDismiss = { enterProductionDateNavigation.dismiss() },
                onProductionDateEntered = { positionId, scannedCis, scannedEan, productionDate ->
                    enterProductionDateNavigation.dismiss {
                        // The result is posted only in dismiss's completion callback, so the sheet
                        // is already closed when handleIntent runs it. The result then goes
                        // through handleEnterProductionDateResult and checkCis again, this time
                        // with the date.
                        postIntent(
                            OrderDetailsComponent.Intent.EnterProductionDateResult(
                                positionId = positionId,
                                scannedCis = scannedCis,
                                scannedEan = scannedEan,
                                productionDate = productionDate,
                            )
                        )
                    }
                },
            )
        }

    init {
        // Hardware events are collected only while the lifecycle is at repeatOnLifecycle's minimum
        // state (its default here). Collection stops when the lifecycle falls below that state and
        // restarts on return, so scans made while the screen is not active are not handled.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents
                    .collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }

        // isOneTime = false makes this run on every start, not just the first. Returning to the
        // screen therefore posts Init again, which restarts the subscription and asks for a fresh
        // load.
        lifecycle.doOnStart(isOneTime = false) {
            onStart()
        }
    }

    private fun onStart() {
        postIntent(OrderDetailsComponent.Intent.Init(arrivalId))
    }

    /**
     * Dispatches each intent to its handler. The OpenScan branch runs in a coroutine because
     * getString suspends and the route needs its three localized texts.
     */
    override fun handleIntent(intent: OrderDetailsComponent.Intent) {
        when (intent) {
            OrderDetailsComponent.Intent.Back -> handleBackEvent()
            is OrderDetailsComponent.Intent.Init -> handleInitEvent(intent)
            is OrderDetailsComponent.Intent.OpenScan -> launch {
                // The scanner route takes the screen title, the manual-entry caption and the
                // wrong-format message, all resolved before navigating.
                route(
                    OrderDetailsComponent.Route.OpenScan(
                        title = getString(Res.string.features_acceptance__scan_position_barcode),
                        manualEnterTitle = getString(Res.string.features_acceptance__enter_barcode_manually),
                        wrongBarcodeFormatMessage = getString(Res.string.features_acceptance__invalid_barcode),
                    )
                )
            }

            is OrderDetailsComponent.Intent.ScanResult -> handleScanResult(intent)
            is OrderDetailsComponent.Intent.PositionClick -> handlePositionClick(intent.positionId)
            is OrderDetailsComponent.Intent.PositionClearClick -> handlePositionClearClick(intent.positionId)
            is OrderDetailsComponent.Intent.FilterSelected -> handleFilterSelectedEvent(intent)
            is OrderDetailsComponent.Intent.Release -> handleRelease()
            is OrderDetailsComponent.Intent.OpenPrintReports -> route(
                OrderDetailsComponent.Route.OpenPrintReports(intent.incomingId)
            )
            is OrderDetailsComponent.Intent.EnterProductionDateResult -> handleEnterProductionDateResult(
                intent
            )
        }
    }

    /**
     * Posts the same Init intent with the stored arrivalId that onStart posts.
     */
    private fun handleInit() {
        postIntent(OrderDetailsComponent.Intent.Init(arrivalId))
    }

    /**
     * Back leaves the screen without any confirmation.
     */
    private fun handleBackEvent() {
        route(OrderDetailsComponent.Route.Back)
    }

    /**
     * Cancels any previous subscription first. The new job collects on the component's scope,
     * while the flow itself runs on Dispatchers.IO through flowOn.
     */
    private fun handleInitEvent(event: OrderDetailsComponent.Intent.Init) {
        orderDetailsSubscriptionJob?.cancel()
        orderDetailsSubscriptionJob = launch {
            // Subscribes with the id carried by the intent, not the arrivalId field.
            subscribeOnOrderDetailsUseCase(arrivalId = event.arrivalId)
                .flowOn(Dispatchers.IO)
                .collect { details ->
                    orderDetails = details
                    // Every emission replaces orderDetails and rebuilds the toolbar, header, list
                    // and chips together, using the filter currently stored in filterType.
                    setData(orderDetails = details, filter = filterType)
                }
        }

        // Only asks for positions to be loaded; its return value is not used. The screen is filled
        // from whatever the subscription emits.
        fetchPositions()
    }

    /**
     * A failure anywhere in the handling shows a retry snackbar, and retrying re-runs the whole
     * handling with the same barcode event. The loading flag is on while the type lookup and the
     * chosen branch run.
     */
    private fun handleScanResult(event: OrderDetailsComponent.Intent.ScanResult) {
        val barcode = event.barcode

        launchWithErrorLoading(
            ShowErrorConfig.SnackbarRetry { handleScanResult(event) }
        ) {
            // The type is looked up from the raw barcode value. ALCOHOL_BOX and ALCOHOL_STAMP are
            // handled here, and every other result goes to processPositionBarcode with the type
            // passed on. A null type also goes there.
            when (val barcodeType = getBarcodeTypeUseCase(barcode.value)) {
                GKBarcodeType.ALCOHOL_BOX -> processBoxBarcode(barcode)
                // A single stamp is not counted here: the user is asked for the product's barcode.
                GKBarcodeType.ALCOHOL_STAMP -> launch {
                    postMessage(SnackbarMessage(getString(Res.string.features_acceptance__scan_barcode_plu_message)))
                }
                else -> processPositionBarcode(barcode, barcodeType)
            }
        }
    }

    /**
     * Decides what a scanned alcohol box leads to, using the box info loaded for this arrival.
     */
    private suspend fun processBoxBarcode(barcode: UiBarcode) {
        val boxInfo = getBoxInfoUseCase(arrivalId, barcode.value)
        // The raw check status from the box info is mapped to CheckStatus before the comparisons
        // below.
        val checkStatus = CheckStatus.of(boxInfo.checkStatus)
        // A box with no PLU, a virtual box or a box with a violation cannot be accepted here.
        if (boxInfo.plu == null || boxInfo.isVirtual || checkStatus == CheckStatus.VIOLATION) {
            // The message is posted in a separate coroutine because getString suspends. It may
            // therefore appear after this function and the loading wrapper have finished.
            launch { postMessage(SnackbarMessage(getString(Res.string.features_acceptance__scan_barcode_message))) }
        } else if (checkStatus == CheckStatus.SUCCESS) {
            launch { postMessage(SnackbarMessage(getString(Res.string.features_acceptance__scan_barcode_box_success_message))) }
        } else {
            // The box opens on the position with its PLU, once its scanning task is loaded.
            val position = orderDetails.positions.find { it.plu == boxInfo.plu } ?: return
            // The scanning task is loaded and awaited before navigating. If it throws, the error
            // config handles it and no navigation happens. If no position has the box's PLU, the
            // function has already returned above with no message.
            loadScanningTaskUseCase(arrivalId, position.id, boxInfo.id)
            // The route carries the arrival, position and box ids, the same three used for the
            // scanning-task load.
            route(OrderDetailsComponent.Route.OpenAlcoholPackageAcceptance(arrivalId, position.id, boxInfo.id))
        }
    }

    /**
     * Only DetectedBarcode events are turned into ScanResult intents, and every other event is
     * ignored. A hardware scan therefore follows exactly the same path as any other ScanResult
     * intent.
     */
    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> postIntent(
                OrderDetailsComponent.Intent.ScanResult(
                    UiBarcode(
                        event.barcode.value,
                        event.barcode.format.mapUiBarcodeFormat(),
                        false
                    )
                )
            )

            else -> Unit
        }
    }

    /**
     * Uses first, so an id that is not in the current orderDetails throws NoSuchElementException
     * instead of doing nothing.
     */
    private fun handlePositionClick(id: String) {
        val position = orderDetails.positions.first { it.id == id }

        when (position.itemType) {
            // Ordinary alcohol always opens alcohol acceptance, whatever its quantities or
            // affordances.
            PositionItemType.ALCOHOL -> {
                route(
                    OrderDetailsComponent.Route.OpenAlcoholAcceptance(
                        arrivalId = arrivalId,
                        id = id
                    )
                )
            }

            // Marked alcohol cannot be opened by a tap. The user gets a snackbar telling them to
            // scan it, with the product name and PLU filled in.
            PositionItemType.MARKABLE_ALCOHOL -> {
                launch {
                    postMessage(
                        SnackbarMessage(
                            message = getMarkedAlcoholRequiredScanMessage(
                                productName = position.itemName,
                                productPlu = position.plu,
                            ),
                            title = getString(Res.string.features_acceptance__required_to_scan)
                        )
                    )
                }
            }

            else -> {
                // A position counts as a marked product when any of its raw affordance strings
                // maps to ADD_CIS.
                val isMarkedProduct = position.affordances
                    .any { Affordance.of(it) == Affordance.ADD_CIS }

                if (isMarkedProduct) {
                    // When control scanning is required, the outcome depends on how many control
                    // codes are required. For example, with required = 1 and corrected 2f it opens
                    // acceptance; with required = 1 and corrected null (treated as 0f) it opens
                    // the control scan. With required = 3 it always opens the control scan.
                    if (position.isControlCisScanRequired) {
                        if (position.controlCisRequiredQuantity == 1) {
                            if ((position.correctedQuantity ?: 0f) > 0f) {
                                route(OrderDetailsComponent.Route.OpenAcceptance(id))
                            } else {
                                // scannedCis is null because a tap has not scanned anything. The
                                // scanned and required counts come from the position.
                                val data = MarkedProductScanControlCisesScreenData(
                                    arrivalId = arrivalId,
                                    positionId =  position.id,
                                    productName =  position.itemName,
                                    plu =  position.plu,
                                    scannedQuantity = position.controlCisScannedQuantity,
                                    requiredQuantity = position.controlCisRequiredQuantity,
                                    scannedCis = null,
                                )
                                route(OrderDetailsComponent.Route.OpenControlScan(data))
                            }
                        } else {
                            val data = MarkedProductScanControlCisesScreenData(
                                arrivalId = arrivalId,
                                positionId =  position.id,
                                productName =  position.itemName,
                                plu =  position.plu,
                                scannedQuantity = position.controlCisScannedQuantity,
                                requiredQuantity = position.controlCisRequiredQuantity,
                                scannedCis = null,
                            )
                            route(OrderDetailsComponent.Route.OpenControlScan(data))
                        }
                    } else {
                        // Without control scanning, an UPDATE affordance sends the user straight
                        // to acceptance. Otherwise the marked-product screen opens with no
                        // barcode, only the PLU.
                        val isEditAfterSingleScan = position.affordances.any {
                            Affordance.of(it) == Affordance.UPDATE
                        }
                        if (isEditAfterSingleScan) {
                            route(OrderDetailsComponent.Route.OpenAcceptance(id))
                        } else {
                            route(
                                OrderDetailsComponent.Route.OpenMarkedProduct(
                                    id = position.id,
                                    barcode = null,
                                    plu = position.plu,
                                )
                            )
                        }
                    }
                } else {
                    // A position that is not a marked product opens plain acceptance.
                    route(OrderDetailsComponent.Route.OpenAcceptance(id))
                }
            }
        }
    }

    /**
     * The positive-button callback is the only path to clearPositionCises; cancelling leaves the
     * position untouched. All four dialog texts are resolved before the dialog is shown.
     */
    private fun handlePositionClearClick(positionId: String) {
        runBlocking {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.features_acceptance__are_you_sure),
                        message = getString(Res.string.features_acceptance__marked_position_quantity_will_be_cleared),
                        positiveButtonText = getString(Res.string.features_acceptance__ok),
                        negativeButtonText = getString(Res.string.features_acceptance__cancel).uppercase(),
                    ),
                    onPositiveButtonClicked = { clearPositionCises(positionId) }
                )
            )
        }
    }

    /**
     * Stores the new filter first so that later emissions keep it. Then only the list and chips
     * are rebuilt; the header and toolbar stay as they were.
     */
    private fun handleFilterSelectedEvent(event: OrderDetailsComponent.Intent.FilterSelected) {
        filterType = event.type
        updateFilter(orderDetails, filterType)
    }

    /**
     * Release happens only from the positive button, because editing is not possible after
     * release. Cancelling does nothing.
     */
    private fun handleRelease() {
        runBlocking {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.features_acceptance__release_document),
                        message = getString(Res.string.features_acceptance__after_editing_be_impossible),
                        positiveButtonText = getString(Res.string.features_acceptance__release),
                        negativeButtonText = getString(Res.string.features_acceptance__cancel).uppercase(
                        ),
                    ),
                    onPositiveButtonClicked = { release() }
                )
            )
        }
    }

    /**
     * The position is looked up again by id in the latest orderDetails. The check therefore uses
     * current data, and first throws if the position has disappeared since the sheet opened.
     */
    private fun handleEnterProductionDateResult(event: OrderDetailsComponent.Intent.EnterProductionDateResult) {
        val position = orderDetails.positions.first { it.id == event.positionId }

        checkCis(event.scannedCis, event.scannedEan, position, event.productionDate)
    }

    /**
     * The non-suspending entry point used after the date sheet. It adds loading and a retry
     * snackbar whose retry repeats the check with the same cis, ean, position and date.
     */
    private fun checkCis(
        cis: String?,
        ean: String?,
        position: Position,
        productionDate: LocalDate? = null,
    ) {
        launchWithErrorLoading(
            ShowErrorConfig.SnackbarRetry { checkCis(cis, ean, position, productionDate) }
        ) {
            checkCisSuspend(cis, ean, position, productionDate)
        }
    }

    /**
     * The print dialog is shown only after incomingReleaseUseCase returns without throwing. On
     * failure the retry snackbar re-runs the whole release.
     */
    private fun release() {
        launchWithErrorLoading(
            ShowErrorConfig.SnackbarRetry { release() }
        ) {
            incomingReleaseUseCase(arrivalId)
            showPrintConfirmation()
        }
    }

    /**
     * Offers printing after a completed release: the positive button opens print reports, the
     * negative one goes back.
     */
    private suspend fun showPrintConfirmation() {
        // Both buttons leave the screen. The positive one routes to print reports for this
        // arrival, and the negative one routes back.
        showDialog(
            Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = getString(Res.string.features_acceptance__ready_state),
                    message = getString(Res.string.features_acceptance__order_successfully_completed),
                    positiveButtonText = getString(Res.string.features_acceptance__printed_documents),
                    negativeButtonText = getString(Res.string.features_acceptance__continue_without_printing),
                ),
                onPositiveButtonClicked = { route(OrderDetailsComponent.Route.OpenPrintReports(arrivalId)) },
                onNegativeButtonClicked = { route(OrderDetailsComponent.Route.Back) },
            )
        )
    }

    /**
     * Rebuilds only the list and chips from the passed details and filter, leaving the other state
     * fields as they were.
     */
    private fun updateFilter(
        orderDetails: OrderDetails,
        filter: OrderDetailsUiFilter.FilterType,
    ) {
        updateState { state ->
            state.copy(
                positionsList = createOrderPositionViewDataList(
                    positions = orderDetails.positions,
                    filter = filter
                ),
                filters = createFilterChips(orderDetails, filter),
            )
        }
    }

    /**
     * Only calls the use case. Nothing on this screen is updated from its result, and a failure
     * shows a retry snackbar for the same position.
     */
    private fun clearPositionCises(positionId: String) {
        launchWithErrorLoading(
            ShowErrorConfig.SnackbarRetry { clearPositionCises(positionId) }
        ) {
            clearPositionCisesUseCase(arrivalId, positionId)
        }
    }

    /**
     * Handles every barcode type other than box and stamp. It finds the product's PLU, resolves it
     * to a position, then branches on the item type and, for marked alcohol, on the barcode type.
     */
    private suspend fun processPositionBarcode(
        barcode: UiBarcode,
        gkBarcodeType: GKBarcodeType?,
    ) {
        // A null PLU means the barcode is not known for this arrival. The user gets the not-found
        // snackbar and nothing else happens.
        val plu = getProductPluUseCase(arrivalId = arrivalId, barcode = barcode.value)

        if (plu == null) {
            launch {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_acceptance__product_not_found_gk)
                    )
                )
            }
            return
        }

        // If the PLU is known but resolves to no position, the snackbar below names the PLU that
        // is not in the document.
        val position = positionVisitResolver.resolvePosition(plu, orderDetails.positions)

        if (position == null) {
            launch {
                postMessage(
                    SnackbarMessage(
                        message = getString(
                            Res.string.features_acceptance__product_does_not_contain_in_doc,
                            plu
                        )
                    )
                )
            }
            return
        }

        when (position.itemType) {
            // Ordinary alcohol opens alcohol acceptance for the resolved position, whichever
            // barcode type was scanned.
            PositionItemType.ALCOHOL -> {
                route(
                    OrderDetailsComponent.Route.OpenAlcoholAcceptance(
                        arrivalId = arrivalId,
                        id = position.id
                    )
                )
            }

            PositionItemType.MARKABLE_ALCOHOL -> {
                when (gkBarcodeType) {
                    // For a label scan, affordances are requested with the scanned value as ean
                    // and rescan = false. Strings that map to null are dropped before the checks
                    // below.
                    GKBarcodeType.LABEL -> {
                        val affordanceStrings = itemSearchAffordancesUseCase(
                            arrivalId = arrivalId,
                            plu = position.plu,
                            ean = barcode.value,
                            rescan = false,
                        )
                        val affordances = affordanceStrings
                            .mapNotNull { mapMarkedAlcoholPositionAction(it) }

                        // No usable action means the quantity cannot be changed, so only a
                        // snackbar is shown.
                        if (affordances.isEmpty()) {
                            launch {
                                postMessage(
                                    SnackbarMessage(
                                        message = getMarkedAlcoholQuantityChangeProhibited(
                                            productName = position.itemName,
                                            productPlu = position.plu,
                                        ),
                                        title = getString(Res.string.features_acceptance__quantity_change_prohibited),
                                    )
                                )
                            }
                        } else {
                            // Exactly one action that is ADD_CIS opens a dialog. For example,
                            // [ADD_CIS] shows the dialog and [ADD_CIS, UPDATE] routes instead.
                            // Only the positive "DataMatrix missing" button has a handler, which
                            // calls dataMatrixMissing; no negative handler is passed.
                            if (affordances.size == 1 && affordances.contains(MarkedAlcoholPositionAction.ADD_CIS)) {
                                runBlocking {
                                    showDialog(
                                        Dialog.Confirmation(
                                            config = DialogConfig.Confirmation(
                                                title = getString(Res.string.features_acceptance__marked_product),
                                                message = getString(Res.string.features_acceptance__scan_datamatrix_for_marked_product),
                                                positiveButtonText = getString(Res.string.features_acceptance__datamatrix_missing),
                                                negativeButtonText = getString(Res.string.features_acceptance__accept).uppercase(),
                                            ),
                                            onPositiveButtonClicked = { dataMatrixMissing(position, barcode) },
                                        )
                                    )
                                }
                            } else {
                                // positionActions gets the raw strings, not the mapped list, so
                                // the next screen also receives strings that mapped to null.
                                route(
                                    OrderDetailsComponent.Route.OpenMarkedAlcoholAcceptance(
                                        MarkedAlcoholAcceptanceScreenData(
                                            arrivalId = arrivalId,
                                            positionId = position.id,
                                            plu = position.plu,
                                            name = position.itemName,
                                            unit = position.unitOfMeasureCode,
                                            orderQuantity = position.targetQuantity,
                                            tnQuantity = position.packingListQuantity,
                                            acceptedQuantity = position.correctedQuantity,
                                            barcodeValue = barcode.value,
                                            isScannedDataMatrix = false,
                                            positionActions = affordanceStrings.orEmpty(),
                                        ),
                                    )
                                )
                            }
                        }
                    }

                    GKBarcodeType.TOBACCO_CIS -> {
                        // Here the position's PLU is sent as ean, not the scanned value. The
                        // result is treated as nullable.
                        val affordanceStrings = itemSearchAffordancesUseCase(
                            arrivalId = arrivalId,
                            plu = position.plu,
                            ean = position.plu,
                            rescan = false,
                        )
                        val affordances = affordanceStrings
                            ?.mapNotNull { mapMarkedAlcoholPositionAction(it) }

                        // Only a non-null, empty result shows the prohibited snackbar. A null
                        // result skips the check and still routes: null goes to the route below,
                        // and an empty list goes to the snackbar.
                        if (affordances != null && affordances.isEmpty()) {
                            launch {
                                postMessage(
                                    SnackbarMessage(
                                        message = getMarkedAlcoholQuantityChangeProhibited(
                                            productName = position.itemName,
                                            productPlu = position.plu,
                                        ),
                                        title = getString(Res.string.features_acceptance__quantity_change_prohibited),
                                    )
                                )
                            }
                        } else {
                            // Unlike the LABEL branch, this route marks the scanned code as a
                            // DataMatrix (isScannedDataMatrix = true).
                            route(
                                OrderDetailsComponent.Route.OpenMarkedAlcoholAcceptance(
                                    MarkedAlcoholAcceptanceScreenData(
                                        arrivalId = arrivalId,
                                        positionId = position.id,
                                        plu = position.plu,
                                        name = position.itemName,
                                        unit = position.unitOfMeasureCode,
                                        orderQuantity = position.targetQuantity,
                                        tnQuantity = position.packingListQuantity,
                                        acceptedQuantity = position.correctedQuantity,
                                        barcodeValue = barcode.value,
                                        isScannedDataMatrix = true,
                                        positionActions = affordanceStrings.orEmpty(),
                                    ),
                                )
                            )
                        }
                    }

                    else -> {
                        // Any other barcode type for marked alcohol gets only the "scan required"
                        // snackbar.
                        launch {
                            postMessage(
                                SnackbarMessage(
                                    message = getMarkedAlcoholRequiredScanMessage(
                                        productName = position.itemName,
                                        productPlu = position.plu,
                                    ),
                                    title = getString(Res.string.features_acceptance__required_to_scan)
                                )
                            )
                        }
                    }
                }

            }

            else -> {
                // Uses the same ADD_CIS test as handlePositionClick to decide whether the position
                // is a marked product.
                val isMarkedProduct = position.affordances
                    .any { Affordance.of(it) == Affordance.ADD_CIS }

                if (isMarkedProduct) {
                    // The barcode format decides which argument gets the value. DATA_MATRIX is
                    // passed as cis and EAN_13 as ean; any other format gets a snackbar and no
                    // check.
                    if (barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                        checkCisSuspend(cis = barcode.value, ean = null, position = position)
                    } else if (barcode.format == UiBarcodeFormat.EAN_13) {
                        checkCisSuspend(cis = null, ean = barcode.value, position = position)
                    } else {
                        launch {
                            postMessage(
                                SnackbarMessage(
                                    message = getMarkedAlcoholNeedScanDataMatrixMessage(
                                        productName = position.itemName,
                                        productPlu = position.plu,
                                    ),
                                    title = getString(Res.string.features_acceptance__cannot_count_without_datamatrix)
                                )
                            )
                        }
                    }
                } else {
                    // A position that is not a marked product opens plain acceptance, whatever
                    // format was scanned.
                    route(
                        OrderDetailsComponent.Route.OpenAcceptance(
                            id = position.id
                        )
                    )
                }
            }
        }
    }

    /**
     * Checks a scanned code against the position and then routes. The local ean stays null when
     * only a DataMatrix was scanned, even though the use case receives the PLU in its place. The
     * branching below therefore depends on whether an EAN was actually scanned.
     */
    private suspend fun checkCisSuspend(
        cis: String?,
        ean: String?,
        position: Position,
        productionDate: LocalDate? = null,
    ) {
        // ean falls back to the position's PLU only for this call. dataMatrix is passed as given
        // and may be null.
        val result = checkCisUseCase(
            arrivalId = arrivalId,
            positionId = position.id,
            ean = ean ?: position.plu,
            productionDate = productionDate,
            dataMatrix = cis,
        )

        // A date entered in the sheet comes back through EnterProductionDateResult and calls
        // checkCis again with productionDate set.
        if (result.infoCode == CheckCisInfoCode.NEED_PRODUCTION_DATE) {
            // The sheet gets the original cis and ean, so ean may be null here. The same values
            // return in the result intent, and the second pass takes the same ean or cis branch as
            // the first.
            enterProductionDateNavigation.activate(
                EnterProductionDateBottomSheetData(
                    positionId = position.id,
                    cis = cis,
                    ean = ean,
                    productName = position.itemName,
                    plu = position.plu,
                )
            )
            return
        }

        // Without a scanned EAN the result drives the route, so control-scan flags and affordances
        // come from the check result rather than the position.
        if (ean == null) {
            if (result.isControlCisScanRequired) {
                // The single-code test reads the position's required quantity, while the
                // control-scan screen below gets its counts from the result.
                if (position.controlCisRequiredQuantity == 1) {
                    route(OrderDetailsComponent.Route.OpenAcceptance(position.id))
                } else {
                    val data = MarkedProductScanControlCisesScreenData(
                        arrivalId = arrivalId,
                        positionId =  position.id,
                        productName =  position.itemName,
                        plu =  position.plu,
                        scannedQuantity = result.controlCisScannedQuantity,
                        requiredQuantity = result.controlCisRequiredQuantity,
                        scannedCis = null,
                    )
                    route(OrderDetailsComponent.Route.OpenControlScan(data))
                }
            } else {
                // Checks in this order: an UPDATE affordance opens acceptance; otherwise the
                // result's isEditAfterSingleScan opens the marked-product screen; otherwise an
                // ADD_CIS affordance opens it too; otherwise acceptance opens. For example,
                // affordances [ADD_CIS] with isEditAfterSingleScan false opens the marked-product
                // screen.
                val isEditAfterSingleScan = result.affordances.any {
                    Affordance.of(it) == Affordance.UPDATE
                }

                if (isEditAfterSingleScan) {
                    route(OrderDetailsComponent.Route.OpenAcceptance(position.id))
                } else {
                    if (result.isEditAfterSingleScan) {
                        route(
                            OrderDetailsComponent.Route.OpenMarkedProduct(
                                id = position.id,
                                barcode = null,
                                plu = position.plu,
                            )
                        )
                    } else {
                        val isAddCis = result.affordances.any { Affordance.of(it) == Affordance.ADD_CIS }
                        if (isAddCis) {
                            route(
                                OrderDetailsComponent.Route.OpenMarkedProduct(
                                    id = position.id,
                                    barcode = null,
                                    plu = position.plu,
                                )
                            )
                        } else {
                            route(OrderDetailsComponent.Route.OpenAcceptance(position.id))
                        }
                    }
                }
            }
        } else {
            // An entered date becomes midnight of that day, and no date passes null. The
            // expiration date is saved against the scanned EAN before navigating, so a failure
            // here stops the route.
            setExpirationDateUseCase(
                productionDate = productionDate?.atTime(LocalTime(0, 0, 0)),
                arrivalId = arrivalId,
                barcode = ean,
            )
            route(OrderDetailsComponent.Route.OpenAcceptance(position.id))
        }
    }

    /**
     * Runs after the user confirms there is no DataMatrix. It has its own loading flag and a retry
     * snackbar that repeats the call with the same position and barcode.
     */
    private fun dataMatrixMissing(position: Position, barcode: UiBarcode) {
        launchWithErrorLoading(
            ShowErrorConfig.SnackbarRetry { dataMatrixMissing(position, barcode) }
        ) {
            // Affordances are fetched again as a rescan, because the user confirmed there is no
            // DataMatrix.
            val affordanceStrings = itemSearchAffordancesUseCase(
                arrivalId = arrivalId,
                plu = position.plu,
                ean = barcode.value,
                rescan = true,
            )
            // Here the result is used without a null check, and the mapped list is used only to
            // pick the branch.
            val affordances = affordanceStrings.mapNotNull { mapMarkedAlcoholPositionAction(it) }
            if (affordances.isEmpty()) {
                // No usable action means the quantity cannot be changed, which is the same outcome
                // as the first scan.
                launch {
                    postMessage(
                        SnackbarMessage(
                            message = getMarkedAlcoholQuantityChangeProhibited(position.itemName, position.plu),
                            title = getString(Res.string.features_acceptance__quantity_change_prohibited),
                        )
                    )
                }
            } else if (affordances.size == 1 && affordances.contains(MarkedAlcoholPositionAction.ADD_CIS)) {
                // Still only ADD_CIS without a DataMatrix: the position cannot be counted.
                launch {
                    postMessage(
                        SnackbarMessage(
                            message = getMarkedAlcoholNeedScanDataMatrixMessage(position.itemName, position.plu),
                            title = getString(Res.string.features_acceptance__can_not_calculate_without_datamatrix),
                        )
                    )
                }
            } else {
                // Any other set of actions opens marked-alcohol acceptance with the raw strings
                // and isScannedDataMatrix = false.
                route(
                    OrderDetailsComponent.Route.OpenMarkedAlcoholAcceptance(
                        MarkedAlcoholAcceptanceScreenData(
                            arrivalId = arrivalId,
                            positionId = position.id,
                            plu = position.plu,
                            name = position.itemName,
                            unit = position.unitOfMeasureCode,
                            orderQuantity = position.targetQuantity,
                            tnQuantity = position.packingListQuantity,
                            acceptedQuantity = position.correctedQuantity,
                            barcodeValue = barcode.value,
                            isScannedDataMatrix = false,
                            positionActions = affordanceStrings,
                        ),
                    )
                )
            }
        }
    }

    /**
     * Formats the "quantity change prohibited" text from the product name (empty when null) and
     * the PLU. It runs inside runBlocking so it can be called from non-suspending code.
     */
    fun getMarkedAlcoholQuantityChangeProhibited(
        productName: String?,
        productPlu: String,
    ): String = runBlocking {
        getString(
            Res.string.features_acceptance__marked_alcohol_quantity_change_prohibited,
            productName.orEmpty(),
            productPlu
        )
    }

    /**
     * Same pattern for the "scan required" text shown on a tap or an unsupported barcode type for
     * marked alcohol.
     */
    fun getMarkedAlcoholRequiredScanMessage(
        productName: String?,
        productPlu: String,
    ): String = runBlocking {
        getString(
            Res.string.features_acceptance__marked_alcohol_required_scan,
            productName.orEmpty(),
            productPlu
        )
    }

    /**
     * Same pattern for the "need to scan DataMatrix" text, used both for unsupported formats and
     * when only ADD_CIS is left after a rescan.
     */
    fun getMarkedAlcoholNeedScanDataMatrixMessage(
        productName: String?,
        productPlu: String,
    ): String = runBlocking {
        getString(
            Res.string.features_acceptance__marked_alcohol_need_scan_datamatrix,
            productName.orEmpty(),
            productPlu
        )
    }

    /**
     * A failed load shows a snackbar whose retry calls this again. A successful load has no direct
     * effect here.
     */
    private fun fetchPositions() {
        launchWithErrorLoading(
            ShowErrorConfig.SnackbarRetry { fetchPositions() }
        ) {
            loadPositionsUseCase(arrivalId)
        }
    }

    /**
     * Rebuilds the whole screen state. The toolbar title puts "№" before the order number, so
     * order number 4512 shows as "№4512".
     */
    private fun setData(orderDetails: OrderDetails, filter: OrderDetailsUiFilter.FilterType) {
        updateState { state ->
            state.copy(
                toolbarTitle = "№${orderDetails.orderNumber}",
                headerData = createOrderHeaderViewData(orderDetails = orderDetails),
                positionsList = createOrderPositionViewDataList(
                    positions = orderDetails.positions,
                    filter = filter
                ),
                filters = createFilterChips(orderDetails, filter),
            )
        }
    }

    /**
     * The supplier falls back to "—" when missing. The other rows are always built in the order
     * delivery date, counted sum, counted positions, waybill and electronic number, and the two
     * numbers are trimmed when present.
     */
    private fun createOrderHeaderViewData(orderDetails: OrderDetails): OrderHeaderViewData {
        val supplierName = orderDetails.supplierName ?: "—"
        val alcoholCode = orderDetails.alcoholCode
        val vetStatusText = orderDetails.veterinaryStatus
        val vetStatusType = orderDetails.veterinaryStatusType
        val additionalData = listOf(
            UiTitleWithDescriptionData(
                title = runBlocking { getString(Res.string.features_acceptance__delivery_date) },
                description = LocalDateTimeFormat.dd_MM_yyyy.format(
                    orderDetails.deliveryDateTime.date
                )
            ),
            UiTitleWithDescriptionData(
                title = runBlocking { getString(Res.string.features_acceptance__counted_sum) },
                description = getCountedSum(positions = orderDetails.positions),
                status = UiTitleWithDescriptionData.Status.SPECIAL,
            ),
            UiTitleWithDescriptionData(
                title = runBlocking { getString(Res.string.features_acceptance__counted_positions) },
                description = countedPositions(orderDetails = orderDetails),
            ),
            UiTitleWithDescriptionData(
                title = runBlocking { getString(Res.string.features_acceptance__waybill_number) },
                description = orderDetails.waybillNumber?.trim()
            ),
            UiTitleWithDescriptionData(
                title = runBlocking { getString(Res.string.features_acceptance__electronic_number) },
                description = orderDetails.electronicNumber?.trim(),
            ),
        )

        return OrderHeaderViewData(
            supplier = supplierName,
            alcoholType = alcoholCode,
            vetStatusType = vetStatusType,
            vetStatus = vetStatusText,
            dataList = additionalData,
        )
    }

    private fun countedPositions(orderDetails: OrderDetails): String {
        // Only a corrected quantity above zero counts. For example, corrected values 2f, null and
        // 0f give 1 of 3.
        val counted = orderDetails.positions.count { (it.correctedQuantity ?: 0f) > 0f }
        return runBlocking {
            getString(
                Res.string.features_acceptance__counted_positions_of_total,
                counted,
                orderDetails.positions.size
            )
        }
    }

    /**
     * Sums corrected and target quantities, treating null as 0. Both sums use the default count =
     * 0, so they are rounded to whole numbers but keep Float's ".0". For example, corrected 1.4
     * and 2.2 with targets 5 and 5 give "4.0 / 10.0". An empty list gives "—".
     */
    private fun getCountedSum(positions: List<Position>): String {
        return if (positions.isEmpty()) "—" else {
            val counted = positions
                .map { it.correctedQuantity ?: 0f }.sum()
            val total = positions
                .map { it.targetQuantity ?: 0f }.sum()

            val countedPartText = counted.toStringWithDecimalSymbols()
            val totalPartText = total.toStringWithDecimalSymbols()

            "$countedPartText / $totalPartText"
        }
    }

    // Rounds to [count] decimal places; optionally drops trailing zeros and the dangling separator.
    fun Float?.toStringWithDecimalSymbols(
        count: Int = 0,
        isCutDecimalZero: Boolean = false,
    ): String? {
        // A null receiver returns null; otherwise the value is scaled, rounded and scaled back.
        // With count = 2, 3.14159 becomes round(314.159) / 100 = 3.14. kotlin.math.round breaks
        // ties to the even number, so 2.5 with count 0 gives "2.0".
        if (this == null) return null
        // Counts 0 to 3 use fixed multipliers. Larger counts compute 10^count in Double and
        // convert it to Float.
        val multiplier = when (count) {
            0 -> 1f
            1 -> 10f
            2 -> 100f
            3 -> 1000f
            else -> 10.0.pow(count).toFloat()
        }
        val rounded = round(this * multiplier) / multiplier
        val value = rounded.toString()
        // Trailing zeros are cut only when asked and count > 0. For example, 2f with count = 1
        // gives "2.0", which becomes "2".
        return if (isCutDecimalZero && count > 0) cutDecimalZero(value) else value
    }

    /**
     * Removes trailing '0' characters, then one trailing '.'. For example, "2.50" becomes "2.5"
     * and "3.0" becomes "3". The input must be non-empty and must not consist only of zeros, or
     * the indexing fails. Its only caller passes a Float's toString.
     */
    private fun cutDecimalZero(value: String): String {
        var result = value
        while (result[result.length - 1] == '0') {
            result = result.substring(0, result.length - 1)
        }
        return if (result[result.length - 1] == '.') {
            result.substring(0, result.length - 1)
        } else {
            result
        }
    }

    /**
     * Filters by the selected chip, builds one row per position, then sorts by status in the order
     * EXCEPTION, WARNING, SUCCESS, none. sortedBy is stable, so positions keep their document
     * order within each group.
     */
    private fun createOrderPositionViewDataList(
        positions: List<Position>,
        filter: OrderDetailsUiFilter.FilterType,
    ): List<OrderPositionViewData> =
        positions
            .filter { shouldIncludePosition(it, filter) }
            .map { position ->
                OrderPositionViewData(
                    id = position.id,
                    name = position.itemName,
                    plu = runBlocking { getString(Res.string.features_acceptance__plu, position.plu) },
                    isAlcohol = position.itemType == PositionItemType.ALCOHOL,
                    vetStatusType = if ((position.veterinaryCertificateQuantity ?: 0f) > 0f) {
                        // The vet badge appears only when the certificate quantity is above zero,
                        // so null and 0f both leave it empty.
                        VeterinaryStatusType.EXIST
                    } else null,
                    vetStatus = if ((position.veterinaryCertificateQuantity ?: 0f) > 0f) {
                        // The quantity rows below show the raw Float text, such as "5.0", and do
                        // not use toStringWithDecimalSymbols.
                        runBlocking { getString(Res.string.features_acceptance__vet_certificate) }
                    } else null,
                    dataList = listOf(
                        UiTitleWithDescriptionData(
                            title = runBlocking { getString(Res.string.features_acceptance__target_quantity) },
                            description = position.targetQuantity?.toString(),
                            unit = position.unitOfMeasureCode
                        ),
                        UiTitleWithDescriptionData(
                            title = runBlocking { getString(Res.string.features_acceptance__packing_list_quantity) },
                            description = position.packingListQuantity?.toString(),
                            unit = position.unitOfMeasureCode
                        ),
                        UiTitleWithDescriptionData(
                            title = runBlocking { getString(Res.string.features_acceptance__vet_quantity) },
                            description = position.veterinaryCertificateQuantity?.toString(),
                            unit = position.unitOfMeasureCode
                        ),
                        UiTitleWithDescriptionData(
                            title = runBlocking { getString(Res.string.features_acceptance__corrected_quantity) },
                            description = position.correctedQuantity?.toString(),
                            unit = position.unitOfMeasureCode,
                            status = getCountedStatus(
                                position.correctedQuantity,
                                position.packingListQuantity,
                                position.targetQuantity,
                            ),
                        ),
                    ),
                    status = getPositionStatus(
                        position.correctedQuantity,
                        position.packingListQuantity,
                        position.targetQuantity
                    ),
                    isChecked = position.isChecked,
                    isClearAvailable = position.isCisesNullifyAvailable,
                )
            }
            .sortedBy { positionViewData ->
                when (positionViewData.status) {
                    OrderPositionViewData.Status.EXCEPTION -> 0
                    OrderPositionViewData.Status.WARNING -> 1
                    OrderPositionViewData.Status.SUCCESS -> 2
                    null -> 3
                }
            }

    /**
     * NOT_COUNTED keeps only positions with a null corrected quantity, so a corrected quantity of
     * 0f counts as counted. DISCREPANCY compares with the packing-list quantity when there is one,
     * and with the target otherwise. For example, corrected 5, packing list 5 and target 6 is not
     * a discrepancy.
     */
    private fun shouldIncludePosition(
        position: Position,
        filter: OrderDetailsUiFilter.FilterType,
    ) = when (filter) {
        OrderDetailsUiFilter.FilterType.ALL -> true
        OrderDetailsUiFilter.FilterType.NOT_COUNTED -> position.correctedQuantity == null
        OrderDetailsUiFilter.FilterType.DISCREPANCY -> {
            when {
                position.correctedQuantity != null && position.packingListQuantity != null ->
                    position.correctedQuantity != position.packingListQuantity
                position.correctedQuantity != null && position.targetQuantity != null ->
                    position.correctedQuantity != position.targetQuantity
                else -> false
            }
        }
    }

    /**
     * Status of the corrected-quantity row. Null corrected gives no status and 0f gives EXCEPTION.
     * Otherwise the corrected value is compared with the packing list first, then with the target.
     * It gives null when both are missing.
     */
    private fun getCountedStatus(
        correctedQuantity: Float?,
        packingListQuantity: Float?,
        targetQuantity: Float?
    ): UiTitleWithDescriptionData.Status? {
        return if (correctedQuantity == null) null else if (correctedQuantity == 0f) {
            UiTitleWithDescriptionData.Status.EXCEPTION
        } else {
            if (packingListQuantity != null) {
                if (packingListQuantity == correctedQuantity) {
                    UiTitleWithDescriptionData.Status.SUCCESS
                } else {
                    UiTitleWithDescriptionData.Status.WARNING
                }
            } else if (targetQuantity != null) {
                if (targetQuantity == correctedQuantity) {
                    UiTitleWithDescriptionData.Status.SUCCESS
                } else {
                    UiTitleWithDescriptionData.Status.WARNING
                }
            } else null
        }
    }

    /**
     * The position status differs from the row status in one case: a null corrected quantity gives
     * EXCEPTION here, not null. An uncounted position therefore sorts to the top of the list.
     */
    private fun getPositionStatus(
        correctedQuantity: Float?,
        packingListQuantity: Float?,
        targetQuantity: Float?
    ): OrderPositionViewData.Status? {
        return when {
            // For example, corrected 3 with packing list 4 gives WARNING, and corrected 4 with no
            // packing list and target 4 gives SUCCESS.
            correctedQuantity == null || correctedQuantity == 0f -> OrderPositionViewData.Status.EXCEPTION
            packingListQuantity != null -> {
                if (packingListQuantity == correctedQuantity) {
                    OrderPositionViewData.Status.SUCCESS
                } else {
                    OrderPositionViewData.Status.WARNING
                }
            }

            targetQuantity != null -> {
                if (targetQuantity == correctedQuantity) {
                    OrderPositionViewData.Status.SUCCESS
                } else {
                    OrderPositionViewData.Status.WARNING
                }
            }

            else -> null
        }
    }

    /**
     * Builds one chip per FilterType entry, in the enum's declaration order. Each chip shows its
     * count, and only the one equal to the current filter is checked.
     */
    private fun createFilterChips(
        orderDetails: OrderDetails,
        filter: OrderDetailsUiFilter.FilterType,
    ): List<OrderDetailsUiFilter> {
        return OrderDetailsUiFilter.FilterType.entries.map { type ->
            OrderDetailsUiFilter(
                type = type,
                text = getCountByType(orderDetails.positions, type),
                isChecked = filter == type,
            )
        }
    }

    /**
     * Uses the same rules as shouldIncludePosition, so each chip's number matches the list length
     * under that filter. The two must be changed together.
     */
    private fun getCountByType(
        positions: List<Position>,
        type: OrderDetailsUiFilter.FilterType,
    ) = when (type) {
        OrderDetailsUiFilter.FilterType.ALL -> positions.size.toString()
        OrderDetailsUiFilter.FilterType.NOT_COUNTED -> {
            positions.count { it.correctedQuantity == null }.toString()
        }

        OrderDetailsUiFilter.FilterType.DISCREPANCY -> {
            positions.count {
                when {
                    it.correctedQuantity != null && it.packingListQuantity != null ->
                        it.correctedQuantity != it.packingListQuantity

                    it.correctedQuantity != null && it.targetQuantity != null ->
                        it.correctedQuantity != it.targetQuantity

                    else -> false
                }
            }.toString()
        }
    }

    /**
     * The base class handles the exception first, and then it is logged at debug level with the
     * throwable attached.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(throwable) { "Coroutine exception" }
    }

    /**
     * Wraps launchWithError so that the block runs with the loading flag on. The error config and
     * onError come from launchWithError. Nested launch calls inside the block run after it
     * returns, outside the loading window.
     */
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        noinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ): Job = launchWithError(showConfig = showConfig, onError = onError) {
        // withLoading takes a plain block, but because it is inline the suspend calls in block()
        // are allowed inside this suspending lambda.
        withLoading { block() }
    }

    /**
     * The finally clause clears the flag even when the block throws or is cancelled. isLoading is
     * a single flag, so when two wrapped operations overlap, the first one to finish clears it.
     */
    internal inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * Sets only the loading flag and leaves every other state field unchanged.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
