/*
 * Runs a caller-supplied block under the owner's loading indicator and turns any failure into a
 * logged, shown error followed by the onError callback. hideLoading is in a finally block, so the
 * indicator is cleared before error handling starts, whether the block returns or throws.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

private class LaunchWithErrorLoadingInlined(
    private val self: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val owner: DefaultMarkedAlcoholAcceptanceComponent,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            try {
                owner.showLoading()
                // The block runs with the component itself as its scope
                (this@LaunchWithErrorLoadingInlined.self as CoroutineScope).block()
            } finally {
                owner.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e(t) {
                ""
            }
            // If this coroutine is itself cancelled, ensureActive rethrows, so neither showError
            // nor onError runs. A CancellationException caught while the coroutine is still active
            // goes on to both.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            showError(
                this@LaunchWithErrorLoadingInlined.self,
                this@LaunchWithErrorLoadingInlined.showConfig,
                t
            )
            // onError runs only after showError has been called, so the error is already displayed
            // by the time the callback runs.
            this@LaunchWithErrorLoadingInlined.onError(t)
        }
    }
}
