/*
 * Converts a merchandise group response into a domain group, mapping each child with the same
 * method so the nesting is kept. A null name becomes empty text and null children an empty list.
 */
package ru.x5.aura.mgk.features.goods.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goods.data.api.model.MerchandiseGroupResponse
import ru.x5.aura.mgk.features.goods.domain.model.MerchandiseGroup

object MerchandiseGroupMapper : Mapper<MerchandiseGroupResponse, MerchandiseGroup> {
    override fun map(t: MerchandiseGroupResponse): MerchandiseGroup {
        return MerchandiseGroup(
            id = t.id,
            name = t.name ?: "",
            parentGroupId = t.parentGroupId,
            childGroups = t.childGroups?.map { map(it) } ?: emptyList()
        )
    }
}
