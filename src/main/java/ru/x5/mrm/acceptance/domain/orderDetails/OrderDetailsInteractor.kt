/*
 * Domain layer over OrderDetailsRepository for arrival acceptance. It forwards load, scan-task and
 * release calls, turns repository data into domain models, and resolves scanned barcodes to a PLU.
 * getProductPlu and setExpirationDate both look up the item by barcode and prefer articleOfSingle
 * over article.
 */
package ru.x5.mrm.acceptance.domain.orderDetails

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.acceptance.data.orderDetails.OrderDetailsRepository
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class OrderDetailsInteractor(
    private val repository: OrderDetailsRepository,
) {

    /**
     * Загружаем позиции
     */
    suspend fun loadPositions(arrivalId: Long, ) {
        repository.loadPositions(arrivalId, )
    }

    /**
     * Подписка на детали заказа
     */
    fun subscribeOnData(arrivalId: Long, ): Flow<OrderDetails> {
        return repository.subscribeOnOrderDetailsEntity(arrivalId, )
            .map(EntityToArrivalWithPositionsMapper)
    }

    suspend fun getBarcodeType(barcode: String): GKBarcodeType? {
        return repository.getTypeOfBarcode(barcode)
            ?.type
            ?.let { GKBarcodeType.valueOf(it) }
    }

    /** Проверить актуальные операции */
    suspend fun itemSearchAffordances(arrivalId: Long, plu: String, ean: String, rescan: Boolean): List<String> {
        val response = repository.itemSearch(arrivalId, plu, ean, rescan)
        // A null affordance list from the response becomes an empty list.
        return response.affordances.orEmpty()
    }

    suspend fun getProductPlu(arrivalId: Long, barcode: String): String? {
        val item = repository.getItem(barcode)
        return item
            ?.let { it.articleOfSingle ?: it.article }
            .also {
                // Net weight is saved only when a PLU was found and the item's barcode carries a
                // net weight. The value returned by also is the PLU itself, unchanged by this side
                // effect.
                item?.barcode?.netWeight?.let { netWeight ->
                    if(it != null)
                    repository.saveNetWeight(arrivalId, it ,netWeight)
                    else
                        null
                }
            }

    }

    /** получить инфо по коробу */
    suspend fun getBoxInfo(arrivalId: Long, boxNumber: String): BoxInfo? {
        val json = repository.getBox(arrivalId, boxNumber)
        return BoxInfoMapper(json)
    }

    /** скан коробов */
    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long) {
        repository.loadScanningTask(arrivalId, itemId, boxId)
    }

    suspend fun incomingRelease(incomingId: Long) {
        repository.incomingRelease(incomingId)
    }

    /**
     * Указать дату производства, по которой будет расчитан срок годности.
     * Получает товар по шк, берёт его плу и срок хранения,
     * расчитывает конечную дату годности и выставляет её по этому плу
     */
    suspend fun setExpirationDate(productionDate: LocalDate?, arrivalId: Long, barcode: String) {
        val foundItem = repository.getItem(barcode)
        val plu = foundItem?.articleOfSingle ?: foundItem?.article
        val shelfLife = foundItem?.shelfLife
        // Returns without updating anything when the item is unknown or lacks a PLU or shelf life.
        if (plu == null || shelfLife == null)
            return

        // The expiration date is midnight of the production date plus shelfLife days. For example,
        // a shelfLife of 10 gives midnight ten days after production. A null production date
        // passes null to the update.
        val expirationDate = productionDate?.plusDays(shelfLife.toLong())?.atStartOfDay()
        repository.updateExpirationDate(expirationDate, arrivalId, article = plu)
    }

}
