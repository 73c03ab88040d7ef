/*
 * Drives the screen that checks control CIS codes (the product's marking codes) for one arrival
 * position in acceptance. Intents from the UI and barcodes from the hardware scanner arrive here,
 * and each DataMatrix value is sent to CheckCisUseCase along with the arrival id, the position id
 * and an EAN or the PLU. If the backend asks for a production date, a bottom sheet opens in a
 * child slot, and the date it returns goes back through an intent to repeat the check. Any other
 * result updates the scanned count and may route back to acceptance. The arrival and position
 * identifiers are held in mutable fields, which Init sets and checkCis reads.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__close
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__error
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__not_datamatrix_scanned
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ok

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
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.EnterProductionDateBottomSheetData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanControlCisesScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.DefaultEnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.MarkedProductScanControlCisesComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.MarkedProductScanControlCisesComponent.Route
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.MarkedProductScanControlCisesComponent.State
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CheckCisInfoCode
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.CheckCisUseCase

/**
 * The initial state is built from the screen data, so product name, PLU and quantities are visible
 * before the Init intent runs.
 */
class DefaultMarkedProductScanControlCisesComponent(
    componentContext: ComponentContext,
    data: MarkedProductScanControlCisesScreenData,
    onRoute: (Route) -> Unit,
) : DefaultBaseScreenComponent<MarkedProductScanControlCisesComponent.Intent, MarkedProductScanControlCisesComponent.State, MarkedProductScanControlCisesComponent.Effect, MarkedProductScanControlCisesComponent.Route>(
    componentContext = componentContext,
    initialState = State(
        productName = data.productName,
        plu = data.plu,
        requiredQuantity = data.requiredQuantity,
        scannedQuantity = data.scannedQuantity,
    ),
    onRoute = onRoute
), MarkedProductScanControlCisesComponent {

    /**
     * Every UI intent is routed here, but hardware scans call onNewBarcode directly without
     * passing through this method.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> handleInit(intent)
            is Intent.NewBarcode -> onNewBarcode(intent)
            is Intent.EnterProductionDateResult -> onEnterProductionDateResult(intent)
            Intent.CloseClick -> handleBackEvent()
            Intent.SettingsClick -> onSettingsClick()
            is Intent.Error -> launch {
                // A null error or a null message gives an empty description, and the title and
                // button text come from string resources.
                showErrorDialog(
                    message = intent.error?.message ?: "",
                    title = getString(Res.string.features_acceptance__error),
                    buttonText = getString(Res.string.features_acceptance__close),
                )
            }
        }
    }

    /**
     * This runs once on create with the same data that the constructor used, so it copies the
     * fields again and pushes them into state.
     */
    private fun handleInit(event: Intent.Init) {
        arrivalId = event.data.arrivalId
        positionId = event.data.positionId
        productName = event.data.productName
        plu = event.data.plu
        requiredQuantity = event.data.requiredQuantity
        scannedQuantity = event.data.scannedQuantity
        update(
            productName = productName,
            plu = plu,
            requiredQuantity = requiredQuantity,
            scannedQuantity = scannedQuantity,
        )
        // A CIS that was already scanned on entry is checked at once with no EAN, so the request
        // falls back to the position's PLU.
        event.data.scannedCis?.let { checkCis(it, null) }
    }

    /**
     * Only DataMatrix barcodes count as a CIS, and any other format shows an error dialog and is
     * dropped.
     */
    private fun onNewBarcode(event: Intent.NewBarcode) {
        val cis = if (event.barcode.format == UiBarcodeFormat.DATA_MATRIX) {
            event.barcode.value
        } else {
            // This blocks the calling thread until the dialog has been shown, because
            // showErrorDialog is suspending and this method is not.
            runBlocking {
                showErrorDialog(getString(Res.string.features_acceptance__not_datamatrix_scanned))
            }
            null
        }
        if (cis != null) {
            checkCis(cis, null)
        }
    }

    /**
     * This repeats the CIS check after the bottom sheet returns, this time with the EAN and
     * production date the user gave.
     */
    private fun onEnterProductionDateResult(event: Intent.EnterProductionDateResult) {
        // Without a CIS nothing is checked.
        event.scannedCis?.let { checkCis(cis = it, ean = event.scannedEan, productionDate = event.productionDate) }
    }

    /**
     * Проверяет КИЗ и при необходимости открывает ввод даты производства
     */
    private fun checkCis(cis: String, ean: String?, productionDate: LocalDate? = null) {
        // The check runs in the component's scope. Its failures go to the log and then to the GK
        // error handler, which shows them as a snackbar.
        launch {
            runCatching {
                // The loading flag stays set for the length of the use case call and is cleared
                // even if the call throws.
                val result = withLoading {
                    // The EAN when one was scanned, otherwise the position's PLU.
                    checkCisUseCase(arrivalId, positionId, ean ?: plu, productionDate, cis)
                }
                // If the backend needs a production date, the sheet opens and nothing else
                // changes. The count and routing wait for the repeated check.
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
                } else {
                    // The state takes the scanned count from the backend result, not from a local
                    // increment.
                    updateScannedQuantity(result.controlCisScannedQuantity)

                    // If any affordance maps to UPDATE, the screen leaves for acceptance after
                    // this check.
                    val canUpdate = result.affordances.any { affordance ->
                        Affordance.of(affordance) == Affordance.UPDATE
                    }

                    // With a required count of 1 and a scanned count of 0, this is true and the
                    // screen routes away. With a required count of 2 and a scanned count of 0, it
                    // is false, and the screen stays unless UPDATE is allowed.
                    val isEndOfQuantity = result.controlCisRequiredQuantity == 1 && result.controlCisScannedQuantity == 0
                    if (isEndOfQuantity || canUpdate) {
                        route(Route.Acceptance)
                    }
                }
            }.onFailure { t ->
                Logger.e("", t)
                // If the coroutine itself was cancelled, ensureActive throws again so that the
                // cancellation propagates. This keeps it from being handled as a GK error.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
            }.legacyHandleGkError(
                action = { error ->
                    errorHandler(Exception(error.errorMessage, error.throwable)).showErrorSnackbar()
                }
            )
        }
    }

    /**
     * Events are collected only while the screen is resumed. Each one is handled in its own
     * coroutine.
     */
    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // The hardware barcode is wrapped in a UiBarcode with a mapped format, so it
                    // goes through the same DataMatrix filter as UI scans.
                    onNewBarcode(
                        Intent.NewBarcode(
                            UiBarcode(
                                outcomingEvent.barcode.value,
                                outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                                false,
                            )
                        )
                    )
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Scanner errors are shown as a dialog, while CIS check errors are shown as a
                    // snackbar.
                    errorHandler(outcomingEvent.exception).showErrorDialog()
                }
            }
        }
    }

    private fun handleBackEvent() {
        route(Route.Back)
    }

    private fun onSettingsClick() {
        route(Route.SettingsClick)
    }

    /**
     * This replaces all four header fields in state at once. The loading flag and all other state
     * fields are kept.
     */
    fun update(productName: String, plu: String, requiredQuantity: Int, scannedQuantity: Int) {
        updateState {
            it.copy(
                productName = productName,
                plu = plu,
                scannedQuantity = scannedQuantity,
                requiredQuantity = requiredQuantity,
            )
        }
    }

    /**
     * Only the displayed scanned count changes here. The private scannedQuantity field keeps its
     * value.
     */
    fun updateScannedQuantity(quantity: Int) {
        updateState {
            it.copy(scannedQuantity = quantity)
        }
    }

    /**
     * The use case is resolved lazily from the component's DI scope when it is first used.
     */
    private val checkCisUseCase by scope.inject<CheckCisUseCase>()
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    /**
     * These fields start from the constructor data and are set again by Init. checkCis reads
     * arrivalId, positionId, productName and plu from them.
     */
    private var arrivalId: Long = data.arrivalId
    private var positionId: String = data.positionId
    private var productName: String = data.productName
    private var plu: String = data.plu
    private var requiredQuantity: Int = data.requiredQuantity
    private var scannedQuantity: Int = data.scannedQuantity

    //region EnterProductionDateReturn
    private val enterProductionDateNavigation = SlotNavigation<EnterProductionDateBottomSheetData>()

    /**
     * With serializer null, the open sheet is not saved with the component's state. With
     * handleBackButton true, a back press closes the sheet before it reaches the screen. Each
     * activate builds a new sheet component from the bottom sheet data.
     */
    override val enterProductionDateSlot: Value<ChildSlot<*, EnterProductionDateComponent>> = childSlot(
        source = enterProductionDateNavigation,
        serializer = null,
        handleBackButton = true,
        key = "EnterProductionDateSlot",
    ) { data, context ->
        DefaultEnterProductionDateComponent(
            componentContext = context,
            initState = EnterProductionDateComponent.State(
                positionId = data.positionId,
                cis = data.cis,
                ean = data.ean,
                plu = data.plu,
                productName = data.productName,
            ),
            onDismiss = {
                enterProductionDateNavigation.dismiss()
            },
            onProductionDateEntered = { _, cis, ean, productionDate ->
                enterProductionDateNavigation.dismiss {
                    // The result is posted only after the slot has finished dismissing, so the
                    // repeated check runs with the sheet already closed.
                    postIntent(
                        Intent.EnterProductionDateResult(
                            scannedCis = cis,
                            scannedEan = ean,
                            productionDate = productionDate,
                        )
                    )
                }
            },
        )
    }
    //endregion

    //region DefaultScanHardwareComponent

    private val scanHardwareLifecycle = LifecycleRegistry()
    /**
     * The scanner child gets its own context, bound to a separate lifecycle registry instead of
     * the screen's lifecycle.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware", scanHardwareLifecycle)
    )

    init {
        // Property initializers run in textual order, so this block starts after the scanner
        // component and all the fields above exist.
        launch {
            // Collection is cancelled when the screen leaves RESUMED and starts again when it
            // comes back, so scans are ignored while it is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }
        // Init is posted through the intent pipeline when the lifecycle reaches CREATED, so any
        // scanned CIS in the data gets checked.
        lifecycle.doOnCreate { postIntent(Intent.Init(data)) }
    }
    //endregion

    //region Utils

    override fun onException(exception: Exception) {
        // Exceptions reported by the base component are shown as an error dialog inside a new
        // coroutine.
        launch {
            errorHandler(exception).showErrorDialog()
        }
    }

    /**
     * Builds an error dialog with a single button. The button hides the dialog, then runs the
     * optional callback. Dismissing the dialog from outside also hides it. The button text falls
     * back to the OK string resource.
     */
    private suspend fun showErrorDialog(message: String?, title: String? = null, buttonText: String? = null, onButtonClicked: (() -> Unit)? = null) {
        showDialog(
            BaseScreenComponent.DialogConfig.Error(
                title = title,
                description = message,
                onDismissRequest = ::hideDialog,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = buttonText ?: getString(Res.string.features_acceptance__ok),
                        onClick = {
                            hideDialog()
                            onButtonClicked?.invoke()
                        },
                    )
                )
            )
        )
    }

    //endregion

    //region Loading

    internal inline fun <T> withLoading(block: () -> T): T {
        // Because this function is inline, the block can call suspending code whenever the caller
        // is suspending, as it is in checkCis.
        try {
            showLoading()
            return block()
        } finally {
            // This runs on success, on an exception and on cancellation alike, so the loading flag
            // cannot stay stuck on.
            hideLoading()
        }
    }

    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    //endregion
}
