/*
 * Loads the user's categories with the loading flag raised around the use case call, stores them
 * in filters and routes to the filter screen with refresh enabled. Any failure is logged. A
 * CancellationException is propagated through ensureActive only if the coroutine is no longer
 * active. Otherwise the error goes to the screen component's error display.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Загрузить категории пользователя с показом ошибки и обновить фильтры
 * [DefaultPromoCalendarListComponent.filters]. После успеха — переход на экран
 * [PromoCalendarListComponent.Route.Filter].
 */
internal suspend fun DefaultPromoCalendarListComponent.fetchCategoriesWithError(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
) {
    runCatching {
        updateState { it.copy(isLoading = true) }
        val categories = try {
            loadUserCategoriesUseCase()
        } finally {
            // The finally block clears isLoading whether the use case returns or throws, so the
            // flag cannot stay set after a failed request.
            updateState { it.copy(isLoading = false) }
        }
        filters = filters.copy(categories = categories)
        route(PromoCalendarListComponent.Route.Filter(filters, refresh = true))
    }.onFailure { throwable ->
        Logger.e("", throwable)
        // Отмена корутины не проглатывается: если задача отменена, ensureActive бросит исключение
        if (throwable is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
    }.exceptionOrNull()?.let { throwable ->
        component.showError(showConfig, throwable)
    }
}
