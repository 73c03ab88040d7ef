/*
 * Converts a stored bag wrapper into a BagToObtain and flattens the cargo lists of all its details
 * records into one cargo list. Each cargo takes its order fields from the record it came from. The
 * bag and every cargo are built inside runCatching. A cargo that fails is logged and dropped. If
 * the bag itself fails, the error is logged and null is returned.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.core.logger.Timber
import ru.x5.mrm.database.entities.FivePostBagToObtainCargoEntity
import ru.x5.mrm.database.entities.FivePostBagToObtainDetailsEntity
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.fivepost.domain.BagToObtain

/**
 * Because it implements a nullable function type, this object can be passed directly to mapNotNull
 * over wrappers.
 */
object BagToObtainMapper : (FivePostBagToObtainWrapper) -> BagToObtain? {
    override fun invoke(wrapper: FivePostBagToObtainWrapper): BagToObtain? = runCatching {
        with(wrapper) {
            BagToObtain(
                barcode = bag.barcode,
                localizedPointType = bag.localizedPointType,
                canBePlaced = bag.canBePlaced,
                cargoesCount = bag.cargoesCount,
                rank = bag.rank,
                serialNo = bag.serialNo,
                cargoes = detailsWithCargoes.flatMap { record ->
                    record.cargoes.mapNotNull { cargo ->
                        cargo.toCargo(details = record.details)
                    }
                }
            )
        }
    }.onFailure { error ->
        Timber.e(error)
    }.getOrNull()

    /**
     * Copies the cargo's own fields, then adds clientOrderId, createDate, orderId and partnerName
     * from the details record the cargo was grouped under. If construction throws, it returns null
     * after logging, so the caller's mapNotNull skips that cargo.
     */
    private fun FivePostBagToObtainCargoEntity.toCargo(
        details: FivePostBagToObtainDetailsEntity
    ): BagToObtain.Cargo? = runCatching {
        BagToObtain.Cargo(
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
            localizedPointType = localizedPointType,
        )
    }.onFailure { error ->
        Timber.e(error)
    }.getOrNull()
}
