/*
 * Drives a screen that scans marking codes for one product position, where each accepted scan
 * raises the shown quantity by one. Events from a child hardware-scanner component become intents,
 * and handleIntent sends them to init, barcode and complete handlers. Those handlers share the
 * mutable fields initialQuantity and positionId with the screen state. Scans count only after
 * Init, because handleBarcode exits while the state has no scanData. A scan with no positionId
 * first saves an empty position and looks up its id, then binds the code. Leaving routes Complete
 * with the new quantity, or Back if it is unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.add

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__error_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionScanData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.BindMarkingCisUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.SaveMarkingPositionUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking.SearchMarkingPositionIdUseCase

@Deprecated(message = "Migrated from Una: ActMarkingScanAddViewModel")
class DefaultMarkingScanAddComponent(
    componentContext: ComponentContext,
    private val scanData: MarkingPositionScanData,
    onRoute: (MarkingScanAddComponent.Route) -> Unit,
) : DefaultScreenMviComponent<MarkingScanAddComponent.Intent, MarkingScanAddComponent.State, MarkingScanAddComponent.Effect, MarkingScanAddComponent.Route>(
    componentContext = componentContext,
    initialState = MarkingScanAddComponent.State(),
    onRoute = onRoute,
), MarkingScanAddComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Records lifecycle telemetry for this screen, keyed by the runtime class of this
        // component.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Unlike the telemetry recorder, the use cases are resolved through scope.inject rather than
     * plain inject.
     */
    private val bindCisUseCase: BindMarkingCisUseCase by scope.inject()
    private val savePositionUseCase: SaveMarkingPositionUseCase by scope.inject()
    private val searchPositionIdUseCase: SearchMarkingPositionIdUseCase by scope.inject()

    // Сохраняем исходное количество для Complete
    private var initialQuantity: Float? = null

    // positionId — из данных позиции либо найденный после сохранения новой позиции
    private var positionId: String? = null

    /**
     * The child context key must stay unique among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext("markingScanAddHardware"),
    )

    init {
        // Инициализация с переданными данными
        lifecycle.doOnStart(isOneTime = true) {
            // isOneTime makes Init run on the first start only, so a later restart does not reset
            // initialQuantity, positionId or the quantity already counted.
            postIntent(MarkingScanAddComponent.Intent.Init(scanData))
        }

        launch {
            // The scanner flow is collected only while the lifecycle is active, and collection
            // starts again after each restart.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collectLatest { event ->
                    when (event) {
                        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                            postIntent(
                                MarkingScanAddComponent.Intent.BarcodeScanned(
                                    value = event.barcode.value,
                                    format = event.barcode.format.mapUiBarcodeFormat(),
                                ),
                            )

                        is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                            postMessage(SnackbarMessage(event.exception.message ?: event.exception.toString()))

                        // Reader start and stop change nothing on this screen, so they are
                        // ignored.
                        ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                        ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped,
                        -> Unit
                    }
                }
            }
        }
    }

    override fun handleIntent(intent: MarkingScanAddComponent.Intent) {
        when (intent) {
            // Back behaves exactly like Complete, so leaving by back still reports a changed
            // quantity.
            MarkingScanAddComponent.Intent.BackClick -> handleComplete()
            is MarkingScanAddComponent.Intent.Init -> handleInit(intent.data)
            is MarkingScanAddComponent.Intent.BarcodeScanned -> handleBarcode(intent)
            MarkingScanAddComponent.Intent.CompleteClick -> handleComplete()
        }
    }

    private fun handleInit(data: MarkingPositionScanData) {
        // The same quantity goes to two places: initialQuantity stays as the baseline, and
        // currentQuantity is raised by scans.
        initialQuantity = data.quantity
        positionId = data.positionId
        updateState {
            it.copy(
                scanData = data,
                productName = data.productName,
                productPlu = data.productPlu,
                currentQuantity = data.quantity,
            )
        }
    }

    private fun handleBarcode(intent: MarkingScanAddComponent.Intent.BarcodeScanned) {
        // Only DATA_MATRIX codes are accepted. Any other format shows the dialog and makes no use
        // case call.
        if (intent.format != UiBarcodeFormat.DATA_MATRIX) {
            showWrongBarcodeDialog()
            return
        }
        // Scans that arrive before Init has filled scanData are dropped without a message.
        val data = state.value.scanData ?: return
        // Retry runs the whole handler again with the same intent. If save and search already set
        // positionId, the retry skips creation. If the search failed, the save runs again.
        launchWithErrorRoot(showConfig = ShowErrorConfig.SnackbarRetry({ handleBarcode(intent) })) {
            withLoading {
                // Если positionId не сохранён — создаём позицию
                if (positionId == null) {
                    // The new position is created with count 0. Its quantity comes only from the
                    // codes bound to it.
                    savePositionUseCase.invoke(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        plu = data.productPlu,
                        count = 0f,
                        expirationDateTime = null,
                        productionDateTime = null,
                    )
                    // If the search returns null, binding and the increment are skipped, and the
                    // next scan tries to create the position again.
                    positionId = searchPositionIdUseCase.invoke(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        plu = data.productPlu,
                    )
                }
                val id = positionId
                if (id != null) {
                    // The quantity is raised only after the bind returns normally. If it throws,
                    // the retry snackbar appears and the count stays the same.
                    bindCisUseCase.invoke(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        positionId = id,
                        cis = intent.value,
                    )
                    // Инкрементируем количество на 1
                    val newQty = (state.value.currentQuantity ?: 0f) + 1f
                    // Example: a currentQuantity of null becomes 1, and 3 becomes 4 after one
                    // accepted code.
                    updateState { it.copy(currentQuantity = newQty) }
                }
            }
        }
    }

    private fun handleComplete() {
        val currentQty = state.value.currentQuantity
        // This compares nullable Floats. With an initial quantity of 3, a current value of 3
        // routes Back and 5 routes Complete(5). A null initial quantity with no scans also routes
        // Back.
        if (currentQty != initialQuantity) {
            route(MarkingScanAddComponent.Route.Complete(currentQty))
        } else {
            route(MarkingScanAddComponent.Route.Back)
        }
    }

    private fun showWrongBarcodeDialog() {
        // Runs in a coroutine because getString suspends while it loads the dialog texts.
        launch {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        title = getString(Res.string.features_acts_disagreement_details__error_title),
                        message = getString(Res.string.features_processes_acts_disagreement__for_this_product_only_cis_scanning_allowed),
                        buttonText = getString(Res.string.features_processes_acts_disagreement__cancel),
                    ),
                ),
            )
        }
    }

    /**
     * Because the function is inline, the block can call suspend use cases from the enclosing
     * coroutine. The finally clears isLoading even when the block throws, so a failed save or bind
     * does not leave the screen loading.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        return try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
