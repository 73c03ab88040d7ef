/*
 * Incident update fields: police ticket and incident time, both optional.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

import kotlinx.datetime.LocalDateTime

data class UpdateIncidentRequest(
    val ticketPolice: String? = null,
    val incidentDateTime: LocalDateTime? = null,
)
