package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

/**
 * One page of the incident search: the incidents that match the request.
 */
@Serializable
internal class IncidentSearchDto(
    val incidents: List<IncidentDto>,
)
