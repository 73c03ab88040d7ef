/*
 * Runs a screen that scans marked-product data-matrix codes into one arrival position, as an MVI
 * component whose intents go through handleIntent and whose screen state changes through
 * updateState. An Init intent, posted once the lifecycle is created, copies the position data into
 * private fields and the state. Each data-matrix scan goes to checkCis, which calls the CIS use
 * case and then opens the production-date bottom sheet, routes to completion or counts the scan.
 * The sheet sends its result back as an EnterProductionDateResult intent, which repeats the check
 * with the entered date. A loading flag is set around the call, and failures show a snackbar whose
 * retry repeats the same check.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__not_datamatrix_scanned

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value

import java.util.concurrent.CancellationException

import com.arkivanov.essenty.lifecycle.doOnCreate

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.EnterProductionDateBottomSheetData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanAddScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.DefaultEnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CheckCisInfoCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.CheckCisUseCase

/**
 * Keeps the position's ids, name, PLU and running quantity in mutable fields, and keeps the
 * displayed copies of name, PLU, quantity and loading in the MVI state.
 */
internal class DefaultMarkedProductScanAddComponent(
    componentContext: ComponentContext,
    screenData: MarkedProductScanAddScreenData,
    onRoute: (MarkedProductScanAddComponent.Route) -> Unit,
) : MarkedProductScanAddComponent,
    DefaultScreenMviComponent<MarkedProductScanAddComponent.Intent,
            MarkedProductScanAddComponent.State,
            MarkedProductScanAddComponent.Effect,
            MarkedProductScanAddComponent.Route>(
        componentContext = componentContext,
        initialState = MarkedProductScanAddComponent.State(),
        onRoute = onRoute,
    ) {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Sits in the first init block, so screen lifecycle tracing is attached before the bottom
        // sheet slot and the Init intent are set up.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Resolved lazily from the component's own Koin scope, so the first lookup happens on the
     * first check.
     */
    private val checkCisUseCase: CheckCisUseCase by scope.inject()

    /**
     * Uses an empty tag when the class has no simple name.
     */
    private val logger = Logger.withTag(this::class.simpleName ?: "")

    /**
     * These keep their zero or empty defaults until Init runs, and checkCis sends whatever values
     * they hold at that moment.
     */
    private var arrivalId = 0L
    /**
     * Rises by one for each counted scan: a position that starts at 3f and gets two counted scans
     * shows 5f, and 5f is the value passed to Route.Complete.
     */
    private var quantity = 0f
    private var positionId: String = ""
    private var productName = ""
    private var plu = ""


    /**
     * checkCis calls activate to open the production-date sheet, and the sheet's callbacks call
     * dismiss to close it.
     */
    private val enterProductionDateNavigation =
        SlotNavigation<EnterProductionDateBottomSheetData>()

    /**
     * With no serializer the slot's configuration is not saved for state restoration.
     * handleBackButton makes a back press close an open sheet before it reaches the screen.
     */
    override val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>> =
        childSlot(enterProductionDateNavigation, serializer = null, handleBackButton = true) { data, context ->
            DefaultEnterProductionDateComponent(
                componentContext = context,
                initState = EnterProductionDateComponent.State(
                    positionId = data.positionId,
                    cis = data.cis,
                    ean = data.ean,
                    productName = data.productName,
                    plu = data.plu,
                ),
                onDismiss = {
                    enterProductionDateNavigation.dismiss()
                },
                onProductionDateEntered = { _, scannedCis, scannedEan, productionDate ->
                    enterProductionDateNavigation.dismiss {
                        // The intent is posted in dismiss's completion callback, so the sheet is
                        // already closed when the result re-enters handleIntent. The callback's
                        // first argument is ignored.
                        postIntent(
                            MarkedProductScanAddComponent.Intent.EnterProductionDateResult(
                                scannedCis = scannedCis,
                                productionDate = productionDate,
                                scannedEan = scannedEan
                            )
                        )
                    }
                }
            )
        }

    init {
        // An intent posted before the lifecycle is created is dropped.
        lifecycle.doOnCreate { postIntent(MarkedProductScanAddComponent.Intent.Init(screenData.markedProductScanData)) }
    }

    override fun handleIntent(intent: MarkedProductScanAddComponent.Intent) {
        when (intent) {
            is MarkedProductScanAddComponent.Intent.Init -> handleInit(intent)
            is MarkedProductScanAddComponent.Intent.NewBarcode -> onNewBarcode(intent)
            is MarkedProductScanAddComponent.Intent.EnterProductionDateResult -> onEnterProductionDateResult(
                intent
            )

            MarkedProductScanAddComponent.Intent.BackClick -> handleBackEvent()
            MarkedProductScanAddComponent.Intent.CompleteClick -> onCompleteClick()
            MarkedProductScanAddComponent.Intent.SettingsClick -> onSettingsClick()
        }
    }

    /**
     * arrivalId and positionId are kept only in the fields for use-case calls. The state gets the
     * name, PLU and starting quantity.
     */
    private fun handleInit(event: MarkedProductScanAddComponent.Intent.Init) {
        arrivalId = event.productScanData.arrivalId
        positionId = event.productScanData.positionId
        productName = event.productScanData.productName
        plu = event.productScanData.plu
        quantity = event.productScanData.quantity

        update(
            productName = productName,
            plu = plu,
            quantity = quantity,
        )
    }

    /**
     * Only DATA_MATRIX barcodes are checked. Any other format shows a snackbar and leaves the
     * count unchanged.
     */
    private fun onNewBarcode(event: MarkedProductScanAddComponent.Intent.NewBarcode) {
        if (event.barcode.format == UiBarcodeFormat.DATA_MATRIX) {
            // A direct scan has no EAN, so checkCis sends the position's PLU in its place.
            checkCis(event.barcode.value, null)
        } else {
            // getString is a suspend function, so the message is built inside a coroutine.
            launch {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_acceptance__not_datamatrix_scanned),
                    )
                )
            }
        }
    }

    private fun onEnterProductionDateResult(
        event: MarkedProductScanAddComponent.Intent.EnterProductionDateResult
    ) {
        // Without a CIS nothing is checked.
        event.scannedCis?.let { checkCis(it, event.scannedEan, event.productionDate) }
    }

    /**
     * Each call starts its own coroutine. For example, a result of NEED_PRODUCTION_DATE opens the
     * sheet with no count change, and after a date is entered the same CIS is sent again with that
     * date and counted on success.
     */
    private fun checkCis(
        cis: String,
        ean: String?,
        productionDate: LocalDate? = null,
    ) {
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry {
                // The retry lambda captures the same cis, ean and productionDate, so pressing
                // retry resends the identical request.
                checkCis(cis, ean, productionDate)
            }
        ) {
            val result = withLoading {
                checkCisUseCase(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    // The EAN when one was scanned, otherwise the position's PLU.
                    ean = ean ?: plu,
                    productionDate = productionDate,
                    dataMatrix = cis,
                )
            }

            // A missing production date interrupts the scan and does not count it; the sheet
            // receives the CIS and EAN so that they come back with the entered date.
            if (result.infoCode == CheckCisInfoCode.NEED_PRODUCTION_DATE) {
                enterProductionDateNavigation.activate(
                    EnterProductionDateBottomSheetData(
                        positionId = positionId,
                        cis = cis,
                        ean = ean,
                        productName = productName,
                        plu = plu,
                    )
                )
            } else if (
                !result.isControlCisScanRequired
                && result.affordances.any { Affordance.of(it) == Affordance.ADD_CIS }
            ) {
                // When ADD_CIS is offered and no control scan is required, an UPDATE affordance
                // ends scanning at once with a forced completion at the current, not incremented,
                // quantity. Without UPDATE the scan is counted.
                if (result.affordances.any { Affordance.of(it) == Affordance.UPDATE }) {
                    route(MarkedProductScanAddComponent.Route.Complete(quantity, isForced = true))
                } else {
                    quantity++
                    updateQuantity(quantity)
                }
            } else {
                // Every other result, including a required control scan or no ADD_CIS affordance,
                // also counts the scan.
                quantity++
                updateQuantity(quantity)
            }
        }
    }

    private fun handleBackEvent() {
        route(MarkedProductScanAddComponent.Route.Back)
    }

    /**
     * Completion here is not forced and carries the quantity counted so far.
     */
    private fun onCompleteClick() {
        route(MarkedProductScanAddComponent.Route.Complete(quantity))
    }

    private fun onSettingsClick() {
        route(MarkedProductScanAddComponent.Route.Settings)
    }

    /**
     * Replaces only the three display fields and leaves isLoading as it is.
     */
    fun update(
        productName: String,
        plu: String,
        quantity: Float,
    ) {
        updateState {
            it.copy(
                productName = productName,
                plu = plu,
                quantity = quantity,
            )
        }
    }

    fun updateQuantity(quantity: Float) {
        updateState {
            it.copy(
                quantity = quantity,
            )
        }
    }

    /**
     * Runs the base handling first, then writes the throwable to the debug log.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    // Runs the block with the loading indicator shown; failures are logged and shown via showConfig, then passed to onError.
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ): Job {
        // Inside launch, `this` is the new coroutine scope, so the component is captured here to
        // run the block and show errors.
        val component = this@DefaultMarkedProductScanAddComponent
        return launch {
            // Any throwable from the block is caught and turned into a failed Result, so the
            // coroutine does not end with that exception.
            val result = try {
                Result.success(withLoading { component.block() })
            } catch (t: Throwable) {
                Logger.e("", t)
                // If this coroutine itself was cancelled, ensureActive rethrows and no error is
                // shown. A CancellationException raised while the coroutine is still active goes
                // on to be shown like any other failure.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            // On success the block's value is dropped and nothing is shown. On failure the error
            // is shown through showConfig and then handed to onError.
            result.exceptionOrNull()?.let { throwable ->
                component.showError(showConfig, throwable)
                onError(throwable)
            }
        }
    }

    /**
     * The finally block clears the loading flag even when the block throws, so a failed check does
     * not leave the indicator on.
     */
    internal inline fun <T> withLoading(block: () -> T): T {
        try {
            showLoading()
            return block()
        } finally {
            hideLoading()
        }
    }

    /**
     * Changes only isLoading; the rest of the state is copied unchanged.
     */
    internal fun showLoading() {
        updateState {
            it.copy(isLoading = true)
        }
    }

    internal fun hideLoading() {
        updateState {
            it.copy(isLoading = false)
        }
    }
}
