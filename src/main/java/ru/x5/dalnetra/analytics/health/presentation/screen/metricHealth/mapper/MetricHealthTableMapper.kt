/*
 * Maps a domain metric-health table row to its UI model, one field at a time.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricHealthTableModel
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthTableModelUI

/**
 * Only name goes through toUi, giving a String; blockId and the numeric figures with their trends
 * go through toRawData; isInversion and valueType pass through unchanged.
 */
internal fun MetricHealthTableModel.toUI(): MetricHealthTableModelUI {
    return MetricHealthTableModelUI(
        blockId = blockId.toRawData(),
        name = name.toUi(),
        score = score.toRawData(),
        scoreTrend = scoreTrend.toRawData(),
        value = value.toRawData(),
        isInversion  = isInversion,
        valueType = valueType,
        analogue = analogue.toRawData(),
        analogueTrend = analogueTrend.toRawData(),
        standard = standard.toRawData(),
        standardTrend = standardTrend.toRawData()
    )
}
