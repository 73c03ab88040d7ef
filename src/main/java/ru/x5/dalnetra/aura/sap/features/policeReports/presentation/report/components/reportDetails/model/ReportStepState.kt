package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.model

import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess

/**
 * Набор состояний для каждого шага
 */
data class ReportStepState(
    val access: ReportStepAccess = ReportStepAccess.ReadOnly,
    val expanded: Boolean = false,
    val checked: Boolean = false,
)
