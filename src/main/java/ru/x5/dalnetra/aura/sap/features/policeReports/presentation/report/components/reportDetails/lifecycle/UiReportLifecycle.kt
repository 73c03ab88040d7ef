/*
 * Derives the report's UI lifecycle state from the observed incident and two local flags: the
 * current step and whether editing a rejected report was confirmed. The three methods only set
 * those flags. Their effect shows only when the incident's status allows it; for example,
 * goToMaterialsStep on an approved report still gives ReadOnly.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.Incident
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.platform.core.utils.combineStates

class UiReportLifecycle(
    incident: StateFlow<Incident?>,
) {
    private val currentStep: MutableStateFlow<ReportStep> = MutableStateFlow(ReportStep.DATA)
    /**
     * Only ever set to true here, so once confirmed it stays in effect for this instance.
     */
    private val isEditingRejectedReport: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val state: StateFlow<State> = combineStates(
        incident,
        currentStep,
        isEditingRejectedReport
    ) { incident, step, isEditingRejected ->
        when (incident?.status) {
            null -> State.Uninitialized
            ReportStatus.DRAFT -> State.Editing(step)
            ReportStatus.UNDER_REVIEW -> State.UnderReview
            // For a rejected report, being archived takes precedence over a confirmed edit.
            // Otherwise editing needs the confirmation, and without it the report shows as a
            // preview.
            ReportStatus.REJECTED -> when {
                incident.isArchived -> State.ReadOnly
                isEditingRejected -> State.Editing(step)
                else -> State.RejectedPreview
            }
            ReportStatus.APPROVED,
            ReportStatus.CANCELLED,
            ReportStatus.DELETED,
            ReportStatus.UNKNOWN -> State.ReadOnly
        }
    }

    fun goToMaterialsStep() {
        currentStep.value = ReportStep.MATERIALS
    }

    fun returnToDataStep() {
        currentStep.value = ReportStep.DATA
    }

    fun confirmEditRejectedReport() {
        isEditingRejectedReport.value = true
    }

    sealed interface State {
        data object Uninitialized : State
        /**
         * Not a data class, so two Editing values with the same step do not compare equal.
         */
        class Editing(val step: ReportStep) : State
        data object RejectedPreview : State
        data object UnderReview : State
        data object ReadOnly : State
    }
}
