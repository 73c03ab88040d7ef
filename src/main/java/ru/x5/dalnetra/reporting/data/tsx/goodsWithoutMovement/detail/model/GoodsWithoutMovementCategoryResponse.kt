/*
 * Holds one product row of a goods-without-movement detail response, decoded from JSON by
 * kotlinx.serialization, with every field defaulting to null so that absent keys still decode.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializer

@Serializable
data class GoodsWithoutMovementCategoryResponse(
    val plu: String? = null,
    val name: String? = null,
    val ui3: String? = null,
    @SerialName("last_supply_date")
    @Serializable(with = LocalDateOptionalSerializer::class)
    val lastSupplyDate: LocalDate? = null,
    @SerialName("last_supply_count")
    val lastSupplyCount: Double? = null,
    @SerialName("last_sales_date")
    @Serializable(with = LocalDateOptionalSerializer::class)
    val lastSalesDate: LocalDate? = null,
    val stock: Double? = null,
    @SerialName("days_without_supply")
    val daysWithoutSupply: Int? = null,
    @SerialName("days_without_move")
    val daysWithoutMove: Int? = null
)
