/*
 * Declares the price-and-budgets component contract: an MVI component with no intents or effects,
 * whose state holds the budgets to show and an optional total cost, plus a refresh entry point.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface PriceAndBudgetsComponent : MviComponent<Nothing, PriceAndBudgetsComponent.State, NoEffect> {

    fun refresh()

    data class State(
        val budgets: List<UiAvailableBudget> = emptyList(),
        val totalCost: Double? = null
    ) : UiState {
        // Recomputed on each read. It is null whenever totalCost is null, including in the default
        // state; otherwise it is the total formatted as rubles.
        val totalCostString: String?
            get() = totalCost?.formatAsRubles()
    }
}
