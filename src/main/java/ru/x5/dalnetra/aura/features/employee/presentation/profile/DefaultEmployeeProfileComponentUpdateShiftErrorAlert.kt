/*
 * Builds the alert for a failed shift update. The message comes from the error itself, and only
 * the OK button text is loaded from resources, which is what makes the function suspend.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__ok

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.features.editshift.data.error.LegacyHandledError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

internal suspend fun updateShiftErrorAlert(error: LegacyHandledError): Dialog.Alert =
    Dialog.Alert(
        DialogConfig.Alert(
            message = error.errorMessage.orEmpty(),
            buttonText = getString(Res.string.features_employee__ok),
        ),
    )
