/*
 * Declares the contract of the cluster health block as an MVI component that takes intents,
 * exposes ClusterHealthState and emits one effect with no payload. It also exposes child health
 * widget components looked up by string key.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component

import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

private const val KEY_HEALTH_WIDGET = "healthWidget"
private const val PERMISSION_HIDE_ON_TSD = "STORE_INSIGHT_CAN_VIEW_CLUSTER:HIDE_ON_TSD"

interface ClusterHealthBlockComponent
    : MviComponent<ClusterHealthBlockComponent.Intent, ClusterHealthState, ClusterHealthBlockComponent.Effect> {
    val widgetComponents: Map<String, HealthWidgetComponent>

    interface Intent : UiIntent {
        data object OnRefresh : Intent
        // The Int id matches the Int id that UiClusterMapper derives for each cluster.
        data class NavigateToDetails(val storeGroupId: Int) : Intent
    }

    data object Effect : UiEffect

    // Refresh comes in from outside through the events mechanism, apart from the user's OnRefresh
    // intent.
    interface IncomingEvent : EventsComponent.Event.Incoming {
        data object Refresh : IncomingEvent
    }
}
