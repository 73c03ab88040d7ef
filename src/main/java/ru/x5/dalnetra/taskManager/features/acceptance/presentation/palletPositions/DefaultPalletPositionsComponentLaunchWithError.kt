/*
 * Wraps a suspend block for the pallet positions screen so that the loading indicator is shown
 * while it runs and any failure is logged, shown to the user and passed to the caller's handler.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

// Runs the block with the loading indicator shown; on failure logs it, shows the error and passes it to onError.
internal suspend inline fun DefaultPalletPositionsComponent.launchWithErrorLoadingBody(
  component: DefaultScreenMviComponent,
  config: ShowErrorConfig,
  noinline onError: (Throwable) -> Unit,
  noinline block: suspend CoroutineScope.() -> Unit,
) {
  // The outer try also catches a failure from showLoading or hideLoading, not only from the block.
  try {
    showLoading()
    try {
      // The block runs with the component as its CoroutineScope receiver.
      block(component)
    } finally {
      // Runs before the catch below, so the indicator is already hidden when the error is shown.
      hideLoading()
    }
  } catch (e: Throwable) {
    Logger.e(e) { "" }
    if (e is CancellationException) {
      // Rethrows if this coroutine itself was cancelled, so real cancellation propagates; a
      // CancellationException from elsewhere while still active is shown as an error.
      currentCoroutineContext().ensureActive()
    }
    component.showError(config, e)
    onError(e)
  }
}
