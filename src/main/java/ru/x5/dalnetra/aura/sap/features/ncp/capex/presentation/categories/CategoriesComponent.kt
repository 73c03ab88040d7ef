/*
 * Defines the MVI contract of the capex categories screen: the states the view can render, the
 * intents it sends, and the routes it can ask for. It uses NoEffect for one-shot effects.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.model.UiCategory
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface CategoriesComponent : BaseScreenComponent<CategoriesComponent.Intent, CategoriesComponent.State, NoEffect, CategoriesComponent.Route> {

    sealed interface State : UiState {
        data object Loading : State
        /**
         * The list is shown in the order given.
         */
        data class Content(val categories: List<UiCategory>) : State
        data object Error : State
    }

    sealed interface Intent : UiIntent {
        /**
         * A plain class, not a data class, so two clicks on the same category are never equal and
         * are compared by identity.
         */
        class CategoryClick(val category: UiCategory) : Intent
        data object RetryClick : Intent
        data object Back : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries only the id and name strings, not the whole UiCategory.
         */
        class Category(val id: String, val name: String) : Route
    }
}
