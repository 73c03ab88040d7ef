/*
 * Domain entry point for inner marking, where each suspend method delegates to
 * InnerMarkingRepository. Read methods map the data models into domain models through the domain
 * mappers. Positions are fetched per document number, marks are written through addMarkToPosition,
 * and product info is reduced to its PLU.
 */
package ru.x5.mrm.innerMarking.domain

import java.time.LocalDateTime
import ru.x5.mrm.innerMarking.data.InnerMarkingRepository
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceipt
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.domain.model.ProductInfo
import ru.x5.mrm.innerMarking.domain.model.mapper.InnerMarkingReceiptMapper
import ru.x5.mrm.innerMarking.domain.model.mapper.InnerMarkingReceiptPositionMapper

class InnerMarkingInteractor(
    private val repository: InnerMarkingRepository,
) {
    suspend fun loadReceipts(): List<InnerMarkingReceipt> {
        // Receipts keep the repository's order, and an empty result maps to an empty list.
        return repository.loadReceipts().map { dataReceipt ->
            InnerMarkingReceiptMapper.invoke(dataReceipt)
        }
    }

    suspend fun loadReceiptPositions(documentNumber: String): List<InnerMarkingReceiptPosition> {
        return repository.loadReceiptPositions(
            documentNumber = documentNumber,
        ).map { position ->
            InnerMarkingReceiptPositionMapper.invoke(position)
        }
    }

    /**
     * Arguments pass to the repository unchanged. Nothing is returned, so a caller sees a failure
     * only as an exception from the repository.
     */
    suspend fun addMarkToPosition(
        documentNumber: String,
        plu: String,
        expirationDate: LocalDateTime,
        productionDate: LocalDateTime,
        mark: String,
    ) {
        repository.addMarkToPosition(
            documentNumber = documentNumber,
            plu = plu,
            expirationDate = expirationDate,
            productionDate = productionDate,
            mark = mark,
        )
    }

    /**
     * Returns null when the repository has no product info. Otherwise only plu is copied into the
     * domain ProductInfo.
     */
    suspend fun getProductInfo(plu: String): ProductInfo? {
        return repository.getProductInfo(plu)?.let { dataProductInfo ->
            ProductInfo(
                plu = dataProductInfo.plu,
            )
        }
    }
}
