/*
 * Runs the screen that counts marked items for one acceptance position. On lifecycle creation an
 * Init intent stores the position id and subscribes to the product; each emitted product is copied
 * into state, and the first one also triggers a check of the CIS passed in at construction.
 * Scanned DataMatrix codes go through checkCis, which either adds one to the locally held
 * scannedQuantity or opens a production-date sheet whose result calls checkCis again with the
 * date. scannedQuantity is kept here rather than taken from the product, and is shared by scan
 * results, CIS checks, product updates and the Scan route.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__are_you_sure
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cancel
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__marked_position_quantity_will_be_cleared
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__not_datamatrix_scanned
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value

import com.arkivanov.essenty.lifecycle.doOnCreate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.getString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.MarkedProductComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.MarkedProductDescriptionViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.MarkedProductHeaderViewData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.EnterProductionDateBottomSheetData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.DefaultEnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CheckCisInfoCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.MarkedProduct
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.CheckCisUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.ClearPositionCisesUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.SubscribeOnMarkedProductUseCase

/**
 * The constructor arguments are read only by the Init intent. Routes are handed to onRoute through
 * the base component.
 */
internal class DefaultMarkedProductComponent(
    componentContext: ComponentContext,
    private val positionIdInit: String,
    private val scannedCis: String?,
    onRoute: (Route) -> Unit
) : DefaultScreenMviComponent<MarkedProductComponent.Intent, MarkedProductComponent.State, MarkedProductComponent.Effect, MarkedProductComponent.Route>(
    componentContext = componentContext,
    initialState = MarkedProductComponent.State(),
    onRoute = onRoute
), MarkedProductComponent, KoinComponent {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // Telemetry recording is tied to this component's lifecycle from construction onward.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * The three use cases are resolved lazily from the component's scope the first time they are
     * used.
     */
    internal val checkCisUseCase: CheckCisUseCase by scope.inject()
    internal val clearPositionCisesUseCase: ClearPositionCisesUseCase by scope.inject()
    private val subscribeOnMarkedProductUseCase: SubscribeOnMarkedProductUseCase by scope.inject()

    /**
     * Set only by handleInit. onScanAddResult reads it, so a ScanAddResult that arrives before
     * Init throws instead of routing.
     */
    private lateinit var positionId: String
    /**
     * Holds the latest product from the subscription. It stays null until the first emission, and
     * until then onScanClick, clearPositionCises and checkCis return without doing anything.
     */
    internal var position: MarkedProduct? = null
    /**
     * The count shown on screen. A scan result replaces it, each accepted CIS adds one to it, and
     * each product emission writes it back into state.
     */
    internal var scannedQuantity = 0f
    /**
     * The CIS from the constructor, held until the first product arrives so that checkCis has a
     * position to work with.
     */
    private var pendingScannedCis: String? = null

    /**
     * Only one production-date sheet can be open at a time; activating it replaces any sheet
     * already shown.
     */
    internal val enterProductionDateNavigation = SlotNavigation<EnterProductionDateBottomSheetData>()
    /**
     * With a null serializer the open sheet is not saved when state is restored, and because
     * handleBackButton is set, back closes the sheet before the screen.
     */
    override val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>> = childSlot(
        source = enterProductionDateNavigation,
        key = "ProductNameChildSlot",
        serializer = null,
        handleBackButton = true,
    ) { bottomSheetData, slotContext ->
        DefaultEnterProductionDateComponent(
            componentContext = slotContext,
            initState = EnterProductionDateComponent.State(
                positionId = bottomSheetData.positionId,
                cis = bottomSheetData.cis,
                ean = bottomSheetData.ean,
                productName = bottomSheetData.productName,
                plu = bottomSheetData.plu,
            ),
            onDismiss = {
                enterProductionDateNavigation.dismiss()
            },
            onProductionDateEntered = { _, scannedCis, _, productionDate ->
                enterProductionDateNavigation.dismiss {
                    // The sheet is dismissed before the check runs; the returned position id and
                    // EAN are not used here.
                    postIntent(MarkedProductComponent.Intent.EnterProductionDateResult(scannedCis, productionDate))
                }
            }
        )
    }

    init {
        // Init is posted once the lifecycle is created (an earlier intent is dropped), so
        // positionId and the product subscription are set up from the constructor arguments.
        lifecycle.doOnCreate { postIntent(MarkedProductComponent.Intent.Init(positionIdInit, scannedCis)) }
    }

    /**
     * BackClick and ReadyClick both lead to the same Back route.
     */
    override fun handleIntent(intent: MarkedProductComponent.Intent) {
        when (intent) {
            is MarkedProductComponent.Intent.Init -> handleInit(intent)
            is MarkedProductComponent.Intent.ScanAddResult -> onScanAddResult(intent)
            is MarkedProductComponent.Intent.EnterProductionDateResult -> onEnterProductionDateResult(intent)
            is MarkedProductComponent.Intent.NewBarcode -> onNewBarcode(intent)
            MarkedProductComponent.Intent.BackClick -> handleBackEvent()
            MarkedProductComponent.Intent.ClearClick -> onClearClick()
            MarkedProductComponent.Intent.ReadyClick -> handleBackEvent()
            MarkedProductComponent.Intent.ScanClick -> onScanClick()
        }
    }

    private fun handleInit(event: MarkedProductComponent.Intent.Init) {
        // Stored before subscribing, so later routes that need positionId find it set.
        positionId = event.positionId
        subscribeOnPosition(event.positionId)
        pendingScannedCis = event.scannedCis
    }

    /**
     * Every emission replaces position and rebuilds the state from the new product, keeping the
     * current scannedQuantity so a refresh does not reset the count.
     */
    private fun subscribeOnPosition(positionId: String) {
        launch {
            subscribeOnMarkedProductUseCase(positionId)
                .collect { product ->
                    position = product
                    update(product, scannedQuantity)
                    pendingScannedCis?.let {
                        // Cleared before the check runs, so only the first emission checks the
                        // initial CIS and later emissions do not check it again.
                        pendingScannedCis = null
                        checkCis(it)
                    }
                }
        }
    }

    private fun onNewBarcode(event: MarkedProductComponent.Intent.NewBarcode) {
        // Any format other than DataMatrix shows a snackbar and sends nothing to the backend.
        // getString is a suspend call, so the message is posted from a coroutine.
        if (event.barcode.format != UiBarcodeFormat.DATA_MATRIX) {
            launch {
                postMessage(SnackbarMessage(getString(Res.string.features_acceptance__not_datamatrix_scanned)))
            }
        } else {
            checkCis(event.barcode.value)
        }
    }

    private fun onEnterProductionDateResult(event: MarkedProductComponent.Intent.EnterProductionDateResult) {
        // Without a CIS nothing is checked.
        event.scannedCis?.let { checkCis(it, event.productionDate) }
    }

    private fun onScanAddResult(event: MarkedProductComponent.Intent.ScanAddResult) {
        // The quantity returned by the scan screen replaces the local count rather than adding to
        // it, so a count of 3f and a result of 5f gives 5f.
        scannedQuantity = event.scannedQuantity

        updateQuantity(scannedQuantity)

        // Acceptance opens only when the scan result asks for it; otherwise the screen just shows
        // the new count.
        if (event.isOpenAcceptance) {
            route(Route.OpenAcceptance(positionId))
        }
    }

    private fun handleBackEvent() {
        route(Route.Back)
    }

    /**
     * The dialog strings come from suspend getString calls, so they are resolved inside
     * runBlocking before the dialog is shown.
     */
    private fun onClearClick() = runBlocking {
        // Clearing is wired to the negative button, which carries the ok string; the positive
        // button carries the cancel string.
        showDialog(
            dialog = Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = getString(Res.string.features_acceptance__are_you_sure),
                    message = getString(Res.string.features_acceptance__marked_position_quantity_will_be_cleared),
                    positiveButtonText = getString(Res.string.features_acceptance__cancel),
                    negativeButtonText = getString(Res.string.features_acceptance__ok),
                ),
                onNegativeButtonClicked = ::clearPositionCises,
            )
        )
    }

    private fun onScanClick() {
        // Before the first product arrives there is nothing to pass on, so the click does nothing.
        val position = position ?: return
        route(
            Route.Scan(
                MarkedProductScanData(
                    arrivalId = position.arrivalId,
                    positionId = position.id,
                    productName = position.name,
                    plu = position.plu,
                    quantity = scannedQuantity
                )
            )
        )
    }

    /**
     * The retry snackbar calls this method again, which reads the position that is current at that
     * moment. The local scannedQuantity is not changed here.
     */
    private fun clearPositionCises() {
        val position = position ?: return
        // A loading indicator is shown while the call runs, and a failure shows a snackbar
        // offering a retry.
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { clearPositionCises() }
        ) {
            clearPositionCisesUseCase(
                arrivalId = position.arrivalId,
                positionId = position.id
            )
        }
    }

    private fun checkCis(
        cis: String,
        productionDate: LocalDate? = null,
    ) {
        // Does nothing while position is null, that is, until the subscription has delivered a
        // product. The CIS passed in at construction is held until that first product arrives.
        val position = position ?: return
        // A retry repeats the same CIS and production date, so a retried check after the date
        // sheet still sends that date.
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry {
                checkCis(cis, productionDate)
            }
        ) {
            // The position's PLU is passed as the EAN argument. The production date is null unless
            // the sheet supplied one.
            val result = checkCisUseCase(
                arrivalId = position.arrivalId,
                positionId = position.id,
                ean = position.plu,
                productionDate = productionDate,
                dataMatrix = cis,
            )

            if (result.infoCode == CheckCisInfoCode.NEED_PRODUCTION_DATE) {
                // The sheet's result calls checkCis again with the entered production date; the
                // scanned count stays as it is.
                enterProductionDateNavigation.activate(
                    EnterProductionDateBottomSheetData(
                        positionId = position.id,
                        cis = cis,
                        ean = null,
                        productName = position.name,
                        plu = position.plu
                    )
                )
            } else {
                // Each accepted CIS adds one, so 3f becomes 4f.
                scannedQuantity += 1f
                updateQuantity(scannedQuantity)
            }
        }
    }

    /**
     * Changes only the quantity field and leaves the product-derived fields as they are.
     */
    fun updateQuantity(quantity: Float) {
        updateState {
            it.copy(quantity = quantity)
        }
    }

    /**
     * Rebuilds every product-derived field. The quantity is passed in separately because the
     * product does not carry the locally scanned count.
     */
    fun update(item: MarkedProduct, quantity: Float) {
        updateState {
            it.copy(
                descriptionData = createDescriptionViewData(item),
                countViewData = createHeaderViewData(item),
                isClearAvailable = item.isCisesNullifyAvailable,
                quantity = quantity
            )
        }
    }

    /**
     * The product's ttnCount is shown as the header's tnCount.
     */
    private fun createHeaderViewData(data: MarkedProduct): MarkedProductHeaderViewData {
        return MarkedProductHeaderViewData(
            orderedCount = data.orderedCount,
            tnCount = data.ttnCount,
            acceptedCount = data.acceptedCount,
            productUnit = data.unit
        )
    }

    private fun createDescriptionViewData(data: MarkedProduct): MarkedProductDescriptionViewData {
        return MarkedProductDescriptionViewData(
            name = data.name,
            plu = data.plu,
        )
    }

    /**
     * The base handling runs first, then the throwable is logged at debug level under this class's
     * tag.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d(throwable) { "Coroutine exception" }
    }

    /**
     * Launches in the receiving scope through launchWithError and wraps the block in showLoading
     * and hideLoading. The block's result is discarded, and onError does nothing unless a handler
     * is given.
     */
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T
    ): Job = launchWithError(showConfig = showConfig, onError = onError, scope = this) {
        withLoading { block() }
    }

    private inline fun withLoading(block: () -> Unit) {
        // The finally block makes sure hideLoading runs even when the block throws, so a failed
        // call does not leave the loading flag set.
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * isLoading is a single flag, so whichever call ends first clears it for every call still
     * running.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
