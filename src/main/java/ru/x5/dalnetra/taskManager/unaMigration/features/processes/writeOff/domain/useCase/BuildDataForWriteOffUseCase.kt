/*
 * Turns a scanned product into screen data for one write-off position, first making sure a
 * write-off document exists for the product's merchandise group. invoke looks up the group name,
 * searches documents by the "Отработка СГ_<group>" text, and then either sends a new document with
 * a fixed reason and type or takes the first match and loads its positions. searchItems requires a
 * document id, searches the product within that document, and rejects it when the search is empty
 * or carries a not-allowed message. It also looks for an existing position with the same plu.
 * buildPositionData fills the screen data from that position when one exists, otherwise from the
 * search result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType

/**
 * Same text that searchItems throws when the document has no id.
 */
const val EMPTY_DOCUMENT_ID_MESSAGE_INFO_INFO = "Документ не найден в системе GK"

/**
 * Same text that searchItems throws when the product search returns nothing.
 */
const val EMPTY_PRODUCT_MESSAGE_INFO = "Товар не найден в системе GK"

/**
 * Prefix of the search filter and new-document comment built in invoke, joined to the group name
 * with an underscore.
 */
const val WORK_WITH_EXPIRATION_DATE = "Отработка СГ"

const val DEFAULT_DEFECT_CODE = "963"

/**
 * Reason name for new documents, and the fallback and default defect name in buildPositionData.
 */
const val DEFAULT_DEFECT_NAME = "Потери по истеч. срока годности"

const val DEFAULT_WRITE_OFF_NAME = "Списание неалкогольной продукции"

/**
 * Находит или создает документ списания по товарной группе и собирает данные позиции для экрана
 * */
