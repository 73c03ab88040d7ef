/*
 * Describes one JSON record decoded with kotlinx.serialization, mapping its snake_case keys onto
 * nullable Kotlin properties.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so a key missing from the JSON decodes to null instead of
 * failing. updated_at is converted by InstantAsLocalDateTimeSerializer into a LocalDateTime. The
 * total sales plan is read as its own field and is not computed from the morning, noon and evening
 * counts.
 */
@Serializable
data class MeatDetailDataResponse(
    @SerialName("raw_plu_id") val rawPluId: String? = null,
    @SerialName("plu_gp") val pluGp: String? = null,
    @SerialName("plu_nm") val pluNm: String? = null,
    @SerialName("uom") val uom: String? = null,
    @SerialName("sales_plan_morning_cnt") val salesPlanMorningCnt: Double? = null,
    @SerialName("sales_plan_noon_cnt") val salesPlanNoonCnt: Double? = null,
    @SerialName("sales_plan_evening_cnt") val salesPlanEveningCnt: Double? = null,
    @SerialName("sales_plan_total_cnt") val salesPlanTotalCnt: Double? = null,
    @SerialName("assortment_type") val assortmentType: String? = null,
    @SerialName("updated_at") @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
    @SerialName("assortment_type_fmt") val assortmentTypeFmt: String? = null
)
