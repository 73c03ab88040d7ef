/*
 * Declares the contract of a resource-requirement widget on BaseComponent's intent, state and
 * effect types: it takes user taps as intents, renders one of four states, and emits a separate
 * effect for moving to details.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.widget

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceRequirement

interface ResourceRequirementComponent : BaseComponent<
        ResourceRequirementComponent.Intent,
        ResourceRequirementComponent.State,
        ResourceRequirementComponent.Effect,
        > {

    /**
     * Exactly one state applies at a time; only Success carries data to render.
     */
    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        data class Success(val resourceRequirement: UiResourceRequirement) : State
    }

    /**
     * User actions carry no payload.
     */
    sealed interface Intent : UiIntent {
        data object CardClicked : Intent
        data object RetryClicked : Intent
    }

    /**
     * NavigateToDetails is the only effect, kept apart from State.
     */
    sealed interface Effect : UiEffect {
        data object NavigateToDetails : Effect
    }
}
