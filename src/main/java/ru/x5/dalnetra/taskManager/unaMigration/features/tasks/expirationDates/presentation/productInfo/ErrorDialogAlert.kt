/*
 * Builds the alert dialog config used to show errors on the product info screen. A null message
 * becomes an empty string, and a null button label becomes the localized OK string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__ok

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

suspend fun errorDialogAlert(title: String?, message: String?, buttonText: String?): DialogConfig.Alert {
    return DialogConfig.Alert(
        title = title,
        message = message.orEmpty(),
        buttonText = buttonText ?: getString(
            Res.string.features_task_expiration_dates__ok
        )
    )
}
