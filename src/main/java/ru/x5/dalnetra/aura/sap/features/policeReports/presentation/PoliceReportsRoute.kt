/*
 * Destinations of the police reports flow; only report details carries an id.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation

sealed interface PoliceReportsRoute {
    data object AllReports : PoliceReportsRoute
    data object ArchiveReports : PoliceReportsRoute
    data class ReportDetails(val reportId: String) : PoliceReportsRoute
}
