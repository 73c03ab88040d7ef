/*
 * Converts one obtain-report content item into a database wrapper that holds a bag entity and, for
 * each detail, a details entity paired with its cargo entities. The bag entity is built first
 * because each details entity takes the bag's barcode as bagId. Each cargo entity takes its
 * detailsId from its details entity and its localizedPointType from the bag. The caller's position
 * is stored on the bag entity only.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainEntity
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse

object FivePostBagToObtainEntityWrapperMapper :
    Function2<Int, ReportObtainResponse.Content, FivePostBagToObtainWrapper> {

    /**
     * The output keeps the order of content.details and of each detail's cargoes. An empty details
     * list gives a wrapper with an empty detailsWithCargoes list.
     */
    override fun invoke(
        position: Int,
        content: ReportObtainResponse.Content
    ): FivePostBagToObtainWrapper {

        // This must come before the details mapping, since the details and cargo entities both
        // read values from this entity.
        val fivePostBagToObtainEntity = toFivePostBagToObtainEntity(content, position)

        val detailsWithCargoes = content.details.map { detail ->
            val fivePostBagToObtainDetailsEntity =
                toFivePostBagToObtainDetailsEntity(detail, fivePostBagToObtainEntity)

            val cargoes = detail.cargoes.map { cargo ->
                toFivePostBagToObtainCargoEntity(
                    cargo,
                    fivePostBagToObtainEntity,
                    fivePostBagToObtainDetailsEntity
                )
            }
            FivePostBagToObtainWrapper.DetailsWithCargoes(
                details = fivePostBagToObtainDetailsEntity,
                cargoes = cargoes
            )
        }

        return FivePostBagToObtainWrapper(
            bag = fivePostBagToObtainEntity,
            detailsWithCargoes = detailsWithCargoes
        )
    }

    /**
     * position is passed through unchanged from invoke, because the response content has no
     * position of its own.
     */
    private fun toFivePostBagToObtainEntity(
        content: ReportObtainResponse.Content,
        position: Int,
    ) = FivePostBagToObtainEntity(
        barcode = content.bagBarcode,
        localizedPointType = content.localizedPointType,
        canBePlaced = content.canBePlaced,
        cargoesCount = content.cargoesCount,
        rank = content.rank,
        serialNo = content.serialNo,
        position = position,
    )

    /**
     * The detail is linked to its bag by the bag's barcode, not by a separate key.
     */
    private fun toFivePostBagToObtainDetailsEntity(
        detail: ReportObtainResponse.Content.Detail,
        bag: FivePostBagToObtainEntity,
    ) = FivePostBagToObtainDetailsEntity(
        bagId = bag.barcode,
        clientOrderId = detail.clientOrderId,
        createDate = detail.createDate,
        orderId = detail.orderId,
        partnerName = detail.partnerName,
    )

    /**
     * detailsId is read from the details entity built in this same call, not from the response.
     * localizedPointType comes from the bag, not from the cargo.
     */
    private fun toFivePostBagToObtainCargoEntity(
        cargo: ReportObtainResponse.Content.Detail.Cargo,
        bag: FivePostBagToObtainEntity,
        details: FivePostBagToObtainDetailsEntity
    ) = FivePostBagToObtainCargoEntity(
        id = cargo.cargoId,
        detailsId = details.id,
        incidentNo = cargo.incidentNo,
        omniBarcode = cargo.omniBarcode,
        partnerBarcode = cargo.partnerBarcode,
        planReceiptDate = cargo.planReceiptDate,
        status = cargo.status,
        localizedPointType = bag.localizedPointType,
    )

}
