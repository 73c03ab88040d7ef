package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Express delivery RTO widget data. Every field is optional and defaults to null.
 */
@Serializable
data class ExpressDeliveryRtoResponse(
    @SerialName("actual_date") val actualDate: String? = null,
    @SerialName("rto_rub") val rtoRub: Double? = null,
    @SerialName("rto_prc") val rtoPrc: Double? = null,
    @SerialName("orders_qty") val orderQty: Double? = null,
    @SerialName("avg_check") val avgCheck: Double? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null
)
