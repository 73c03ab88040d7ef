/*
 * Holds one record decoded from JSON by kotlinx.serialization, where each snake_case key named in
 * @SerialName maps to a camelCase property, and numeric counts arrive as Double.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property is nullable with a null default, so a key that is absent decodes to null instead
 * of failing. updatedAt is read through InstantAsLocalDateTimeSerializer, not the default
 * LocalDateTime serializer.
 */
@Serializable
data class FishTSXDetailDataResponse(
    @SerialName("raw_plu_id") val rawPluId: String? = null,
    @SerialName("plu_gp") val pluGp: String? = null,
    @SerialName("plu_nm") val pluNm: String? = null,
    @SerialName("uom") val uom: String? = null,
    @SerialName("sales_plan_morning_cnt") val salesPlanMorningCnt: Double? = null,
    @SerialName("sales_plan_noon_cnt") val salesPlanNoonCnt: Double? = null,
    @SerialName("sales_plan_evening_cnt") val salesPlanEveningCnt: Double? = null,
    @SerialName("sales_plan_total_cnt") val salesPlanTotalCnt: Double? = null,
    @SerialName("assortment_type") val assortmentType: String? = null,
    @SerialName("assortment_type_fmt") val assortmentTypeFmt: String? = null,
    @SerialName("baking_program_code") val bakingProgramCode: String? = null,
    @SerialName("plu_on_baking_sheet_cnt") val pluOnBakingSheetCnt: Double? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
)
