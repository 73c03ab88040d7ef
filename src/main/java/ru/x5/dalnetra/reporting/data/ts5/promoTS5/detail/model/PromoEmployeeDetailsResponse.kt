package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The products one employee sold under promotion; a missing data key decodes to null.
 */
@Serializable
data class PromoEmployeeDetailsResponse(
    val data: List<PromoEmployeeDetailsItem>? = null
)

@Serializable
data class PromoEmployeeDetailsItem(
    @SerialName("plu") val plu: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("num_sales") val numSales: Int? = null,
    @SerialName("sum_sales") val sumSales: Double? = null
)
