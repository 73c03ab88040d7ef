/*
 * Declares the shipment operations that the use cases delegate to: lookup by barcode or SMS code,
 * lookup by session, validation, confirmation, message text and store number, all as suspending
 * calls.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.repository

import ru.x5.dalnetra.aura.common.network.fivePost.exception.FivePostHttpClientException
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.CargoValidateResult
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShipmentInfo

interface ShipmentRepository {
    @Throws(FivePostHttpClientException.SerializationException::class)
    suspend fun getShipmentInfo(barcodeOrSmsCode: String): ShipmentInfo
    @Throws(FivePostHttpClientException.SerializationException::class)
    suspend fun getShipmentInfoExcludeCargoes(sessionId: String): ShipmentInfo
    /**
     * Barcode and sessionId are required here and only announcementId may be null, while
     * confirmShipment accepts all three as nullable.
     */
    suspend fun validateShipment(barcode: String, announcementId: String?, sessionId: String): CargoValidateResult
    suspend fun confirmShipment(barcode: String?, announcementId: String?, sessionId: String?)
    suspend fun getShipmentMessage(code: ShipmentMessageCode): String
    suspend fun getStoreNumber(): String
}
