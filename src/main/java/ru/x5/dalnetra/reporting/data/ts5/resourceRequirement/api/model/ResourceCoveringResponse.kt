/*
 * Decodes a JSON object of resource-coverage figures into a Kotlin data class with
 * kotlinx.serialization, mapping each snake_case key to a property through @SerialName. Every
 * property is nullable and defaults to null, so a key missing from the payload decodes to null
 * instead of causing an error. The two date fields use the custom serializers named in their
 * annotations rather than the library's default handling for LocalDate and LocalDateTime.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializerDDMMYYYYWithDots
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * As a data class, its equals, hashCode and copy cover all fourteen constructor properties. Two of
 * the is_in_range keys are typed String and the other two Boolean, so the payload has to send each
 * one in that JSON kind to decode.
 */
@Serializable
data class ResourceCoveringResponse(
    @SerialName("update_date")
    @Serializable(LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class)
    val updateDate: LocalDateTime? = null,

    @SerialName("hours_coverage")
    val hoursCoverage: Double? = null,

    @SerialName("prev_month_percent")
    val prevMonthPercent: Double? = null,

    @SerialName("cov_res_peq_percent")
    val covResPeqPercent: Double? = null,

    @SerialName("deviation_prev_month")
    val deviationPrevMonth: Double? = null,

    @SerialName("min_value")
    val minValue: Double? = null,

    @SerialName("max_value")
    val maxValue: Double? = null,

    @SerialName("is_in_range_cov_res_peq_percent")
    val isInRangeCovResPeqPercent: Boolean? = null,

    @SerialName("is_in_range_deviation_prev_month_color")
    val isInRangeDeviationPrevMonthColor: String? = null,

    @SerialName("is_in_range_deviation_cow_res_req_color")
    val isInRangeDeviationCowResReqColor: String? = null,

    @SerialName("is_in_range_hours_coverage")
    val isInRangeHoursCoverage: Boolean? = null,

    @SerialName("by_cluster_percent")
    val byClusterPercent: Double? = null,

    @SerialName("deviation_cow_res_req")
    val deviationCowResReq: Double? = null,

    @SerialName("day_dt")
    @Serializable(LocalDateOptionalSerializerDDMMYYYYWithDots::class)
    val dayDt: LocalDate? = null,
)
