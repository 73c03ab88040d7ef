/*
 * Converts arrival entities into DSArrival items, copying fields one to one and returning them
 * newest delivery first.
 */
package ru.x5.mrm.acceptance.domain.directSupplierList

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.database.entities.ArrivalEntity

object EntityToDSArrivalMapper : (List<ArrivalEntity>) -> List<DSArrival> {

    override fun invoke(list: List<ArrivalEntity>): List<DSArrival> {
        return list
            .map { entity ->
                DSArrival(
                    id = entity.id,
                    orderNumber = entity.orderNumber,
                    deliveryDateTime = entity.deliveryDateTime,
                    isBlocked = entity.isBlocked,
                    alcoholCode = entity.alcoholCode,
                    supplierName = entity.supplierName,
                    positionsCount = entity.positionsCount,
                    status = entity.status,
                    waybillNumber = entity.waybillNumber,
                    packingNumber = entity.packingNumber,
                    veterinaryStatusType = entity.veterinaryStatusType?.let { VeterinaryStatusType.of(it) },
                    veterinaryStatus = entity.veterinaryStatus
                )
            }
            .sortedByDescending { it.deliveryDateTime }
    }
}
