/*
 * Carries a police ticket and incident date-time as strings for serialization; either field may be
 * null.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateIncidentRequestDto(val ticketPolice: String?, val incidentDateTime: String?) {
    companion object
}
