/*
 * Runs the screen where alcohol stamp codes are scanned one by one and saved in whole sets for one
 * product position. Barcodes come from a hardware scanner child component and are posted as
 * intents. Each barcode is checked by the validation use case and kept in a local list. When the
 * list reaches the set size, the whole set is sent by the add use case and the counters are
 * rebuilt from its result. Back and Complete both leave the screen with a result. They ask for
 * confirmation first when an unfinished set is still in the list.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__for_this_product_only_cis_scanning_allowed
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__this_cis_has_already_been_scanned
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__error_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__confirm
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ok
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__pay_attention
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan_set_complete_confirmation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

import co.touchlab.kermit.Logger

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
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
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.AddAlcoholPositionStampListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol.ValidateAlcoholPositionStampUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetComponent.State

/**
 * Takes the position data in initData and reports its outcome only through onRoute as
 * Route.Complete.
 */
@Deprecated("")
class DefaultScanAlcoholSetComponent(
    componentContext: ComponentContext,
    private val initData: ScanAlcoholSetInitData,
    onRoute: (Route) -> Unit
) : ScanAlcoholSetComponent, DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
) {

    /**
     * Koin's inject resolves lazily, so the recorder is created when the init block below first
     * reads it.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val validateStampUseCase: ValidateAlcoholPositionStampUseCase by scope.inject()
    private val addStampListUseCase: AddAlcoholPositionStampListUseCase by scope.inject()

    /**
     * Holds the validated stamps of the set being collected; its size drives currentCounterSet,
     * and a non-empty list at exit triggers the confirmation dialog.
     */
    private val stampSetList = mutableListOf<String>()
    /**
     * Becomes true after the first stamp passes validation, even if no full set is ever saved, and
     * is passed back in the completion result.
     */
    private var isDataChange = false
    /**
     * These three keep the box data from the last successful set save; if no set is saved they are
     * returned with these defaults.
     */
    private var boxNumber: String? = null
    private var isBoxVirtual = true
    private var boxCheckStatus: AlcoholPackageCheckStatus = AlcoholPackageCheckStatus.NOT_CHECKED

    /**
     * Set before validation starts, so scanning the same code again while its validation is still
     * running shows the repeat dialog instead of starting a second request.
     */
    private var lastScannedBarcode: String? = null

    /**
     * The child context key must stay unique among this component's children.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(KEY_SCAN_HARDWARE)
    )

    init {
        // Posts Init only on the first start, so returning to the screen does not clear the stamps
        // already collected.
        doOnStart(isOneTime = true) {
            postIntent(Intent.Init(data = initData))
        }
        launch {
            // Collection runs only while the lifecycle is active, so scanner events arriving while
            // the screen is stopped are not turned into intents.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collectLatest {
                    when (it) {
                        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> postIntent(
                            Intent.BarcodeScanned(
                                barcode = UiBarcode(
                                    value = it.barcode.value,
                                    format = it.barcode.format.mapUiBarcodeFormat()
                                )
                            )
                        )

                        is ScanHardwareComponentEvents.OutcomingEvent.Error -> postMessage(
                            message = SnackbarMessage(
                                message = it.exception.message ?: it.exception.toString()
                            )
                        )

                        // Reader start and stop events need no action on this screen.
                        ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
                        ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
                    }
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Init -> handleInit(intent.data)
            is Intent.BarcodeScanned -> handleBarcode(intent.barcode)
            // Back and Complete share one path, so pressing back with an unfinished set asks for
            // the same confirmation.
            Intent.BackClick, Intent.CompleteClick -> handleComplete()
        }
    }

    /**
     * Clears any partial set and seeds the counters from the init data; the state copy of initData
     * is what handleBarcode reads later.
     */
    private fun handleInit(initData: ScanAlcoholSetInitData) {
        stampSetList.clear()
        updateState {
            it.copy(
                initData = initData,
                scannedSetCounter = initData.scannedSetCounter,
                currentCounterSet = initData.scannedStampCounter,
                counterSet = initData.sizeOfAlcoholSet,
            )
        }
    }

    private fun handleBarcode(barcode: UiBarcode) {
        // Scans that arrive before Init has stored the data are dropped silently.
        val initData = state.value.initData ?: return
        // Only the last accepted barcode counts as a repeat, not every stamp in the current set.
        // It is cleared after a set is saved, after a failed validation or save, and after a
        // rejected format.
        if (lastScannedBarcode != null && barcode.value == lastScannedBarcode) {
            // getString is a suspend function from Compose resources, so the texts are loaded
            // inside runBlocking before the alert is built.
            runBlocking {
                showDialog(
                    Dialog.Alert(
                        config = DialogConfig.Alert(
                            title = getString(Res.string.features_processes_acts_disagreement__pay_attention),
                            message = getString(Res.string.features_acts_disagreement__this_cis_has_already_been_scanned),
                            buttonText = getString(Res.string.features_processes_acts_disagreement__ok),
                        )
                    )
                )
            }
            return
        }

        // Only DataMatrix and PDF417 codes are treated as stamps; every other format goes to the
        // error dialog in the else branch.
        if (barcode.format in arrayOf(UiBarcodeFormat.DATA_MATRIX, UiBarcodeFormat.PDF417)) {
            lastScannedBarcode = barcode.value

            // Retry calls handleBarcode again with the same barcode; this passes the repeat check
            // only because onFailure has already cleared lastScannedBarcode.
            val showConfig = ShowErrorConfig.SnackbarRetry {
                handleBarcode(barcode)
            }

            launch {
                runCatching {
                    // The loading flag covers both validation and the set save, and withLoading
                    // resets it even when either call throws.
                    withLoading {
                        validateStampUseCase(
                            reclamationId = initData.reclamationId,
                            palletId = initData.palletId,
                            number = barcode.value,
                            boxId = initData.boxId,
                            plu = initData.productPlu,
                        )

                        // пришло ошибки нет, тогда можно добавить
                        stampSetList.add(barcode.value)
                        // A validation that throws skips this step, so only accepted stamps are
                        // counted.
                        updateState { it.copy(currentCounterSet = stampSetList.size) }
                        isDataChange = true

                        // Saving happens only when the list size equals the set size exactly, so
                        // each set is sent once; the set is taken out of the list before sending.
                        if (stampSetList.size == initData.sizeOfAlcoholSet) {
                            // The list is copied and then cleared, so stamps validated while the
                            // save is running start the next set instead of joining this one.
                            val stampList = stampSetList.toList()
                            stampSetList.clear()

                            val result = try {
                                addStampListUseCase(
                                    reclamationId = initData.reclamationId,
                                    palletId = initData.palletId,
                                    numbers = stampList,
                                    boxId = initData.boxId,
                                    plu = initData.productPlu,
                                )
                            } catch (throwable: Throwable) {
                                // On a failed save the other stamps go back to the front of the
                                // list and the current code is left out, because it must be
                                // scanned again. For example, with a set size of 3, A and B are
                                // restored and C has to be rescanned.
                                stampSetList.addAll(0, stampList - barcode.value)
                                updateState { it.copy(currentCounterSet = stampSetList.size) }
                                // The rethrow sends the failure to onFailure, which logs it and
                                // shows the retry snackbar.
                                throw throwable
                            }

                            // The repeat marker is reset only after the save call returns
                            // without throwing.
                            lastScannedBarcode = null

                            // These fields are read later by the finish lambda in handleComplete.
                            boxNumber = result.boxNumber
                            isBoxVirtual = result.boxIsVirtual
                            boxCheckStatus = result.checkStatus

                            // посчитать кол-во наборов и сбросить кол-во стикеров
                            val totalScannedStamps = result.scannedStamps ?: 0
                            // This is normally 0 after the clear above, unless stamps were
                            // validated while the save call was running.
                            val newScannedStamp = stampSetList.size
                            // Integer division counts only whole sets. For example, 7 stamps with
                            // a set size of 3 give 2 sets, and the leftover stamp is not counted
                            // here.
                            val newScannedSet = totalScannedStamps / initData.sizeOfAlcoholSet
                            updateState {
                                it.copy(
                                    currentCounterSet = newScannedStamp,
                                    scannedSetCounter = newScannedSet,
                                )
                            }
                        }
                    }
                }.onFailure { throwable ->
                    Logger.e("", throwable)
                    // The marker is cleared only if it still holds this barcode, so a newer scan's
                    // marker is left in place.
                    if (lastScannedBarcode == barcode.value) lastScannedBarcode = null
                    // a cancelled coroutine must not go on to show the error
                    if (throwable is CancellationException) {
                        // ensureActive throws only when this coroutine's own job is cancelled; a
                        // CancellationException raised while the job is still active continues on
                        // to showError.
                        coroutineContext.ensureActive()
                    }
                }.exceptionOrNull()?.let { throwable ->
                    showError(showConfig, throwable)
                }
            }
        } else {
            runBlocking {
                showDialog(
                    Dialog.Alert(DialogConfig.Alert(
                        title = getString(Res.string.features_acts_disagreement_details__error_title),
                        message = getString(Res.string.features_acts_disagreement__for_this_product_only_cis_scanning_allowed),
                        buttonText = getString(Res.string.features_processes_acts_disagreement__ok),
                    ))
                )
            }
            // Clearing the marker after a rejected format lets the next valid stamp be accepted
            // even if it matches the previous one.
            lastScannedBarcode = null
        }
    }

    private fun handleComplete() {
        // The lambda reads the fields when it runs, not when it is created, so a confirmed exit
        // reports the state at that moment.
        val finish: () -> Unit = {
            route(
                Route.Complete(
                    result = ScanAlcoholSetResult(
                        isDataChanged = isDataChange,
                        boxNumber = boxNumber,
                        isBoxVirtual = isBoxVirtual,
                        checkStatus = boxCheckStatus
                    )
                )
            )
        }

        // Stamps in an unfinished set have been validated but never sent by addStampListUseCase,
        // which is why the user is asked to confirm before leaving.
        if (stampSetList.isNotEmpty()) {
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = runBlocking { getString(Res.string.features_processes_acts_disagreement__pay_attention) },
                        message = runBlocking { getString(Res.string.features_processes_acts_disagreement__scan_set_complete_confirmation) },
                        positiveButtonText = runBlocking { getString(Res.string.features_processes_acts_disagreement__confirm) },
                        negativeButtonText = runBlocking { getString(Res.string.features_processes_acts_disagreement__cancel) },
                    ),
                    onPositiveButtonClicked = finish,
                )
            )
        } else {
            // With no pending stamps the screen completes at once, without a dialog.
            finish()
        }
    }

    /**
     * Inline, so the block can call the suspend use cases directly from the launching coroutine,
     * and its exceptions pass through to runCatching after the finally step.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    companion object {
        /**
         * Identifies the scanner's child context within this component.
         */
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
