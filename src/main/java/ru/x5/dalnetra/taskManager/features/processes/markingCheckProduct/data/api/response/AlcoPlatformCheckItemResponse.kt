/*
 * Describes one checked item decoded with kotlinx.serialization: required state, article and name,
 * plus nullable vendor, document, station, status and mark fields.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys "itemName" and "alcoMarks" map to name and alcoholMarks; with default Json settings,
 * nullable fields without defaults still need their key present.
 */
@Serializable
data class AlcoPlatformCheckItemResponse(
    val checkingState: String,
    val article: String,
    @SerialName("itemName") val name: String,
    val vendorCode: String?,
    val vendorName: String?,
    val sapOrderNumber: String?,
    val docNumber: String?,
    val docDate: String?,
    val accountingType: String?,
    val posStationNum: String?,
    val amcStatus: AmcStatus?,
    @SerialName("alcoMarks") val alcoholMarks: List<AlcoholMark>?,
)
