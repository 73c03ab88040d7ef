/*
 * Builds the alert that confirms an edited shift, with a confirmation message and an OK button. It
 * is suspend because the Compose resources getString is suspend, so callers need a coroutine, and
 * both strings are looked up again on every call.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__confirmed_edit_shift_message
import aura.features.employee.presentation.generated.resources.features_employee__ok

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

internal suspend fun updateShiftConfirmedAlert(): Dialog.Alert =
    Dialog.Alert(
        DialogConfig.Alert(
            message = getString(Res.string.features_employee__confirmed_edit_shift_message),
            buttonText = getString(Res.string.features_employee__ok),
        ),
    )
