/*
 * Builds the stored point-info entity from a network response and gives each nullable flag a fixed
 * default, so all five flags get a definite value. PointInfoEntityMapper later reads
 * canCreateReceiveBagsIncident back out of this entity.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.PointInfoResponse

object PointInfoResponseToEntityMapper {
    operator fun invoke(response: PointInfoResponse): FivePostPointInfoEntity {
        // Missing incident and feature flags become false, except canCreateReturnIncident,
        // which becomes true. The first four fields are copied without defaults.
        return FivePostPointInfoEntity(
            locationId = response.locationId,
            pointEnabled = response.pointEnabled,
            bufferEnabled = response.bufferEnabled,
            storeId = response.storeId,
            canCreateReceiveBagsIncident = response.createBagIncidentEnabled ?: false,
            canCreateCargoObtainIncident = response.createObtainIncidentEnabled ?: false,
            canCreateReturnIncident = response.createReturnIncidentEnabled ?: true,
            dynamicCapacityEnabled = response.dynamicCapacityEnabled ?: false,
            linkBarcodeEnabled = response.linkBarcodeEnabled ?: false
        )
    }
}
