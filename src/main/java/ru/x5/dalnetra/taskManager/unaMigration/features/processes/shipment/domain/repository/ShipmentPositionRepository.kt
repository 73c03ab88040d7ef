/*
 * Declares suspend access to shipment positions: listing them, fetching one, looking up product
 * data by barcode, fetching photos, and writing quantity or veterinary dates back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionPhotos

@Deprecated("")
interface ShipmentPositionRepository {
    suspend fun fetchPositions(shipmentId: String): List<ShipmentPosition>
    /**
     * Returns every position in the shipment that shares the given PLU, not only the first.
     */
    suspend fun fetchPositionStacks(shipmentId: String, plu: String): List<ShipmentPosition>
    suspend fun fetchPosition(shipmentId: String, positionId: String): ShipmentPosition
    /**
     * The nullable return lets a barcode with no known product give null instead of throwing.
     */
    suspend fun fetchProductInfo(barcode: String): ProductInfo?
    suspend fun updatePositionVeterinaryDates(
        shipmentId: String,
        positionId: String,
        productionDate: LocalDateTime,
        expirationDate: LocalDateTime
    )

    /**
     * Sends the quantity as a value to set on the position, not as an amount to add to it.
     */
    suspend fun updatePositionQuantity(shipmentId: String, positionId: String, quantity: Float)
    /**
     * Takes many PLUs in one call so photos for a whole list arrive together.
     */
    suspend fun fetchPositionsPhotos(pluList: List<String>): List<ShipmentPositionPhotos>
}
