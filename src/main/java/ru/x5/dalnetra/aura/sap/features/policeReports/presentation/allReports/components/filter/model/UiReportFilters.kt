/*
 * Carries the selected report statuses as a plain list, without chip wrappers.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus

data class UiReportFilters(
    val status: List<ReportStatus>,
)
