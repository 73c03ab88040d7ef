/*
 * Builds a one-button alert dialog from two localized strings: a sent-notice message and the same
 * ok label the delete confirmation alert uses.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__ok
import aura.features.employee.presentation.generated.resources.features_employee__presentation_sent
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

internal suspend fun sentAlert(): Dialog.Alert {
    val message = getString(Res.string.features_employee__presentation_sent)
    val messageButtonApply = getString(Res.string.features_employee__ok)
    // Built the same way as deleteConfirmAlert; only the message resource differs.
    val config = DialogConfig.Alert(message = message, buttonText = messageButtonApply)
    return Dialog.Alert(config)
}
