/*
 * Copies a stored point-settings entity into the shared PointInfo model field by field, with no
 * defaults or conversion. The optional flags in the API response have already been resolved to
 * booleans by PointInfoResponseToEntityMapper when the entity was built.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo

internal object PointInfoEntityMapper : (FivePostPointInfoEntity) -> PointInfo {

    override fun invoke(entity: FivePostPointInfoEntity) =
        with(entity) {
            // Nothing is copied automatically, so every field added to both the entity and
            // PointInfo must also be listed here.
            PointInfo(
                locationId = locationId,
                pointEnabled = pointEnabled,
                bufferEnabled = bufferEnabled,
                storeId = storeId,
                canCreateReceiveBagsIncident = canCreateReceiveBagsIncident,
                canCreateCargoObtainIncident = canCreateCargoObtainIncident,
                canCreateReturnIncident = canCreateReturnIncident,
                dynamicCapacityEnabled = dynamicCapacityEnabled,
                linkBarcodeEnabled = linkBarcodeEnabled,
            )
        }
}
