/*
 * Describes one goods stock entry decoded from JSON, mapping the snake_case keys to properties.
 * Each field defaults to null when its key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

@Serializable
data class GoodsStockResponse(
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
    @SerialName("stock_days")
    val stockDays: Int? = null,
    @SerialName("ui_1")
    val ui1: String? = null,
)
