/*
 * Turns a DataItemExtended into an ItemExtended by passing its isEGAIS and isHonestSign flags
 * positionally, so their order must match the constructor's.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.DataItemExtended
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ItemExtended

object ItemExtendedMapper : (DataItemExtended) -> ItemExtended {

    override fun invoke(response: DataItemExtended) = with(response) {
        ItemExtended(isEGAIS, isHonestSign)
    }
}
