/*
 * Loads a shipment's positions from the shipment API and adds stock figures taken from the GK item
 * service, loads photos for a list of PLUs, and resolves a scanned barcode into product info
 * through a GK price check. It also sends quantity and veterinary-date changes back to the
 * shipment API. Positions are matched to GK items by comparing the position's plu with the item's
 * article. Every method except fetchProductInfo moves its work onto Dispatchers.IO;
 * fetchProductInfo runs on the caller's dispatcher.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getItemList
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.returnAndRelocation.shipment.data.api.ShipmentApi
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.UpdateShipmentPositionQuantityRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.UpdateShipmentPositionVeterinaryDatesRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataProductInfo
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionPhotos
import ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper.DataShipmentPositionMapper
import ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper.DataShipmentPositionPhotoMapper

class ShipmentPositionRepositoryImpl(
    private val gkApi: GkApi,
    private val api: ShipmentApi,
    private val photoItemRepository: PhotoItemRepository
) : ShipmentPositionRepository {

    override suspend fun fetchPositions(
        shipmentId: String
    ): List<DataShipmentPosition> = withContext(Dispatchers.IO) {
        // Positions are mapped first so that their plu values can be sent to GK in one batched
        // getItemList call, not one call per position.
        val positions = api.fetchShipmentPositions(shipmentId).map(DataShipmentPositionMapper)

        val items = gkApi.getItemList(positions.map { it.plu })
        positions.map { position ->
            position.copy(
                stock = items.find { it.article == position.plu }?.stock
            )
        }
    }

    override suspend fun fetchPosition(
        shipmentId: String,
        positionId: String
    ): DataShipmentPosition = withContext(Dispatchers.IO) {
        val position = DataShipmentPositionMapper(
            api.fetchShipmentPosition(
                shipmentId,
                positionId
            )
        )
        // The single-position path uses getItem and always overwrites stock with the GK value.
        val item = gkApi.getItem(position.plu)
        position.copy(stock = item.stock)
    }

    override suspend fun fetchPositionsPhotos(
        pluList: List<String>
    ): List<DataShipmentPositionPhotos> = withContext(Dispatchers.IO) {
        val photosItems = photoItemRepository.load(pluList)
        photosItems.map(DataShipmentPositionPhotoMapper)
    }

    override suspend fun fetchProductInfo(
        barcode: String
    ): DataProductInfo? {
        // The price check takes a list, but only one barcode is sent.
        val priceCheckResponse = gkApi.getPriceCheckSuspend(listOf(barcode))
        // The first result not marked NOT_FOUND is used. An empty response, or one where every
        // entry is NOT_FOUND, yields null.
        val response = priceCheckResponse.firstOrNull {
            it.verificationStatus != VerificationStatus.NOT_FOUND
        } ?: return null
        // A found result that has no article still yields null, because a plu is needed to build
        // DataProductInfo.
        val plu = response.article ?: return null
        val netWeight = response.barcode?.netWeight
        // A missing multipack size becomes 0 instead of null.
        val multipackQuantity = response.sizeOfMultipack ?: 0
        return DataProductInfo(
            plu,
            netWeight,
            multipackQuantity
        )
    }

    override suspend fun updatePositionQuantity(
        shipmentId: String,
        positionId: String,
        quantity: Float
    ) {
        withContext(Dispatchers.IO) {
            // Nothing is returned, so any failure shows only as an exception thrown by the API
            // call.
            api.updateShipmentPositionQuantity(
                shipmentId,
                positionId,
                UpdateShipmentPositionQuantityRequest(quantity)
            )
        }
    }

    override suspend fun updatePositionVeterinaryDates(
        shipmentId: String,
        positionId: String,
        productionDate: LocalDateTime,
        expirationDate: LocalDateTime
    ) {
        withContext(Dispatchers.IO) {
            // The dates are sent as formatted strings, not as LocalDateTime values.
            api.updateShipmentPositionVeterinaryDates(
                shipmentId,
                positionId,
                UpdateShipmentPositionVeterinaryDatesRequest(
                    productionDate.format(DateTimePattern.DD_MM_YYYY),
                    expirationDate.format(DateTimePattern.DD_MM_YYYY)
                )
            )
        }
    }

    // All positions of the shipment that share the given article
    override suspend fun fetchPositionStacks(
        shipmentId: String,
        plu: String
    ): List<DataShipmentPosition> = withContext(Dispatchers.IO) {
        // The filter compares the raw API article before mapping. No GK lookup is made here, so
        // stock is not filled in as it is in fetchPositions.
        api.fetchShipmentPositions(shipmentId)
            .filter { it.article == plu }
            .map(DataShipmentPositionMapper)
    }

}
