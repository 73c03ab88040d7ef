/*
 * Defines the MVI contract for the losses widget: four screen states, one refresh intent and one
 * effect object that carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface LossesWidgetComponent : BaseComponent<LossesWidgetComponent.Intent, LossesWidgetComponent.State, LossesWidgetComponent.Effect> {

    sealed interface State : UiState {
        data object Error : State
        data object Loading : State
        data object Empty : State
        /**
         * Every text field defaults to "".toUi() and both flags default to false, so any field the
         * component does not pass keeps that placeholder.
         */
        data class Content(
            val storeLosses: String = "".toUi(),
            val storeLossesRatio: String = "".toUi(),
            val storeLossesDelta: String = "".toUi(),
            val clusterLossesRatio: String = "".toUi(),
            val clusterLossesDelta: String = "".toUi(),
            val month: String = "".toUi(),
            val updatedAt: String = "".toUi(),
            val isNoPlan: Boolean = false,
            val totalLossesDeltaBiggerThanZero: Boolean = false,
        ) : State
    }

    sealed interface Intent : UiIntent {
        /**
         * DefaultLossesWidgetComponent handles this intent by running the same reload that a
         * resume triggers.
         */
        data object RefreshClicked : Intent
    }

    data object Effect : UiEffect
}
