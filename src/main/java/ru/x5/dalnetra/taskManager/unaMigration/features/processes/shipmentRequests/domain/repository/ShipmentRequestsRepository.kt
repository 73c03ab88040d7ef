/*
 * Declares the suspending data-access contract for shipment requests: listing, fetching, creating
 * and releasing requests, editing their positions, linking incomings, and looking up products,
 * recipients, incomings and defects. Each use case in this feature calls exactly one of these
 * methods, so this interface sits between all of them and any implementation. Positions are always
 * addressed by the owning request id plus the position id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.CreateShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.Defect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.UpdateShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ItemExtended
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ProductPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ShipmentRequestProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Incoming
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.CreateShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest

/**
 * The message is empty and the level is the default, so each use still compiles but with a
 * warning.
 */
@Deprecated("")
interface ShipmentRequestsRepository {

	/**
	 * The default null is passed through, so implementations receive three distinct values.
	 */
	suspend fun getShipmentRequests(released: Boolean? = null): List<ShipmentRequest>

	/**
	 * The return type is non-null, so a missing id cannot be reported as null.
	 */
	suspend fun getShipmentRequestWithPositions(id: Long): ShipmentRequest

	suspend fun createShipmentRequest(data: CreateShipmentRequest): ShipmentRequest

	suspend fun createShipmentRequestPosition(shipmentRequestId: Long, data: CreateShipmentRequestPosition): ShipmentRequestPosition

	suspend fun deleteShipmentRequestPosition(shipmentRequestId: Long, positionId: Long)

	/**
	 * Returns Unit, so callers must reload, for example with getShipmentRequestWithPositions, to
	 * see the change.
	 */
	suspend fun updateShipmentRequestPosition(shipmentRequestId: Long, positionId: Long, data: UpdateShipmentRequestPosition)

	suspend fun shipmentRequestRelease(shipmentRequestId: Long)

	suspend fun linkIncoming(shipmentRequestId: Long, incomingId: Long): ShipmentRequest

	/**
	 * Takes all PLUs as one String, not as a list.
	 */
	suspend fun loadProductPhotos(pluList: String): List<ProductPhoto>

	/**
	 * The result is nullable, unlike getItem, which must return an ItemExtended.
	 */
	suspend fun loadProductInfo(itemId: String): ProductInfo?

	suspend fun getItem(plu: String): ItemExtended

	suspend fun getIncomings(supplierId: String, itemId: String): List<Incoming>

	suspend fun getShipmentRecipients(searchQuery: String?): List<Recipient>

	/**
	 * The result is nullable and keyed by a Long request id and a String item id.
	 */
	suspend fun shipmentRequestItemSearch(shipmentRequestId: Long, itemId: String): ShipmentRequestProduct?

	suspend fun getShipmentDefects(shipmentRequestId: Long, productPlu: String): List<Defect>
}
