/*
 * Declares the SRTO widget's MVI contract. It has one Refresh intent, a single placeholder effect,
 * and four states. Content carries the mapped widget model.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.model.SrtoWidgetUI

interface SrtoComponent : BaseComponent<SrtoComponent.Intent, SrtoComponent.State, SrtoComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    data object Effect : UiEffect

    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        /**
         * The data defaults to an empty SrtoWidgetUI, so Content can be built without a loaded
         * model.
         */
        data class Content(
            val data: SrtoWidgetUI = SrtoWidgetUI()
        ) : State
    }

}
