package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.analytics.common.ui.asSignedValueWithComma
import ru.x5.dalnetra.analytics.common.ui.dataTable.DataTableCell
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.analytics.health.presentation.common.CellWithTwoValuesWithWeights
import ru.x5.dalnetra.analytics.health.presentation.common.formatMetricWithType
import ru.x5.dalnetra.analytics.health.presentation.common.toBackgroundStatusColor
import ru.x5.dalnetra.analytics.health.presentation.common.toTrendStatusColor
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthTableModelUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.UIMetricStatusMapper

// Each row: name, score with its trend, value, analogue with its trend.
@Composable
internal fun getMetricHealthTableRows(
    items: List<MetricHealthTableModelUI>,
    widgetType: CommonWidgetType
): List<List<CellContentInfo>> =
    items.map { item ->
        listOf(
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.name,
                    LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    maxLines = 3
                )
            },
            cellContent(
                bgColor = UIMetricStatusMapper.toMetricHealthLevel(item.score.value).toBackgroundStatusColor()
            ) { verticalIndex, horizontalIndex ->
                CellWithTwoValuesWithWeights(
                    item.score.formatted,
                    LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    item.scoreTrend.value?.asSignedValueWithComma(),
                    Arrangement.SpaceEvenly
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                DataTableCell(
                    item.value.formatted.formatMetricWithType(item.valueType),
                    LocatorItem(widgetType, horizontalIndex, verticalIndex)
                )
            },
            cellContent { verticalIndex, horizontalIndex ->
                CellWithTwoValuesWithWeights(
                    item.analogue.formatted.formatMetricWithType(item.valueType),
                    item.analogueTrend.formatted.formatMetricWithType(item.valueType),
                    LocatorItem(widgetType, horizontalIndex, verticalIndex),
                    trendColor = UIMetricStatusMapper.toMetricTrendStatus(
                        item.analogueTrend.value,
                        item.isInversion ?: false
                    ).toTrendStatusColor(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                )
            }
        )
    }
