/*
 * Holds one coffee-cups-sold widget payload decoded from JSON: monthly quantity, averages, colours
 * and display texts.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from SerialName, not property names; nullable fields without defaults still need
 * their keys present under default Json settings.
 */
@Serializable
data class CoffeeCupsSoldDataResponse(
    @SerialName("period")
    val monthName: String?,
    @SerialName("curr_month_num")
    val soldQty: Double?,
    @SerialName("curr_month_avg_qty")
    val currMonthAvg: Double?,
    @SerialName("prev_month_avg_qty")
    val prevMonthAvg: Double?,
    @SerialName("main_color")
    val mainColor: String?,
    @SerialName("primary_text__color")
    val textColor: String?,
    @SerialName("primary_text")
    val primaryText: String?,
    @SerialName("prev_v")
    val secondaryText: String?
)
