/*
 * Runs a mode switch for the layout screen. It shows loading, calls updateModeUseCase with the
 * mode id and hides loading again whatever the outcome. Any failure is logged and shown through
 * showError.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutMode

private class UpdateModeLaunch(
    private val component: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val loadingOwner: DefaultUnaMigrationLayoutComponent,
    private val outer: DefaultUnaMigrationLayoutComponent,
    private val mode: LayoutMode,
) {
    suspend fun invoke() {
        try {
            try {
                loadingOwner.showLoading()
                outer.updateModeUseCase(mode.id)
            } finally {
                loadingOwner.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive rethrows if this coroutine was itself cancelled, so a real cancellation
            // propagates instead of showing an error. A CancellationException thrown while the
            // coroutine is still active falls through to showError.
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            component.showError(showConfig, t)
        }
    }
}
