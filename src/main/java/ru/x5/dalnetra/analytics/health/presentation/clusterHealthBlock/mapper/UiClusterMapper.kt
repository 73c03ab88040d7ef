/*
 * Converts a domain StoreGroup into a UiCluster, passing the title through toUi and ouSourceId
 * unchanged.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model.UiCluster
import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroup

object UiClusterMapper {
    operator fun invoke(group: StoreGroup): UiCluster = UiCluster(
        group.id.toInt(),
        group.title.toUi(),
        group.ouSourceId,
    )
}
