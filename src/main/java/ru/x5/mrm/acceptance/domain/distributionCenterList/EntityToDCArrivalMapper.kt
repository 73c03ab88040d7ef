/*
 * Converts arrival entities into DCArrival items one to one, keeping input order, since no sort is
 * applied unlike EntityToDSArrivalMapper.
 */
package ru.x5.mrm.acceptance.domain.distributionCenterList

import ru.x5.mrm.database.entities.ArrivalEntity

object EntityToDCArrivalMapper : (List<ArrivalEntity>) -> List<DCArrival> {

    override fun invoke(list: List<ArrivalEntity>): List<DCArrival> {
        return list
            .map { entity ->
                DCArrival(
                    id = entity.id,
                    consignmentNote = entity.consignmentNote,
                    deliveryDateTime = entity.deliveryDateTime,
                    isBlocked = entity.isBlocked,
                    alcoholCode = entity.alcoholCode,
                    supplierName = entity.supplierName,
                    allPalletsCount = entity.palletsCount,
                    status = entity.status
                )
            }
    }
}
