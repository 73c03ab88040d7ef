/*
 * The table section is in one of three cases: Loading, Error, or Content with its table data and
 * current block.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthTableUI

sealed interface ClusterHealthTableState {
    object Loading : ClusterHealthTableState
    data class Content(val data: ClusterHealthTableUI, val currentBlock: ClusterHealthBlockUI) :
        ClusterHealthTableState

    object Error : ClusterHealthTableState
}
