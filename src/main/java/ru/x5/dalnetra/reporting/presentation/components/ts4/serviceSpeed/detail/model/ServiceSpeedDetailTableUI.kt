/*
 * Holds one detail table row as display strings, with service time given whole and also split into
 * hours and minutes, plus a Boolean background flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model

data class ServiceSpeedDetailTableUI(
    val personnelNo: String,
    val cashierFullName: String,
    val pluCnt: String,
    val timeServiceFull: String,
    val timeServiceHours: String,
    val timeServiceMinutes: String,
    val avgServicePluPerHrCnt: String,
    val avgServiceBGColor: Boolean,
)
