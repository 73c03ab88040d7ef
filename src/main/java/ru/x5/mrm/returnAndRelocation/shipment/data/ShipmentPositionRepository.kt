/*
 * Declares suspend reads and writes for shipment positions: product lookup by barcode, position
 * lists, single positions, photos by PLU, and updates of counted quantity and veterinary dates.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import java.time.LocalDateTime
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataProductInfo
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionPhotos

interface ShipmentPositionRepository {

    /**
     * Null when the barcode is not found.
     */
    suspend fun fetchProductInfo(barcode: String): DataProductInfo?

    suspend fun fetchPositions(shipmentId: String): List<DataShipmentPosition>

    suspend fun fetchPosition(shipmentId: String, positionId: String): DataShipmentPosition

    /**
     * Keyed by plu rather than positionId and returns a list, so the result can hold more than one
     * position for the same PLU.
     */
    suspend fun fetchPositionStacks(shipmentId: String, plu: String): List<DataShipmentPosition>

    /**
     * The result comes back as a list of DataShipmentPositionPhotos.
     */
    suspend fun fetchPositionsPhotos(pluList: List<String>): List<DataShipmentPositionPhotos>

    suspend fun updatePositionQuantity(
        shipmentId: String,
        positionId: String,
        quantity: Float
    )

    /**
     * Both dates are required non-null LocalDateTime values, so neither date can be cleared
     * through this method.
     */
    suspend fun updatePositionVeterinaryDates(
        shipmentId: String,
        positionId: String,
        productionDate: LocalDateTime,
        expirationDate: LocalDateTime
    )
}
