/*
 * Defines the contract of a widget component for BaseComponent: one refresh intent it accepts,
 * four states it can be in, and a single effect object with no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsxUI

interface ResourceRequirementTsxWidgetComponent : BaseComponent<
    ResourceRequirementTsxWidgetComponent.Intent,
    ResourceRequirementTsxWidgetComponent.State,
    ResourceRequirementTsxWidgetComponent.Effect
> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Empty : State
        data object Loading : State
        data object Error : State
        /**
         * Only this state carries data for display; Empty, Loading and Error are bare objects.
         */
        data class Success(val ui: ResourceRequirementTsxUI) : State
    }

    // Being one object, the effect carries no payload.
    data object Effect : UiEffect
}
