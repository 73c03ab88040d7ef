/*
 * Decodes one detail row with kotlinx.serialization, mapping snake_case keys onto properties.
 * Every property is nullable with a null default, so a missing key decodes as null rather than
 * failing.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceSpeedDetailResponse(
    @SerialName("personnel_no")
    val personnelNo: String? = null,
    @SerialName("cashier_full_nm")
    val cashierFullName: String? = null,
    @SerialName("plu_cnt")
    val pluCnt: Int? = null,
    @SerialName("time_service_hrs")
    val timeServiceHrs: Double? = null,
    @SerialName("avg_service_plu_per_hr_cnt")
    val avgServicePluPerHrCnt: Double? = null
)
