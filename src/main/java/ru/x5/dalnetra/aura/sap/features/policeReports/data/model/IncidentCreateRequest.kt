/*
 * Holds four required string fields that kotlinx serialization encodes or decodes to create an
 * incident; none has a default.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class IncidentCreateRequest(
    val employeeId: String,
    val incidentType: String,
    val creationDateTime: String,
    val governmentAgency: String,
)
