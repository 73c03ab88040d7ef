/*
 * Sets out the MVI contract of the expiration calculator screen: the intents the UI sends, the
 * state it renders and the routes it can leave by. The production date, shelf life and unit are
 * each edited through a separate intent, and the state also holds an expiration date and a loading
 * flag. A route either goes back plainly or returns a date together with an optional shelf life.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit

@Deprecated("")
interface ExpirationCalculatorScanComponent :
    ScreenMviComponent<
            ExpirationCalculatorScanComponent.Intent,
            ExpirationCalculatorScanComponent.State,
            ExpirationCalculatorScanComponent.Effect,
            ExpirationCalculatorScanComponent.Route,
            > {

    /**
     * The production date, shelf life and expiration date start as null and the unit defaults to
     * DAY. shelfLifeValues is set in the class body, so copy() recomputes it from isFromIndigo,
     * but it takes no part in equals or hashCode.
     */
    data class State(
        val isFromIndigo: Boolean,
        val productionDate: LocalDateTime? = null,
        val shelfLife: Int? = null,
        val shelfLifeUnit: ShelfLifeUnit = ShelfLifeUnit.DAY,
        val expirationDate: LocalDateTime? = null,
        val isLoading: Boolean = false,
    ) : UiState {
        // Hours are not offered for Indigo products
        val shelfLifeValues: List<ShelfLifeUnit> =
            ShelfLifeUnit.entries.filter { !(isFromIndigo && it == ShelfLifeUnit.HOUR) }
    }

    sealed interface Intent : UiIntent {

        data object Init : Intent

        class ProductionDateChange(val productionDate: LocalDateTime?) : Intent

        class ShelfLifeChange(val shelfLife: Int?) : Intent

        class ShelfLifeUnitChange(val shelfLifeUnit: ShelfLifeUnit) : Intent

        data object Confirm : Intent

        data object ScanClick : Intent

        class ScanResult(val barcode: UiBarcode) : Intent

        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        object Scan : Route

        /**
         * Returns the chosen date to the caller, and shelfLife may be null when no shelf life goes
         * along with it.
         */
        data class BackWithResult(val date: LocalDateTime, val shelfLife: ShelfLife?) : Route

        object Back : Route
    }
}
