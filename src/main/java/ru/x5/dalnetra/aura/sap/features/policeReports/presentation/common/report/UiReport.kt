/*
 * Holds display-ready report fields, and the summary card replaces a null amount or incidentDate
 * with a dash.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus

data class UiReport(
  val id: String,
  val number: String,
  val status: ReportStatus,
  val amount: Float?,
  val createdAt: String,
  val incidentDate: String?,
)
