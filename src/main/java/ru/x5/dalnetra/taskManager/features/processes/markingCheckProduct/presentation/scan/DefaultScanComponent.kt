/*
 * Maps each user intent of a barcode scan screen straight to a navigation route, and handleIntent
 * never changes state or emits an effect, so State stays at its defaults. A telemetry recorder
 * from Koin starts observing the screen lifecycle during construction. A scan-button tap opens the
 * scanner, a scanned barcode goes on to the product route, and a back tap leaves.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent.State

@Deprecated("")
class DefaultScanComponent(
    componentContext: ComponentContext,
    onRoute: (ScanComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
), ScanComponent {

    /**
     * Koin's inject resolves the recorder lazily, on first access, which is the init block below.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Called in init so that telemetry is tied to the componentContext lifecycle from the
        // moment the component exists; this::class identifies the concrete screen class to the
        // recorder.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    override fun handleIntent(intent: Intent) {
        // The scanner reads only DATA_MATRIX and PDF417. A BarcodeScanned barcode goes to Route.Product unchanged, with no empty check.
        when (intent) {
            is Intent.BarcodeScanned -> route(Route.Product(intent.barcode))
            is Intent.ScanButtonClick -> route(
                Route.Scanner(
                    ScannerSettings(
                        availableBarcodeFormats = listOf(
                            UiBarcodeFormat.DATA_MATRIX,
                            UiBarcodeFormat.PDF417
                        )
                    )
                )
            )

            // This when covers every subtype of the sealed Intent, so adding a new Intent fails to
            // compile until it gets a branch here.
            Intent.BackClick -> route(Route.Back)
        }
    }
}
