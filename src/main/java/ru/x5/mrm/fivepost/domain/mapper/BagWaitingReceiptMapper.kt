/*
 * Copies a stored waiting-receipt bag entity into a BagWaitingReceipt field by field, without
 * converting anything.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity
import ru.x5.mrm.fivepost.domain.BagWaitingReceipt

object BagWaitingReceiptMapper : (FivePostBagWaitingReceiptEntity) -> BagWaitingReceipt? {
    /**
     * Any exception raised while building is logged and turned into null, so the return type is
     * BagWaitingReceipt? and callers must handle a missing bag.
     */
    override fun invoke(entity: FivePostBagWaitingReceiptEntity) = runCatching {
        BagWaitingReceipt(
            barcode = entity.barcode,
            maskedBarcode = entity.maskedBarcode,
            localizedPointType = entity.localizedPointType,
            cargoesCount = entity.cargoesCount,
            senderLocationId = entity.senderLocationId,
            storePlannedArrivalDateTime = entity.storePlannedArrivalDateTime,
            warehouseName = entity.warehouseName,
            incidentNumber = entity.incidentNumber,
            tagValue = entity.tagValue,
        )
    }.onFailure { error ->
        Timber.e(error)
    }.getOrNull()
}
