/*
 * Loads the cluster health page. It reads the user's commercial network into state, then fetches
 * cluster widget data for the target week and uses that data's health level to reset the target
 * week. If a store id is given, it also refreshes the cluster info block for that store. Clusters,
 * weeks and the table are then loaded, and analytics is told the content is ready.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import kotlinx.coroutines.flow.firstOrNull
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.domain.model.getLastAvailableWeekMonday
import ru.x5.dalnetra.analytics.health.domain.model.getPreviousMondays
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component.ClusterInfoBlockComponent

internal suspend fun DefaultClusterHealthComponent.loadPage(storeId: Int?) {
    runCatching {
        val userCommercialNetwork = userInfoFlowStorage.flow.firstOrNull()
            ?.commercialNetwork

        updateState { copy(selectedCommercialNetwork = userCommercialNetwork) }

        val storeHealthDeferred = loadClusterWidgetDataUseCase(
            clusterId = clusterId,
            week = targetWeek,
        )
        storeHealthDeferred
    }.onFailure {
    }.onSuccess { healthState ->
        // Without health data for the last available week, fall back to the week before it
        targetWeek = if (healthState.healthLevel == null) {
            getLastAvailableWeekMonday().getPreviousMondays()[1]
        } else {
            Week.lastAvailableWeekMonday()
        }
    }
    // This runs after targetWeek has been reset, so the fallback week already reflects the health
    // check.
    storeId?.let {
        clusterInfoBlockComponent.sendIncomingEvent(
            ClusterInfoBlockComponent.IncomingEvent.UpdateRequest(
                week = state.value.weeksBottomSheetState.selectedWeek ?: targetWeek,
                storeId = it,
            )
        )
        updateState { copy(currentStore = it) }
    }

    // These loads run even if the widget request failed; a failure leaves targetWeek unchanged.
    loadClusters()
    loadWeeks(state.value.weeksBottomSheetState.selectedWeek)
    loadTableInfo()
    analytics.contentReady()
}
