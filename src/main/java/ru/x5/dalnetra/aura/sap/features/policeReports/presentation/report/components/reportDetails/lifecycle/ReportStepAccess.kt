/*
 * Four access levels a report step can have; accessOf chooses one for each step from the lifecycle
 * state.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle

sealed interface ReportStepAccess {

    data object Editable : ReportStepAccess
    data object NotEditable : ReportStepAccess
    data object Locked : ReportStepAccess
    data object ReadOnly : ReportStepAccess
}
