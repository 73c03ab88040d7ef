/*
 * Builds an Inventory.Parcel from its stored entity, passing the arguments by position and
 * converting the status and problem strings to enums by exact name. scanStatus is required: an
 * unknown value makes valueOf throw IllegalArgumentException to the caller.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.database.entities.FivePostInventoryParcelEntity
import ru.x5.mrm.fivepost.domain.Inventory

object InventoryParcelMapper : (FivePostInventoryParcelEntity) -> Inventory.Parcel {
    override fun invoke(entity: FivePostInventoryParcelEntity) = with(entity) {
        Inventory.Parcel(
            entity.id,
            announcementId,
            cargoId,
            runCatching {
                // A null column skips valueOf and yields null. A non-null name that matches no
                // constant also yields null, silently. The same rule applies to initialCargoStatus
                // and problemType.
                closeCargoStatus?.let { Inventory.Parcel.CargoStatus.valueOf(it) }
            }.getOrNull(),
            incidentId,
            incidentNum,
            runCatching {
                initialCargoStatus?.let { Inventory.Parcel.CargoStatus.valueOf(it) }
            }.getOrNull(),
            inventoryId,
            lastUpdateTime,
            pickupCargoId,
            runCatching {
                problemType?.let { Inventory.Parcel.ProblemType.valueOf(it) }
            }.getOrNull(),
            scanId,
            Inventory.Parcel.ScanStatus.valueOf(scanStatus)
        )
    }
}
