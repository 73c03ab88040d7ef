/*
 * Declares the contract for a health widget built on the MVI component base. It renders one of
 * four states: loading, error, empty with an id, or content holding a mapped widget. Its only
 * intent is a refresh click, and its only effect is a single object. It also accepts an incoming
 * update request carrying a cluster and a week.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface HealthWidgetComponent :
    MviComponent<HealthWidgetComponent.Intent, HealthWidgetComponent.State, HealthWidgetComponent.Effect> {

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data class Empty(val id: Int) : State
        data class Content(
            val healthContent: UiHealthWidget
        ) : State

    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    data object Effect : UiEffect

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        /**
         * Both fields default to null, so a sender can leave out either the cluster or the week.
         */
        data class UpdateRequest(
            val clusterId: Int? = null,
            val week: LocalDate? = null
        ) : IncomingEvent
    }
}
