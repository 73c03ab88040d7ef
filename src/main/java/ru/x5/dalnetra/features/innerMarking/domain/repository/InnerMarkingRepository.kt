/*
 * Declares the suspending data access behind the inner-marking use cases: listing receipts,
 * listing one receipt's positions, looking up product info, and recording a mark on a position.
 */
package ru.x5.dalnetra.features.innerMarking.domain.repository

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceipt
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.model.DataProductInfo

@Deprecated("")
interface InnerMarkingRepository {
    /**
     * Returns raw receipt records, which LoadReceiptsUseCase maps to domain models.
     */
    suspend fun loadReceipts(): List<DataInnerMarkingReceipt>
    /**
     * Positions are selected by the receipt's document number and returned as raw records.
     */
    suspend fun loadReceiptPositions(documentNumber: String): List<DataInnerMarkingReceiptPosition>
    /**
     * Null when no price check knows the product.
     */
    suspend fun getProductInfo(itemId: String): DataProductInfo?
    /**
     * Takes the document number and PLU of the position.
     */
    suspend fun addMarkToPosition(
        documentNumber: String,
        plu: String,
        expirationDate: LocalDateTime,
        productionDate: LocalDateTime,
        mark: String
    )
}
