/*
 * Declares the widget's contract: four states, one refresh intent, and an Effect that carries no
 * data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model.PoultryWidgetUI

interface PoultryWidgetComponent :
    BaseComponent<PoultryWidgetComponent.Intent, PoultryWidgetComponent.State, PoultryWidgetComponent.Effect> {

    /**
     * The default component starts in Loading, picks Empty or Error from an exception, and Success
     * is the only state that carries the mapped UI model.
     */
    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        data class Success(val ui: PoultryWidgetUI) : State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * A data object, so there is a single Effect value, and the default component sends none.
     */
    data object Effect : UiEffect
}
