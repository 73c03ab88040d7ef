package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private suspend fun DefaultLocalInventoryBottomBarComponent.deleteProductsFromDatabase(
    productIds: Collection<String>,
) {
    // Waits for every delete; the first failure cancels the rest and is rethrown.
    coroutineScope {
        productIds
            .map { productId -> async { deleteCachedProductUseCase(productId) } }
            .awaitAll()
    }
}
