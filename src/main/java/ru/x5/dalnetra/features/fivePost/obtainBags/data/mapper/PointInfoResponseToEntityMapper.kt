/*
 * Turns the point info network response into the database entity. Location, enabled flags and
 * store id are copied as they are. The optional incident and feature flags get fixed defaults when
 * the response leaves them null.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.PointInfoResponse

internal object PointInfoResponseToEntityMapper {
    operator fun invoke(response: PointInfoResponse): FivePostPointInfoEntity {
        // The incident flags are renamed, for example createBagIncidentEnabled becomes
        // canCreateReceiveBagsIncident. A null flag defaults to false, except
        // createReturnIncidentEnabled, which defaults to true.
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
