/*
 * Holds one set of indicator figures decoded from JSON: today's value, week-ago and year-ago
 * values with their deltas, and lfl figures each paired with a ColorEnum.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and
 * decodes an absent key as null; SerialName maps the snake_case JSON keys onto these properties.
 */
@Serializable
data class IndicatorApiModel(
    val today: Int? = null,
    @SerialName("one_week_ago") val oneWeekAgo: Int? = null,
    @SerialName("week_delta") val weekDelta: Float? = null,
    @SerialName("one_year_ago") val oneYearAgo: Int? = null,
    @SerialName("year_delta") val yearDelta: Float? = null,
    @SerialName("lfl_week_ago") val lflWeekAgo: Float? = null,
    @SerialName("lfl_week_color") val lflWeekColor: ColorEnum? = null,
    @SerialName("lfl_year_ago") val lflYearAgo: Float? = null,
    @SerialName("lfl_year_color") val lflYearColor: ColorEnum? = null,
)
