/*
 * Builds a one-button alert dialog reporting a confirmed employee deletion, taking both the
 * message and the button label from localized string resources.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__confirmed_delete_employee_message
import aura.features.employee.presentation.generated.resources.features_employee__ok
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

internal suspend fun deleteConfirmAlert(): Dialog.Alert {
    // getString suspends while the resource is read, so this function can only be called from a
    // coroutine.
    val message = getString(Res.string.features_employee__confirmed_delete_employee_message)
    val messageButtonApply = getString(Res.string.features_employee__ok)
    val config = DialogConfig.Alert(message = message, buttonText = messageButtonApply)
    return Dialog.Alert(config)
}
