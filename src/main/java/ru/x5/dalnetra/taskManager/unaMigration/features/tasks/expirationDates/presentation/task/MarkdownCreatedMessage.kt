/*
 * Builds the snackbar message shown once a markdown is created, using the localized
 * markdown-created text; it is suspend because the Compose resources getString call suspends while
 * loading the string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__markdown_created

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultExpirationDateTaskComponent.markdownCreatedMessage(): SnackbarMessage {
    return SnackbarMessage(
        message = getString(Res.string.features_task_expiration_dates__markdown_created)
    )
}
