/*
 * Maps unscanned-parcel Resource states into UI state: each parcel goes through toUi, the loading
 * flag follows the state, and errors reach handleFivePostError with a callback that posts
 * UpdateData.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryUnscannedParcel
import ru.x5.dalnetra.features.fivePost.inventory.presentation.mapper.toUi

internal fun DefaultInventoryComponent.handleUnscannedParcels(
    resource: Resource<List<InventoryUnscannedParcel>>,
) {
    when (resource) {
        is Resource.Loading -> updateState {
            // Null cached data keeps the current list, so a reload does not empty the screen.
            it.copy(
                isLoadingUnscannedParcels = true,
                unscannedParcels = resource.data?.map { parcel -> parcel.toUi() } ?: it.unscannedParcels,
            )
        }

        is Resource.Result.Success -> updateState {
            // Success data is non-null here and fully replaces the list, even with an empty one.
            it.copy(
                isLoadingUnscannedParcels = false,
                unscannedParcels = resource.data.map { parcel -> parcel.toUi() },
            )
        }

        is Resource.Result.Error -> {
            // Error leaves the last list shown.
            updateState { it.copy(isLoadingUnscannedParcels = false) }
            handleFivePostError(
                resource.error.asHandledException(),
                { postIntent(UnaMigrationInventoryComponent.Intent.UpdateData) },
            )
        }
    }
}
