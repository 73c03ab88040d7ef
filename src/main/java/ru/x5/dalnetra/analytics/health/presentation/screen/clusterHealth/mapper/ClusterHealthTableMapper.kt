/*
 * Converts cluster-health domain models into table row models, one store row holding its block
 * cells. Ids and trends go through toRawData, while codes, names and score values become strings
 * through toUi. Nullable parts are read with safe calls, so absent data reaches those helpers as
 * null.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthBlockModel
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthStoreModel
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthStoreScoreUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthStoreUI

/**
 * A null blocks list yields an empty list and null entries are dropped, so a row never holds null
 * blocks; the remaining blocks keep their order.
 */
internal fun ClusterHealthStoreModel.toUI(): ClusterHealthStoreUI {
    return ClusterHealthStoreUI(
        id = store?.id.toRawData(),
        mrmId = store?.mrmId.toRawData(),
        sapCode = store?.sapId.toUi(),
        name = store?.name.toUi(),
        healthScore = ClusterHealthStoreScoreUI(
            value = store?.score?.value.toUi(),
            trend = store?.score?.trend.toRawData()
        ),
        blocks = blocks
            ?.filterNotNull()
            ?.map { it.toUI() }
            ?: emptyList()
    )
}

internal fun ClusterHealthBlockModel.toUI(): ClusterHealthBlockUI {
    return ClusterHealthBlockUI(
        id = id.toRawData(),
        name = name.toUi(),
        value = score?.value.toUi(),
        trend = score?.trend.toRawData()
    )
}
