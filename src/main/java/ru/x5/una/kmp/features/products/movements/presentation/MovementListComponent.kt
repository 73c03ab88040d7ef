/*
 * Defines the movement list screen contract. State holds the mapped product, a loading flag and an
 * optional error. The intents cover back, retry and expanding one item, and Back is the only
 * route. Effect has no subtypes, so this screen has no one-off effects to emit.
 */
package ru.x5.una.kmp.features.products.movements.presentation

import model.UiMovementProductItem

import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.route.BaseNavigationRoute
import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.core.base.presentation.component.screen.BaseScreenComponent
import ru.x5.una.kmp.ui.utils.error.UiError

private const val MOVEMENTS_LIST_MAX_SIZE = 30

interface MovementListComponent :
    BaseScreenComponent<MovementListComponent.Intent, MovementListComponent.State, MovementListComponent.Effect, MovementListComponent.Route> {

    data class State(
        val product: UiMovementProductItem? = null,
        val isLoading: Boolean = false,
        val error: UiError? = null,
    ) : BaseUiState

    sealed interface Intent : BaseUiIntent {
        data object BackClick : Intent
        data object RetryClick : Intent
        /**
         * The id picks the item to change, and isExpand is the value to set, not a toggle.
         */
        data class Expand(val id: String, val isExpand: Boolean) : Intent
    }

    sealed interface Effect : BaseUiEffect

    sealed interface Route : BaseRoute {
        data object Back : Route, BaseNavigationRoute
    }
}
