/*
 * Defines the widget's MVI contract: four view states, one refresh intent and an Effect type with
 * no subtypes.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.model.NpsTSHDUI

interface NpsTSHDComponent : BaseComponent<NpsTSHDComponent.Intent, NpsTSHDComponent.State, NpsTSHDComponent.Effect> {

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * Content is the only state carrying data, the mapped NpsTSHDUI from a successful load.
         */
        data class Content(val ui: NpsTSHDUI) : State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * With no subtypes declared, this component emits no effects.
     */
    sealed interface Effect : UiEffect
}
