/*
 * Runs a suspend block on the given component while the loading state is shown, and catches any
 * error into a Result. On failure it logs the error, shows it on the component by the config and
 * passes it to the callback. Cancellation of the calling coroutine still propagates.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * <br> • Выполняет [block] в [component], блокируя экран на время выполнения.
 * <br> • Ошибки выполнения [block] логируются, показываются по [showConfig] и передаются в [onError].
 */
internal suspend fun DefaultAlcoholPackageAcceptanceComponent.launchWithErrorLoading(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
) {
    val result = try {
        showLoading()
        try {
            component.block()
        } finally {
            // Runs whether the block returns or throws, so loading is hidden before any error is
            // shown.
            hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // Отмена корутины не проглатывается
        if (t is CancellationException) {
            // Rethrows only when this coroutine itself is cancelled. A CancellationException from
            // elsewhere is handled as an ordinary error.
            coroutineContext.ensureActive()
        }
        Result.failure(t)
    }
    val throwable = result.exceptionOrNull() ?: return
    component.showError(showConfig, throwable)
    onError(throwable)
}
