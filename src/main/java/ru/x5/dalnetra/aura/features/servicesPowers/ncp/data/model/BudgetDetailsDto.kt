/*
 * Describes one budget decoded from JSON, with SerialName mapping the snake_case keys onto these
 * properties.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, nullable fields without defaults must still be present, even as
 * null; only orderPeriodState and orderPeriod may be omitted, becoming null.
 */
@Serializable
class BudgetDetailsDto(
    val id: Int,
    val name: String,
    @SerialName("item_type") val type: String,
    @SerialName("order_type") val orderType: OrderTypeDto,
    @SerialName("auto_order_id") val autoOrderId: String?,
    val period: String?,
    @SerialName("remainder_value") val remainderValue: Double?,
    @SerialName("next_period") val nextPeriod: String?,
    @SerialName("next_period_remainder_value") val nextPeriodRemainderValue: Double?,
    @SerialName("order_period_state") val orderPeriodState: String? = null,
    @SerialName("order_period") val orderPeriod: OrderPeriodDto? = null
)
