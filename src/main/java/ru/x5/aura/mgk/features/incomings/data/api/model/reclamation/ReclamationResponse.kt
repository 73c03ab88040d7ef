/*
 * Holds one reclamation record decoded from JSON by kotlinx.serialization and tied to an incoming
 * through incomingId.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails on a null id, ttnNumber or incomingId, because these fields are non-null;
 * contactless and itemsType are read from the JSON keys contactlessIncomingRelease and
 * positionsType.
 */
@Serializable
data class ReclamationResponse(
    val id: Long,
    val reclamationNumber: String?,
    val type: String?,
    val ttnNumber: String,
    val supplierName: String?,
    val creationDate: String?,
    val releaseDate: String?,
    val status: String?,
    val reclamationInfoCompletenessStatus: String?,
    val incomingId: Long,
    @SerialName("contactlessIncomingRelease")
    val contactless: Boolean?,
    val driverInvolved: Boolean?,
    @SerialName("positionsType")
    val itemsType: String?,
    val affordances: List<String>?,
)
