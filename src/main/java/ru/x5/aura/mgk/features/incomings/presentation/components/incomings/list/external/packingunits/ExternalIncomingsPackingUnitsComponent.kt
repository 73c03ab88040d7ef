/*
 * Declares the contract of an MVI screen component that works on one Receipt and an optional
 * count. The four nested types fill in the type parameters of BaseScreenComponent: State holds
 * what the screen shows, Intent brings in user actions, Effect has no members yet, and Route lists
 * the ways out of the screen.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ExternalIncomingsPackingUnitsComponent :
    BaseScreenComponent<ExternalIncomingsPackingUnitsComponent.Intent, ExternalIncomingsPackingUnitsComponent.State, ExternalIncomingsPackingUnitsComponent.Effect, ExternalIncomingsPackingUnitsComponent.Route> {

    /**
     * Состояние экрана
     */
    data class State(
        val isLoading: Boolean = false,
        val receipt: Receipt,
        val count: Int? = null,
        val enterPoint: EnterPoint = EnterPoint.DEFAULT,
        val error: String? = null
    ) : UiState {
        /**
         * Records which entry point the screen was opened from; State falls back to DEFAULT when
         * none is given.
         */
        enum class EnterPoint {
            DEFAULT,
            VIOLATIONS,
            APPLY,
        }
    }

    /**
     * Намерения (действия пользователя)
     */
    sealed interface Intent : UiIntent {
        //TODO описание всех намерений
        data object BackClick : Intent

        /**
         * Null is allowed here, matching State.count, which is nullable and starts as null.
         */
        data class UpdateCount(val count: Int?) : Intent

        data object Apply : Intent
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
        /**
         * Kept apart from Back so that leaving after the count update is a distinct route from a
         * plain return.
         */
        data object UpdateCountAndBack : Route
    }
}
