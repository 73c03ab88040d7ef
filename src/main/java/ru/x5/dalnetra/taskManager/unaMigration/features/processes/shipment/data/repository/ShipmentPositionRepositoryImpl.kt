/*
 * Loads shipment positions from the shipment API and enriches them with stock levels and product
 * photos, and sends quantity and veterinary date updates back. In fetchPositions, data flows from
 * raw responses through DataShipmentPositionMapper, then through stock and photo lookups.
 * joinPositionsWithSamePlu then collapses repeated PLUs before ShipmentPositionMapper builds the
 * domain models. fetchPositionStacks skips that merge, so callers can still see each separate
 * entry behind a merged position. Most calls run on the IO dispatcher, but fetchProductInfo and
 * updatePositionQuantity run in the caller's context.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApi
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionQuantityRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionVeterinaryDatesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.ShipmentPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data.DataShipmentPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionPhotos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionRepository

// Merges positions sharing a PLU into the first of them, summing target and actual quantities.
internal fun List<DataShipmentPosition>.joinPositionsWithSamePlu(): List<DataShipmentPosition> {
    // groupBy keeps the order in which each PLU first appears, so the result is ordered by first
    // occurrence; e.g. positions for A(target 2), B, A(target 3) become A(target 5), B.
    val positionsGroupedByPlu = groupBy { it.plu }
    // Only target and actual quantities are summed; id, stock and every other field come from the
    // first entry of the group. Sums go through Double and back to Float.
    return positionsGroupedByPlu.map { groupedItems ->
        return@map if (groupedItems.value.size != 1) groupedItems.value.first().copy(
            targetQuantity = groupedItems.value.sumOf { it.targetQuantity.toDouble() }.toFloat(),
            quantity = groupedItems.value.sumOf { it.quantity.toDouble() }.toFloat()
        )
        else groupedItems.value.first()
    }
}

@Deprecated(
    ""
)

/**
 * Combines four sources: the shipment API for positions, getItemList and the full-inventory API
 * for stock, the common products repository for photos, and the product API for barcode lookups.
 */
internal class ShipmentPositionRepositoryImpl(
    private val api: ShipmentApi,
    private val photoItemRepository: ProductsCommonRepository,
    private val gkFullInventoryApi: GkFullInventoryApi,
    private val productApi: ProductApi
) : ShipmentPositionRepository {

    override suspend fun fetchPositions(shipmentId: String): List<ShipmentPosition> =
        withContext(Dispatchers.IO) {
            val dataPositions = api.fetchShipmentPositions(shipmentId).map(DataShipmentPositionMapper::invoke)
            val productItems = api.getItemList(dataPositions.map { it.plu })
            // A PLU missing from the item list leaves stock null rather than failing; each
            // position scans the whole list, matching article against PLU.
            val positionsWithStock = dataPositions.map { position ->
                val productItemResponse = productItems.firstOrNull { it.article == position.plu }
                position.copy(stock = productItemResponse?.stock)
            }
            // Photos are requested once per distinct PLU, so duplicated positions do not cause
            // duplicate photo requests.
            val photos = fetchPositionsPhotos(positionsWithStock.map { it.plu }.distinct())
            val photosByPlu = photos.associateBy { it.plu }

            // Merging happens after stock is attached, so a merged position carries the stock of
            // the first entry for that PLU.
            val positions = positionsWithStock.joinPositionsWithSamePlu()
            // A PLU without a photo passes null to the mapper.
            positions.map { position ->
                ShipmentPositionMapper(position, photosByPlu[position.plu])
            }
        }

    override suspend fun fetchPosition(shipmentId: String, positionId: String): ShipmentPosition =
        withContext(Dispatchers.IO) {
            val dataPosition = api.fetchShipmentPosition(shipmentId, positionId)
                .let(DataShipmentPositionMapper::invoke)
            // Unlike fetchPositions, stock comes from the full-inventory API for a single item,
            // and no photos are attached.
            val productItemResponse = gkFullInventoryApi.getItem(dataPosition.plu)
            val position = dataPosition.copy(stock = productItemResponse.stock)

            ShipmentPositionMapper(position)
        }

    override suspend fun fetchPositionsPhotos(pluList: List<String>): List<ShipmentPositionPhotos> =
        withContext(Dispatchers.IO) {
            photoItemRepository.fetchPhotos(pluList).map {
                ShipmentPositionPhotos(it.plu, it.photoThumbnail, it.photoFullSize)
            }
        }

    override suspend fun fetchProductInfo(barcode: String): ProductInfo? {
        // The first price-check entry whose status is not NOT_FOUND wins; a null or empty
        // response, or all entries NOT_FOUND, yields null.
        val productResponse =
            productApi.fetchPriceChecks(listOf(barcode)).orEmpty().firstOrNull { it.verificationStatus != VerificationStatusResponse.NOT_FOUND }
                ?: return null

        // A matched entry without an article also yields null, since a ProductInfo needs a PLU.
        val plu = productResponse.article ?: return null

        return ProductInfo(
            plu = plu,
            barcodeWeight = productResponse.barcode?.netWeight,
            sizeOfMultipack = productResponse.sizeOfMultipack ?: 0
        )
    }

    override suspend fun updatePositionQuantity(
        shipmentId: String,
        positionId: String,
        quantity: Float
    ) {
        api.updateShipmentPositionQuantity(
            shipmentId,
            positionId,
            UpdateShipmentPositionQuantityRequest(
                quantity
            )
        )
    }

    override suspend fun updatePositionVeterinaryDates(
        shipmentId: String,
        positionId: String,
        productionDate: LocalDateTime,
        expirationDate: LocalDateTime
    ) {
        // Only the calendar date of each argument is sent, formatted as dd_MM_yyyy; the time part
        // is dropped.
        withContext(Dispatchers.IO) {
            val request = UpdateShipmentPositionVeterinaryDatesRequest(
                productionDate =
                LocalDateTimeFormat.dd_MM_yyyy.format(productionDate.date),
                expirationDate =
                LocalDateTimeFormat.dd_MM_yyyy.format(
                    expirationDate.date
                )
            )
            api.updateShipmentPositionVeterinaryDates(shipmentId, positionId, request)
        }
    }

    override suspend fun fetchPositionStacks(
        shipmentId: String,
        plu: String
    ): List<ShipmentPosition> =
        withContext(Dispatchers.IO) {
            // Filters raw responses by article before mapping and never merges them, so one PLU
            // can return several positions. Stock and photos are not attached.
            api.fetchShipmentPositions(shipmentId)
                .filter { it.article == plu }
                .map(DataShipmentPositionMapper::invoke)
                .map { ShipmentPositionMapper(it) }
        }
}
