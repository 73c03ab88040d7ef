/*
 * Reloads the acceptance info while two loading indicators are shown, nested so that each is
 * hidden on the way out even if the update throws. The inlineOwner indicator is shown first and
 * hidden last. Any failure is logged and passed to showError.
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

private class HandleRetryLoadInfoLoading(
    private val self: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineOwner: DefaultMarkedAlcoholAcceptanceComponent,
    private val owner: DefaultMarkedAlcoholAcceptanceComponent
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            try {
                inlineOwner.showLoading()
                try {
                    owner.showLoading()
                    owner.updateInfo()
                } finally {
                    owner.hideLoading()
                }
            } finally {
                inlineOwner.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e(t) { "" }
            // If this coroutine is itself cancelled, ensureActive rethrows and showError is
            // skipped. A CancellationException caught while the coroutine is still active is shown
            // like any other error.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            showError(this@HandleRetryLoadInfoLoading.self, showConfig, t)
        }
    }
}
