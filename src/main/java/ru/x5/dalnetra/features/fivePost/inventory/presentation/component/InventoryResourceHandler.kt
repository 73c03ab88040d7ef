/*
 * Maps each Resource state of the active inventory onto component state: Loading raises the
 * loading flag and keeps any cached inventory, Success replaces it, and Error clears the flag and
 * hands the error to handleFivePostError.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory
import ru.x5.dalnetra.features.fivePost.inventory.presentation.mapper.toUi

internal suspend fun DefaultInventoryComponent.handleInventoryResource(
    resource: Resource<Inventory?>,
) {
    when (resource) {
        is Resource.Loading -> {
            // Loading with null data keeps the previous inventory rather than blanking it.
            updateState { it.copy(
                isLoadingActiveInventory = true,
                activeInventory = resource.data?.toUi() ?: it.activeInventory
            ) }
        }

        is Resource.Result.Success -> {
            updateState { it.copy(activeInventory = resource.data?.toUi(), isLoadingActiveInventory = false) }
            // A successful null result means there is no active inventory, and
            // suppressStartChooser can skip the start prompt.
            if (resource.data == null && !suppressStartChooser) {
                showStartInventoryMessage()
            }
        }

        is Resource.Result.Error -> {
            updateState { it.copy(isLoadingActiveInventory = false) }
            // The callback given here posts UpdateData.
            handleFivePostError(
                resource.error.asHandledException(),
                { postIntent(UnaMigrationInventoryComponent.Intent.UpdateData) },
            )
        }
    }
}
