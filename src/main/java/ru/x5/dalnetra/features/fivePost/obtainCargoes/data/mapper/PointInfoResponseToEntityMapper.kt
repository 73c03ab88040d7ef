/*
 * Converts the server's point-info response into its stored row, renaming the three incident flags
 * and replacing absent flags with fixed defaults.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.PointInfoResponse

object PointInfoResponseToEntityMapper : Function1<PointInfoResponse, FivePostPointInfoEntity> {
    /**
     * A missing createReturnIncidentEnabled defaults to true, while the other four missing flags
     * become false, so a response with all five null yields only canCreateReturnIncident set.
     */
    override fun invoke(response: PointInfoResponse) =
        FivePostPointInfoEntity(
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
