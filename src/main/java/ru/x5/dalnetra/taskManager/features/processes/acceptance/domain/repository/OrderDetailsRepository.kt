/*
 * Declares the order-level acceptance operations. They cover loading positions, searching and
 * resolving items by barcode, box lookup, saving weight and expiry, and releasing an incoming.
 * Order details arrive as a Flow; every other member is a suspend call. The ids are a mix of
 * arrival and incoming ids, so the caller must pass the matching one to each method.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.BoxInfo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.ItemSearchResult
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.OrderDetails
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position

@Deprecated("")
interface OrderDetailsRepository {
    suspend fun loadPositions(arrivalId: Long): List<Position>
    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long)
    suspend fun incomingRelease(incomingId: Long)
    /**
     * The rescan flag is passed through with the article and EAN, so one search call covers both a
     * first scan and a repeat scan.
     */
    suspend fun itemSearch(incomingId: Long, article: String, ean: String, rescan: Boolean): ItemSearchResult
    /**
     * Returns null when the barcode resolves to no product.
     */
    suspend fun getItem(barcode: String): Product?
    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType?
    fun subscribeOnOrderDetails(arrivalId: Long): Flow<OrderDetails>
    suspend fun getBox(arrivalId: Long, boxNumber: String): BoxInfo
    suspend fun saveNetWeight(arrivalId: Long, plu: String, netWeight: Float)
    /**
     * A null expiration date is accepted, so this call can also leave the date unset for the
     * article.
     */
    suspend fun updateExpirationDate(expirationDate: LocalDateTime?, arrivalId: Long, article: String)
}
