/*
 * Holds one detail row of a JSON response that pairs a profit-and-loss code with fact and plan
 * amounts, percentages and their deltas.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key absent from the JSON decodes as null rather than failing.
 * Keys are matched exactly as written in each SerialName.
 */
@Serializable
data class EbitdarPrevDetailTSXResponse(

    @SerialName("pnl_code")
    val pnlCode: EbitdarPrevPnlTSXResponse? = null,

    @SerialName("fact_rub_amt")
    val factRubAmt: Double? = null,

    @SerialName("plan_rub_amt")
    val planRubAmt: Double? = null,

    @SerialName("fact_persent")
    val factPercent: Double? = null,

    @SerialName("plan_persent")
    val planPercent: Double? = null,

    @SerialName("delta_fact_amt")
    val deltaFactAmt: Double? = null,

    @SerialName("delta_fact_percent")
    val deltaFactPercent: Double? = null,

    @SerialName("delta_prev_year_amt")
    val deltaPrevYearAmt: Double? = null,

    @SerialName("delta_prev_year_percent")
    val deltaPrevYearPercent: Double? = null,
)
