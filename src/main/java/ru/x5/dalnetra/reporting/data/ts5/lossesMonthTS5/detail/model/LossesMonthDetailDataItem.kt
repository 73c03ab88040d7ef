/*
 * Maps one JSON row, keyed by product group name, onto a serializable data class whose loss
 * figures stay as raw text.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a row missing any key still decodes, and amounts and
 * percentages need parsing before arithmetic. Each SerialName fixes the JSON key, so Kotlin names
 * can change without affecting decoding.
 */
@Serializable
data class LossesMonthDetailDataItem(
    @SerialName("product_group_name")
    val productGroupName: String? = null,
    @SerialName("losses_rub_amt_yt")
    val lossesRubAmtYt: String? = null,
    @SerialName("losses_percent_yt")
    val lossesPercentYt: String? = null,
    @SerialName("stock_scrapping_rub_amt_yt")
    val stockScrappingRubAmtYt: String? = null,
    @SerialName("inventory_local_rub_amt_yt")
    val inventoryLocalRubAmtYt: String? = null,
    @SerialName("losses_rub_amt_cw")
    val lossesRubAmtCw: String? = null,
    @SerialName("losses_percent_cw")
    val lossesPercentCw: String? = null,
    @SerialName("losses_dynamics_cw_pw")
    val lossesDynamicCwPw: String? = null
)
