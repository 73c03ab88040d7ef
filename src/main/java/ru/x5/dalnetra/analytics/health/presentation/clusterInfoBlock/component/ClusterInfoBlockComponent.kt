/*
 * Declares the MVI contract for the cluster info block and exposes a child health widget
 * component. Intents report list-end reach, rightward scroll and refresh requests. State moves
 * between Loading, Error, Content carrying mapped cluster info, and Empty carrying an id. Outside
 * code sends UpdateRequest events carrying a cluster id and an optional week.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.model.UiClusterInfo
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface ClusterInfoBlockComponent :
    MviComponent<ClusterInfoBlockComponent.Intent, ClusterInfoBlockComponent.State, ClusterInfoBlockComponent.Effect> {

    val clusterHealthWidgetComponent: HealthWidgetComponent

    sealed interface Intent : UiIntent {
        data object ReachedEndList: Intent
        data object ScrollRight: Intent

        data object Refresh : Intent
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data class Content(val clusterInfo: UiClusterInfo) : State
        data class Empty(val id: Int) : State
    }

    /**
     * A single object with no fields, so an effect carries no data.
     */
    data object Effect: UiEffect

    sealed interface IncomingEvent: EventsComponent.Event.Incoming {
        /**
         * The week defaults to null, so a sender may pass only the id.
         */
        data class UpdateRequest(
            val week: LocalDate? = null,
            val id: Int
        ): IncomingEvent
    }
}
