/*
 * Names the two report steps; editing starts on DATA and can move to MATERIALS.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle

enum class ReportStep {
    DATA,
    MATERIALS
}
