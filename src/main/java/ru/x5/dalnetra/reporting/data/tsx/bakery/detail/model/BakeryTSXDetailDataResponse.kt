/*
 * Holds one bakery detail row decoded by kotlinx.serialization: product identifiers, name, unit,
 * morning, noon, evening and total sales plan counts, assortment type, baking program code, count
 * per baking sheet and an update time.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

@Serializable
data class BakeryTSXDetailDataResponse(
    @SerialName("raw_plu_id") val rawPluId: String? = null,
    @SerialName("plu_gp") val pluGp: String? = null,
    @SerialName("plu_nm") val pluNm: String? = null,
    @SerialName("uom") val uom: String? = null,
    @SerialName("sales_plan_morning_cnt") val salesPlanMorningCnt: Double? = null,
    @SerialName("sales_plan_noon_cnt") val salesPlanNoonCnt: Double? = null,
    @SerialName("sales_plan_evening_cnt") val salesPlanEveningCnt: Double? = null,
    @SerialName("sales_plan_total_cnt") val salesPlanTotalCnt: Double? = null,
    @SerialName("assortment_type") val assortmentType: String? = null,
    @SerialName("baking_program_code") val bakingProgramCode: String? = null,
    @SerialName("plu_on_baking_sheet_cnt") val pluOnBakingSheetCnt: Double? = null,
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at") val updatedAt: LocalDateTime? = null,
)
