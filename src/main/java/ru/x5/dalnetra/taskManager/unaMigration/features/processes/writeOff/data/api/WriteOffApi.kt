/*
 * Declares the suspend calls the write-off feature makes to its backend: creating, searching,
 * reading, updating, releasing and deleting write-off documents, adding, changing and removing
 * their positions with or without marking codes, handling alcohol stamps, and loading the lists of
 * reasons, types and defects. The response models it returns are turned into domain models by
 * mappers such as WriteOffDocumentMapper, WriteOffCheckCisInfoMapper and
 * WriteOffDocumentTypeMapper. Every method is a suspend function, so it has to be called from a
 * coroutine. Position, stamp and release calls address a document by a Long documentId, and that
 * id is the id field of a WriteOffDocumentResponse, which the mapper copies into
 * WriteOffDocument.id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.CreateWriteOffFromGoodsInfoRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffCheckCisResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDefectResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentReleaseResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentTypeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffItemSearchesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffReasonResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffUpdateRequest

/**
 * Default values such as shelfLife = null, forceReleaseWithDeleteUnscannedStamps = null and
 * reasonCode = null are declared on this interface. Callers holding this type can therefore omit
 * those arguments. Kotlin does not let an overriding method redeclare a default, so every
 * implementation uses these defaults. Parameters that have no default, like the nullable cis or
 * quantity, must always be passed explicitly, even when the value is null.
 */
interface WriteOffApi {

    /**
     * Метод создания документа списания
     */
    suspend fun createWriteOffDocument(request: WriteOffRequestBody): WriteOffDocumentResponse

    /**
     * Удаление документа списания
     */
    suspend fun deleteWriteOffDocument(documentId: Long)

    /**
     * Метод добавления позиции товара в документ списания по коду маркировки.
     */
    suspend fun createWriteOffDocumentPositions(
            documentId: Long,
            plu: String,
            defect: String,
            cis: String?,
            currentQuantity: Float,
            shelfLife: String? = null
    ): List<WriteOffDocumentPositionResponse>

    /**
     * Создание документа списания по информации о товаре
     */
    suspend fun createWriteOffFromGoodsInfo(
            request: CreateWriteOffFromGoodsInfoRequest
    ): WriteOffDocumentResponse
    /**
     * Поиск документов списания по части названия
     */
    suspend fun getWriteOffbySearch(
            limit: Int,
            archive: Boolean,
            nameContains: String?
    ): List<WriteOffDocumentResponse>

    /**
     * Позиции в документе списания.
     */
    suspend fun getWriteOffPositions(
            writeOffId: Long
    ): List<WriteOffDocumentPositionResponse>

    /**
     * Обновление документа списания
     */
    suspend fun updateWriteOff(
            documentId: Long,
            body: WriteOffUpdateRequest
    ): WriteOffDocumentResponse



    /**
     * Проверка кода маркировки товара
     */
    suspend fun checkCis(
            cis: String,
            plu: String,
    ): WriteOffCheckCisResponse

    /**
     * Удаление ШК маркировки строки документа списания
     */
    suspend fun deleteWriteOffPositionQuantityWithCis(
            documentId: Long,
            positionId: Long,
            datamatrix: String
    ): WriteOffDocumentPositionResponse

    /**
     * Удаление количества строки документа списания без кода маркировки
     */
    suspend fun deleteWriteOffPositionQuantityWithoutCis(
            documentId: Long,
            positionId: Long,
            expirationDate: String?,
            productionDate: String?
    ): WriteOffDocumentPositionResponse

    /**
     * Удаление строк
     */
    suspend fun deleteWriteOffDocumentPositions(
            documentId: Long,
            positionIds: List<Int>
    )

    /**
     * Обновление строки списания
     */
    suspend fun updateWriteOffDocumentPosition(
            documentId: Long,
            positionId: Long,
            defect: String,
            cis: String?,
            currentQuantity: Float,
            shelfLife: String?
    ): WriteOffDocumentPositionResponse

    /**
     * Добавление позиции без кода маркировки SINGLE
     */
    suspend fun addWriteOffPositionsForSingleGoods(
            documentId: Long,
            article: String,
            quantity: Float?,
            ): List<WriteOffDocumentPositionResponse>
    /**
     * Добавление кода маркировки в документ списания
     */
    suspend fun addCisToWriteOffDocument(
            documentId: Long,
            cis: String,
            plu: String,
            defect: String,
            expirationDate: String?,
            productionDate: String?
    ): WriteOffItemSearchesItemResponse


    /**
     * Добавление позиции без кода маркировки
     */
    suspend fun addWithoutCisToWriteOffDocument(
            documentId: Long,
            countedQuantity: Float,
            article: String,
            expirationDate: String?,
            productionDate: String?,
            defect: String
    ): WriteOffItemSearchesItemResponse

    /**
     * Добавление алкогольных марок
     */
    suspend fun addAlcoholStampsToWriteOffDocumentPosition(
            documentId: Long,
            positionId: Long,
            alcoholStamps: List<String>
    ): WriteOffDocumentPositionResponse

    /**
     * Удаление алкогольных марок
     */
    suspend fun deleteAlcoholStampsToWriteOffDocumentPosition(
            documentId: Long,
            positionId: Long,
            alcoholStamps: String
    ): WriteOffDocumentPositionResponse
    /**
     * Проверка удаления алкогольной марки из документа списания
     */
    suspend fun alcoholStampCheckForWriteOff(
            documentId: Long,
            article: String,
            alcoholStamp: String
    )

    /**
     * Выгрузка документа из приложения
     */
    suspend fun writeOffDocumentRelease(
            documentId: Long,
            forceReleaseWithDeleteUnscannedStamps: Boolean?= null
    ): WriteOffDocumentReleaseResponse

    /**
     * возвращает станицу с возможными строками документа списания
     */
    suspend fun writeOffItemSearches(
            body: WriteOffItemSearchesRequest
    ): List<WriteOffItemSearchesItemResponse>

    /**
     * Список причин списания
     */
    suspend fun getWriteOffReasons(): List<WriteOffReasonResponse>
    /**
     * Returns the document types in their response form, which is the same shape
     * WriteOffDocumentTypeMapper converts. WriteOffDocumentMapper applies that mapper to a
     * document's own type.
     */
    suspend fun getWriteOffTypes(): List<WriteOffDocumentTypeResponse>

    /**
     * reasonCode is optional and defaults to null, so a caller can request defects without naming
     * a reason.
     */
    suspend fun getWriteOffDefects(reasonCode: String?= null ): List<WriteOffDefectResponse>

    /**
     * Takes the same WriteOffRequestBody as createWriteOffDocument and returns the same
     * WriteOffDocumentResponse, so both results go through WriteOffDocumentMapper in the same way.
     */
    suspend fun postWriteOff( body: WriteOffRequestBody): WriteOffDocumentResponse

    /**
     * Получение документа списания
     */
    suspend fun getWriteOffDocument(
            documentId: Long
    ): WriteOffDocumentResponse
}
