/*
 * Contract of the cluster health screen as an MVI component over its intent, state and effect
 * types. It also exposes a nested cluster info block component and a back-click entry point.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component.ClusterInfoBlockComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent

private const val KEY_CLUSTER_INFO: String = "clusterInfo"

interface ClusterHealthComponent : MviComponent<ClusterHealthIntent, ClusterHealthState, ClusterHealthEffect> {

    val clusterInfoBlockComponent: ClusterInfoBlockComponent

    fun onBackClicked()
}
