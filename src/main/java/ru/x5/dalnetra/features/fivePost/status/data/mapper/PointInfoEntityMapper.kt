/*
 * Reads a stored FivePostPointInfoEntity into the shared PointInfo model field for field, with no
 * defaults. The entity has the same fields that PointInfoResponseToEntityMapper fills, so nullable
 * response flags reach PointInfo already defaulted.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

internal object PointInfoEntityMapper {

    operator fun invoke(entity: FivePostPointInfoEntity): PointInfo {
        // All nine fields are copied under the same names, and a field added to both classes is
        // not carried over unless it is listed here.
        return PointInfo(
            locationId = entity.locationId,
            pointEnabled = entity.pointEnabled,
            bufferEnabled = entity.bufferEnabled,
            storeId = entity.storeId,
            canCreateReceiveBagsIncident = entity.canCreateReceiveBagsIncident,
            canCreateCargoObtainIncident = entity.canCreateCargoObtainIncident,
            canCreateReturnIncident = entity.canCreateReturnIncident,
            dynamicCapacityEnabled = entity.dynamicCapacityEnabled,
            linkBarcodeEnabled = entity.linkBarcodeEnabled,
        )
    }
}
