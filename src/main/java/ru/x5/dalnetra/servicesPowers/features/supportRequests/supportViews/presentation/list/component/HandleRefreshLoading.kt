/*
 * Refreshes the support request list with the loading indicator shown around the call, then logs
 * any failure and shows it on the screen. The inline component owns the indicator while the outer
 * component performs the refresh.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter

/**
 * Refreshes the support request list while showing the loading state;
 * failures are logged and shown on the screen.
 */
internal class HandleRefreshLoading(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineComponent: DefaultSupportRequestsListComponent,
    private val outerComponent: DefaultSupportRequestsListComponent,
    private val filter: SupportRequestFilter
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        try {
            // Loading is hidden before any error is reported
            try {
                inlineComponent.showLoading()
                outerComponent.refreshSupportRequestListUseCase(20, filter)
            } finally {
                // Runs on success, failure and cancellation alike, so the indicator never stays
                // visible.
                inlineComponent.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)

            if (t is CancellationException) {
                // Rethrows if this coroutine itself was cancelled, so that cancellation ends here
                // instead of reaching showError; a cancellation thrown by the refresh while this
                // coroutine is still active falls through and is shown.
                coroutineContext.ensureActive()
            }

            screen.showError(showConfig, t)
        }
    }

}
