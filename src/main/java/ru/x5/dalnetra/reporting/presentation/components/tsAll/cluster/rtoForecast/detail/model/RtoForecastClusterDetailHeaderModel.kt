/*
 * Turns the domain cluster forecast into the display strings for the detail header. Every field
 * defaults to "н/д", and each nullable numeric or time input that is null falls back to the same
 * text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.RtoForecastClusterDomain

/**
 * Because every field has a default, a model built with no arguments shows "н/д" in every slot.
 */
data class RtoForecastClusterDetailHeaderModel(
    val period: String = "н/д",
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val descriptionText1: String = "н/д",
    val descriptionText2: String = "н/д",
    val forecastPct: String = "н/д",
    val mainColor: String = "н/д",
    val updatedAt: String = "н/д"
)

/**
 * Money values are rounded before the currency sign is added, while percentages are formatted
 * without rounding. Only period and mainColor skip the null fallback and are always converted
 * through toUi. updatedAt is formatted with its time of day.
 */
fun RtoForecastClusterDomain.toHeaderUi(): RtoForecastClusterDetailHeaderModel =
    RtoForecastClusterDetailHeaderModel(
        period = period.toUi().uppercaseFirst(),
        primaryText = motivationPlanRub?.toUiRounded()?.toMoneyWithSign() ?: "н/д",
        secondaryText = turnoverRub?.toUiRounded()?.toMoneyWithSign() ?: "н/д",
        descriptionText1 = turnoverPrc?.toUi()?.toPercentageWithSign() ?: "н/д",
        descriptionText2 = turnoverForecastRub?.toUiRounded()?.toMoneyWithSign() ?: "н/д",
        forecastPct = turnoverMotivationPlanPrc?.toUi()?.toPercentageWithSign() ?: "н/д",
        mainColor = mainColor.toUi(),
        updatedAt = updatedAt?.toUiWithTime() ?: "н/д",
    )
