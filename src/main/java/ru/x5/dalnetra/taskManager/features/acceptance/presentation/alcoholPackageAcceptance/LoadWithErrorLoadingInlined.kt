/*
 * Loads the alcohol package scanning task for the receiver's arrival, item and box ids while the
 * loading state is shown. Any failure is logged and shown on the given component by the config,
 * and coroutine cancellation is not swallowed.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Загружает задание сканирования алкогольной упаковки, блокируя экран на время загрузки.
 */
internal suspend fun DefaultAlcoholPackageAcceptanceComponent.loadWithErrorLoading(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
) {
    val result = try {
        showLoading()
        try {
            showLoading()
            try {
                // Each showLoading above is paired with a hideLoading in its own finally block, so
                // both run even when loading fails.
                loadAlcoholPackageScanningTaskUseCase(arrivalId, itemId, boxId)
            } finally {
                hideLoading()
            }
        } finally {
            hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // Отмена корутины не проглатывается
        if (t is CancellationException) {
            // Rethrows only when the current coroutine is cancelled. Otherwise the exception goes
            // on to be shown as an error.
            coroutineContext.ensureActive()
        }
        Result.failure(t)
    }
    // Success returns here without showing anything.
    val throwable = result.exceptionOrNull() ?: return
    component.showError(showConfig, throwable)
}
