/*
 * Declares the contract for a bottom sheet that shows one product's movement list: its state, the
 * intents it accepts, its routes and a dismissal callback. The state carries the product, a
 * loading flag and an error message. RetryClick and BackClick are the only intents, and Back is
 * the only route.
 */
package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementProductItem

interface BottomSheetMovementListComponent :
    BaseScreenComponent<
        BottomSheetMovementListComponent.Intent,
        BottomSheetMovementListComponent.State,
        BottomSheetMovementListComponent.Effect,
        BottomSheetMovementListComponent.Route,
        > {

    /**
     * Bottom sheet был закрыт.
     */
    fun onDismissed()

    /**
     * The defaults describe an idle state that is not loading and has no error. Product stays null
     * until one is supplied.
     */
    data class State(
        val product: UiMovementProductItem? = null,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object RetryClick : Intent
        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}

private const val MOVEMENTS_LIST_MAX_SIZE = 30
