/*
 * Carries one incident record for kotlinx.serialization, with both timestamps kept as unparsed
 * strings.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two timestamp properties read the wire keys incidentDateTime and creationDateTime, and the
 * nullable fields accept null.
 */
@Serializable
internal class IncidentDto(
    val incidentId: String,
    val incidentNumber: String?,
    val statusCode: String,
    val amount: Float?,
    val ticketPolice: String?,
    @SerialName("incidentDateTime")
    val incidentTimestamp: String?,
    @SerialName("creationDateTime")
    val creationTimestamp: String,
    val isArchived: Boolean,
    val reasonSap: String?,
)
