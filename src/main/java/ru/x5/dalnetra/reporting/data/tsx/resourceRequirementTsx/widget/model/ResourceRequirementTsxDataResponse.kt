/*
 * Holds one row of widget data decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys to Kotlin properties through SerialName. The updatedAt value goes through
 * InstantAsLocalDateTimeSerializer rather than the default LocalDateTime serializer, while the
 * other date-like fields stay plain strings.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property has a null default, so kotlinx.serialization treats each key as optional. A
 * missing key decodes to null instead of failing, and callers must null-check each field,
 * including numeric hours and percentages.
 */
@Serializable
data class ResourceRequirementTsxDataResponse(
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime? = null,
    @SerialName("month_dt")
    val monthDt: String? = null,
    @SerialName("relevance_date_t2")
    val relevanceDateT2: String? = null,
    @SerialName("cov_res_peq_pct")
    val covResPeqPct: Double? = null,
    @SerialName("working_hour_fact")
    val workingHourFact: Double? = null,
    @SerialName("working_hour_plan")
    val workingHourPlan: Double? = null,
    @SerialName("hours_plan_retail")
    val hoursPlanRetail: Double? = null,
    @SerialName("hours_fact_retail")
    val hoursFactRetail: Double? = null,
    @SerialName("hours_plan_online")
    val hoursPlanOnline: Double? = null,
    @SerialName("hours_fact_online")
    val hoursFactOnline: Double? = null,
    @SerialName("hours_plan_cafe")
    val hoursPlanCafe: Double? = null,
    @SerialName("hours_fact_cafe")
    val hoursFactCafe: Double? = null,
    @SerialName("main_color")
    val mainColor: String? = null,
    @SerialName("period")
    val period: String? = null,
    @SerialName("month")
    val month: String? = null,
    @SerialName("retail_color")
    val retailColor: String? = null,
    @SerialName("cafe_color")
    val cafeColor: String? = null,
    @SerialName("online_color")
    val onlineColor: String? = null
)
