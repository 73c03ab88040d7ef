/*
 * Adds one product, given by PLU and write-off reason, to a write-off document named after the
 * current date, and returns that document's id. It first fetches documents with today's name and
 * picks the first one whose reason code matches and that has an id. It then searches items for
 * that document, PLU and reason code. The first search result decides the outcome: return the id
 * at once, throw an AddProductToWriteOffException, add a position to the matched document, or
 * create a new document holding the product.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.repository.WriteOffRepository

/**
 * Shown when the search result does not allow manual counting, appended to the shared prefix.
 */
private const val REASON_EXCISABLE_ALCOHOL = "Акцизная алкогольная продукция"

private const val INVALID_POSITION_FOR_WRITE_OFF_PREFIX = "Товар не может быть добавлен в Списание по следующей причине: "

/**
 * Public; documentName() joins it with today's date, so every call on the same day produces the
 * same document name.
 */
const val WRITE_OFF_FROM_PRODUCT_INFO_NAME = "Списание из информации о товаре"

private const val NO_POSITIONS_FOR_CREATE_WRITE_OFF = "Документ списания не создан. Отсутствуют товары для добавления."

@Deprecated("")
class AddProductToWriteOffUseCase(
    private val fetchWriteOffUseCase: FetchWriteOffUseCase,
    private val searchItemsForWriteOffByReasonUseCase: SearchItemsForWriteOffByReasonUseCase,
    private val writeOffRepository: WriteOffRepository
) {

    suspend operator fun invoke(plu: String, reason: WriteOffReason): Long {
        val writeOffName = documentName()

        // Reuse today's document with the same reason, if one already exists
        val matchingDocumentId: Long? = fetchWriteOffUseCase(writeOffName)
            .firstOrNull { it.reason?.code == reason.code && it.id != null }
            ?.id
        // Only the first search result is used; an empty result means nothing can be added, so the
        // call fails.
        val searchResult = searchItemsForWriteOffByReasonUseCase(matchingDocumentId, plu, reason.code)
            .firstOrNull()
            ?: throw AddProductToWriteOffException(
                NO_POSITIONS_FOR_CREATE_WRITE_OFF
            )

        // Non-null only when a same-reason document was found and the product already has a
        // position in it; that document id is then returned unchanged.
        val existingPositionId = matchingDocumentId.takeIf { searchResult.positionId != null }
        when {
            existingPositionId != null -> return existingPositionId
            // The checks run in order, so a product already present is returned before these
            // rejections are considered.
            !searchResult.manualCountAllowed -> throw AddProductToWriteOffException(
                invalidPositionMessage(REASON_EXCISABLE_ALCOHOL)
            )

            searchResult.writeOffNotAllowedMessage != null -> throw AddProductToWriteOffException(
                invalidPositionMessage(searchResult.writeOffNotAllowedMessage)
            )

            matchingDocumentId != null -> {
                writeOffRepository.addWriteOffPositionForSingleGoods(
                    documentId = matchingDocumentId,
                    article = searchResult.plu,
                    quantity = writeOffQuantity(searchResult),
                )

                return matchingDocumentId
            }

            else -> return createDocumentWithProduct(writeOffName, searchResult = searchResult, reason = reason)
        }
    }

    private suspend fun createDocumentWithProduct(
        writeOffName: String,
        reason: WriteOffReason,
        searchResult: WriteOffProduct
    ): Long {
        val createdWriteOff = writeOffRepository.createWriteOffDocumentForSingleGoods(
            name = writeOffName,
            reasonCode = reason.code,
            defect = reason.name,
            article = searchResult.plu,
            quantity = writeOffQuantity(searchResult)
        )
        // A created document without an id cannot be returned as a Long, so it is treated as a
        // failure.
        return createdWriteOff.id
            ?: throw AddProductToWriteOffException(
                "Документ не найден в системе GK"
            )
    }

    /**
     * The allowed quantity wins when present: allowed 2.0 and quantity 5.0 give 2.0; if both are
     * null, null is passed on.
     */
    private fun writeOffQuantity(product: WriteOffProduct): Float? =
        product.allowedWriteOffQuantity ?: product.quantity

    private fun invalidPositionMessage(reason: String): String =
        INVALID_POSITION_FOR_WRITE_OFF_PREFIX + reason

    /**
     * The date is formatted with LocalDateTimeFormat.dd_MM_yyyy; fetchWriteOffUseCase looks
     * documents up by this exact name.
     */
    private fun documentName(): String =
        WRITE_OFF_FROM_PRODUCT_INFO_NAME + " " + LocalDateTimeFormat.dd_MM_yyyy.format(LocalDateTime.now().date)
}
