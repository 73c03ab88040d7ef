/*
 * Lists the user actions the cluster health screen can send as one sealed set of UiIntent values,
 * so a handler can match all of them exhaustively with a when expression.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model.UiCluster
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthSortUI
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface ClusterHealthIntent : UiIntent {
    data object OpenWebView : ClusterHealthIntent
    data object BackClicked : ClusterHealthIntent

    /**
     * Carries only the chosen sort value, with no previous value or direction alongside it.
     */
    data class ToggleSort(val sort: ClusterHealthSortUI) : ClusterHealthIntent

    data object PullToRefresh : ClusterHealthIntent
    data object LoadMore : ClusterHealthIntent
    /**
     * Names the target store by its sapCode string alone, and nothing here checks that string.
     */
    data class ToStore(val sapCode: String) : ClusterHealthIntent
    data object RetryClicked : ClusterHealthIntent

    /**
     * Each of the three pickers (cluster, week, block) has a Show, Hide and Confirm intent, and
     * none of those carries a payload.
     */
    data object ShowClusterSelection : ClusterHealthIntent
    data object ShowWeekSelection : ClusterHealthIntent
    data object ShowBlockSelection : ClusterHealthIntent

    data object HideClustersSelection : ClusterHealthIntent
    data object HideWeeksSelection : ClusterHealthIntent
    data object HideBlocksSelection : ClusterHealthIntent

    data object ConfirmClustersSelection : ClusterHealthIntent
    data object ConfirmWeeksSelection : ClusterHealthIntent
    data object ConfirmBlocksSelection : ClusterHealthIntent

    /**
     * Unlike the Confirm intents, these carry the picked cluster, week date or block, one value
     * per intent.
     */
    data class SelectCluster(val cluster: UiCluster) : ClusterHealthIntent
    data class SelectWeek(val week: LocalDate) : ClusterHealthIntent
    data class SelectBlock(val block: ClusterHealthBlockUI) : ClusterHealthIntent
}
