/*
 * Runs a suspending block in the given scope while the component shows a loading indicator, and
 * turns any failure into a screen error plus the onError callback.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class LaunchWithErrorLoadingBlock(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val component: DefaultInnerMarkingPositionComponent,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            // The loading indicator is hidden whether the block succeeds or fails.
            try {
                component.showLoading()
                block(scope)
            } finally {
                component.hideLoading()
            }
        }.onFailure {
            Logger.e("", it)
            // If the calling coroutine itself was cancelled, ensureActive rethrows its
            // cancellation, so showError and onError are skipped; a CancellationException thrown
            // while the coroutine is still active is handled like any other error.
            if (it is CancellationException) {
                coroutineContext.ensureActive()
            }
        }

        // The screen shows the error before onError runs.
        result.exceptionOrNull()?.let {
            screen.showError(showConfig, it)
            onError(it)
        }
    }
}
