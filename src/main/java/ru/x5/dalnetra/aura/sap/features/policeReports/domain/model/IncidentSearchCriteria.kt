package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

/**
 * Only isArchived is required; every filter and paging field defaults to null, so it can be
 * omitted.
 */
data class IncidentSearchCriteria(
    val isArchived: Boolean,
    val incidentNumbers: List<String>? = null,  // Список номеров инцидентов
    val incidentFromDate: String? = null,
    val incidentToDate: String? = null,
    val page: Int? = null,                     // Номер страницы для пагинации
    val size: Int? = null                      // Размер страницы для пагинации
)
