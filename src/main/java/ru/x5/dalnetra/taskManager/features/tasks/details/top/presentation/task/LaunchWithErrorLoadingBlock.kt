/*
 * Runs a suspending block between the component's showLoading and hideLoading calls. Any throwable
 * is logged, shown through the component with the given config and passed to onError. A
 * CancellationException is handled this way only while the current coroutine is still active.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig

internal class LaunchWithErrorLoadingBlock(
    private val component: DefaultTopTaskComponent,

    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val block: suspend () -> Unit,
) {

    suspend operator fun invoke() {
        try {
            try {
                component.showLoading()
                block()
            } finally {
                // The finally runs before the catch, so loading is hidden before any error is
                // shown.
                component.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                // Rethrows if this coroutine itself has been cancelled
                currentCoroutineContext().ensureActive()
            }
            component.showError(showConfig, t)
            onError(t)
        }
    }

}
