/*
 * Saves an edited act-disagreement details object, reloads the details by the same id, then posts
 * a success snackbar. Any failure along the way is logged and shown on the given screen with the
 * given config, except when the coroutine itself was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__save_success

import co.touchlab.kermit.Logger

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import java.util.concurrent.CancellationException

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit

internal suspend fun DefaultActsDisagreementDetailsEditComponent.saveDetailsWithError(
    screen: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    edit: ActDisagreementDetailsEdit
) {
    @Suppress("detekt:TooGenericExceptionCaught")
    try {
        withLoading {
            // Runs to completion before the fetch starts, so the reload sees the saved state. If
            // it throws, the fetch and the snackbar are both skipped.
            saveDetailsUseCase.invoke(edit)
            fetchDetailsUseCase.invoke(edit.id)
        }

        val successMsg = getString(Res.string.features_acts_disagreement_details_edit__save_success)
        val message = SnackbarMessage(text = successMsg)
        postMessage(message = message)
    } catch (e: Throwable) {
        Logger.e(messageString = "", throwable = e)
        // A cancelled coroutine rethrows here instead of showing the error
        if (e is CancellationException) {
            // Throws only if this coroutine's job is cancelled. A CancellationException raised
            // elsewhere while the job is still active falls through and is shown as an ordinary
            // error.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(config, e)
    }
}
