/*
 * Maps a recipient response into the domain recipient. A missing id or name becomes an empty
 * string, and the type code and affordance list are resolved through the domain lookups.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.RecipientResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient

class RecipientResponseMapper : Mapper<RecipientResponse, Recipient> {

    override fun map(t: RecipientResponse): Recipient {
        return Recipient(
            id = t.id.orEmpty(),
            name = t.name.orEmpty(),
            type = Recipient.Type.getByCode(t.type),
            affordances = Recipient.Affordance.valuesOf(t.affordances),
        )
    }
}
