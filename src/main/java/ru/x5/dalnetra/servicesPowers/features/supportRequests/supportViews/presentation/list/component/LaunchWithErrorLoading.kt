package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Runs [block] on the screen while showing the loading state; failures are
 * logged, shown on the screen and passed to [onError].
 */
internal class LaunchWithErrorLoading(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val component: DefaultSupportRequestsListComponent,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        try {
            // Loading is hidden before any error is reported
            try {
                component.showLoading()
                // screen is the CoroutineScope receiver of block.
                block.invoke(screen)
            } finally {
                // Runs even when block throws or is cancelled.
                component.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)

            // Rethrows when this coroutine is cancelled, so neither showError nor onError runs for
            // cancellation.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }

            screen.showError(showConfig, t)

            // Called only after the error is shown, with the same throwable.
            onError.invoke(t)
        }
    }
}
