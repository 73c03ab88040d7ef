/*
 * Implements the shipment-request repository on top of two remote APIs and a photo repository,
 * turning each response into data models through mapper functions. Most methods make one call to
 * gkAuthApi and map its result, while product info and item lookups go through gkApi instead.
 * getShipmentRequestWithPositions is the one method that combines sources: it loads a request with
 * its positions, fetches photos for their articles and merges them into the positions. The class
 * keeps no mutable state beyond its three injected dependencies, so calls need no particular
 * order. Position creation and update format their dates into a fixed day-month-year-time pattern
 * before sending.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionCreationRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestCreationRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionUpdateRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsIncomingRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsItemSearchesRequest
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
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
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataDefectMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataIncomingMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataItemExtendedMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataProductInfoMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataProductPhotoMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataRecipientMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataShipmentRequestMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataShipmentRequestPositionMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper.DataShipmentRequestProductMapper

/**
 * Maps each repository operation to one remote call, except the position-with-photos load, which
 * makes two.
 */
class ShipmentRequestsRepositoryImpl(
    private val gkAuthApi: GkAuthApi,
    private val gkApi: GkApi,
    private val photoItemRepository: PhotoItemRepository,
) : ShipmentRequestsRepository {

    /**
     * A null released is passed through as is, so any filtering on it is left to the API.
     */
    override suspend fun getShipmentRequests(released: Boolean?): List<DataShipmentRequest> =
        gkAuthApi.getShipmentRequests(released = released).map { DataShipmentRequestMapper(it) }

    /**
     * The fixed limit of 1000 caps how many recipients come back, and a null query is forwarded
     * unchanged.
     */
    override suspend fun getShipmentRecipients(
        searchQuery: String?
    ): List<DataRecipient> =
        gkAuthApi.getShipmentRecipients(
            limit = 1000,
            idOrNameContains = searchQuery,
        ).map { DataRecipientMapper(it) }

    /**
     * Copies each field of the input one to one into the API request and maps the created request
     * the API returns.
     */
    override suspend fun createShipmentRequest(
        data: DataCreateShipmentRequest,
    ): DataShipmentRequest =
        DataShipmentRequestMapper(
            gkAuthApi.createShipmentRequest(
                ShipmentRequestCreationRequest(
                    name = data.name,
                    dueDate = data.dueDate,
                    recipientId = data.recipientId,
                    shipmentTypeCode = data.shipmentTypeCode,
                    incomingId = data.incomingId,
                    declinedShipmentRequestId = data.declinedShipmentRequestId,
                    withoutCheckedPurchase = data.withoutCheckedPurchase,
                    recyclable = data.recyclable,
                    itemsFromShelf = data.itemsFromShelf,
                )
            )
        )

    /**
     * Returns the request with its positions, each enriched with photo URLs when a photo exists
     * for its article; a second call is made only when there are positions.
     */
    override suspend fun getShipmentRequestWithPositions(
        id: Long
    ): DataShipmentRequest {
        val shipmentRequest = DataShipmentRequestMapper(
            gkAuthApi.getShipmentRequest(
                shipmentRequestId = id,
                expand = "positions",
            )
        )

        // Null positions and an empty position list both end up as an empty list here, so the
        // photo repository is never called for them.
        val pluList = shipmentRequest.positions?.map { it.article } ?: emptyList()
        if (pluList.isEmpty()) return shipmentRequest

        val photoResponses = photoItemRepository.load(
            pluList = pluList
        )
        // With no photos found, the mapped request is returned as is rather than copied.
        if (photoResponses.isEmpty()) return shipmentRequest

        return shipmentRequest.copy(
            positions = shipmentRequest.positions?.map { item ->
                val photo = photoResponses.firstOrNull { it.plu == item.article }
                photo?.let {
                    item.copy(
                        photoThumbnail = it.thumbnail,
                        photoFullSize = it.fullSize
                    )
                } ?: item
            }
        )
    }

    /**
     * The product plu is sent as the API's itemId.
     */
    override suspend fun getShipmentDefects(
        shipmentRequestId: Long,
        productPlu: String
    ): List<DataDefect> =
        gkAuthApi.getShipmentDefects(
            shipmentRequestId = shipmentRequestId,
            itemId = productPlu
        ).map { DataDefectMapper(it) }

    /**
     * Searches for a single item and keeps only the first match, returning null when the API
     * returns an empty list.
     */
    override suspend fun shipmentRequestItemSearch(
        shipmentRequestId: Long,
        itemId: String
    ): DataShipmentRequestProduct? {
        return gkAuthApi.shipmentRequestsItemSearches(
            shipmentRequestId = shipmentRequestId,
            body = ShipmentRequestsItemSearchesRequest(
                itemIds = listOf(itemId),
            )
        ).firstOrNull()?.let { DataShipmentRequestProductMapper(it) }
    }

    /**
     * Unlike the load inside getShipmentRequestWithPositions, the photo responses here are mapped
     * into their own data model.
     */
    override suspend fun loadProductPhotos(
        pluList: List<String>
    ): List<DataProductPhoto> =
        photoItemRepository.load(pluList).map { DataProductPhotoMapper(it) }

    /**
     * Incomings without a docId are dropped before mapping, so the mapper only sees entries that
     * have one.
     */
    override suspend fun getIncomings(supplierId: String, itemId: String): List<DataIncoming> =
        gkAuthApi.getIncomingsReturnableByUCD(
            supplierId = supplierId,
            itemId = itemId,
        ).filter { it.docId != null }.map { DataIncomingMapper(it) }

    /**
     * Requests price-check data for one item with no expansion and returns its first entry, or
     * null when none come back.
     */
    override suspend fun loadProductInfo(itemId: String): DataProductInfo? =
        gkApi.getPriceCheckSuspend(
            itemIds = listOf(itemId),
            expand = ExpandType.NONE.type,
        ).firstOrNull()?.let { DataProductInfoMapper(it) }

    /**
     * Links an incoming to the request and returns the request as mapped from the API response.
     */
    override suspend fun linkIncoming(
        shipmentRequestId: Long,
        incomingId: Long
    ): DataShipmentRequest =
        DataShipmentRequestMapper(
            gkAuthApi.shipmentRequestsIncoming(
                shipmentRequestId = shipmentRequestId,
                body = ShipmentRequestsIncomingRequest(
                    incomingId = incomingId,
                )
            )
        )

    /**
     * The plu is sent as the article; null production or expiration dates stay null rather than
     * being formatted.
     */
    override suspend fun createShipmentRequestPosition(
        shipmentRequestId: Long,
        data: DataCreateShipmentRequestPosition,
    ): DataShipmentRequestPosition =
        DataShipmentRequestPositionMapper(
            gkAuthApi.createShipmentRequestPosition(
                shipmentRequestId = shipmentRequestId,
                body = ShipmentRequestPositionCreationRequest(
                    article = data.plu,
                    quantity = data.quantity,
                    productionDateTime = data.productionDateTime
                        ?.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                    expirationDateTime = data.expirationDateTime
                        ?.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                    defectCode = data.defectCode,
                )
            )
        )

    /**
     * Nothing is returned, so the updated position has to be fetched again, for example through
     * getShipmentRequestWithPositions.
     */
    override suspend fun updateShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long,
        data: DataUpdateShipmentRequestPosition
    ) {
        gkAuthApi.updateShipmentRequestPosition(
            shipmentRequestId = shipmentRequestId,
            positionId = positionId,
            body = ShipmentRequestPositionUpdateRequest(
                quantity = data.quantity,
                productionDateTime = data.productionDateTime
                    ?.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                expirationDateTime = data.expirationDateTime
                    ?.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                defectCode = data.defectCode,
            )
        )
    }

    /**
     * Removes a position; like the update, it returns no result to map.
     */
    override suspend fun deleteShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long
    ) {
        gkAuthApi.deleteShipmentRequestPosition(
            shipmentRequestId = shipmentRequestId,
            positionId = positionId
        )
    }

    /**
     * Releases the request by id; its new state has to be fetched separately, for example through
     * getShipmentRequests.
     */
    override suspend fun shipmentRequestRelease(
        shipmentRequestId: Long
    ) {
        gkAuthApi.shipmentRequestRelease(shipmentRequestId)
    }

    /**
     * Looks up the item through gkApi rather than gkAuthApi and maps the response.
     */
    override suspend fun getItem(
        plu: String
    ): DataItemExtended =
        DataItemExtendedMapper(gkApi.getItem(plu))
}
