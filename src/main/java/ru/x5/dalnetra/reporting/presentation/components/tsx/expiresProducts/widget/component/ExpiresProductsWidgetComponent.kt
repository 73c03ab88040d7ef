/*
 * Defines the widget contract. The one intent, RefreshClicked, asks for a reload, and State is
 * Loading, Error, Empty, or Success carrying the mapped UI model. Effect is a single data object
 * with no payload.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.model.ExpiresProductsUI

interface ExpiresProductsWidgetComponent :
    BaseComponent<
        ExpiresProductsWidgetComponent.Intent,
        ExpiresProductsWidgetComponent.State,
        ExpiresProductsWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Loading: State

        data object Error: State

        data object Empty: State

        /**
         * This is the only state that carries data, and it holds the already mapped UI model.
         */
        data class Success(val ui: ExpiresProductsUI) : State
    }

    data object Effect : UiEffect
}
