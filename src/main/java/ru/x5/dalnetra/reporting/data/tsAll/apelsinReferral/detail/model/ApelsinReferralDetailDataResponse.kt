/*
 * Describes one JSON detail entry; every field defaults to null, so missing keys still
 * deserialize.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApelsinReferralDetailDataResponse(
    val status: String? = null,
    @SerialName("val")
    val valueN: Double? = null,
    val value: String? = null
)
