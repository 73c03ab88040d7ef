/*
 * Deletes the current basket while a loading indicator is shown. Products are cleared locally and
 * in state only after the delete use case succeeds. Any failure is logged and reported through
 * showError.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/** Удаление корзины с индикатором загрузки. */
internal suspend fun DefaultBasketComponent.deleteBasketWithLoading(
    component: DefaultScreenMviComponent,
    config: ShowErrorConfig,
) {
    try {
        try {
            showLoading()
            val basketId = state.value.basketId
            if (basketId != null) {
                val listPlu = products?.map { it.plu }
                // Nothing is deleted when there is no basket id or when products is null or empty.
                if (!listPlu.isNullOrEmpty()) {
                    deleteBasketUseCase(basketId, listPlu)
                    // Товары очищаются только после успешного удаления корзины.
                    products = emptyList()
                    updateState { prevState ->
                        updateProducts(prevState, emptyList())
                    }
                }
            }
        } finally {
            // Runs on success and on failure, so the indicator is already hidden when an error is
            // shown.
            hideLoading()
        }
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        if (throwable is CancellationException) {
            // Rethrows only if this coroutine is itself cancelled; any other CancellationException
            // falls through to showError like an ordinary error.
            currentCoroutineContext().ensureActive()
        }
        showError(component, config, throwable)
    }
}
