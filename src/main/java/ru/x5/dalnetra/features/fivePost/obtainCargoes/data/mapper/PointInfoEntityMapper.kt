/*
 * Rebuilds the PointInfo domain model from a stored point-info row, copying each of its nine
 * fields under the same name.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

object PointInfoEntityMapper : Function1<FivePostPointInfoEntity, PointInfo> {
    /**
     * Flag values are copied as stored; null handling of the server flags happens in
     * PointInfoResponseToEntityMapper, which fills them in before building the entity.
     */
    override fun invoke(entity: FivePostPointInfoEntity) =
        PointInfo(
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
