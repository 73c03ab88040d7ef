/*
 * Describes one row of a JSON detail response decoded with kotlinx.serialization, with each
 * snake_case key mapped to a property. The updatedAt field is read through
 * InstantAsLocalDateTimeSerializer instead of the built-in LocalDateTime serializer.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property is nullable and defaults to null, so a key missing from the payload decodes to
 * null rather than failing. monthDt and relevanceDateT2 stay raw strings with no date parsing.
 */
@Serializable
data class ResourceRequirementTsxDetailDataResponse(
    @SerialName("month_dt")
    val monthDt: String? = null,
    @SerialName("relevance_date_t2")
    val relevanceDateT2: String? = null,
    @SerialName("position")
    val position: String? = null,
    @SerialName("working_hour_plan")
    val workingHourPlan: Double? = null,
    @SerialName("working_hour_fact")
    val workingHourFact: Double? = null,
    @SerialName("working_hour_leftover")
    val workingHourLeftover: Double? = null,
    @SerialName("resource_coverage")
    val resourceCoverage: Double? = null,
    @SerialName("external_staff")
    val externalStaff: Double? = null,
    @SerialName("business_channel")
    val businessChannel: String? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
    @SerialName("resource_coverage_color")
    val resourceCoverageColor: String? = null
)
