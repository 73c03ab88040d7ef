/*
 * Wraps a suspend block with a loading flag and error reporting. It sets isLoading on the owner's
 * state and runs the block. It clears the flag whatever the outcome. On failure it shows the error
 * on the screen and then passes it to onError.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private class LaunchWithErrorLoading(
    private val component: DefaultScreenMviComponent<*, *, *, *>,
    private val config: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val owner: DefaultSealingActionsComponent,
    private val block: suspend CoroutineScope.() -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            with(owner) { updateState { it.copy(isLoading = true) } }

            try {
                // The block runs with the screen component itself as its scope.
                block(component as CoroutineScope)
            } finally {
                // This runs in finally, so the flag is cleared on success, on failure and on
                // cancellation alike.
                with(owner) { updateState { it.copy(isLoading = false) } }
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)

            if (t is CancellationException) {
                // This rethrows only when this coroutine itself is cancelled, so no error is
                // shown. A cancellation raised inside the block while this coroutine is still
                // active is reported like any other failure.
                currentCoroutineContext().ensureActive()
            }

            Result.failure(t)
        }

        result.exceptionOrNull()?.let { t ->
            component.showError(config, t)
            onError(t)
        }
    }
}
