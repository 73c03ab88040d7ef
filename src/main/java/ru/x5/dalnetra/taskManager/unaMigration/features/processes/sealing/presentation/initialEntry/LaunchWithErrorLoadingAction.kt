/*
 * Runs a suspending block while the component shows its loading indicator, with the screen
 * component as the block's receiver. Any failure is logged, shown on the screen through the given
 * error config and then passed to onError.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * action запуска с экрана с отображением ошибки и лоадером
 */
internal class LaunchWithErrorLoadingAction(
  private val screen: DefaultScreenMviComponent<*, *, *, *>,
  private val showConfig: ShowErrorConfig,
  private val onError: (Throwable) -> Unit,
  private val component: DefaultInitialEntryComponent,
  private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // block(screen) calls the block with the screen component as its CoroutineScope
            // receiver, and withLoading wraps that call.
            component.withLoading { block(screen) }
        } catch (e: Throwable) {
            Logger.e(e) { "" }
            // при отмене корутины пробрасываем отмену дальше
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            screen.showError(showConfig, e)
            onError(e)
        }
    }
}
