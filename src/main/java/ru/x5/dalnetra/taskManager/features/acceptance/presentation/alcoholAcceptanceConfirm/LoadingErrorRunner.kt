/*
 * Runs a suspending block while the confirm component's loading indicator is shown. Any failure
 * becomes an error shown on the screen component, followed by a call to the supplied callback. The
 * block runs with the screen component as its coroutine scope.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class LoadingErrorRunner(
    private val withError: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val component: DefaultAlcoholAcceptanceConfirmComponent,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke() {
        val result = try {
            component.showLoading()
            try {
                block(withError)
            } finally {
                // Inside finally, so the loader is hidden whether the block returns, throws or is
                // cancelled.
                component.hideLoading()
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // A cancellation is rethrown only if this coroutine itself was cancelled
            if (t is CancellationException) {
                // Otherwise a CancellationException from inside the block, for example from a
                // cancelled child job, falls through and is shown as an ordinary error.
                coroutineContext.ensureActive()
            }
            Result.failure(t)
        }
        // Handling sits outside the try, so an exception thrown by showError or onError propagates
        // instead of being caught and shown again.
        result.onFailure {
            showError(
                withError,
                showConfig,
                it,
            )
            onError(it)
        }
    }
}
