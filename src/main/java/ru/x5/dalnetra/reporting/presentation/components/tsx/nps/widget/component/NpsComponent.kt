/*
 * Declares the MVI contract for the NPS widget: Loading, Content, Empty and Error states, a single
 * Refresh intent, and an effect type with no variants.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.widget.model.NpsTSXWidgetUI

interface NpsComponent : BaseComponent<NpsComponent.Intent, NpsComponent.State, NpsComponent.Effect> {

    sealed interface State : UiState {
        data object Loading : State
        /**
         * Holds the UI model that the default component builds with toUi from the loaded data.
         */
        data class Content(val ui: NpsTSXWidgetUI) : State

        data object Empty : State
        data object Error : State
    }

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    /**
     * A single data object, so an effect carries no payload.
     */
    data object Effect : UiEffect
}
