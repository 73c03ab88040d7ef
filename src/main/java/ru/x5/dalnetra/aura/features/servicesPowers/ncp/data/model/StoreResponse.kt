/*
 * Decodes one store entry identified by sap_id. status and is_exceeded fall back to null when
 * their keys are absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreResponse(
    @SerialName("sap_id") val sapId: String,
    val name: String?,
    val status: String? = null,
    @SerialName("is_exceeded") val isExceeded: Boolean? = null
)
