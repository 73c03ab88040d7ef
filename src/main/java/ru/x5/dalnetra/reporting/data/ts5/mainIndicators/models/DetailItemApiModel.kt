/*
 * Describes one product row of decoded JSON; every field is nullable and defaults to null, so
 * missing keys decode to null rather than failing.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys map by SerialName, so product_name fills title and lfl_week fills lftWeek.
 */
@Serializable
data class DetailItemApiModel(
    @SerialName("product_name")
    val title: String? = null,
    @SerialName("today_rub")
    val todayRub: Int? = null,
    @SerialName("today_amount")
    val todayAmount: Int? = null,
    @SerialName("week_rub")
    val weekRub: Int? = null,
    @SerialName("week_amount")
    val weekAmount: Int? = null,
    @SerialName("year_rub")
    val yearRub: Int? = null,
    @SerialName("year_amount")
    val yearAmount: Int? = null,
    @SerialName("lfl_week")
    val lftWeek: Float? = null,
    @SerialName("lfl_month")
    val lftMonth: Float? = null
)
