/*
 * Removes every product through removeAllProductUseCase while the loading indicator is shown, and
 * hides the indicator in a finally block even when the call throws. Failures are logged and shown
 * on the screen with showConfig. A CancellationException is rethrown through ensureActive only
 * when this coroutine's job is actually cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

@Suppress("VariableNaming")
internal suspend fun DefaultUnaMigrationLayoutComponent.handleClearedWithErrorLoading(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
) {
    runCatching {
        showLoading()
        try {
            removeAllProductUseCase()
        } finally {
            hideLoading()
        }
    }
        .onFailure {
            Logger.e("", it)
            // A cancelled coroutine must not swallow its cancellation
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }
        .exceptionOrNull()
        ?.let { screen.showError(showConfig, it) }
}
