package ru.x5.dalnetra.features.innerMarking.domain.repository

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceipt
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.model.DataProductInfo

@Deprecated("")
interface InnerMarkingRepository {
    suspend fun loadReceipts(): List<DataInnerMarkingReceipt>
    /**
     * A null document number is accepted and passed through as given.
     */
    suspend fun loadReceiptPositions(documentNumber: String?): List<DataInnerMarkingReceiptPosition>
    suspend fun getProductInfo(itemId: String?): DataProductInfo
    /**
     * Takes the document number and PLU of the position; every argument is nullable, so null
     * values reach the implementation.
     */
    suspend fun addMarkToPosition(
        documentNumber: String?,
        plu: String?,
        expirationDate: LocalDateTime?,
        productionDate: LocalDateTime?,
        mark: String?
    )
}
