/*
 * Runs a suspend block between showLoading and hideLoading on the acceptance component, logs any
 * throwable, then passes it to showError with the given config and to onError. The block receives
 * the MVI component cast to CoroutineScope, and hideLoading runs even when the block fails.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class LaunchWithErrorLoadingBlock(
    private val runWithError: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,

    private val acceptanceComponent: DefaultAcceptanceComponent,
    private val block: suspend CoroutineScope.() -> Unit,
) {

    suspend operator fun CoroutineScope.invoke() {
        val realBlock = block

        val ex = try {
            acceptanceComponent.showLoading()

            try {
                // The block runs with the component itself as its scope.
                realBlock(runWithError as CoroutineScope)
            } finally {
                acceptanceComponent.hideLoading()
            }

            null
        } catch (ex: Throwable) {
            Logger.e("", ex)
            if (ex is CancellationException) {
                // A CancellationException raised while this coroutine is still active is reported
                // like any other error; if this coroutine itself is cancelled, ensureActive
                // rethrows and nothing is shown.
                currentCoroutineContext().ensureActive()
            }

            ex
        }

        ex?.let {
            runWithError.showError(showConfig, ex)
            onError(ex)
        }
    }
}
