/*
 * Loads pallet details for a reclamation and pallet while holding isLoading true in component
 * state. Any failure is logged and then shown through the screen runner's showError with the given
 * config.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Загрузка деталей палеты через [LoadPalletDetailsUseCase] с индикатором загрузки и показом ошибки.
 */
private suspend fun DefaultPalletDetailsComponent.loadPalletDetailsWithErrorReporting(
  runner: DefaultScreenMviComponent,
  showConfig: ShowErrorConfig,
  reclamationId: String,
  palletId: Long,
) {
  runCatching {
    try {
      updateState { it.copy(isLoading = true) }
      loadUseCase(reclamationId, palletId)
    } finally {
      // The finally block resets isLoading even when the use case throws or is cancelled, so the
      // loading indicator cannot stay on.
      updateState { it.copy(isLoading = false) }
    }
  }.onFailure { throwable ->
    Logger.e("", throwable)
    // runCatching also catches cancellation, and it is logged before this check. If this coroutine
    // is cancelled, ensureActive rethrows here, so showError is skipped. A CancellationException
    // raised while the coroutine is still active is shown as an error.
    if (throwable is CancellationException) coroutineContext.ensureActive()
  }.exceptionOrNull()?.let { throwable ->
    runner.showError(showConfig, throwable)
  }
}
