/*
 * Builds the database wrapper for one bag from a single report content item. The bag entity stores
 * the caller's position. Each details entity is linked to the bag by its barcode. Each cargo
 * entity is linked to its details by a generated details id. Because every field comes from the
 * content or from its index, the same content and position always produce the same entities and
 * ids.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ReportObtainResponse

internal object ReportObtainContentToBagEntityWrapperMapper {
    operator fun invoke(
        position: Int,
        content: ReportObtainResponse.Content
    ): FivePostBagToObtainWrapper {
        // position is the only value here that does not come from content, so the caller decides
        // the bag's stored ordering.
        val bag = FivePostBagToObtainEntity(
            barcode = content.bagBarcode,
            localizedPointType = content.localizedPointType,
            canBePlaced = content.canBePlaced,
            cargoesCount = content.cargoesCount,
            rank = content.rank,
            serialNo = content.serialNo,
            position = position
        )
        // Example: bag barcode "B1" with two details gives the ids "B1_0" and "B1_1", following
        // the order of content.details.
        val detailsWithCargoes = content.details.mapIndexed { i, response ->
            // Details id is built from the bag barcode and the detail's index
            val details = FivePostBagToObtainDetailsEntity(
                id = "${content.bagBarcode}_$i",
                bagId = bag.barcode,
                clientOrderId = response.clientOrderId,
                createDate = response.createDate,
                orderId = response.orderId,
                partnerName = response.partnerName
            )

            // The cargo id is the response's cargoId, and detailsId points to the generated
            // details id above. localizedPointType is taken from the bag, so every cargo of a bag
            // shares the bag's value.
            val cargoes = response.cargoes.map { cargoResponse ->
                FivePostBagToObtainCargoEntity(
                    id = cargoResponse.cargoId,
                    detailsId = details.id,
                    incidentNo = cargoResponse.incidentNo,
                    omniBarcode = cargoResponse.omniBarcode,
                    partnerBarcode = cargoResponse.partnerBarcode,
                    planReceiptDate = cargoResponse.planReceiptDate,
                    status = cargoResponse.status,
                    localizedPointType = bag.localizedPointType
                )
            }
            FivePostBagToObtainWrapper.DetailsWithCargoes(
                details = details,
                cargoes = cargoes
            )
        }

        // Empty details produce a bag with an empty detailsWithCargoes list. Empty cargoes produce
        // a details entry with no cargo rows.
        return FivePostBagToObtainWrapper(
            bag = bag,
            detailsWithCargoes = detailsWithCargoes
        )
    }
}
