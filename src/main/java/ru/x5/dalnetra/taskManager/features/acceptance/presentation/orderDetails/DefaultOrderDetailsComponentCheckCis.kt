/*
 * Runs a CIS check for an order position while two components show loading, then shows any failure
 * as an on-screen error. Loading is shown on the outer component first, then on the inner one.
 * Nested finally blocks hide them in reverse order, so both indicators are cleared even when the
 * check throws.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDate
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Вызов [DefaultOrderDetailsComponent.checkCisSuspend] с индикацией загрузки
 * и показом ошибки через [ShowErrorConfig] при неудаче.
 */
internal suspend fun DefaultScreenMviComponent.checkCisWithErrorLoading(
    showConfig: ShowErrorConfig,
    outer: DefaultOrderDetailsComponent,
    component: DefaultOrderDetailsComponent,
    cis: String,
    ean: String,
    position: Position,
    productionDate: LocalDate,
) {
    val result = try {
        outer.showLoading()
        try {
            component.showLoading()
            try {
                component.checkCisSuspend(cis, ean, position, productionDate)
            } finally {
                component.hideLoading()
            }
        } finally {
            outer.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        // Every throwable is logged with an empty message, cancellations included, before the
        // cancellation check.
        Logger.e("", t)
        // Отмена корутины не глотается: если она отменена, пробрасываем отмену дальше.
        if (t is CancellationException) {
            // If a cancellation exception arrives while this coroutine is still active,
            // ensureActive returns and the exception is reported as an ordinary error.
            coroutineContext.ensureActive()
        }
        Result.failure<Unit>(t)
    }
    // The error is shown only after both loading indicators have been hidden.
    result.exceptionOrNull()?.let { error ->
        showError(showConfig, error)
    }
}
