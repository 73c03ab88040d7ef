/*
 * Copies a stored point info entity field for field into the domain PointInfo. No defaults,
 * renames or conversions are applied here.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

internal object PointInfoEntityMapper {
    /**
     * Any defaulting of missing feature flags has to happen before the entity is written, because
     * this step only copies values.
     */
    operator fun invoke(entity: FivePostPointInfoEntity): PointInfo {
        return PointInfo(
            locationId = entity.locationId,
            pointEnabled = entity.pointEnabled,
            bufferEnabled = entity.bufferEnabled,
            storeId = entity.storeId,
            canCreateReceiveBagsIncident = entity.canCreateReceiveBagsIncident,
            canCreateCargoObtainIncident = entity.canCreateCargoObtainIncident,
            canCreateReturnIncident = entity.canCreateReturnIncident,
            dynamicCapacityEnabled = entity.dynamicCapacityEnabled,
            linkBarcodeEnabled = entity.linkBarcodeEnabled
        )
    }
}
