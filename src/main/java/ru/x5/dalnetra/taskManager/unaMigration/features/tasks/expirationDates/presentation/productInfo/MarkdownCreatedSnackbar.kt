/*
 * Builds the snackbar message shown after a markdown is created, using the localized
 * markdown-created-in-Gk string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__markdown_created_in_gk

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * getString suspends while resolving the resource, so this must be called from a coroutine. Each
 * call returns a new SnackbarMessage.
 */
suspend fun markdownCreatedSnackbar(): SnackbarMessage {
    return SnackbarMessage(
        getString(
            Res.string.features_task_expiration_dates__markdown_created_in_gk
        )
    )
}
