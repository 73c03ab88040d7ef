/*
 * Describes one category row of a detailed revenue forecast as decoded from JSON: current,
 * previous-period and last-year revenue, like-for-like values, shares and penetration. Nested rows
 * of the same type form the hierarchy.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing. The items property has no SerialName, so it is read from the key "items",
 * and it can nest to any depth.
 */
@Serializable
class RtoForecastDetailTSXCategoryItemApiModel(

    @SerialName("ui_nm")
    val name: String? = null,

    // Выручка актуальная
    @SerialName("rto_current_period")
    val rtoCurrentPeriod: Int? = null,

    @SerialName("rto_last_period")
    val rtoLastPeriod: Int? = null,

    // Выручка lfl
    @SerialName("rto_lfl_period")
    val rtoLflPeriod: Float? = null,

    // Выручка аналоксичного мес прошлого года
    @SerialName("rto_last_year")
    val rtoLastYear: Int? = null,

    // Выручка lfl теку мес с прошлым годом
    @SerialName("rto_lfl_year")
    val rtoLflYear: Float? = null,

    // Доля
    @SerialName("ratio_rto_current_period")
    val ratioRtoCurrentPeriod: Float? = null,

    // Доля относительно прошлого года
    @SerialName("rto_ratio_lfl_year")
    val rtoRatioLflYear: Float? = null,

    // Проникаемость
    @SerialName("penetration_rto_current_period")
    val penetrationRtoCurrentPeriod: Float? = null,

    @SerialName("penetration_rto_lfl_year")
    val penetrationRtoLflYear: Float? = null,

    // Иерархия
    val items: List<RtoForecastDetailTSXCategoryItemApiModel> ?= null
)
