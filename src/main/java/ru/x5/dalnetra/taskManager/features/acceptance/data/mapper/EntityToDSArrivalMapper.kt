/*
 * Converts stored arrivals into direct-supplier list items, including the veterinary status, and
 * returns them with the newest delivery first.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival

object EntityToDSArrivalMapper {
    /**
     * sortedByDescending is stable, so arrivals with equal delivery times keep their input order.
     */
    operator fun invoke(list: List<ArrivalEntity>): List<DSArrival> = list.map {
        DSArrival(
            it.id,
            it.orderNumber,
            it.deliveryDateTime,
            it.isBlocked,
            it.alcoholCode,
            it.supplierName,
            it.positionsCount,
            it.status,
            it.waybillNumber,
            it.packingNumber,
            it.veterinaryStatusType?.let {
                // Here it is the non-null veterinaryStatusType, shadowing the outer entity; a null
                // type skips the call and yields null.
                VeterinaryStatusType.of(it)
            },
            it.veterinaryStatus
        )
    }.sortedByDescending { it.deliveryDateTime }
}
