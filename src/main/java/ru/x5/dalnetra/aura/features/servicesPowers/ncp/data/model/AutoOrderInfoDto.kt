/*
 * Serializable auto order payload whose snake_case JSON keys are bound through SerialName. Only
 * id, status and budget are non-nullable, so a null in any of them fails decoding.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AutoOrderInfoDto(
    val id: Int,
    @SerialName("total_cost")
    val totalCost: Double?,
    val exceeding: Double?,
    @SerialName("delivery_date")
    val deliveryDate: String?,
    val status: AutoOrderStatusDto,
    val budget: Double,
    @SerialName("order_period")
    val orderPeriod: OrderPeriodDto?,
    @SerialName("order_period_state")
    val orderPeriodState: String?
)
