/*
 * Runs a suspend block between showLoading and hideLoading on the owning list component, then
 * turns any failure into an on-screen error and a callback. Because the try/finally sits inside
 * the catch, the loading indicator is hidden before the error is logged, shown via showError and
 * passed to onError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class LaunchWithErrorLoadingBlock(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val owner: DefaultDCListComponent,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result: Result<Unit> = try {
            try {
                owner.showLoading()
                // The block runs with the screen component as its scope.
                block(screen as CoroutineScope)
            } finally {
                owner.hideLoading()
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e(t) { "" }
            // Cancelling this coroutine makes ensureActive rethrow, so no error is shown; a
            // CancellationException raised while still active is reported like other failures.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(t)
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            showError(screen, showConfig, throwable)
            onError(throwable)
        }
    }
}
