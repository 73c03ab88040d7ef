/*
 * Declares the bakery widget's screen contract: a single refresh intent and four mutually
 * exclusive states (loading, error, empty, content). The only state that carries data is the
 * content state, which holds the mapped UI model.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model.BakeryTS5Ui

interface BakeryWidgetComponent : BaseComponent<BakeryWidgetComponent.Intent, BakeryWidgetComponent.State, BakeryWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * The default BakeryTS5Ui() lets Content be built without passing a model.
         */
        data class Content(val ui: BakeryTS5Ui = BakeryTS5Ui()) : State
    }

    sealed interface Effect : UiEffect
}
