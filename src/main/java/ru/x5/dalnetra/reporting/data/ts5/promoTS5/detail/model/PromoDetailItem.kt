/*
 * Holds one employee's promo sales row as serialized JSON, mapping snake_case keys to properties;
 * every field is null when its key is absent.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromoDetailItem(
    @SerialName("employee_name") val employeeName: String? = null,

    @SerialName("employee_id") val employeeId: String? = null,

    @SerialName("num_sales") val numSales: Int? = null,

    @SerialName("sum_sales") val sumSales: Double? = null
)
