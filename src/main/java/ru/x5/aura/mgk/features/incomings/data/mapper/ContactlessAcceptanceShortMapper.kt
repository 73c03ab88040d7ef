/*
 * Converts a contactless acceptance response into the domain Receipt.ContactlessAcceptanceShort,
 * copying name and info as they are.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.ContactlessAcceptanceShortResponse
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

class ContactlessAcceptanceShortMapper :
    Mapper<ContactlessAcceptanceShortResponse, Receipt.ContactlessAcceptanceShort> {

    /**
     * No defaults or checks are applied here, so each response value goes straight into the domain
     * object.
     */
    override fun map(t: ContactlessAcceptanceShortResponse): Receipt.ContactlessAcceptanceShort {
        return Receipt.ContactlessAcceptanceShort(
            name = t.name,
            info = t.info
        )
    }
}
