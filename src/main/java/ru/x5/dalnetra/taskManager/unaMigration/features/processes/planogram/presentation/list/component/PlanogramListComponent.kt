/*
 * Defines the MVI contract of the planogram list screen: the state it renders, the user intents it
 * accepts and the routes it can emit. Filter data uses the domain Filter type in both directions,
 * leaving through the Filter route and coming back through the FilterResult intent. Effect is an
 * open interface and declares no members here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.Filter as DomainFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.model.UiPlanogram

@Deprecated("")
interface PlanogramListComponent : ScreenMviComponent<PlanogramListComponent.Intent, PlanogramListComponent.State, PlanogramListComponent.Effect, PlanogramListComponent.Route> {

    /**
     * The defaults describe the initial screen: no planograms, not loading, and no filter active.
     */
    data class State(
        val planograms: List<UiPlanogram> = emptyList(),
        val isLoading: Boolean = false,
        val isFilterActive: Boolean = false,
    ) : UiState

    interface Effect : UiEffect

    sealed interface Intent : UiIntent {

        /**
         * The id names the tapped planogram and has the same String type as the id in the Details
         * route.
         */
        data class PlanogramItemClick(val id: String) : Intent

        data object FilterButtonClick : Intent

        data object BackClick : Intent

        /**
         * Brings a chosen filter back to the screen as the domain model, not as a UI model.
         */
        data class FilterResult(val filter: DomainFilter) : Intent
    }

    sealed interface Route : UiRoute {

        data class Details(val id: String) : Route

        data object Back : Route

        /**
         * Carries the filter to start from, together with a list of planogram category ids.
         */
        data class Filter(val filter: DomainFilter, val planogramCategoryIds: List<Int>) : Route
    }
}
