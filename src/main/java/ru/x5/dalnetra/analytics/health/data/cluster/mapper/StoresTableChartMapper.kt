package ru.x5.dalnetra.analytics.health.data.cluster.mapper

import ru.x5.dalnetra.analytics.health.data.cluster.model.BlocksTableChartApiModel
import ru.x5.dalnetra.analytics.health.data.cluster.model.ClusterHealthTableResponse
import ru.x5.dalnetra.analytics.health.data.cluster.model.MetricsTableChartApiModel
import ru.x5.dalnetra.analytics.health.data.cluster.model.ScoreTableChartApiModel
import ru.x5.dalnetra.analytics.health.data.cluster.model.StoreTableChartApiModel
import ru.x5.dalnetra.analytics.health.data.cluster.model.StoresTableChartApiModel
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthBlockModel
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthStoreModel
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthStoreScoreModel
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthTableModel
import ru.x5.dalnetra.analytics.health.domain.model.MetricsTableChartModel
import ru.x5.dalnetra.analytics.health.domain.model.StoreTableChartModel

/**
 * Paging fields pass through unchanged. A null items list stays null; null entries are dropped.
 */
public fun ClusterHealthTableResponse.toDomain(): ClusterHealthTableModel {
    return ClusterHealthTableModel(
        total = total,
        page = page,
        pageSize = pageSize,
        items = items?.mapNotNull { it?.toDomain() },
    )
}

/**
 * A null store, metrics or blocks list is carried over; null entries are dropped.
 */
public fun StoresTableChartApiModel.toDomain(): ClusterHealthStoreModel {
    return ClusterHealthStoreModel(
        store = store?.toDomain(),
        metrics = metrics?.mapNotNull { it?.toDomain() },
        blocks = blocks?.mapNotNull { it?.toDomain() },
    )
}

/**
 * Store identity and week fields are copied as they are; only the nested score is converted, and
 * it stays null when absent.
 */
public fun StoreTableChartApiModel.toDomain(): StoreTableChartModel {
    return StoreTableChartModel(
        id = id,
        mrmId = mrmId,
        name = name,
        timezone = timezone,
        isActive = isActive,
        sapId = sapId,
        commercialNetwork = commercialNetwork,
        storeGroupId = storeGroupId,
        week = week,
        score = score?.toDomain()
    )
}

/**
 * Value and trend pass through with no conversion or defaulting.
 */
public fun ScoreTableChartApiModel.toDomain(): ClusterHealthStoreScoreModel {
    return ClusterHealthStoreScoreModel(
        value = value,
        trend = trend,
    )
}

public fun MetricsTableChartApiModel.toDomain(): MetricsTableChartModel {
    return MetricsTableChartModel(
        id = id,
        name = name,
        metricValueType = metricValueType,
        blockId = blockId,
        storeId = storeId,
        week = week,
        score = score?.toDomain(),
        value = value?.toDomain(),
    )
}

/**
 * Has the same shape as a metric row without a value: ids, name and week are copied and only the
 * score is converted.
 */
public fun BlocksTableChartApiModel.toDomain(): ClusterHealthBlockModel {
    return ClusterHealthBlockModel(
        id = id,
        name = name,
        storeId = storeId,
        week = week,
        score = score?.toDomain(),
    )
}
