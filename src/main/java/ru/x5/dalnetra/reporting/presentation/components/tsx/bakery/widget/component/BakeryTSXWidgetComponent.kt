/*
 * Declares the MVI contract of the bakery start-screen widget: one refresh intent, four states and
 * an effect object with no payload.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.model.BakeryTSXWidgetUI

/**
 * Контракт компонента стартового экрана ТСХ (Хлеб).
 */
interface BakeryTSXWidgetComponent : BaseComponent<
    BakeryTSXWidgetComponent.Intent,
    BakeryTSXWidgetComponent.State,
    BakeryTSXWidgetComponent.Effect,
    > {

    /**
     * Намерения пользователя на стартовом экране.
     */
    sealed interface Intent : UiIntent {
        /**
         * Repeats the load on demand; the implementation handles it exactly like a lifecycle
         * resume, so the screen passes through Loading again.
         */
        data object RefreshClicked : Intent
    }

    /**
     * Состояние UI стартового экрана.
     */
    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        /**
         * The only state that carries data, the mapped widget model; Loading, Empty and Error
         * carry nothing.
         */
        data class Success(val ui: BakeryTSXWidgetUI) : State
    }

    /**
     * Разовые эффекты компонента.
     */
    data object Effect : UiEffect
}
