/*
 * Decides how a report step may be used, given the lifecycle state and the step being asked about.
 */
@file:JvmName("ReportStepAccessKt")

package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle

fun UiReportLifecycle.State.accessOf(
    targetStep: ReportStep
): ReportStepAccess {
    return when (val currentState = this) {
        is UiReportLifecycle.State.Editing -> when (currentState.step) {
            // On DATA, MATERIALS stays Locked until goToMaterialsStep moves the current step
            // forward.
            ReportStep.DATA -> when (targetStep) {
                ReportStep.DATA -> ReportStepAccess.Editable
                ReportStep.MATERIALS -> ReportStepAccess.Locked
            }
            ReportStep.MATERIALS -> when (targetStep) {
                // Once on MATERIALS, DATA is NotEditable rather than Locked, which sets an earlier
                // step apart from one not yet reached.
                ReportStep.DATA -> ReportStepAccess.NotEditable
                ReportStep.MATERIALS -> ReportStepAccess.Editable
            }
        }
        // Every state other than Editing makes both steps read-only, including before the incident
        // loads and in the rejected preview.
        UiReportLifecycle.State.UnderReview,
        UiReportLifecycle.State.Uninitialized,
        UiReportLifecycle.State.RejectedPreview,
        is UiReportLifecycle.State.ReadOnly -> ReportStepAccess.ReadOnly
    }
}
