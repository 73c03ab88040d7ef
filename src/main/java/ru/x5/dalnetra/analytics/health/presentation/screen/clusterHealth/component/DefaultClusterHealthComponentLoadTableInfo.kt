/*
 * Loads the cluster stores health table for one week and writes it into state. The week comes from
 * the argument, then the bottom-sheet selection, then targetWeek. It fetches the cluster's store
 * SAP ids and requests table rows for the first chunk of ids. It then stores an Error table state
 * on failure, or a Content state and the id chunks on success.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component.ClusterInfoBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.mapper.toUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthTableUI

internal suspend fun DefaultClusterHealthComponent.loadTableInfoData(
    week: LocalDate? = null,
    blockUI: ClusterHealthBlockUI? = null,
) {
    runCatching {
        // Only an explicit week refreshes the info block, and the cluster id is passed as its
        // storeId.
        week?.let {
            clusterInfoBlockComponent.sendIncomingEvent(
                ClusterInfoBlockComponent.IncomingEvent.UpdateRequest(
                    week = it,
                    storeId = state.value.clusterId,
                )
            )
        }
        val currentWeek = week ?: state.value.weeksBottomSheetState.selectedWeek ?: targetWeek
        val userCommercialNetwork = userInfoFlowStorage.flow.firstOrNull()
            ?.commercialNetwork
        // Store ids are requested in chunks of 30; only the first chunk is loaded here
        val clusterSapIds =
            loadAllStoresClusterUseCase(state.value.clusterId.toString(), userCommercialNetwork).mapNotNull { it.sapId }
                .chunked(30)
        // If no store has a sapId, chunked gives an empty list and first() throws, which
        // runCatching turns into the Error table state.
        val clusterHealthResponse = loadClusterHealthStoresTableUseCase(
            sapIds = clusterSapIds.first(),
            week = currentWeek,
            loadParams = state.value.toLoadParams(),
        )
        Pair(clusterSapIds, clusterHealthResponse)
    }.onFailure {
        updateState { copy(tableState = ClusterHealthTableState.Error) }
    }.onSuccess { response ->
        updateState {
            updateTable {
                val items = response.second.items ?: listOf()
                // A missing total or pageSize becomes 0. hasTwist is true when all ids fit in one
                // chunk (for example 25 ids) or no rows came back. With 45 ids there are two
                // chunks, so it is false if rows exist.
                ClusterHealthTableUI(
                    total = response.second.total ?: 0,
                    page = 1,
                    pageSize = response.second.pageSize ?: 0,
                    items = items.mapNotNull { it?.toUI() },
                    hasTwist = response.first.size == 1 || items.isEmpty(),
                ).let {
                    ClusterHealthTableState.Content(
                        tableUI = it,
                        blockUI = blockUI ?: state.value.blocksBottomSheetState.selectedBlock
                    )
                }
            }
        }

        updateState { copy(clusterStores = response.first) }
    }
}
