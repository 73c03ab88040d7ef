/*
 * Declares the contract of the service speed widget: one refresh intent, one effect object with no
 * data, and a state that is Loading, Content, Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface ServiceSpeedComponent : BaseComponent<ServiceSpeedComponent.Intent, ServiceSpeedComponent.State, ServiceSpeedComponent.Effect> {

    sealed interface Intent : UiIntent {

        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {

        data object Loading : State

        /**
         * Every field is a ready-to-show string with an empty default, so the view does no
         * formatting of its own.
         */
        data class Content(
            val periodDate: String = "", // Дата
            val scanSpeed: String = "", // Текущая скорость
            val scanSpeedPlan: String = "", // Требуемая скорость
            val scanSpeedProgress: String = "", // Перевыполнение скорости
        ) : State

        data object Empty : State

        data object Error : State
    }

    /**
     * A single object with no fields, so this widget's effects carry no payload.
     */
    data object Effect : UiEffect
}
