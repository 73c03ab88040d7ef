/*
 * Drives a screen that works out an expiration date from a production date, a shelf-life amount
 * and its unit, and returns the date with the shelf life to the caller. User edits arrive as
 * intents, and barcodes from the scanner hardware are turned into the same intents. Each edit is
 * stored in a private field, and then update rebuilds the whole state from those fields, so the
 * shown state and the computed date always come from one source. A scanned barcode is looked up
 * through the use case, under a loading flag, to fill in the shelf life.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator

import evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources.features_expiration_calculator__accept
import evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources.features_expiration_calculator__shelf_life_not_found
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.formatting.time.plusDays
import ru.x5.dalnetra.platform.core.formatting.time.plusHours
import ru.x5.dalnetra.platform.core.formatting.time.plusMonths
import ru.x5.dalnetra.platform.core.formatting.time.plusYears
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.domain.usecases.ExpirationCalculatorUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent.State

/**
 * The optional shelfLife seeds both the initial state and the private fields below, and a missing
 * unit falls back to DAY in both places so they start out equal.
 */
@Deprecated("")
class DefaultExpirationCalculatorScanComponent(
    shelfLife: ShelfLife? = null,
    isFromIndigo: Boolean = false,
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        isFromIndigo = isFromIndigo,
        shelfLife = shelfLife?.value,
        shelfLifeUnit = shelfLife?.unit ?: ShelfLifeUnit.DAY
    ),
    onRoute = onRoute
), ExpirationCalculatorScanComponent {

    /**
     * These fields are the inputs that update copies into the state. Handlers write them first and
     * then call update, so the state is never edited piece by piece.
     */
    private var productionDate: LocalDateTime? = null
    private var shelfLife: Int? = shelfLife?.value
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val expirationCalculatorUseCase by inject<ExpirationCalculatorUseCase>()
    /**
     * Uses the same DAY fallback as the initial state. Otherwise the first update could switch the
     * unit on the screen.
     */
    private var shelfLifeUnit: ShelfLifeUnit = shelfLife?.unit ?: ShelfLifeUnit.DAY
    /**
     * Kept under its own child context key, so its lifecycle follows this component.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(key = "scanHardware"),
    )

    /**
     * This block has to come after scanHardwareComponent is declared, because Kotlin runs
     * initializers in the order they are written. repeatOnLifecycle restarts collection each time
     * the lifecycle becomes active again, so scans are handled only while the screen is active.
     */
    init {
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect {
                    handleScanHardwareComponentOutcomingEvent(it)
                }
            }
        }
    }

    /**
     * Init only runs update, which shows the constructor's shelf life with no expiration date yet,
     * because no production date is set at that point.
     */
    override fun handleIntent(intent: Intent) = when (intent) {
        is Intent.Init -> update()
        is Intent.BackClick -> handleBackClick()
        is Intent.ProductionDateChange -> onProductionDateChange(intent)
        is Intent.ShelfLifeChange -> onShelfLifeChange(intent)
        is Intent.ShelfLifeUnitChange -> onShelfLifeUnitChange(intent)
        is Intent.ScanResult -> onScanResult(intent)
        is Intent.ScanClick -> handleScanClick()
        is Intent.Confirm -> onConfirm()
    }

    private fun handleBackClick() = route(Route.Back)

    private fun handleScanClick() = route(Route.Scan)

    private fun onProductionDateChange(event: Intent.ProductionDateChange) {
        productionDate = event.productionDate
        update()
    }

    /**
     * If the state has no shelf life, nothing is routed and the screen stays open. If the shelf
     * life is set but the expiration date is missing, because no production date was given, the
     * current time is sent as the date.
     */
    private fun onConfirm() {
        val state = state.value
        val expirationDate = state.expirationDate ?: LocalDateTime.now()
        state.shelfLife?.let {
            route(
                Route.BackWithResult(
                    date = expirationDate,
                    shelfLife = ShelfLife(
                        state.shelfLifeUnit,
                        it
                    )
                )
            )
        }
    }

    private fun onShelfLifeChange(event: Intent.ShelfLifeChange) {
        shelfLife = event.shelfLife
        update()
    }

    private fun onShelfLifeUnitChange(event: Intent.ShelfLifeUnitChange) {
        // Returns early when the unit has not changed, which skips a rebuild of the state.
        if (shelfLifeUnit == event.shelfLifeUnit) return
        shelfLifeUnit = event.shelfLifeUnit
        update()
    }

    private fun onScanResult(intent: Intent.ScanResult) {
        // The retry action runs the whole lookup again with the same intent.
        val errorConfig = ShowErrorConfig.SnackbarRetry { onScanResult(intent) }
        launch {
            try {
                // withLoading clears the loading flag before control reaches the catch block, so
                // the error is shown with loading already off.
                val productShelfLife = withLoading { expirationCalculatorUseCase(intent.barcode.value) }
                if (productShelfLife != null) {
                    // A found shelf life replaces both fields, and its value is taken as days
                    // whatever unit was picked before.
                    shelfLifeUnit = ShelfLifeUnit.DAY
                    shelfLife = productShelfLife.value
                    update()
                } else {
                    showDialog(
                        Dialog.Alert(
                            config = DialogConfig.Alert(
                                title = null,
                                message = getString(Res.string.features_expiration_calculator__shelf_life_not_found),
                                buttonText = getString(Res.string.features_expiration_calculator__accept),
                            )
                        )
                    )
                }
            } catch (t: Throwable) {
                Logger.e("", t)
                // A cancelled coroutine rethrows here instead of showing the error
                if (t is CancellationException) coroutineContext.ensureActive()
                showError(errorConfig, t)
            }
        }
    }

    /**
     * Only DetectedBarcode events are acted on, and all other hardware events are ignored. The
     * barcode is marked as not entered by hand and goes through postIntent, so it is handled like
     * a ScanResult from the UI.
     */
    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    val intent = Intent.ScanResult(
                        UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                            isManuallyEntered = false
                        )
                    )
                    postIntent(intent)
                }
                else -> Unit
            }
        }
    }

    private fun update() {
        updateState {
            it.copy(
                productionDate = productionDate,
                shelfLife = shelfLife,
                shelfLifeUnit = shelfLifeUnit,
                expirationDate = calculateExpirationDate(),
            )
        }
    }

    /**
     * Returns null until both the shelf life and the production date are known. For example, a
     * production date of the 10th at 08:00 with a shelf life of 3 in DAY gives the 13th at 08:00.
     * With HOUR the same inputs give 11:00 on the 10th.
     */
    private fun calculateExpirationDate(): LocalDateTime? {
        val shelfLife = shelfLife ?: return null
        val productionDate = productionDate ?: return null
        return when (shelfLifeUnit) {
            ShelfLifeUnit.HOUR -> productionDate.plusHours(shelfLife)
            ShelfLifeUnit.DAY -> productionDate.plusDays(shelfLife)
            ShelfLifeUnit.MONTH -> productionDate.plusMonths(shelfLife)
            ShelfLifeUnit.YEAR -> productionDate.plusYears(shelfLife)
        }
    }

    /**
     * The finally block clears the flag whether the block returns, throws or is cancelled, so
     * loading cannot stay on after a failed lookup.
     */
    private suspend fun <T> withLoading(block: suspend () -> T): T {
        return try {
            showLoading()
            block.invoke()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