@Deprecated("")
class BuildDataForWriteOffUseCase(
    private val fetchWriteOffUseCase: FetchWriteOffUseCase,
    private val getWriteOffPositionsUseCase: GetWriteOffPositionsUseCase,
    private val sendWriteOffUseCase: SendWriteOffUseCase,
    private val searchItemsWriteOffUseCase: SearchItemsWriteOffUseCase,
    private val getMerchandiseGroupUI2NameUseCase: GetMerchandiseGroupUI2NameUseCase,
) {
    /**
     * @param plu Plu товара
     * @param productShelfLife Срок годности товара
     * @param productQuantity Количество товара. Актуально для немаркированного товара
     * @param markFlag Флаг маркированности товара
     * */
    @Throws(BuildDataForWriteOffException::class)
    suspend operator fun invoke(
        plu: String,
        productShelfLife: String,
        productQuantity: Float?,
        markFlag: Boolean,
    ): WriteOffDocumentPositionScreenData {
        // Ищем название товарной группы по товару
        val groupName = getMerchandiseGroupUI2NameUseCase(plu)
        // Создаем фильтр для поиска документа
        val filter = "Отработка СГ_$groupName"
        // Ищем существует ли такой документ
        val result: List<WriteOffDocument> = fetchWriteOffUseCase(filter)
        // An empty result means no document exists for this group yet, so one is created;
        // otherwise the existing one is reused. The group name is nullable, so a null name puts
        // the text null after the underscore, both in the filter and in the new document's
        // comment.
        return if (result.isEmpty()) {
            // Если такого документа нет, то создаем его

            // Заполняем параметры для WriteOffDocument
            val newDocument: WriteOffDocument =
                WriteOffDocument(
                    comment = filter,
                    reason = WriteOffReason(
                        code = "963",
                        name = "Потери по истеч. срока годности"
                    ),
                    writeOffDocumentType = WriteOffDocumentType(
                        type = WriteOffType.USUAL,
                        name = "Списание неалкогольной продукции",
                    )
                )
            // newDocument is built without passing an id, so the response of the send call is what
            // goes on to searchItems, which needs a non-null id.
            lateinit var responseDocument: WriteOffDocument
            // Отправляем созданный документ в GK
            responseDocument = sendWriteOffUseCase(newDocument)
            // The sent document's positions are used as the response carries them; searchItems
            // treats null positions as an empty list.
            searchItems(responseDocument, plu, productShelfLife, productQuantity, markFlag)
        } else {
            // When several documents match the filter, only the first is used.
            val document = result.first()
            // Positions are fetched only when the document has an id. A null id gives an empty
            // list here, and searchItems then throws for the missing id.
            val positions = document.id?.let {
                getWriteOffPositionsUseCase(
                    it
                )
            }.orEmpty()
            // The freshly fetched positions replace whatever positions the found document carried,
            // so searchItems matches against the loaded list.
            val responseDocument = document.copy(positions = positions)
            searchItems(responseDocument, plu, productShelfLife, productQuantity, markFlag)
        }
    }

    /**
     * Throws BuildDataForWriteOffException on a missing document id, an empty product search or a
     * non-null not-allowed message, in that order.
     */
    @Throws(BuildDataForWriteOffException::class)
    private suspend fun searchItems(
        document: WriteOffDocument,
        plu: String,
        productShelfLife: String,
        productQuantity: Float?,
        markFlag: Boolean
    ): WriteOffDocumentPositionScreenData {
        // Checked first, because both the product search and the id assertions in
        // buildPositionData rely on a non-null id.
        if (document.id == null) throw BuildDataForWriteOffException(
            message = "Документ не найден в системе GK"
        )
        val documentPositions = document.positions.orEmpty()
        // Ищем продукт
        val writeOffProducts = searchItemsWriteOffUseCase(document.id, plu)
        if (writeOffProducts.isEmpty()) throw BuildDataForWriteOffException(
            message = "Товар не найден в системе GK"
        )
        // Only the first search hit is used, and positions are matched against its plu rather than
        // the plu passed in.
        val writeOffProduct: WriteOffProduct = writeOffProducts.first()

        // Any non-null not-allowed message blocks the write-off and becomes the exception message.
        if (writeOffProduct.writeOffNotAllowedMessage != null)
            throw BuildDataForWriteOffException(
                message = writeOffProduct.writeOffNotAllowedMessage
            )

        // find returns the first position whose product plu equals the product's plu, or null when
        // none does. A null result switches buildPositionData to the new-position branch.
        val position: WriteOffDocumentTypedPosition? = documentPositions.find {
            it.product.plu == writeOffProduct.plu
        }
        // Считаем данные для отображения позиции
        return buildPositionData(
            document,
            writeOffProduct,
            position,
            productShelfLife,
            productQuantity,
            markFlag
        )
    }

    /**
     * The document id and reason code always come from the document; the other fields come from
     * the existing position if there is one, otherwise from the search result.
     */
    private fun buildPositionData(
        document: WriteOffDocument,
        writeOffProduct: WriteOffProduct,
        position: WriteOffDocumentTypedPosition?,
        productShelfLife: String,
        productQuantity: Float?,
        markFlag: Boolean
    ): WriteOffDocumentPositionScreenData {
        // Marked goods use the product's net weight and ignore the passed quantity; other goods
        // use the passed quantity, and a null quantity stays null. Example: markFlag true,
        // netWeight 0.5, productQuantity 3 gives 0.5; markFlag false gives 3.
        val defaultQuantity = if (markFlag) writeOffProduct.netWeight else productQuantity
        return if (position != null) {
            // searchItems has already rejected a null id, so the assertion on document.id holds
            // here. A missing unit falls back to ProductUnit.ST, a missing counted quantity to 0
            // and a missing defect name to the default name. Alcohol-set size is read only from
            // AlcoholSetPosition, and shelf life and barcodes only from ExternalMarkingPosition;
            // for other position types these fields are null.
            WriteOffDocumentPositionScreenData(
                documentId = document.id!!,
                documentReasonCode = document.reason?.code,
                positionId = position.positionId,
                positionType = position.positionType.name,
                plu = position.product.plu.orEmpty(),
                name = position.product.name.orEmpty(),
                photos = position.product.photos,
                categoryUi4Code = position.product.categoryUi4Code,
                categoryUi4Name = position.product.categoryUi4Name,
                unit = position.product.unit ?: ProductUnit.ST,
                stock = position.product.stock,
                countedQuantity = position.countedQuantity ?: 0f,
                productShelfLife = productShelfLife,
                defectName = position.defectName
                    ?: "Потери по истеч. срока годности",
                defaultDefectName = "Потери по истеч. срока годности",
                sizeOfAlcoholSet = (position as? WriteOffDocumentTypedPosition.AlcoholSetPosition)
                    ?.sizeOfAlcoholSet,
                shelfLife = (position as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)
                    ?.shelfLife,
                barcodes = (position as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)
                    ?.barcodes,
                positionActions = position.positionActions.map { it.name },
                markingActions = position.positionMarkingActions.map { it.name },
                alcoholActions = position.positionAlcoholActions.map { it.name },
                stacks = position.stacks?.map {
                    // Stacks are copied field by field into the screen model; a null stack list
                    // stays null.
                    WriteOffDocumentPositionScreenData.Stack(
                        productionDate = it.productionDate,
                        expirationDate = it.expirationDate,
                        addedWithDM = it.addedWithDM,
                        countedQuantity = it.countedQuantity,
                    )
                },
                netWeight = defaultQuantity,
                isInLocalInventory = position.isInLocalInventory
            )
        } else {
            // positionId is null because the product has no position in the document yet, and the
            // defect name is always the default. Barcodes are kept only when the position type is
            // MARKING_EXTERNAL, and the counted quantity falls back to 0.
            WriteOffDocumentPositionScreenData(
                documentId = document.id!!,
                documentReasonCode = document.reason?.code,
                positionId = null,
                positionType = writeOffProduct.positionType.name,
                plu = writeOffProduct.plu,
                name = writeOffProduct.name,
                photos = writeOffProduct.photo,
                categoryUi4Code = writeOffProduct.categoryUi4Code,
                categoryUi4Name = writeOffProduct.categoryUi4Name,
                unit = writeOffProduct.unit,
                stock = writeOffProduct.stock,
                countedQuantity = writeOffProduct.quantity ?: 0f,
                productShelfLife = productShelfLife,
                defectName = "Потери по истеч. срока годности",
                defaultDefectName = "Потери по истеч. срока годности",
                netWeight = defaultQuantity,
                sizeOfAlcoholSet = writeOffProduct.sizeOfAlcoholSet,
                shelfLife = writeOffProduct.shelfLife,
                barcodes = (if (writeOffProduct.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) writeOffProduct.barcodes else null),
                positionActions = writeOffProduct.positionActions.map { it.name },
                markingActions = writeOffProduct.markingActions.map { it.name },
                alcoholActions = writeOffProduct.alcoholActions.map { it.name },
                isInLocalInventory = writeOffProduct.isInLocalInventory,
                stacks = writeOffProduct.stacks?.map {
                    // Same stack mapping as above, taken from the search result.
                    WriteOffDocumentPositionScreenData.Stack(
                        productionDate = it.productionDate,
                        expirationDate = it.expirationDate,
                        addedWithDM = it.addedWithDM,
                        countedQuantity = it.countedQuantity,
                    )
                },
            )
        }
    }
}
