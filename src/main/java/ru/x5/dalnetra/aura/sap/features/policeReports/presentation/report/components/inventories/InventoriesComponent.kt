/*
 * Declares the contract of the inventories screen component: a top bar component plus MVI intent,
 * state and route types, with NoEffect for effects. The state is Loading, Error or Content.
 * Content holds the inventory list, the selected positions and a flag for loading on completion.
 * Intents cover retry, checkbox taps for a whole inventory or a single position, clearing a query
 * and completing.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentPositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.model.UiInventory
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

private const val TOP_BAR_CHILD = "InventoryTopBar"

interface InventoriesComponent : BaseScreenComponent<InventoriesComponent.Intent, InventoriesComponent.State, NoEffect, InventoriesComponent.Route> {

    val topBarComponent: TopBarComponent

    /**
     * Back is the only route this screen can emit.
     */
    sealed interface Route : UiRoute {
        object Back : Route
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        /**
         * With the defaults, a new Content starts with nothing selected and completeLoading set to
         * false.
         */
        data class Content(
            val inventories: List<UiInventory>,
            val selectedItems: List<IncidentPositionRequest> = emptyList(),
            val completeLoading: Boolean = false
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object Retry : Intent
        data class OnInventoryCheckboxClick(val id: String) : Intent
        /**
         * A position tap carries both the position's id and its inventory's id, not just the
         * position id.
         */
        data class OnPositionCheckboxClick(val positionId: String, val inventoryId: String) :
            Intent

        data object ClearQuery : Intent
        data object OnCompleteClick : Intent
    }
}
