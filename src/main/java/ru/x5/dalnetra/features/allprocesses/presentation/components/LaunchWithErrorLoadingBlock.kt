/*
 * Wraps a suspend block so that it runs between showing and hiding the component's loading state.
 * Any throwable is logged, shown through showError with the given config and passed to onError.
 * Cancellation of the running coroutine still propagates instead of being reported.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class LaunchWithErrorLoadingBlock(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val component: UnaMigrationDefaultAllProcessesComponent,
    private val block: suspend CoroutineScope.() -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            component.showLoading()
            try {
                // The block runs with the screen component as its scope
                block(screen as CoroutineScope)
            } finally {
                // Runs in finally so the loading state is cleared whether the block succeeds,
                // throws or is cancelled.
                component.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive rethrows only when the current coroutine is itself cancelled, so real
            // cancellation skips the error display. A CancellationException raised while the
            // coroutine is still active is shown like any other error.
            if (t is CancellationException) currentCoroutineContext().ensureActive()

            showError(screen, showConfig, t)

            onError(t)
        }
    }
}
