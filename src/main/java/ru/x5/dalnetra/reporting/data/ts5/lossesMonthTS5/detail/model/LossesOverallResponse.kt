package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Overall losses of the store; unlike the category rows, the numbers arrive as numbers.
 */
@Serializable
data class LossesOverallResponse(
    @SerialName("losses_rub_amt_yt") val lossesRubAmtYt: Double? = null,
    @SerialName("losses_percent_yt") val lossesPercentYt: Double? = null,
    @SerialName("stock_scrapping_rub_amt_yt") val stockScrappingRubAmtYt: Double? = null,
    @SerialName("inventory_local_rub_amt_yt") val inventoryLocalRubAmtYt: Double? = null,
    @SerialName("losses_rub_amt_cw") val lossesRubAmtCw: Double? = null,
    @SerialName("losses_percent_cw") val lossesPercentCw: Double? = null,
    @SerialName("losses_dynamics_cw_pw") val lossesDynamicCwPw: Double? = null,
)
