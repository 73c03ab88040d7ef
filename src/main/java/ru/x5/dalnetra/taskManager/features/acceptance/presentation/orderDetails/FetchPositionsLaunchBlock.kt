/*
 * Loads the order's positions for the component's arrivalId while two loading indicators are
 * shown, as a suspend block run with a coroutine scope. Failures are logged and, unless the
 * running coroutine was cancelled, shown to the user with the given error config.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * [FetchPositionsLaunchBlock]
 *
 * Загружает позиции заказа с индикацией загрузки; ошибка логируется и показывается пользователю.
 *
 *  */
internal class FetchPositionsLaunchBlock(
    private val runWithError: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val inlineComponent: DefaultOrderDetailsComponent,
    private val component: DefaultOrderDetailsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            inlineComponent.showLoading()
            // Nested try blocks make each hideLoading run even when the load throws, in reverse
            // order of the showLoading calls.
            try {
                component.showLoading()
                try {
                    component.loadPositionsUseCase(component.arrivalId)
                } finally {
                    component.hideLoading()
                }
            } finally {
                inlineComponent.hideLoading()
            }
        } catch (thr: Throwable) {
            Logger.e("", thr)
            if (thr is CancellationException) {
                // Rethrows when the running coroutine itself was cancelled, so a cancelled load
                // skips showError; a CancellationException thrown while the coroutine is still
                // active falls through to showError.
                currentCoroutineContext().ensureActive()
            }
            runWithError.showError(showConfig, thr)
        }
    }
}
