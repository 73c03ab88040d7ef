/*
 * Converts a domain item change into the API request body by copying the item id and its manual
 * task status one to one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.ChangeItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.ChangeItemDomain

internal object ChangeItemRequestMapper {
    /**
     * Maps a domain item change to the request body.
     */
    operator fun invoke(domain: ChangeItemDomain): ChangeItemRequest = ChangeItemRequest(
        id = domain.id,
        statusManualTask = domain.statusManualTask
    )
}
