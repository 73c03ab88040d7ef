/*
 * Carries one budget item decoded by kotlinx.serialization from snake_case JSON keys; id, name,
 * item type and order type must be present.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null for the five optional fields, and the next period start date stays an
 * unparsed string.
 */
@Serializable
class BudgetItemDto(
    val id: Int,
    val name: String,
    @SerialName("item_type") val type: String,
    @SerialName("order_type") val orderType: OrderTypeDto,
    @SerialName("auto_order_id") val autoOrderId: Long? = null,
    @SerialName("remainder_value") val remainderValue: Double? = null,
    @SerialName("order_period_state") val orderPeriodState: String? = null,
    @SerialName("order_period") val orderPeriod: OrderPeriodDto? = null,
    @SerialName("next_order_period_start_date") val nextPeriodStartAt: String? = null,
)
