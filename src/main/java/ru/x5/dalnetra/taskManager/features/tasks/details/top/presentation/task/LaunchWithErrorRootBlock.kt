/*
 * Runs a suspending block without a loading indicator. Any throwable is logged, shown through the
 * component with the given config, then passed to onError.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig

internal class LaunchWithErrorRootBlock(
    private val component: DefaultTopTaskComponent,

    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val block: suspend () -> Unit,
) {

    suspend operator fun invoke() {
        try {
            block()
        } catch (t: Throwable) {
            Logger.e("", t)
            // A cancellation coming from another job is treated as an ordinary error here.
            if (t is CancellationException) {
                // Rethrows if this coroutine itself has been cancelled
                currentCoroutineContext().ensureActive()
            }
            component.showError(showConfig, t)
            onError(t)
        }
    }

}
