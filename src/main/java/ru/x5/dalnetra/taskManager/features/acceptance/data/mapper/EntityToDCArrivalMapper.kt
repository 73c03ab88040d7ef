/*
 * Converts stored arrivals one for one into distribution-center list items and keeps the input
 * order; this list reads consignmentNote and palletsCount where the others read orderNumber and
 * positionsCount, and it carries no veterinary fields.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList.DCArrival

object EntityToDCArrivalMapper {
    operator fun invoke(list: List<ArrivalEntity>): List<DCArrival> =
        list.map { entity ->
            DCArrival(
                entity.id,
                entity.consignmentNote,
                entity.deliveryDateTime,
                entity.isBlocked,
                entity.alcoholCode,
                entity.supplierName,
                entity.palletsCount,
                entity.status
            )
        }
}
