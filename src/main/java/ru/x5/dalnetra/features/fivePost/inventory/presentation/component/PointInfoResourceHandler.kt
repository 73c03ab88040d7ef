/*
 * Keeps the pointInfo field in step with a Resource stream and toggles isLoadingPointInfo, sending
 * errors to handleFivePostError with a callback that posts UpdateData.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

internal fun DefaultInventoryComponent.handlePointInfoResource(
    resource: Resource<PointInfo>,
) {
    when (resource) {
        is Resource.Loading -> {
            // Cached data seen during Loading updates pointInfo early, and null leaves the last
            // value in place.
            resource.data?.let { pointInfo = it }
            updateState { it.copy(isLoadingPointInfo = true) }
        }
        is Resource.Result.Success -> {
            // Success always overwrites pointInfo.
            pointInfo = resource.data
            updateState { it.copy(isLoadingPointInfo = false) }
        }
        is Resource.Result.Error -> {
            // On error, pointInfo keeps its previous value and only the flag is cleared.
            updateState { it.copy(isLoadingPointInfo = false) }
            handleFivePostError(
                resource.error.asHandledException(),
                { postIntent(UnaMigrationInventoryComponent.Intent.UpdateData) },
            )
        }
    }
}
