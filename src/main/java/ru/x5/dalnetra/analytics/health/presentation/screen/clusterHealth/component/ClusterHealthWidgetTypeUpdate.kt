/*
 * Derives the widget type from the component's target commercial network, with CLUSTER_HEALTH_TSX
 * as the certain and CLUSTER_HEALTH_TS5 as the uncertain choice, and returns an updated copy of
 * the state.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.health.domain.mapper.toWidgetType

internal fun DefaultClusterHealthComponent.clusterHealthWidgetTypeUpdate(current: ClusterHealthState): ClusterHealthState = current.copy(
    widgetType = toWidgetType(
        targetCommercialNetwork = targetCommercialNetwork,
        certainWidget = HealthWidgetType.CLUSTER_HEALTH_TSX,
        uncertainWidget = HealthWidgetType.CLUSTER_HEALTH_TS5,
    )
)
