/*
 * Declares the MVI contract of the shelf-stocking home screen: the intents it accepts, the routes
 * it can emit, its effects and its state. The interface ties these four types together through
 * BaseScreenComponent.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.home

import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShelfStockingHomeComponent :
    BaseScreenComponent<ShelfStockingHomeComponent.Intent,
            ShelfStockingHomeComponent.State,
            ShelfStockingHomeComponent.Effect,
            ShelfStockingHomeComponent.Route> {

    /**
     * Three intents have a route of the same name carrying the same data; LoadFeatureFlags has no
     * matching route.
     */
    sealed interface Intent : UiIntent {
        data object LoadFeatureFlags : Intent
        data class OpenShelfStocking(val operation: Operation) : Intent
        data object OpenPlacementList : Intent
        data object BackClick : Intent
    }

    /**
     * No effects are declared yet, so this sealed interface has no subtypes.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data class OpenShelfStocking(val operation: Operation) : Route
        data object OpenPlacementList : Route
        data object Back : Route
    }

    /**
     * A fresh State is not loading and has address storage enabled until told otherwise.
     */
    data class State(
        val isLoading: Boolean = false,
        val addressStorageEnabled: Boolean = true,
    ) : UiState
}
