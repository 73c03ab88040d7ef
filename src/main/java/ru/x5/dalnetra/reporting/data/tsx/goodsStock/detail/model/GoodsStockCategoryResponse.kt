/*
 * Describes one stock row of a goods-stock detail response, decoded from JSON by
 * kotlinx.serialization, with quantities, last sale and delivery dates, and sales figures.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializer

/**
 * Every property defaults to null, so a payload missing any key still decodes. The SerialName
 * annotations map JSON keys to property names, for example sales_avg_d to salesAvg. Both date
 * fields go through LocalDateOptionalSerializer instead of the default LocalDate serializer.
 */
@Serializable
data class GoodsStockCategoryResponse(
    @SerialName("plu_id") val pluId: String? = null,
    @SerialName("plu_nm") val pluNm: String? = null,
    @SerialName("ui_2") val ui2: String? = null,
    @SerialName("uom_nm") val uomNm: String? = null,
    @SerialName("stock_fact_uom_amt") val stockFactUomAmt: Double? = null,
    @SerialName("last_sale_dt") @Serializable(with = LocalDateOptionalSerializer::class) val lastSaleDt: LocalDate? = null,
    @SerialName("last_delivered_dt") @Serializable(with = LocalDateOptionalSerializer::class) val lastDeliveredDt: LocalDate? = null,
    @SerialName("last_delivered_uom_amt") val lastDeliveredUomAmt: Double? = null,
    @SerialName("sales_avg_d") val salesAvg: Double? = null,
    @SerialName("sales_sum") val salesSum: Double? = null,
    @SerialName("stock_days") val stockDays: Double? = null
)
