package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct

/**
 * Не на полке — явный сценарий: статус "требуется проверить наличие на складе".
 */
internal suspend fun DefaultTopTaskV2Component.runNotOnShelfButtonClick(
    uiTopTaskProduct: UiTopTaskProduct,
) {
    runCatching {
        // Unlike the not-in-stock path, this never offers auto-adaptation. A missing stock is sent
        // as quantity 0.
        setProductStatus(
            productId = uiTopTaskProduct.id,
            status = TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK,
            quantity = uiTopTaskProduct.stock ?: 0f,
        )
    }.onFailure {
        Logger.e("", it)
        // A cancelled coroutine rethrows here instead of reporting the error
        if (it is CancellationException) currentCoroutineContext().ensureActive()
        // Failures other than cancellation are logged above and then go to the shared error
        // handler.
        handleAuraTasksError(it)
    }
}
