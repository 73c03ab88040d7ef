/*
 * Builds the stored entity for a point from the server's point info response, copying the core
 * fields and giving each missing optional flag a fixed default.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.status.data.api.response.PointInfoResponse

internal object PointInfoResponseToEntityMapper {

    operator fun invoke(response: PointInfoResponse): FivePostPointInfoEntity {
        // Only createReturnIncidentEnabled defaults to true, so a response without it still allows
        // return incidents, while the other four absent flags become false.
        return FivePostPointInfoEntity(
            locationId = response.locationId,
            pointEnabled = response.pointEnabled,
            bufferEnabled = response.bufferEnabled,
            storeId = response.storeId,
            canCreateReceiveBagsIncident = response.createBagIncidentEnabled ?: false,
            canCreateCargoObtainIncident = response.createObtainIncidentEnabled ?: false,
            canCreateReturnIncident = response.createReturnIncidentEnabled ?: true,
            dynamicCapacityEnabled = response.dynamicCapacityEnabled ?: false,
            linkBarcodeEnabled = response.linkBarcodeEnabled ?: false,
        )
    }
}
