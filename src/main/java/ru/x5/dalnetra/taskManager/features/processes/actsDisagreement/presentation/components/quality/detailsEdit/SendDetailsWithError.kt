/*
 * Sends an edited act-disagreement details object, then posts a success snackbar and routes Back.
 * A failure is logged and shown on the given screen with the given config, unless the current
 * coroutine was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__send_success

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

internal suspend fun DefaultActsDisagreementDetailsEditComponent.sendDetailsWithError(
    screen: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    edit: ActDisagreementDetailsEdit
) {
    @Suppress("detekt:TooGenericExceptionCaught")
    try {
        withLoading {
            // Unlike saveDetailsWithError, no reload of the details follows the send.
            sendDetailsUseCase.invoke(edit)
        }

        val message = SnackbarMessage(
            text = getString(Res.string.features_acts_disagreement_details_edit__send_success)
        )
        postMessage(message = message)
        // Reached only after the send and the snackbar succeed. If either throws, no Back route is
        // issued and the error is shown instead.
        route(ActsDisagreementDetailsEditComponent.Route.Back)
    } catch (e: Throwable) {
        Logger.e(messageString = "", throwable = e)
        // A cancelled coroutine rethrows here instead of showing the error
        if (e is CancellationException) {
            // Throws only when this coroutine's job is cancelled. A CancellationException raised
            // while the job is still active is shown like any other error.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(config, e)
    }
}
