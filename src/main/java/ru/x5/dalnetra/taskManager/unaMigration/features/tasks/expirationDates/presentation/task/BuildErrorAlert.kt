/*
 * Builds an alert dialog configuration for showing an error, filling in defaults for any missing
 * text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__ok
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

/**
 * A null message becomes an empty string, and a null button label falls back to the localized OK
 * string, which is loaded through the suspending getString.
 */
internal suspend fun buildErrorAlert(title: String, message: String?, buttonText: String?) =
    DialogConfig.Alert(
        title,
        message.orEmpty(),
        buttonText ?: getString(
            Res.string.features_task_expiration_dates__ok
        )
    )
