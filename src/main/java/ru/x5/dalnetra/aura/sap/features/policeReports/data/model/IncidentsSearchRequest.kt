package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

/**
 * The body of the incident search. Filters and paging left null are sent as null.
 */
@Serializable
internal class IncidentsSearchRequest(
    val incidentNumbers: List<String>?,
    val isArchived: Boolean,
    val incidentTypes: List<String>,
    val incidentFromDate: String?,
    val incidentToDate: String?,
    val page: Int?,
    val size: Int?,
)
