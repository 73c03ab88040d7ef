/*
 * Declares the widget component's contract: the four states a screen can render, one Refresh
 * intent, and a single effect object with no fields. These types parameterise BaseComponent, which
 * ties them to the component's state and intent handling.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.component.EbitdarPrevTSXComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXUI

interface EbitdarPrevTSXComponent : BaseComponent<EbitdarPrevTSXComponent.Intent, EbitdarPrevTSXComponent.State, EbitdarPrevTSXComponent.Effect> {

    /**
     * Exactly one of these is current at a time. Only Content carries data, so the other three
     * render fixed views.
     */
    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        data class Content(val data: EbitdarPrevTSXUI) : State
    }

    sealed interface Intent : UiIntent {
        /**
         * The default component handles this by repeating the initial load, which first puts the
         * state back to Loading.
         */
        object Refresh : Intent
    }

    /**
     * This is one object without fields, so an effect of this type carries no information beyond
     * its occurrence.
     */
    data object Effect : UiEffect
}
