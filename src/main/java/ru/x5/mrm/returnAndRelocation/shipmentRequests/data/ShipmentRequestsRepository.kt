/*
 * Declares the suspending data operations for shipment requests. These cover looking up products,
 * photos, recipients, incomings and defects, and creating, releasing and editing requests and
 * their positions. Update and delete of a position need both the request id and the position id,
 * while create needs only the request id.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data

import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataCreateShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataCreateShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataDefect
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataIncoming
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataProductInfo
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataProductPhoto
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataRecipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequestProduct
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataUpdateShipmentRequestPosition

interface ShipmentRequestsRepository {
    /**
     * The result is nullable, so callers must handle a missing product.
     */
    suspend fun loadProductInfo(itemId: String): DataProductInfo?

    suspend fun loadProductPhotos(pluList: List<String>): List<DataProductPhoto>

    /**
     * searchQuery is nullable, so the call can be made without a search term.
     */
    suspend fun getShipmentRecipients(searchQuery: String?): List<DataRecipient>

    suspend fun getIncomings(supplierId: String, itemId: String): List<DataIncoming>

    suspend fun getShipmentDefects(
        shipmentRequestId: Long,
        productPlu: String,
    ): List<DataDefect>

    /**
     * The result is nullable, so a search within a request may find no product.
     */
    suspend fun shipmentRequestItemSearch(
        shipmentRequestId: Long,
        itemId: String,
    ): DataShipmentRequestProduct?

    suspend fun linkIncoming(shipmentRequestId: Long, incomingId: Long): DataShipmentRequest

    suspend fun shipmentRequestRelease(shipmentRequestId: Long)

    /**
     * Returns the created position, unlike update and delete, which return nothing.
     */
    suspend fun createShipmentRequestPosition(
        shipmentRequestId: Long,
        data: DataCreateShipmentRequestPosition,
    ): DataShipmentRequestPosition

    suspend fun updateShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long,
        data: DataUpdateShipmentRequestPosition,
    )

    suspend fun deleteShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long,
    )

    /**
     * released defaults to null, so callers can omit the release filter.
     */
    suspend fun getShipmentRequests(released: Boolean? = null): List<DataShipmentRequest>

    /**
     * Takes one request id and returns a single request, unlike getShipmentRequests, which returns
     * a list.
     */
    suspend fun getShipmentRequestWithPositions(id: Long): DataShipmentRequest

    suspend fun createShipmentRequest(data: DataCreateShipmentRequest): DataShipmentRequest

    /**
     * Returns a non-null DataItemExtended holding the EGAIS and Honest Sign marking flags for the
     * given PLU.
     */
    suspend fun getItem(plu: String): DataItemExtended
}
