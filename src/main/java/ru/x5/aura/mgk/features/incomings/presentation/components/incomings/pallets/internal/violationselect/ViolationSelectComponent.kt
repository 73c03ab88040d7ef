/*
 * Declares the contract for a screen where a violation type is chosen. State holds the loaded
 * options, the current pick, a loading flag and an error. Intents ask to load, select, apply or go
 * back, and routes leave the screen. Effect has no cases.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ViolationSelectComponent : BaseScreenComponent<ViolationSelectComponent.Intent, ViolationSelectComponent.State,
        ViolationSelectComponent.Effect, ViolationSelectComponent.Route> {

    data class State(
        val isLoading: Boolean = false,
        val violationTypes: List<ViolationData> = emptyList(),
        val selectedViolationType: ViolationData? = null,
        val error: String? = null
    ) : UiState {
        /**
         * Derived from error on each read, so setting or clearing error is the only way to change
         * it.
         */
        val hasError: Boolean get() = error != null
    }

    sealed interface Intent : UiIntent {
        data class SelectViolationType(val violationData: ViolationData) : Intent
        data object LoadViolationTypes : Intent
        data object Apply : Intent
        data object Back : Intent
    }

    sealed interface Effect : UiEffect {
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * The type is nullable, so this route can also be built when nothing was chosen.
         */
        data class Apply(val violationType: ViolationType?, val positionId: String) : Route
    }

    /**
     * Marked serializable with kotlinx.serialization; defect defaults to null, so an instance can
     * hold no type at all.
     */
    @Serializable
    data class ViolationData(
        val defect: ViolationType? = null
    )
}
