/*
 * Holds one store's row of daily turnover and dynamics figures, decoded by kotlinx.serialization,
 * with SerialName binding each snake_case key to a property.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every value, even pagination_total, is a nullable String of already formatted text, so a JSON
 * null decodes without error and nothing is parsed into numbers; each dynamic figure carries its
 * own arrow color and direction.
 */
@Serializable
data class RtoDailyClusterStore(
    @SerialName("store_name_with_sap") val storeName: String?,
    @SerialName("sap_id") val sap: String?,
    @SerialName("pagination_total") val paginationTotal: String?,
    @SerialName("turnover_vat_rub_amt_formatted") val turnoverRub: String?,
    @SerialName("turnover_pct_formatted") val turnoverPct: String?,
    @SerialName("turnover_pct__color") val turnoverColor: String?,
    @SerialName("dynamic_rub_formatted") val dynamicRub: String?,
    @SerialName("dynamic_rub__arrow_color") val dynamicRubColor: String?,
    @SerialName("dynamic_rub__arrow_direction") val dynamicRubArrow: String?,
    @SerialName("dynamic_pct_formatted") val dynamicPct: String?,
    @SerialName("dynamic_pct__arrow_color") val dynamicPctColor: String?,
    @SerialName("dynamic_pct__arrow_direction") val dynamicPctArrow: String?
)
