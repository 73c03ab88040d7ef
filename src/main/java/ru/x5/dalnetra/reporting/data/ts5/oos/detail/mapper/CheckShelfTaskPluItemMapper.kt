/*
 * Converts one domain PLU item chosen for a check-shelf task into its request form by copying all
 * six fields one to one. CheckShelfTaskRequestMapper applies it to each selected item.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.oos.detail.model.CheckShelfTaskPluItemRequest
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask

/**
 * As an object that implements a function type, it is called like a function, for example
 * CheckShelfTaskPluItemMapper(item).
 */
internal object CheckShelfTaskPluItemMapper : (PluItemForTask) -> CheckShelfTaskPluItemRequest {
    override fun invoke(domain: PluItemForTask): CheckShelfTaskPluItemRequest {
        return CheckShelfTaskPluItemRequest(
            merchandiseGroupUi2Id = domain.merchandiseGroupUi2Id,
            merchandiseGroupUi3Id = domain.merchandiseGroupUi3Id,
            ui2 = domain.ui2,
            ui3 = domain.ui3,
            name = domain.name,
            plu = domain.plu,
        )
    }
}
