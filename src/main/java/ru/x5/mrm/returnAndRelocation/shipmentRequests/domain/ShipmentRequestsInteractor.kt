/*
 * Domain layer for shipment requests: each suspending method forwards to the repository, then
 * turns the returned data objects into domain models through the mapper objects, or first builds
 * data-layer request bodies from domain values. Apart from the repository reference, no state is
 * kept between calls. The only local processing is filtering, sorting and grouping of lists
 * (recipients, defects, incomings). Positions are created, updated and deleted against a shipment
 * request id. linkIncoming takes a document id that getIncomings uses as its grouping key.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain

import android.text.TextUtils
import java.time.LocalDate
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.ShipmentRequestsRepository
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataCreateShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataCreateShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataUpdateShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper.DefectMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper.ItemExtendedMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper.ProductInfoMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper.ProductPhotoMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper.RecipientMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper.ShipmentRequestMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper.ShipmentRequestPositionMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper.ShipmentRequestProductMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.Defect
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ItemExtended
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ProductInfo
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ProductPhoto
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ShipmentRequestProduct
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Incoming
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentType

/**
 * Holds only the repository, and every public method is suspend, so callers must invoke them from
 * a coroutine.
 */
class ShipmentRequestsInteractor(
    private val repository: ShipmentRequestsRepository,
) {
    /**
     * released is passed on as given, including the default null, and each returned item is mapped
     * one to one in the repository's order.
     */
    suspend fun getShipmentRequests(released: Boolean? = null): List<ShipmentRequest> {
        return repository.getShipmentRequests(released)
            .map { dataRequest -> ShipmentRequestMapper(dataRequest) }
    }

    suspend fun getRecipients(searchQuery: String?): List<Recipient> {
        // Data entries whose id is null are dropped before mapping and sorting.
        return repository.getShipmentRecipients(searchQuery).filter { it.id != null }
            .map(RecipientMapper)
            // numeric ids first, in numeric order; the others after them, compared as text
            .sortedWith { o1, o2 ->
                when {
                    // When both ids are all digits, they are compared as BigInteger values of any
                    // length, so "9" sorts before "10", whereas text order would put "10" first.
                    TextUtils.isDigitsOnly(o1.id) && TextUtils.isDigitsOnly(o2.id) -> {
                        return@sortedWith compareValues(o1.id.toBigIntegerOrNull(), o2.id.toBigIntegerOrNull())
                    }
                    // In a mixed pair, the all-digit id always sorts first.
                    TextUtils.isDigitsOnly(o1.id) && !TextUtils.isDigitsOnly(o2.id) -> {
                        return@sortedWith -1
                    }
                    !TextUtils.isDigitsOnly(o1.id) && TextUtils.isDigitsOnly(o2.id) -> {
                        return@sortedWith 1
                    }
                    else -> {
                        // When neither id is all digits, plain String.compareTo decides by
                        // character codes, so it is case-sensitive and "B" precedes "a".
                        return@sortedWith o1.id.compareTo(o2.id)
                    }
                }
            }
    }

    suspend fun createShipmentRequest(
        recipientId: String,
        name: String,
        recyclable: Boolean? = null,
        shipmentTypeCode: ShipmentType,
    ): ShipmentRequest {
        // dueDate is always the device's current local date, formatted with the DD_MM_YYYY
        // pattern, and the shipment type is sent as its enum constant name.
        return ShipmentRequestMapper(
            repository
                .createShipmentRequest(
                    DataCreateShipmentRequest(
                        name = name,
                        dueDate = LocalDate.now().format(DateTimePattern.DD_MM_YYYY),
                        recipientId = recipientId,
                        shipmentTypeCode = shipmentTypeCode.name,
                        recyclable = recyclable
                    )
                )
        )
    }

    suspend fun getShipmentRequestWithPositions(id: Long): ShipmentRequest {
        return ShipmentRequestMapper(repository.getShipmentRequestWithPositions(id))
    }

    suspend fun getDefects(shipmentRequestId: Long, productPlu: String): List<Defect> {
        // Defects with an empty code are dropped, because positions later send only the defect's
        // code as defectCode.
        return repository.getShipmentDefects(shipmentRequestId, productPlu)
            .filter { it.code.isNotEmpty() }
            .map { DefectMapper(it) }
    }

    suspend fun shipmentRequestItemSearch(
        shipmentRequestId: Long,
        itemId: String,
    ): ShipmentRequestProduct? {
        // A null result from the repository stays null instead of reaching the mapper.
        return repository.shipmentRequestItemSearch(
            shipmentRequestId = shipmentRequestId,
            itemId = itemId
        )
            ?.let { ShipmentRequestProductMapper(it) }
    }

    /**
     * Requests photos for a one-element list and keeps only the first mapped result, so the value
     * is null when the repository returns none.
     */
    suspend fun loadProductPhoto(plu: String): ProductPhoto? = repository
        .loadProductPhotos(pluList = listOf(plu)).map { ProductPhotoMapper(it) }.firstOrNull()

    suspend fun getIncomings(
        supplierId: String,
        itemId: String,
    ): List<Incoming> {
        // groupBy keeps keys in order of first appearance and rows in their original order inside
        // each group.
        val grouped = repository.getIncomings(supplierId, itemId)
            .groupBy { it.docId }

        val incomingList = ArrayList<Incoming>()

        // groupBy never yields an empty group, so first() cannot throw here. The first row
        // supplies documentNumber, orderNumber and releaseDate, and differing values in later rows
        // are ignored. Every row becomes one ProductStack, so three rows with docId 7 give one
        // Incoming with three stacks.
        for ((documentId, incomings) in grouped) {
            incomingList.add(
                Incoming(
                    documentId = documentId,
                    documentNumber = incomings.first().docNumber,
                    orderNumber = incomings.first().orderNumber,
                    releaseDate = incomings.first().releaseDate,
                    productStacks = incomings.map { incoming ->
                        Incoming.ProductStack(
                            shelfLifeDate = incoming.shelfLifeDate,
                            availableQuantity = incoming.availableQuantity
                        )
                    }
                )
            )
        }

        return incomingList
    }

    suspend fun loadProductInfo(itemId: String): ProductInfo? {
        // A null from the repository stays null instead of being mapped.
        return repository.loadProductInfo(itemId = itemId)?.let { ProductInfoMapper(it) }
    }


    /**
     * `incomingId` is the `docId` that `getIncomings` groups by.
     */
    suspend fun linkIncoming(shipmentRequestId: Long, incomingId: Long): ShipmentRequest {
        // The returned ShipmentRequest is mapped from whatever the repository hands back for the
        // link call.
        return ShipmentRequestMapper(
            repository
                .linkIncoming(
                    shipmentRequestId = shipmentRequestId,
                    incomingId = incomingId,
                )
        )
    }

    suspend fun createShipmentRequestPosition(
        shipmentRequestId: Long,
        position: ShipmentRequestPosition,
    ): ShipmentRequestPosition {
        // A null quantity is sent as 0f, and the defect is sent only by its code, which is null
        // when no defect is set.
        return ShipmentRequestPositionMapper(
            repository
                .createShipmentRequestPosition(
                    shipmentRequestId = shipmentRequestId,
                    data = DataCreateShipmentRequestPosition(
                        plu = position.plu,
                        quantity = position.quantity ?: 0f,
                        productionDateTime = position.productionDateTime,
                        expirationDateTime = position.expirationDateTime,
                        defectCode = position.defect?.code,
                    )
                )
        )
    }

    suspend fun updateShipmentRequestPosition(
        shipmentRequestId: Long,
        position: ShipmentRequestPosition,
        quantity: Float,
    ) {
        // The quantity argument is sent instead of position.quantity, and plu is not sent on
        // update. positionId must be non-null; otherwise !! throws NullPointerException before any
        // repository call.
        repository.updateShipmentRequestPosition(
            shipmentRequestId = shipmentRequestId,
            positionId = position.positionId!!,
            data = DataUpdateShipmentRequestPosition(
                quantity = quantity,
                productionDateTime = position.productionDateTime,
                expirationDateTime = position.expirationDateTime,
                defectCode = position.defect?.code,
            )
        )
    }

    /**
     * Removes a single position, identified by both the request id and the position id.
     */
    suspend fun deleteShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long,
    ) {
        repository.deleteShipmentRequestPosition(shipmentRequestId, positionId)
    }

    /**
     * Nothing is returned, so this method gives callers no updated request.
     */
    suspend fun shipmentRequestRelease(shipmentRequestId: Long) {
        repository.shipmentRequestRelease(shipmentRequestId)
    }

    suspend fun getItem(plu: String): ItemExtended {
        // Unlike loadProductInfo, this has no null branch, so the repository result is always
        // passed to ItemExtendedMapper.
        return ItemExtendedMapper(repository.getItem(plu))
    }

}
