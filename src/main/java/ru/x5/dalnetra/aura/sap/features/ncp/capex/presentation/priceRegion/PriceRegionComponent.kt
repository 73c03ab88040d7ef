/*
 * Declares the MVI contract for a price-by-region screen: four states (loading, content, empty,
 * error), one dismiss intent, and no side effects.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model.UiPriceDialogType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model.UiPriceRegion
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PriceRegionComponent : MviComponent<PriceRegionComponent.Intent, PriceRegionComponent.State, NoEffect> {

    sealed interface State : UiState {
        data object Loading : State
        /**
         * Content carries the price kind, which picks the dialog title, along with the region rows
         * to list.
         */
        data class Content(
            val priceType: UiPriceDialogType,
            val prices: List<UiPriceRegion>
        ) : State
        data object Empty : State
        data object Error : State
    }

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
    }
}
