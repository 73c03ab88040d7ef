/*
 * Turns a point info response into the stored point info entity, copying the location, store and
 * point and buffer switches as they are.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.fivepost.data.api.response.PointInfoResponse

object FivePostPointInfoMapper : Function1<PointInfoResponse, FivePostPointInfoEntity> {

    override fun invoke(response: PointInfoResponse): FivePostPointInfoEntity {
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
