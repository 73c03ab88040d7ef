/*
 * Loads the incoming details for one id, marking the component as loading with no error before the
 * use case runs and clearing the loading flag after it returns. A failure is logged and handed to
 * the screen's error display, unless the running coroutine has been cancelled, which ensureActive
 * rethrows.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private suspend fun handleLoadWithErrorRoot(
  screen: DefaultScreenMviComponent<*, *, *, *>,
  showConfig: ShowErrorConfig,
  component: DefaultUnaMigrationIncomingDetailsComponent,
  incomingId: Long,
) {
  try {
    with(component) { component.updateState { it.copy(isLoading = true, error = null) } }
    component.loadIncomingDetailsUseCase(incomingId)
    with(component) { component.updateState { it.copy(isLoading = false) } }
  } catch (t: Throwable) {
    Logger.e("", t)
    // Rethrows when the running coroutine itself has been cancelled
    if (t is CancellationException) currentCoroutineContext().ensureActive()
    // A CancellationException from other work, while this coroutine stays active, is shown here
    // like any other failure.
    screen.showError(showConfig, t)
  }
}
