/*
 * Holds a cluster info block's health widgets, keyed by string; values may be null.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.model

import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget

data class UiClusterInfo(
    val widgets: Map<String, UiHealthWidget?>
)
