/*
 * Converts merchandise group responses into a domain group tree, turns a group into a MerchantId,
 * and cuts a tree down to two levels.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.MerchandiseGroupResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchandiseGroup
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId

fun MerchandiseGroupResponse.toMerchandiseGroup(): MerchandiseGroup {
    // Recurses through every level. A null child list becomes an empty list, so the domain tree
    // holds no null child lists.
    val childList = this.childGroups?.map { it.toMerchandiseGroup() } ?: listOf()
    return MerchandiseGroup(
        id = this.id,
        name = this.name,
        parentGroupId = this.parentGroupId,
        childGroups = childList,
    )
}

/**
 * For example, group id 42 gives code "42" and id "id_42".
 */
fun MerchandiseGroup.toMerchantId(): MerchantId {
    return MerchantId(
        code = this.id.orEmpty(),
        id = "id_${this.id.orEmpty()}",
        isUserCategory = false,
        name = this.name.orEmpty(),
    )
}

fun MerchandiseGroup.trimChildrenToSecondLevel(): MerchandiseGroup {
    // Keeps the root and its direct children but empties each child's own list: A with child B,
    // which has child C, gives A with a childless B.
    return this.copy(childGroups = this.childGroups.map { it.copy(childGroups = listOf()) })
}
