/*
 * Clears the marking codes of one position through the component's use case while the owner's and
 * the component's loading indicators are shown, and turns any failure into a log entry and a
 * showError call.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/** Очистка кодов маркировки позиции с показом загрузки; ошибка логируется и передаётся в showError. */
internal suspend fun DefaultScreenMviComponent.clearPositionCisesWithErrorLoading(
    showConfig: ShowErrorConfig,
    owner: DefaultOrderDetailsComponent,
    component: DefaultOrderDetailsComponent,
    positionId: String,
) {
    // Nested try/finally hides the component's loading before the owner's, the reverse of showing
    // order, even when the use case throws.
    runCatching {
        owner.showLoading()
        try {
            component.showLoading()
            try {
                component.clearPositionCisesUseCase(component.arrivalId, positionId)
            } finally {
                component.hideLoading()
            }
        } finally {
            owner.hideLoading()
        }
    }.onFailure { e ->
        Logger.e("", e)
        // runCatching also catches cancellation; ensureActive rethrows it when this coroutine is
        // cancelled, so showError runs only while the coroutine is still active.
        if (e is CancellationException) coroutineContext.ensureActive()
        showError(showConfig, e)
    }
}
