package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.toUiLocalInventoryTaskProduct

/**
 * Builds the UI model of one product from its first repository emission plus the optimistic unit
 * and pack counts.
 */
class SubscribeToDataJob(
    private val component: DefaultProductRecountComponent
) {

    /**
     * Suspends while the merged counts are collected, and returns at once if the product flow ends
     * without emitting.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Take an initial snapshot of the product from the repository.
        val initialProduct = component.subscribeToLocalInventoryProductUseCase(component.productId)
            .firstOrNull()
            ?: return

        // Remember the initial counts from this first emission.
        component.initialCountsFlow.update {
            // Only the first emission is read, so later repository changes reach neither these
            // counts nor data.
            InitialCounts(
                initialProduct.countedQuantityUnits,
                initialProduct.countedQuantityPacks
            )
        }

        // Sync optimistic states with this initial data.
        component.optimisticCount.value = initialProduct.countedQuantityUnits
        // Both values are set before collecting, so the first merged model shows the repository
        // counts.
        component.optimisticPackCount.value = initialProduct.countedQuantityPacks

        // Merge the optimistic counts into the snapshot and publish it as the UI model.
        combine(component.optimisticCount, component.optimisticPackCount) { units, packs ->
            initialProduct.copy(
                countedQuantityUnits = units,
                countedQuantityPacks = packs
            )
        }.collectLatest { mergedProduct ->
            component.data.value = mergedProduct.toUiLocalInventoryTaskProduct()
        }
    }
}
