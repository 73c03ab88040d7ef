/*
 * Adapts the shipment-request HTTP APIs to domain models for the rest of the feature. Every method
 * switches to Dispatchers.IO, makes one or two remote calls and, in most cases, passes each raw
 * response through a Data mapper and then a domain mapper. Two methods do more than convert:
 * getShipmentRequestWithPositions merges photos from the products repository into each position,
 * and getIncomings folds flat incoming rows into one Incoming per document. The class keeps no
 * state beyond its injected dependencies, so its methods can be called in any order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApi
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.ShipmentRequestsApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestCreationRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestPositionCreationRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestPositionUpdateRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsIncomingRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestsItemSearchesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.DefectMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.ItemExtendedMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.ProductInfoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.RecipientMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.ShipmentRequestMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.ShipmentRequestPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.ShipmentRequestProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data.DataDefectMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data.DataIncomingMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data.DataItemExtendedMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data.DataProductInfoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data.DataRecipientMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data.DataShipmentRequestMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data.DataShipmentRequestPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data.DataShipmentRequestProductMapper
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
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

/**
 * Holds four dependencies: api serves most calls, photoItemRepository supplies photos,
 * gkFullInventoryApi is used only by getItem and productApi only by loadProductInfo.
 */
internal class ShipmentRequestsRepositoryImpl(
    private val api: ShipmentRequestsApi,
    private val photoItemRepository: ProductsCommonRepository,
    private val gkFullInventoryApi: GkFullInventoryApi,
    private val productApi: ProductApi,
) : ShipmentRequestsRepository {

    /**
     * The released flag, null included, is passed unchanged to the API, and each returned item is
     * mapped in two steps: raw to data model, then data model to domain model.
     */
    override suspend fun getShipmentRequests(released: Boolean?): List<ShipmentRequest> =
        withContext(Dispatchers.IO) {
            api.getShipmentRequests(released)
                .map { datum -> DataShipmentRequestMapper(datum).let { ShipmentRequestMapper(it) } }
        }

    override suspend fun getShipmentRecipients(searchQuery: String?): List<Recipient> =
        withContext(Dispatchers.IO) {
            // Recipients whose raw id is null are dropped before domain mapping, so the comparator
            // below can read id without null checks.
            val recipients = api.getShipmentRecipients(1000, searchQuery)
                .map { recipient -> DataRecipientMapper(recipient) }
                .filter { it.id != null }
                .map { RecipientMapper(it) }

            // Numeric ids first in numeric order, then the rest in lexical order
            recipients.sortedWith { recipient1, recipient2 ->
                val isRecipient1IdDigitsOnly = recipient1.id.isNotEmpty() && recipient1.id.isDigitsOnly()
                // The isNotEmpty guard matters because isDigitsOnly returns true for an empty
                // string, and toBigInteger("") would then throw NumberFormatException; an empty id
                // therefore falls into the lexical group.
                val isRecipient2IdDigitsOnly = recipient2.id.isNotEmpty() && recipient2.id.isDigitsOnly()

                if (isRecipient1IdDigitsOnly && isRecipient2IdDigitsOnly) {
                    // Numeric order puts "9" before "10", where lexical order would not. Ids like
                    // "007" and "7" compare equal, and the stable sort keeps their incoming order.
                    // Digits-only ids beyond Long's range are compared as BigInteger values.
                    recipient1.id.toBigInteger().compareTo(recipient2.id.toBigInteger())
                } else if (isRecipient1IdDigitsOnly && !isRecipient2IdDigitsOnly) {
                    -1
                } else if (!isRecipient1IdDigitsOnly && isRecipient2IdDigitsOnly) {
                    // A digits-only id always sorts before any other id, so "42" comes before "A1"
                    // and before "".
                    1
                } else {
                    // String.compareTo compares UTF-16 code units and is case-sensitive, so "Z1"
                    // sorts before "a1", and "A10" sorts before "A9".
                    recipient1.id.compareTo(recipient2.id)
                }
            }
        }

    override suspend fun createShipmentRequest(data: CreateShipmentRequest): ShipmentRequest =
        withContext(Dispatchers.IO) {
            // The arguments are positional, so their order must match the parameters of
            // ShipmentRequestCreationRequest; the compiler only catches a swap when the swapped
            // fields have different types.
            val creationRequest = ShipmentRequestCreationRequest(
                data.name,
                data.dueDate,
                data.recipientId,
                data.shipmentTypeCode,
                data.incomingId,
                data.declinedShipmentRequestId,
                data.withoutCheckedPurchase,
                data.recyclable,
                data.itemsFromShelf,
            )

            // The result is mapped from what the server returns, not from the input data.
            ShipmentRequestMapper(DataShipmentRequestMapper(api.createShipmentRequest(creationRequest)))
        }

    override suspend fun getShipmentRequestWithPositions(id: Long): ShipmentRequest =
        withContext(Dispatchers.IO) {
            // Declared var because it is replaced once by a copy with photo fields filled in; the
            // "positions" argument is sent with the id, and the code below still treats positions
            // as possibly null.
            var shipmentRequest = DataShipmentRequestMapper(api.getShipmentRequest(id, "positions"))
            // Collects the article of every position, duplicates kept; a null positions list gives
            // an empty list.
            val positionPlus = shipmentRequest.positions
                ?.map { it.article } ?: emptyList()

            // Skips the photo request entirely when there are no positions.
            val productsWithPhotos = if (positionPlus.isEmpty()) {
                emptyList()
            } else {
                photoItemRepository.fetchPhotos(positionPlus)
            }

            // If no photos came back, the request is mapped exactly as received.
            if (productsWithPhotos.isNotEmpty()) {
                shipmentRequest = shipmentRequest.copy(
                    positions = shipmentRequest.positions?.map {
                        // A linear search per position; when several photo entries share a plu,
                        // the first one wins.
                        val found = productsWithPhotos.find { photo -> photo.plu == it.article }
                        if (found == null) {
                            // Positions without a matching photo entry are kept unchanged.
                            it
                        } else {
                            // Only the two photo fields are replaced; every other position field
                            // is kept from the server response.
                            it.copy(
                                photoThumbnail = found.photoThumbnail,
                                photoFullSize = found.photoFullSize,
                            )
                        }
                    }
                )
            }

            ShipmentRequestMapper(shipmentRequest)
        }

    override suspend fun getShipmentDefects(
        shipmentRequestId: Long,
        productPlu: String,
    ): List<Defect> = withContext(Dispatchers.IO) {
        // Defects whose mapped code is empty are dropped, so a response of codes "D1", "" and "D2"
        // yields two domain defects.
        api.getShipmentDefects(shipmentRequestId, productPlu)
            .map { DataDefectMapper(it) }
            .filter { it.code.isNotEmpty() }
            .map { DefectMapper(it) }
    }

    override suspend fun shipmentRequestItemSearch(
        shipmentRequestId: Long,
        itemId: String,
    ): ShipmentRequestProduct? = withContext(Dispatchers.IO) {
        // Searches for a single item by wrapping itemId in a one-element list.
        val request = ShipmentRequestsItemSearchesRequest(
            itemIds = listOf(itemId)
        )

        val response = api.shipmentRequestsItemSearches(shipmentRequestId, request)

        // Only the first result is used; an empty response yields null, not an exception.
        response.firstOrNull()?.let { ShipmentRequestProductMapper(DataShipmentRequestProductMapper(it)) }
    }

    override suspend fun loadProductPhotos(pluList: String): List<ProductPhoto> =
        withContext(Dispatchers.IO) {
            // The single pluList string is sent as a one-element list, and photos are turned into
            // ProductPhoto directly rather than through a mapper.
            photoItemRepository.fetchPhotos(listOf(pluList))
                .map {
                    ProductPhoto(
                        plu = it.plu,
                        thumbnail = it.photoThumbnail,
                        fullSize = it.photoFullSize,
                    )
                }
        }

    override suspend fun getIncomings(supplierId: String, itemId: String): List<Incoming> =
        withContext(Dispatchers.IO) {
            val incomingsDocuments =
                api.getIncomingsReturnableByUCD(supplierId, itemId)

            val groupedIncomings =
                incomingsDocuments
                    .filter { it.docId != null }
                    .map { DataIncomingMapper(it) }
                    .groupBy { it.docId }

            // groupBy keeps keys in first-seen order and rows in their original order within each
            // group. For rows with docId 5, 7, 5 this yields two Incomings: 5 with two product
            // stacks and 7 with one. Document number, order number and release date come from the
            // first row of each group; differing values on later rows are ignored.
            val productStacks =
                groupedIncomings.map { group ->
                    Incoming(
                        group.key,
                        group.value.first().docNumber,
                        group.value.first().orderNumber,
                        group.value.first().releaseDate,
                        group.value.map {
                            // Each row of a group becomes one stack of its shelf-life date and
                            // available quantity.
                            Incoming.ProductStack(
                                it.shelfLifeDate,
                                it.availableQuantity,
                            )
                        }
                    )
                }

            productStacks
        }

    override suspend fun loadProductInfo(itemId: String): ProductInfo? =
        withContext(Dispatchers.IO) {
            // orEmpty turns a null response into an empty list, so a missing body yields null from
            // this method instead of a crash.
            val response =
                productApi.fetchPriceChecks(listOf(itemId), PriceCheckExpandType.NONE).orEmpty()

            // Only the first price check is used, even though the request is built as a list.
            response.firstOrNull()?.let { ProductInfoMapper(DataProductInfoMapper(it)) }
        }

    override suspend fun linkIncoming(shipmentRequestId: Long, incomingId: Long): ShipmentRequest =
        withContext(Dispatchers.IO) {
            // The server's response to the link call is mapped and returned as the updated
            // shipment request.
            val request = ShipmentRequestsIncomingRequest(incomingId)
            ShipmentRequestMapper(DataShipmentRequestMapper(api.shipmentRequestsIncoming(shipmentRequestId, request)))
        }

    override suspend fun createShipmentRequestPosition(
        shipmentRequestId: Long,
        data: CreateShipmentRequestPosition,
    ): ShipmentRequestPosition = withContext(Dispatchers.IO) {
        // Dates are formatted with LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss; null dates stay null.
        // As with creation requests, argument order must match the constructor's parameter order.
        val request = ShipmentRequestPositionCreationRequest(
            data.plu,
            data.quantity,
            data.productionDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(it) },
            data.expirationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(it) },
            data.defectCode,
        )
        // Returns the position as the server created it, so any server-assigned fields come from
        // the response.
        ShipmentRequestPositionMapper(
            DataShipmentRequestPositionMapper(api.createShipmentRequestPosition(shipmentRequestId, request))
        )
    }

    /**
     * Returns Unit: anything the API call returns is not passed back, so callers must reload the
     * request to see the updated position.
     */
    override suspend fun updateShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long,
        data: UpdateShipmentRequestPosition
    ) {
        withContext(Dispatchers.IO) {
            // Uses the same date formatting as createShipmentRequestPosition; plu is absent
            // because it is not part of the update request.
            val request = ShipmentRequestPositionUpdateRequest(
                data.quantity,
                data.productionDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(it) },
                data.expirationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(it) },
                data.defectCode,
            )
            api.updateShipmentRequestPosition(shipmentRequestId, positionId, request)
        }
    }

    override suspend fun deleteShipmentRequestPosition(shipmentRequestId: Long, positionId: Long) {
        withContext(Dispatchers.IO) {
            // Nothing is returned; a failure surfaces only as an exception from the API call.
            api.deleteShipmentRequestPosition(shipmentRequestId, positionId)
        }
    }

    override suspend fun shipmentRequestRelease(shipmentRequestId: Long) {
        withContext(Dispatchers.IO) {
            // Like delete, this returns nothing, so callers reload the request to see its state
            // after release.
            api.shipmentRequestRelease(shipmentRequestId)
        }
    }

    override suspend fun getItem(plu: String): ItemExtended {
        return withContext(Dispatchers.IO) {
            // Unlike the other methods, this goes through gkFullInventoryApi, and the result is
            // mapped in the same two steps as the rest.
            ItemExtendedMapper(DataItemExtendedMapper(gkFullInventoryApi.getItem(plu)))
        }
    }
}

/**
 * Returns true for an empty string, because the loop never runs; callers that need at least one
 * digit must check isNotEmpty first, as the recipient sort does. Char.isDigit accepts any Unicode
 * decimal digit, not only ASCII 0 to 9. Examples: "123" gives true, "12a" gives false, "" gives
 * true. It is public and top-level, so it can be called on any String from other files.
 */
public fun String.isDigitsOnly(): Boolean
{
    for(element in this) {
        if(!element.isDigit()) return false
    }
    return true
}
