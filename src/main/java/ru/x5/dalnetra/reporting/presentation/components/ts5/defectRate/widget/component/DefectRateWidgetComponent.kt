/*
 * Declares the defect-rate widget's contract: the intents it accepts, the states it can show and
 * its effect type, all bound as the type parameters of BaseComponent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.model.DefectRateWidgetUiItem

interface DefectRateWidgetComponent : BaseComponent<
        DefectRateWidgetComponent.Intent,
        DefectRateWidgetComponent.State,
        DefectRateWidgetComponent.Effect
        > {
    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    // Content is the only state carrying data. Loading, Empty and Error are data objects, so two
    // successive states of the same kind compare equal.
    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        data class Content(val data: DefectRateWidgetUiItem) : State
    }

    // Effect is a single data object with no payload, so the widget has no distinct one-off
    // events.
    data object Effect : UiEffect
}
