/*
 * Builds the UI health widget from a domain store-group health record. The id comes from mrmId.
 * Score and trend each pair a raw display value from toRawData with a status. The chart points go
 * through UiChartMapper.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.domain.model.StoreGroupHealth
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper.UiHealthStatusMapper.toHealthLevel
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper.UiHealthStatusMapper.toTrendStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

internal object UiHealthWidgetMapper {

    operator fun invoke(domain: StoreGroupHealth): UiHealthWidget {

        // Scoping with domain lets the record's fields be read without qualification.
        return with(domain) {
            // Score and trend use different status rules, so a value of 1 yields a BAD score but a
            // GOOD trend.
            UiHealthWidget(
                id = mrmId,
                score = UiValueInfo(
                    value = healthLevel.toRawData(),
                    status = healthLevel.toHealthLevel(),
                ),
                trend = UiValueInfo(
                    value = trendLevel.toRawData(),
                    status = trendLevel.toTrendStatus(),
                ),
                chart = UiChartMapper(chartData),
            )
        }
    }
}
