/*
 * Holds one incident's identifiers, status, optional amount and police ticket, archive flag,
 * optional reason and timestamps.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * Only creationDateTime is always set; incidentDateTime, amount, ticketPolice and reasonSap may be
 * null.
 */
data class Incident(
    val id: String,
    val number: String,
    val status: ReportStatus,
    val amount: Float?,
    val ticketPolice: String?,
    val incidentDateTime: LocalDateTime?,
    val creationDateTime: LocalDateTime,
    val isArchived: Boolean,
    val reasonSap: String?,
)
