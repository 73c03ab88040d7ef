/*
 * Loads promo products for the current filters with isLoading raised around the use case call. It
 * caches the raw result in products, maps it to UI models and applies them through
 * ProductsLoadedUpdate. Failures are logged, and cancellation is propagated only when the
 * coroutine is inactive. Otherwise the error is shown through the component.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.mapper.UiPromoProductMapper

/**
 * Загрузить список товаров по [DefaultPromoCalendarListComponent.filters] с показом ошибки.
 * Кешировать в [DefaultPromoCalendarListComponent.products] и отразить в UI через [ProductsLoadedUpdate].
 */
internal suspend fun DefaultPromoCalendarListComponent.loadProductsWithError(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
) {
    runCatching {
        updateState { it.copy(isLoading = true) }
        val loaded = try {
            loadPromoProductsUseCase(filters)
        } finally {
            updateState { it.copy(isLoading = false) }
        }

        // The cache is replaced only after a successful load, so a failed request keeps the
        // previous products.
        products = loaded
        val uiProducts = UiPromoProductMapper(loaded)
        updateState(ProductsLoadedUpdate(uiProducts))
    }.onFailure { throwable ->
        Logger.e("", throwable)
        // Отмена корутины не проглатывается: если задача отменена, ensureActive бросит исключение
        if (throwable is CancellationException) {
            // If the context is still active, this returns without throwing, and the cancellation
            // is then shown as an error.
            currentCoroutineContext().ensureActive()
        }
    }.exceptionOrNull()?.let { throwable ->
        component.showError(showConfig, throwable)
    }
}
