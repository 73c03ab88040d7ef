/*
 * Holds one cashier's service speed row; every field is nullable and defaults to null.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model

data class ServiceSpeedDetailModel(
    val personnelNo: String? = null,
    val cashierFullName: String? = null,
    val pluCnt: Int? = null,
    val timeServiceHrs: Double? = null,
    val avgServicePluPerHrCnt: Double? = null
)
