/*
 * Holds one row of an out-of-stock detail response, decoded by kotlinx.serialization from
 * snake_case JSON keys into nullable properties; each field defaults to null, so keys absent from
 * the payload decode to null.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names differ from their keys for fast_mover_amount (highMarket), slow_mover_amount
 * (lowMarket) and fast_mover_flg (isHighMarket), and isHighMarket holds an Int rather than a
 * Boolean.
 */
@Serializable
data class OosCategoryDataResponse(
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("category") val category: String? = null,
    @SerialName("ui3_id") val ui3Id: String? = null,
    @SerialName("ui3") val ui3: String? = null,
    @SerialName("plu_id") val pluId: String? = null,
    @SerialName("plu_nm") val pluNm: String? = null,
    @SerialName("missing_amount") val missingAmount: Int? = null,
    @SerialName("total_amount") val totalAmount: Int? = null,
    @SerialName("oos") val oos: Double? = null,
    @SerialName("fast_mover_amount") val highMarket: Int? = null,
    @SerialName("slow_mover_amount") val lowMarket: Int? = null,
    @SerialName("fast_mover_flg") val isHighMarket: Int? = null
)
