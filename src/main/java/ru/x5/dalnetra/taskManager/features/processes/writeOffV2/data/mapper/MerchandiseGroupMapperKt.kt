/*
 * Converts a merchandise group response into the domain MerchandiseGroup, recursing through
 * childGroups so the whole tree is copied. A null child list becomes an empty one.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.MerchandiseGroupResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.MerchandiseGroup

internal fun MerchandiseGroupResponse.toMerchandiseGroup(): MerchandiseGroup =
    MerchandiseGroup(
        id = id,
        name = name,
        parentGroupId = parentGroupId,
        childGroups = childGroups?.map { it.toMerchandiseGroup() }.orEmpty(),
    )
