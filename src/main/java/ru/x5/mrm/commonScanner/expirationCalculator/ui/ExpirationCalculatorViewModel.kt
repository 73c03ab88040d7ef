/*
 * Computes a product's expiration date from a production date and a shelf life in hours, days or
 * months, and publishes it as screen state. handleUIEvent either posts a route event or stores one
 * of the three inputs and calls update. update passes the current inputs and the computed date to
 * the state manager and posts the UI state it returns. A scanned barcode triggers a shelf-life
 * lookup through the interactor: a found value replaces the shelf life in days, and a missing one
 * shows a dialog.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui

import java.time.LocalDateTime
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.commonScanner.expirationCalculator.domain.ExpirationCalculatorInteractor
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ExpirationCalculatorRouteEvent
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ExpirationCalculatorUIEvent
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ExpirationCalculatorUIState
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ShelfLifeUnit
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage

class ExpirationCalculatorViewModel : BaseScreenViewModel<
        ExpirationCalculatorUIEvent,
        ExpirationCalculatorUIState,
        ExpirationCalculatorRouteEvent,
        ExpirationCalculatorStateManager>("EXPIRATION_CALCULATOR"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.EXPIRATION_CALCULATOR) {

    private val interactor: ExpirationCalculatorInteractor by scope.inject()

    /**
     * The inputs live here rather than in the state manager, so every update rebuilds the state
     * from these three values. productionDate and shelfLife stay null until they are entered or
     * scanned.
     */
    private var productionDate: LocalDateTime? = null
    private var shelfLife: Int? = null
    private var shelfLifeUnit: ShelfLifeUnit = ShelfLifeUnit.DAY

    override fun initStateManager(): ExpirationCalculatorStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: ExpirationCalculatorUIEvent) {
        when (event) {
            is ExpirationCalculatorUIEvent.Init -> {
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
                // Posts a state before any input is set, so the screen starts with a null
                // expiration date.
                update()
            }
            is ExpirationCalculatorUIEvent.BackClick -> {
                postRouteEvent(ExpirationCalculatorRouteEvent.Back)
            }
            is ExpirationCalculatorUIEvent.ProductionDateChange -> onProductionDateChange(event)
            is ExpirationCalculatorUIEvent.ScanClick -> {
                postRouteEvent(ExpirationCalculatorRouteEvent.Scan)
            }
            is ExpirationCalculatorUIEvent.ShelfLifeChange -> onShelfLifeChange(event)
            is ExpirationCalculatorUIEvent.ShelfLifeUnitChange -> onShelfLifeUnitChange(event)
            is ExpirationCalculatorUIEvent.ScanResult -> onScanResult(event)
        }
    }

    private fun onProductionDateChange(event: ExpirationCalculatorUIEvent.ProductionDateChange) {
        productionDate = event.productionDate
        update()
    }

    private fun onShelfLifeChange(event: ExpirationCalculatorUIEvent.ShelfLifeChange) {
        shelfLife = event.shelfLife
        update()
    }

    private fun onShelfLifeUnitChange(event: ExpirationCalculatorUIEvent.ShelfLifeUnitChange) {
        // Reselecting the same unit does nothing. Switching units keeps the number, so 3 days
        // becomes 3 months.
        if (shelfLifeUnit == event.shelfLifeUnit) return
        shelfLifeUnit = event.shelfLifeUnit
        update()
    }

    private fun onScanResult(event: ExpirationCalculatorUIEvent.ScanResult) {
        // On failure the error is rethrown with an attached action that reruns this handler for
        // the same barcode.
        launchWithError(
            onError = { throw it.addAction { onScanResult(event) } },
            block = {
                // The loading indicator is shown only while the shelf life is being fetched
                postLoadingState(true)
                val shelfLife = try {
                    interactor.fetchProductShelfLife(event.barcode.value)
                } catch (e: Throwable) {
                    // Clears the loading state before rethrowing, so a failed lookup does not
                    // leave the indicator on.
                    postLoadingState(false)
                    throw e
                }
                postLoadingState(false)
                if (shelfLife == null) {
                    // A null result means no shelf life was found, and the current inputs are left
                    // unchanged.
                    postMessage(
                        UiMessage.SimpleDialog(
                            null,
                            message = stateManager.shelfLifeNotFoundMessage,
                            buttonText = stateManager.accept
                        )
                    )
                } else {
                    // The fetched value is taken as a count of days, so the unit is reset to DAY
                    // before the value is stored.
                    this.shelfLifeUnit = ShelfLifeUnit.DAY
                    this.shelfLife = shelfLife.value
                    update()
                }
            }
        )
    }

    private fun update() {
        val uiState = stateManager.update(
            productionDate = productionDate,
            shelfLifeUnit = shelfLifeUnit,
            shelfLife = shelfLife,
            expirationDate = calculateExpirationDate()
        )
        postUiState(uiState)
    }

    private fun calculateExpirationDate(): LocalDateTime? {
        // Local copies let the compiler smart-cast the mutable properties after the null check.
        val shelfLife = shelfLife
        val productionDate = productionDate
        if (productionDate == null || shelfLife == null) return null
        return when (shelfLifeUnit) {
            ShelfLifeUnit.HOUR -> productionDate.plusHours(shelfLife.toLong())
            ShelfLifeUnit.DAY -> productionDate.plusDays(shelfLife.toLong())
            // plusMonths clamps to the last valid day of the month, so a date on the 31st plus 1
            // month ends on the 30th, 28th or 29th, as the next month allows.
            ShelfLifeUnit.MONTH -> productionDate.plusMonths(shelfLife.toLong())
        }
    }
}
