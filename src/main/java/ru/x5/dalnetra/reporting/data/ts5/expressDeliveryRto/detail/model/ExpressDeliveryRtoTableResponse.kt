/*
 * Holds one table row decoded from JSON, with the snake_case keys renamed to the Kotlin
 * properties.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.x5.dalnetra.reporting.data.serializers.LocalDateSerializer

/**
 * Every field defaults to null, so a missing key decodes as null instead of failing.
 */
@Serializable
data class ExpressDeliveryRtoTableResponse(
  @Serializable(with = LocalDateSerializer::class)
  val date: LocalDate? = null,
  @SerialName("rto_rub")
  val rtoRub: Double? = null,
  @SerialName("orders_qty")
  val ordersQty: Double? = null
)
