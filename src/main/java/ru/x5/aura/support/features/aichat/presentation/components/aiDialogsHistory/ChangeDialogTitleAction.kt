/*
 * Renames a dialog, or refuses a title that is too long, then hides the dialog, resets UI state
 * and shows a snackbar with the outcome. The length check and the use-case call run inside
 * runCatching, so an exception from the use case leads to a logged error and an error snackbar.
 * Coroutine cancellation is rethrown rather than reported.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.dialog_title_changed_error
import talvonia.aichat.presentation.generated.resources.dialog_title_changed_successfully
import talvonia.aichat.presentation.generated.resources.dialog_title_too_long_error
import org.jetbrains.compose.resources.getString
import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties

internal suspend fun changeDialogTitle(
    trimmed: String,
    component: DefaultAiDialogsHistoryComponent,
    dialogId: String
) {
    // Only the length is checked here; the title reaches the use case as given. For example, 29
    // characters go to the use case and 30 characters get the too-long snackbar.
    runCatching {
        // Titles of 30 characters or more are rejected
        if (trimmed.length < 30) {
            component.changeDialogTitleUseCase.invoke(dialogId, trimmed)
        } else {
            // trim strips surrounding whitespace from the resource text before it becomes the
            // snackbar title.
            val message = getString(Res.string.dialog_title_too_long_error).trim()
            component.showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = message
                )
            )
            component.hideDialog()
            component.resetUiState()
            // The success and failure handlers below are skipped
            return
        }
    }.onSuccess {
        // The dialog is hidden and UI state reset before the success message is loaded and shown.
        component.hideDialog()
        component.resetUiState()

        val message = getString(Res.string.dialog_title_changed_successfully)
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = message
            )
        )
    }.onFailure {
        // Rethrowing keeps cancellation of the calling coroutine from showing up as a failed
        // rename.
        if (it is CancellationException) throw it
        component.logger.e { "Error on change dialog title: ${it.message}" }

        component.hideDialog()
        component.resetUiState()

        val message = getString(Res.string.dialog_title_changed_error)
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = message
            )
        )
    }
}
