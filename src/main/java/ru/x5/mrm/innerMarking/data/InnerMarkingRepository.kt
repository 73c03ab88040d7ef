/*
 * Suspending data access for inner marking: lists receipts, lists a receipt's positions by
 * document number, looks up product info, and attaches a mark with dates to a position.
 */
package ru.x5.mrm.innerMarking.data

import java.time.LocalDateTime

import ru.x5.mrm.innerMarking.data.model.DataInnerMarkingReceipt
import ru.x5.mrm.innerMarking.data.model.DataInnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.data.model.DataProductInfo

interface InnerMarkingRepository {
    suspend fun loadReceipts(): List<DataInnerMarkingReceipt>

    suspend fun loadReceiptPositions(documentNumber: String): List<DataInnerMarkingReceiptPosition>

    /**
     * The nullable result covers an item with no product info.
     */
    suspend fun getProductInfo(itemId: String): DataProductInfo?

    suspend fun addMarkToPosition(
        documentNumber: String,
        plu: String,
        expirationDate: LocalDateTime,
        productionDate: LocalDateTime,
        mark: String
    )
}
