/*
 * Releases the disagreement act for one incoming id and reports the outcome to the user. Loading
 * is switched on, which also clears any old error. The release use case then runs, a completion
 * dialog whose confirm action routes back is shown, and loading is switched off. Any failure is
 * logged and passed to the screen's error display with the given config.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__act_has_been_completed

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class HandleReleaseLaunch(
    private val screen: DefaultScreenMviComponent<*, *, *>,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultUnaMigrationIncomingDetailsComponent,
    private val incomingId: Long,
) {

    suspend operator fun invoke() {
        runCatching {
            with(component) {
                component.updateState(update = HandleReleaseLoadingOn)
            }
            // If this throws, the dialog and the loading-off step are skipped and control goes to
            // onFailure.
            component.releaseDisagreementActUseCase(incomingId)
            component.showSimpleDialog(
                title = getString(Res.string.features_processes_acts_disagreement__act_has_been_completed),
                onConfirm = ReleaseBackAction(component),
            )
            with(component) {
                component.updateState(HandleReleaseLoadingOff)
            }
        }.onFailure { error ->
            Logger.e(messageString = "", throwable = error)
            // A cancelled coroutine stops here instead of showing an error
            if (error is CancellationException) {
                // ensureActive throws only when this coroutine's own job is cancelled; a
                // CancellationException raised elsewhere while this coroutine is still active
                // falls through to showError.
                currentCoroutineContext().ensureActive()
            }
            screen.showError(showConfig, error)
        }
    }

}
