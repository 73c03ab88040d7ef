/*
 * Declares the MVI contract for a screen showing one product's movements. Intents cover expanding
 * a row, going back and retrying. The only route is Back, and no concrete effects are declared.
 * State holds the product, a loading flag and an optional error.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation.components

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementProductItem

@Deprecated("")
interface MovementListComponent : ScreenMviComponent<MovementListComponent.Intent, MovementListComponent.State, MovementListComponent.Effect, MovementListComponent.Route> {

    interface Intent : UiIntent {
        /**
         * Carries the movement id together with the requested expanded value, rather than acting
         * as a toggle.
         */
        data class Expand(val id: String, val isExpand: Boolean): Intent
        data object BackClick : Intent
        data object RetryClick : Intent
    }

    interface Effect : UiEffect

    interface Route : UiRoute {
        data object Back : Route
    }

    /**
     * Every field has a default, so State() is an empty, not-loading, error-free screen.
     */
    data class State(
        val product: UiMovementProductItem? = null,
        val isLoading: Boolean = false,
        val error: UiError? = null,
    ) : UiState

}
