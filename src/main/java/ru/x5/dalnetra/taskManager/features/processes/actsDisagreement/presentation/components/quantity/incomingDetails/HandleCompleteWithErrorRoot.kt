/*
 * Completes the disagreement act for one incoming id while driving the component's loading state,
 * then shows a confirmation dialog whose callback routes back. Any throwable is logged and passed
 * to the screen's error display, except when the running coroutine itself has been cancelled, in
 * which case it is rethrown.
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

private suspend fun handleCompleteWithErrorRoot(
  screen: DefaultScreenMviComponent,
  showConfig: ShowErrorConfig,
  component: DefaultUnaMigrationIncomingDetailsComponent,
  incomingId: Long,
) {
  try {
    // Clearing error here drops a stale error from an earlier attempt, and isLoading stays true
    // until both the use case and the dialog call return.
    with(component) { component.updateState { it.copy(isLoading = true, error = null) } }
    component.completeDisagreementActUseCase(incomingId)
    // The lambda is the dialog's callback, which sends the Back route.
    component.showSimpleDialog(getString(Res.string.features_processes_acts_disagreement__act_has_been_completed)) {
      component.route(UnaMigrationIncomingDetailsComponent.Route.Back)
    }
    with(component) { component.updateState { it.copy(isLoading = false) } }
  } catch (t: Throwable) {
    Logger.e("", t)
    // Rethrows when the running coroutine itself has been cancelled
    if (t is CancellationException) currentCoroutineContext().ensureActive()
    // A CancellationException gets here only while this coroutine is still active, so it is shown
    // like any other error.
    screen.showError(showConfig, t)
  }
}
