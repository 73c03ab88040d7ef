/*
 * Turns a list of store group health records into UiClusterInfo, keying each widget by its group's
 * title.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.mapper

import ru.x5.dalnetra.analytics.health.domain.model.StoreGroupHealth
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.model.UiClusterInfo
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper.UiHealthWidgetMapper

internal object UiClusterInfoMapper {

    operator fun invoke(healthMetrics: List<StoreGroupHealth>): UiClusterInfo {

        return UiClusterInfo(
            widgets = healthMetrics.associateBy({ group -> group.title }) { group ->
                UiHealthWidgetMapper.invoke(group)
            }
        )
    }
}
