/*
 * Builds the database point-settings entity from the API response. Each optional capability flag
 * is resolved to a fixed default, so the stored entity and the PointInfo read from it hold plain
 * booleans.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.PointInfoResponse

internal object PointInfoResponseToEntityMapper : (PointInfoResponse) -> FivePostPointInfoEntity {

    override fun invoke(response: PointInfoResponse) =
        with(response) {
            // Missing flags become false, except createReturnIncidentEnabled, which becomes true.
            // A response without that flag therefore stores canCreateReturnIncident as true.
            FivePostPointInfoEntity(
                locationId = locationId,
                pointEnabled = pointEnabled,
                bufferEnabled = bufferEnabled,
                storeId = storeId,
                canCreateReceiveBagsIncident = createBagIncidentEnabled ?: false,
                canCreateCargoObtainIncident = createObtainIncidentEnabled ?: false,
                canCreateReturnIncident = createReturnIncidentEnabled ?: true,
                dynamicCapacityEnabled = dynamicCapacityEnabled ?: false,
                linkBarcodeEnabled = linkBarcodeEnabled ?: false,
            )
        }
}
