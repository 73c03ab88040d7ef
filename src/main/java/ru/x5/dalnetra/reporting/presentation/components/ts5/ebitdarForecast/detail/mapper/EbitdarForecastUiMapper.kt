/*
 * Recursively turns a tree of EBITDAR category models into table rows, giving each row a path id
 * and rounding fact and plan amounts to whole numbers before formatting.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.mapper

import kotlin.math.roundToInt

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model.EbitdarForecastCategoryUi

internal fun List<EbitdarCategoryModel>.toTableUi(parentPath: String = ""): List<EbitdarForecastCategoryUi> =
    mapIndexed { index, it ->
        val id = "$parentPath$index"
        EbitdarForecastCategoryUi(
            id = id,
            pnl = it.pnl.toUi(),
            forecast = it.fact?.roundToInt().toUi(),
            forecastRevenuePct = it.factRevenuePct.toUi(),
            plan = it.plan?.roundToInt().toUi(),
            planRevenuePct = it.planRevenuePct.toUi(),
            children = it.children.toTableUi("$id-"),
        )
    }
