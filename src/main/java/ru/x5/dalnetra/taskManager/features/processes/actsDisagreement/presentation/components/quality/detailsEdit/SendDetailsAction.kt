/*
 * Checks act details before sending and stops at the first failed check with a snackbar message:
 * no defects, field validation errors, or a status other than CREATED. Only when all three pass
 * are the details handed to the component's send method.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__acts_disagreement_in_process_error
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__fields_filling_error_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__send_error_no_defects
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus

// Валидация полей и отправка данных об акте

internal class SendDetailsAction(
    private val details: ActDisagreementDetailsEdit,
    private val component: DefaultActsDisagreementDetailsEditComponent,
) {
    suspend fun run() {
        // An act with zero defects is rejected before field validation runs, so no field errors
        // are applied in that case.
        if (details.defectListSize == 0) {
            component.postMessage(
                SnackbarMessage(getString(Res.string.features_acts_disagreement_details_edit__send_error_no_defects))
            )
            return
        }
        val errors = component.validate(details)
        // Errors are applied before the hasAny check, whether or not the result holds any error.
        component.applyValidationErrors(errors)
        if (errors.hasAny) {
            component.postMessage(
                SnackbarMessage(getString(Res.string.features_acts_disagreement_details_edit__fields_filling_error_message))
            )
            return
        }

        // Status is checked after validation, so an act in another status with invalid fields gets
        // the field-filling message, not the status one.
        if (details.status != UnaMigrationActDisagreementStatus.CREATED) {
            component.postMessage(
                SnackbarMessage(getString(Res.string.features_acts_disagreement_details_edit__acts_disagreement_in_process_error))
            )
            return
        }
        // Reached only with a non-zero defect count, no validation errors and status CREATED.
        component.sendDetails(details)
    }
}
