/*
 * Serializable response for a checked item, in which only checkingState, article and name are
 * required.
 */
package ru.x5.mrm.gk.model.alcohol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys itemName and alcoMarks fill name and alcoholMarks, and other keys match property
 * names.
 */
@Serializable
class AlcoPlatformCheckItemResponse(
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
