/*
 * Declares the contract of an MVI screen component for the violations of one incoming, identified
 * by incomingId. State carries a loading flag and the Violation positions, which start as an empty
 * list. Intent lists the user actions, Effect has no members yet, and Back is the only Route.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations

import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ExternalIncomingViolationsComponent :
    BaseScreenComponent<ExternalIncomingViolationsComponent.Intent, ExternalIncomingViolationsComponent.State, ExternalIncomingViolationsComponent.Effect, ExternalIncomingViolationsComponent.Route> {

    /**
     * Состояние экрана
     */
    data class State(
        val isLoading: Boolean = false,
        val incomingId: Long,
        val positions: List<Violation> = listOf()
    ) : UiState

    /**
     * Намерения (действия пользователя)
     */
    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        /**
         * GetViolations, ValueChange and Apply are a plain object and plain classes, unlike the
         * BackClick data object. As a result, two ValueChange instances holding the same violation
         * are not equal, and none of them gets a generated toString.
         */
        object GetViolations : Intent
        class ValueChange(val violation: Violation) : Intent
        object Apply : Intent
    }

    /**
     * Эффекты, одноразовые события (snackebar, навигация)
     */
    sealed interface Effect : UiEffect {
        //TODO описание всех эффектов
    }

    /**
     * Навигация
     */
    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
