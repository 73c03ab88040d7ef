/*
 * Runs a caller-supplied suspend block while the component's loading indicator is shown, and hides
 * it on success, failure or cancellation. Failures are logged, shown on the screen, and then
 * passed to onError. LaunchWithErrorLoadingOnError is one such handler, and it does nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import co.touchlab.kermit.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Выполняет блок [block] в контексте где отображается [DefaultAlcoholBoxAcceptanceComponent.showLoading]
 */
class LaunchWithErrorLoadingRunner(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val onError: (Throwable) -> Unit,
    private val component: DefaultAlcoholBoxAcceptanceComponent,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke() {
        try {
            try {
                component.showLoading()
                // The block's receiver is the screen cast to CoroutineScope. The cast is inside
                // the try, so a failed cast is handled like any other error.
                block.invoke(screen as CoroutineScope)
            } finally {
                component.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                // This rethrows only when this coroutine is itself cancelled. Other
                // CancellationExceptions are reported like errors.
                coroutineContext.ensureActive()
            }
            screen.showError(showConfig, t)
            // onError runs only after the error has been shown. Anything it throws is not caught
            // here.
            onError(t)
        }
    }

}
