/*
 * Handles barcode scanning for one manufacture and opens the product detail screen for a
 * recognised product. Barcodes arrive from the hardware scanner child component or from a
 * manual-entry bottom sheet, and both are turned into NewBarcode intents that go through
 * handleIntent. Each barcode is checked by the use case while the loading flag is set in state. On
 * success the component routes to detail, and on failure it shows an error with a retry action.
 * The isScanInFlight flag lets only one check run at a time, and scanner errors become snackbar
 * messages.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan

import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__error

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.DefaultManualEnterBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase.CheckManufactureProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail.ManufactureDetailParam

@Deprecated("")
class DefaultManufactureScanComponent(
    private val manufacture: Manufacture,
    componentContext: ComponentContext,
    onRoute: (ManufactureScanComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
        ManufactureScanComponent.Intent,
        ManufactureScanComponent.State,
        ManufactureScanComponent.Effect,
        ManufactureScanComponent.Route
>(
    componentContext,
    ManufactureScanComponent.State(manufacture.name),
    onRoute = onRoute,
), ManufactureScanComponent {

    // Set in handleNewBarcode before the check is launched and cleared in its finally block, so a
    // barcode that arrives while a check is running is dropped rather than queued.
    private var isScanInFlight = false

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Ties lifecycle telemetry for this screen to componentContext, identified by the runtime
        // class of this component.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val checkManufactureProductUseCase: CheckManufactureProductUseCase by inject()
    private val auraDevice: AuraDevice by inject()

    // region [modules]
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext(key = "scanHardware")
    )
    // endregion

    // region [manual enter bottom sheet]
    private val slotNavigation = SlotNavigation<ManualEnterBottomSheetConfig>()

    // Holds at most one manual-entry sheet. Its result dismisses the sheet first and then posts a
    // NewBarcode with UNKNOWN format and isManuallyEntered set to true, so typed codes follow the
    // same path as scanned ones.
    override val manualBottomSheetSlot: Value<ChildSlot<ManualEnterBottomSheetConfig, DefaultManualEnterBottomSheetComponent>> =
        childSlot(
            source = slotNavigation,
            key = "ManufactureScanManualBottomSheet",
            serializer = ManualEnterBottomSheetConfig.serializer(),
        ) { config, childComponentContext ->
            DefaultManualEnterBottomSheetComponent(
                componentContext = childComponentContext,
                title = config.title,
                placeholder = config.placeholder,
                onDismissed = { slotNavigation.dismiss() },
                onResult = {
                    slotNavigation.dismiss()
                    postIntent(
                        ManufactureScanComponent.Intent.NewBarcode(
                            UiBarcode(
                                value = it,
                                format = UiBarcodeFormat.UNKNOWN,
                                isManuallyEntered = true,
                            )
                        )
                    )
                }
            )
        }
    // endregion

    init {
        // The terminal-device flag is read once when the component is created and is not updated
        // afterwards.
        updateState { state ->
            state.copy(
                isTerminalDevice = auraDevice.isTerminalDevice(),
            )
        }

        launch {
            // Scanner events are collected only while the lifecycle is at the minimum state
            // repeatOnLifecycle uses by default. Collection is cancelled when the lifecycle drops
            // below it and starts again on return.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect {
                    handleScanHardwareComponentOutcomingEvent(it)
                }
            }
        }
    }

    // region [handled intents]
    override fun handleIntent(intent: ManufactureScanComponent.Intent) {
        // Every user and scanner action enters through here as an intent.
        when (intent) {
            is ManufactureScanComponent.Intent.BackClick -> {
                route(ManufactureScanComponent.Route.Back)
            }

            is ManufactureScanComponent.Intent.ScanError -> {
                handleScanError(intent)
            }

            is ManufactureScanComponent.Intent.NewBarcode -> {
                handleNewBarcode(intent)
            }

            is ManufactureScanComponent.Intent.SettingsClick -> {
                postEffect(ManufactureScanComponent.Effect.OpenSettings)
            }

            is ManufactureScanComponent.Intent.EnterManually -> {
                // Opens the sheet with no title or placeholder.
                slotNavigation.activate(ManualEnterBottomSheetConfig(null, null))
            }
        }
    }
    // endregion

    private fun handleNewBarcode(intent: ManufactureScanComponent.Intent.NewBarcode) {
        // A second barcode that arrives while a check is pending is ignored, not retried later.
        if (isScanInFlight) {
            return
        }
        isScanInFlight = true

        val barcodeUi = intent.barcode
        // The retry action calls handleNewBarcode again with the same barcode, so it passes the
        // in-flight guard too and does nothing if another check is running at that moment.
        val showConfig = ShowErrorConfig.SnackbarRetry {
            handleNewBarcode(ManufactureScanComponent.Intent.NewBarcode(barcodeUi))
        }

        launch {
            val result = try {
                try {
                    // The loading flag is cleared before isScanInFlight, because withLoading's
                    // finally runs inside this try.
                    withLoading {
                        val product = checkManufactureProductUseCase(barcodeUi.value)

                        // A null product makes !! throw, which reaches the outer catch and is
                        // shown as an error like any other failure. Routing happens before
                        // isScanInFlight is reset.
                        route(
                            ManufactureScanComponent.Route.OpenDetail(
                                ManufactureDetailParam(
                                    manufacture = manufacture,
                                    product = product!!,
                                    isManuallyEntered = barcodeUi.isManuallyEntered,
                                )
                            )
                        )
                    }
                } finally {
                    // Resetting the flag in finally frees the guard after success, failure or
                    // cancellation alike, so one failed check cannot block later scans.
                    isScanInFlight = false
                }
                Result.success(Unit)
            } catch (e: Throwable) {
                // Every caught throwable is logged, including cancellations.
                Logger.e("", e)
                // A cancelled coroutine must stop here instead of reporting the error
                if (e is CancellationException) {
                    // If this coroutine itself was cancelled, ensureActive rethrows and no error
                    // is shown. A CancellationException thrown while the coroutine is still active
                    // falls through and is reported as a failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            // The error is shown only after the guard has been reset, so tapping retry at once can
            // start a new check.
            result.exceptionOrNull()?.let { showError(showConfig, it) }
        }
    }

    private fun handleScanError(intent: ManufactureScanComponent.Intent.ScanError) {
        launch {
            // getString suspends to resolve the resource, which is why this runs in a launched
            // coroutine.
            val title = getString(Res.string.features_processes_manufacture__error)

            // The scanner exception's message goes straight into the snackbar, with the resolved
            // string as its title.
            postMessage(SnackbarMessage(intent.error.message, title))
        }
    }

    private fun handleScanHardwareComponentOutcomingEvent(scanEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // Each event is handled in its own coroutine and re-posted as an intent rather than
            // acted on directly, so scanned barcodes meet the same in-flight guard as manual ones.
            when (scanEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    val barcodeUi = UiBarcode(
                        value = scanEvent.barcode.value,
                        format = scanEvent.barcode.format.mapUiBarcodeFormat(),
                        isManuallyEntered = false,
                    )
                    postIntent(ManufactureScanComponent.Intent.NewBarcode(barcodeUi))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    postIntent(ManufactureScanComponent.Intent.ScanError(scanEvent.exception))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped,
                    -> Unit
            }
        }
    }

    // Because the function is inline, the block can call the suspending use case from the caller's
    // coroutine. The finally block clears isLoading even when the block throws or is cancelled.
    // For example, if the check throws, isLoading goes true and then false before the exception
    // moves on to the caller's handlers.
    private inline fun <R> withLoading(block: () -> R): R {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
