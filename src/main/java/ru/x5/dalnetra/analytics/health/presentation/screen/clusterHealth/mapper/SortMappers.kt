package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.mapper

import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthOrderField
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthSort
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthOrderFieldUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthSortUI

/**
 * Only the column matching the current sort field shows its direction; the other columns get
 * DEFAULT, as does every column when the sort is null. A sort on HEALTH leaves the STORE column at
 * DEFAULT.
 */
fun ClusterHealthSortUI?.toSortOrder(forField: ClusterHealthOrderFieldUI): UISortOrder =
    if (this?.field == forField) this.direction else UISortOrder.DEFAULT

/**
 * The when has no else branch, so adding an enum constant breaks compilation here until it is
 * mapped.
 */
internal fun ClusterHealthOrderFieldUI.toDomain(): ClusterHealthOrderField {
    return when (this) {
        ClusterHealthOrderFieldUI.STORE -> ClusterHealthOrderField.STORE
        ClusterHealthOrderFieldUI.HEALTH -> ClusterHealthOrderField.HEALTH
        ClusterHealthOrderFieldUI.BLOCK -> ClusterHealthOrderField.BLOCK
    }
}

internal fun ClusterHealthSortUI.toDomain(): ClusterHealthSort {
    return ClusterHealthSort(
        field = field.toDomain(),
        direction = direction.toDomain(),
        id = id
    )
}
