/*
 * Defines the contract for an MVI screen component that shows a list of checkable cards, takes
 * check, bulk-check, back and send intents, and leaves the screen through routes. The screen
 * either goes back or finishes with a result.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.confirm

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ExpandedCheckableCardData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.InventoryLocalConfirmScreenResult
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface InventoryConfirmComponent :
    ScreenMviComponent<InventoryConfirmComponent.Intent, InventoryConfirmComponent.State, InventoryConfirmComponent.Effect, InventoryConfirmComponent.Route> {

    /**
     * Both fields have defaults, so a new State starts as not loading with no cards.
     */
    data class State(
        val isLoading: Boolean = false,
        val data: List<ExpandedCheckableCardData> = emptyList(),
    ) : UiState

    sealed interface Intent : UiIntent {
        object BackClick : Intent

        /**
         * Targets one card by its id string and gives the checked value to set.
         */
        class CheckEvent(
            val id: String,
            val isChecked: Boolean,
        ) : Intent

        object CheckAll : Intent

        object UncheckAll : Intent

        object SendToGK : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        object Back : Route

        /**
         * Unlike Back, this route carries a result out of the screen.
         */
        data class Finish(val result: InventoryLocalConfirmScreenResult) : Route
    }
}
