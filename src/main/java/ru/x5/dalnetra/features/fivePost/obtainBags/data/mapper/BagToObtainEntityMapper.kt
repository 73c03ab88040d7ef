/*
 * Converts a bag read from the database, together with its details and cargo rows, into the domain
 * BagToObtain. Bag-level fields are copied from the bag entity. The cargo list is flattened across
 * every details group, and each cargo takes its order data from the details row it belongs to.
 * Cargoes keep the wrapper's order: details in sequence, then cargoes in sequence within each
 * details.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain

internal object BagToObtainEntityMapper {
    operator fun invoke(wrapper: FivePostBagToObtainWrapper): BagToObtain {
        return BagToObtain(
            barcode = wrapper.bag.barcode,
            localizedPointType = wrapper.bag.localizedPointType,
            canBePlaced = wrapper.bag.canBePlaced,
            cargoesCount = wrapper.bag.cargoesCount,
            rank = wrapper.bag.rank,
            serialNo = wrapper.bag.serialNo,
            cargoes = wrapper.detailsWithCargoes.flatMap { detailsWithCargoes ->
                detailsWithCargoes.cargoes.map {
                    // Each cargo is paired with its own details group, so clientOrderId, orderId,
                    // createDate and partnerName come from that group. A details group with no
                    // cargoes adds nothing to the list.
                    it.toDomain(detailsWithCargoes.details)
                }
            }
        )
    }

    /**
     * localizedPointType comes from the cargo entity itself, not from the bag or the details.
     */
    private fun FivePostBagToObtainCargoEntity.toDomain(details: FivePostBagToObtainDetailsEntity): BagToObtain.Cargo {
        return BagToObtain.Cargo(
            id = id,
            incidentNo = incidentNo,
            omniBarcode = omniBarcode,
            partnerBarcode = partnerBarcode,
            planReceiptDate = planReceiptDate,
            status = status,
            clientOrderId = details.clientOrderId,
            createDate = details.createDate,
            orderId = details.orderId,
            partnerName = details.partnerName,
            localizedPointType = localizedPointType
        )
    }
}
