package ru.x5.mrm.writeOffGk.domain

import java.time.LocalDate
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.gk.model.writeOff.WriteOffDefectResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionCreateRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionUpdateRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffItemSearchesRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffPositionRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffRequestBody
import ru.x5.mrm.gk.model.writeOff.WriteOffUpdateRequest
import ru.x5.mrm.writeOffGk.data.WriteOffGkRepository
import ru.x5.mrm.writeOffGk.domain.model.WriteOffCheckCisInfo
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct
import ru.x5.mrm.writeOffGk.domain.model.WriteOffReason
import ru.x5.mrm.writeOffGk.domain.model.mapper.WriteOffCheckCisInfoMapper
import ru.x5.mrm.writeOffGk.domain.model.mapper.WriteOffDocumentMapper
import ru.x5.mrm.writeOffGk.domain.model.mapper.WriteOffDocumentTypeMapper
import ru.x5.mrm.writeOffGk.domain.model.mapper.WriteOffDocumentTypedPositionMapper
import ru.x5.mrm.writeOffGk.domain.model.mapper.WriteOffProductMapper
import ru.x5.mrm.writeOffGk.domain.model.mapper.WriteOffReasonMapper

/**
 * File-private origin string; only code in this file can refer to it.
 */
private const val ORIGIN_MRM = "MRM"

/**
 * Thin layer over the repository. Each call goes to the repository and maps its response models to
 * domain models. Nothing is cached here, and the only state is the repository.
 */
class WriteOffGkInteractor(private val repository: WriteOffGkRepository) {

    // ---------------------------------------------------- Списания ----------------------------------------------------
    /**
     * Получить список документов списания.
     */
    suspend fun getWriteOffDocuments(): List<WriteOffDocument> {
        return repository.getWriteOffDocuments().map(WriteOffDocumentMapper::invoke)
    }

    /**
     * Получить типы списаний.
     */
    suspend fun getWriteOffTypes(): List<WriteOffDocumentType> {
        return repository.getWriteOffTypes().map(WriteOffDocumentTypeMapper::invoke)
    }

    /**
     * Получить причины списания.
     */
    suspend fun getWriteOffReasons(): List<WriteOffReason> {
        return repository.getWriteOffReasons().map(WriteOffReasonMapper::invoke)
    }

    /**
     * Получить дефекты списания.
     * @param reasonCode код причины
     */
    suspend fun getWriteOffDefects(reasonCode: String?): List<String> {
        // Only defect names are kept from the response. A null reasonCode is passed to the
        // repository unchanged.
        return repository.getWriteOffDefects(reasonCode = reasonCode).map(WriteOffDefectResponse::name)
    }

    /**
     * Создание списания.
     */
    suspend fun createWriteOffDocument(writeOffDocument: WriteOffDocument): WriteOffDocument {
        // Absent fields are filled in before sending. A missing reason code or name becomes an
        // empty string, a position without a PLU gets an empty id, a missing quantity becomes 0,
        // and a missing defect becomes an empty string. The type and positions stay null when
        // absent, and source is always "MRM".
        val createRequest = WriteOffRequestBody(
            reasonCode = writeOffDocument.reason?.code.orEmpty(),
            comment = writeOffDocument.comment,
            name = writeOffDocument.name.orEmpty(),
            typeCode = writeOffDocument.writeOffDocumentType?.type?.code,
            origin = "MRM",
            positions = writeOffDocument.positions?.map { position ->
                WriteOffPositionRequest(
                    article = position.product.plu ?: "",
                    quantity = position.countedQuantity ?: 0f,
                    defect = position.defectName.orEmpty()
                )
            },
        )
        val responseBody = repository.createWriteOffDocument(request = createRequest)
        return responseBody.let(WriteOffDocumentMapper::invoke)
    }

    /**
     * Получить документ списания по его идентификатору.
     * @param documentId идентификатор документа
     */
    suspend fun getWriteOffDocument(documentId: Long): WriteOffDocument {
        return documentId.let { repository.getWriteOffDocument(documentId = documentId).let(WriteOffDocumentMapper::invoke) }
    }

    /**
     * Получить позиции документа по списанию.
     * @param documentId идентификатор документа
     */
    suspend fun getWriteOffDocumentPositions(documentId: Long): List<WriteOffDocumentTypedPosition> {
        // This is a var because the photo step below replaces the list only on success. On failure
        // the mapped positions are returned as they are.
        var positions = repository.getWriteOffDocumentPositions(documentId = documentId)
            .map(WriteOffDocumentTypedPositionMapper::invoke)

        // Ошибка загрузки фото не мешает вернуть позиции без фото
        runCatching {
            // All photos are fetched in a single request. Null PLUs are dropped and duplicates
            // removed, so positions sharing a PLU share one photo entry.
            repository.loadProductPhotos(positions.mapNotNull { it.product.plu }.distinct())
        }.onSuccess { productPhotos ->
            positions = positions.map { position ->
                val productPhotosItem = productPhotos
                    .firstOrNull { photo -> photo.plu == position.product.plu }
                val positionPhotos = productPhotosItem
                    ?.let { Photos(thumbnail = it.thumbnail, fullSize = it.fullSize) }

                // The when has no else branch, so adding a new position subtype stops this from
                // compiling until it gets a branch here. Each branch calls its own subtype's copy,
                // which keeps the concrete type of the position.
                when (position) {
                    is WriteOffDocumentTypedPosition.AlcoholPosition ->
                        position.copy(product = position.product.copy(photos = positionPhotos))
                    is WriteOffDocumentTypedPosition.AlcoholSetPosition ->
                        position.copy(product = position.product.copy(photos = positionPhotos))
                    is WriteOffDocumentTypedPosition.ManualCountPosition ->
                        position.copy(product = position.product.copy(photos = positionPhotos))
                    is WriteOffDocumentTypedPosition.ExternalMarkingPosition ->
                        position.copy(product = position.product.copy(photos = positionPhotos))
                    is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition ->
                        position.copy(product = position.product.copy(photos = positionPhotos))
                    is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition ->
                        position.copy(product = position.product.copy(photos = positionPhotos))
                }
            }
        }

        return positions
    }

    /**
     * Обновить данные списания.
     * @param documentId идентификатор документа
     * @param name имя документа
     * @param comment комментарий к документу
     */
    suspend fun updateWriteOffDocument(
        documentId: Long,
        name: String? = null,
        comment: String? = null,
    ): WriteOffDocument {
        // Both fields default to null, so a caller can pass only the name or only the comment.
        val updateRequest = WriteOffUpdateRequest(name = name, comment = comment)
        val response = repository.updateWriteOffDocument(documentId = documentId, writeOffUpdateRequest = updateRequest)
        return response.let(WriteOffDocumentMapper::invoke)
    }

    /**
     * Удалить документ списания.
     * @param documentId идентификатор документа списания
     */
    suspend fun deleteWriteOffDocument(documentId: Long) {
        return repository.deleteWriteOffDocument(documentId = documentId)
    }

    suspend fun deleteWriteOffDocumentPosition(documentId: Long, positionId: Long) {
        // The repository deletes by a list of Int ids, so the single Long id is converted and
        // wrapped in a one-element list.
        return repository.deleteWriteOffDocumentPositions(documentId = documentId, positionIds = listOf(positionId.toInt()))
    }

    // ----------------------------------------------- Позиции списания -------------------------------------------------

    /**
     * Поиск позиции для документа списания.
     * @param documentId идентификатор документа
     * @param barcode штрихкод товара
     */
    suspend fun writeOffItemSearch(documentId: Long, barcode: String?): List<WriteOffProduct> {
        // Searches by a single barcode sent as a one-element list. The element is null when no
        // barcode is given.
        return WriteOffItemSearchesRequest(
            writeOffId = documentId,
            itemIds = listOfNotNull(barcode)
        ).let { requestBody ->
            repository.writeOffItemSearches(request = requestBody).map(WriteOffProductMapper::invoke)
        }
    }

    /**
     * Создание позиции для документа списания.
     * @param documentId идентификатор документа
     * @param plu ПЛУ товара
     * @param defect дефект позиции
     * @param currentQuantity текущее количество
     * @param shelfLife срок годности
     */
    suspend fun createWriteOffDocumentPosition(
        documentId: Long,
        plu: String?,
        defect: String?,
        currentQuantity: Float,
        shelfLife: LocalDate? = null
    ): WriteOffDocumentTypedPosition {
        // The endpoint takes a list of positions but only one is sent, and only the first mapped
        // result is returned. first() throws NoSuchElementException if the response list is empty.
        // The shelf life is sent as a DD_MM_YYYY string, or null when no date is given.
        return listOf(
            WriteOffDocumentPositionCreateRequest(
                article = plu.orEmpty(),
                countedQuantity = currentQuantity,
                defect = defect.orEmpty(),
                shelfLifeDate = shelfLife?.format(DateTimePattern.DD_MM_YYYY)
            )
        ).let { requestBody ->
            repository.createWriteOffDocumentPositions(documentId = documentId, creationRequests = requestBody)
                .map(WriteOffDocumentTypedPositionMapper::invoke)
                .first()
        }
    }

    /**
     * Обновление позиции для документа списания
     * @param documentId идентификатор документа списания
     * @param positionId идентификатор позиции
     * @param defect дефект позиции
     * @param currentQuantity текущее количество
     * @param shelfLife срок годности товара
     */
    suspend fun updateWriteOffDocumentPosition(
        documentId: Long,
        positionId: Long,
        defect: String?,
        currentQuantity: Float,
        shelfLife: LocalDate? = null
    ): WriteOffDocumentTypedPosition {
        // Unlike updatePositionWithCisOrShelfLife, the quantity here is non-null and no cis is
        // sent. The date is formatted as DD_MM_YYYY, or null when absent.
        return WriteOffDocumentPositionUpdateRequest(
            countedQuantity = currentQuantity,
            defect = defect.orEmpty(),
            shelfLifeDate = shelfLife?.format(DateTimePattern.DD_MM_YYYY)
        ).let { requestBody ->
            repository.updateWriteOffDocumentPosition(
                documentId = documentId,
                positionId = positionId,
                updateRequest = requestBody
            )
        }.let(WriteOffDocumentTypedPositionMapper::invoke)
    }

    /**
     * Загрузить фото товара по ПЛУ; при ошибке загрузки возвращает null.
     * @param plu ПЛУ товара
     */
    suspend fun loadProductPhoto(plu: String?): Photos? {
        // Any failure of the photo request and an empty result both give null, and only the first
        // returned entry is used. The PLU is sent as a one-element list, even when it is null.
        return runCatching { repository.loadProductPhotos(pluList = listOfNotNull(plu)) }
            .getOrNull()
            ?.firstOrNull()
            ?.let { Photos(it.thumbnail, it.fullSize) }
    }

    /**
     * Запуск выполнения списания на складе.
     * @param documentId идентификатор списания
     * @param forceReleaseWithDeleteUnscannedStamps принудительное выполнение
     *                      с удалением неотсканированных марок
     */
    suspend fun releaseWriteOffDocument(documentId: Long, forceReleaseWithDeleteUnscannedStamps: Boolean? = null): String? {
        // Only the message text of the release response is returned to the caller.
        // forceReleaseWithDeleteUnscannedStamps is passed through as is, including null.
        return repository.releaseWriteOffDocument(
            documentId = documentId,
            forceReleaseWithDeleteUnscannedStamps = forceReleaseWithDeleteUnscannedStamps
        ).message
    }

    /**
     * Добавить КМ к позиции документа списания.
     * @param documentId идентификатор списания
     * @param positionId идентификатор позиции
     * @param alcoholStamps список КМ алкоголя
     */
    suspend fun addAlcoholStampsToPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamps: Set<String>
    ): WriteOffDocumentTypedPosition {
        // Stamps arrive as a Set, so duplicates are already removed before the list is sent. List
        // order follows the set's iteration order.
        return repository.addAlcoholStampsToPosition(
            documentId = documentId,
            positionId = positionId,
            alcoholStamps = alcoholStamps.toList()
        ).let(WriteOffDocumentTypedPositionMapper::invoke)
    }

    /**
     * Проверка КМ алкоголя на валидность.
     * @param documentId идентиикатор списания
     * @param alcoholStamp КМ алкоголя
     */
    suspend fun checkAlcoholStamp(documentId: Long, plu: String?, alcoholStamp: String?) {
        return repository.checkAlcoholStamp(
            documentId = documentId,
            plu = plu.orEmpty(),
            alcoholStamp = alcoholStamp.orEmpty()
        )
    }

    /**
     * Удалить КМ к позиции документа списания.
     * @param documentId идентификатор списания
     * @param positionId идентификатор позиции
     * @param alcoholStamp КМ алкоголя
     */
    suspend fun deleteAlcoholStampFromPosition(
        documentId: Long,
        positionId: Long,
        alcoholStamp: String?
    ): WriteOffDocumentTypedPosition {
        return repository.deleteAlcoholStampFromPosition(
            documentId = documentId,
            positionId = positionId,
            alcoholStamp = alcoholStamp.orEmpty()
        ).let(WriteOffDocumentTypedPositionMapper::invoke)
    }

    /**
     * Создание позиции для документа списания.
     * @param documentId идентификатор документа списания
     * @param plu ПЛУ
     * @param defect дефект
     * @param countedQuantity количество единиц товара
     * @param cis код идентификации
     * @param shelfLife срок годности
     */
    suspend fun createPositionWithCisOrShelfLife(
        documentId: Long,
        plu: String?,
        countedQuantity: Float?,
        defect: String?,
        cis: String?,
        shelfLife: LocalDate? = null
    ): WriteOffDocumentTypedPosition {
        // This works the same way as createWriteOffDocumentPosition, but it also sends a cis and
        // allows a null quantity. It is a one-element request list, the first result is taken, and
        // first() throws on an empty response.
        return listOf(
            WriteOffDocumentPositionCreateRequest(
                article = plu.orEmpty(),
                countedQuantity = countedQuantity,
                defect = defect.orEmpty(),
                datamatrix = cis,
                shelfLifeDate = shelfLife?.format(DateTimePattern.DD_MM_YYYY)
            )
        ).let { requestBody ->
            repository.createWriteOffDocumentPositions(documentId = documentId, creationRequests = requestBody)
                .map(WriteOffDocumentTypedPositionMapper::invoke)
                .first()
        }
    }

    /**
     * Обновление позиции для документа на списание.
     * @param documentId идентификатор документа списания
     * @param positionId идентификатор позиции списания
     * @param countedQuantity количество единиц товара
     * @param defect дефект
     * @param cis код идентификации
     * @param shelfLife срок годности
     */
    suspend fun updatePositionWithCisOrShelfLife(
        documentId: Long,
        positionId: Long,
        countedQuantity: Float?,
        defect: String?,
        cis: String?,
        shelfLife: LocalDate? = null
    ): WriteOffDocumentTypedPosition {
        // Same request as updateWriteOffDocumentPosition, plus a cis, and the quantity may be
        // null.
        return WriteOffDocumentPositionUpdateRequest(
            countedQuantity = countedQuantity,
            defect = defect.orEmpty(),
            datamatrix = cis,
            shelfLifeDate = shelfLife?.format(DateTimePattern.DD_MM_YYYY)
        ).let { requestBody ->
            repository.updateWriteOffDocumentPosition(
                documentId = documentId,
                positionId = positionId,
                updateRequest = requestBody
            )
        }.let(WriteOffDocumentTypedPositionMapper::invoke)
    }

    // ------------------------------------------------- Набор алкоголя -------------------------------------------------

    /**
     * Добавить КМ набора алкоголя в позицию списания.
     * @param documentId идентификатор документа списания
     * @param plu ПЛУ
     * @param defect дефект
     * @param cis код идентификации набора
     * @param expirationDate дата сокращения срока реализации
     * @param productionDate дата продукции
     */
    suspend fun addCisToWriteOffDocument(
        documentId: Long,
        plu: String?,
        defect: String?,
        cis: String?,
        expirationDate: LocalDate?,
        productionDate: LocalDate?
    ): WriteOffProduct {
        return repository.addCisToWriteOffDocument(
            documentId = documentId,
            cis = cis.orEmpty(),
            plu = plu.orEmpty(),
            defect = defect.orEmpty(),
            expirationDate = expirationDate,
            productionDate = productionDate
        ).let(WriteOffProductMapper::invoke)
    }

    /**
     * Добавить без КМ набора алкоголя в позицию списания.
     * @param documentId идентификатор документа списания
     * @param plu ПЛУ
     * @param defect дефект
     * @param countedQuantity количество единиц товара
     * @param expirationDate дата сокращения срока реализации
     * @param productionDate дата продукции
     */
    suspend fun addWithoutCisToWriteOffDocument(
        documentId: Long,
        plu: String?,
        defect: String?,
        countedQuantity: Float,
        expirationDate: LocalDate?,
        productionDate: LocalDate?
    ): WriteOffProduct {
        // Unlike addCisToWriteOffDocument, this sends a counted quantity instead of a cis. Both
        // map the result to a product, not a position.
        return repository.addWithoutCisToWriteOffDocument(
            documentId = documentId,
            countedQuantity = countedQuantity,
            plu = plu.orEmpty(),
            defect = defect.orEmpty(),
            expirationDate = expirationDate,
            productionDate = productionDate
        ).let(WriteOffProductMapper::invoke)
    }

    // -------------------------------------------------- Проверка КИ ---------------------------------------------------

    /**
     * Проверить КИ на валидность.
     * @param cis код идентификации
     * @param plu ПЛУ
     */
    suspend fun checkCis(cis: String?, plu: String? = null): WriteOffCheckCisInfo {
        return repository.checkCis(cis = cis.orEmpty(), plu = plu)
            .let(WriteOffCheckCisInfoMapper::invoke)
    }

    /**
     * Удалить КИ из позиции списания.
     * @param documentId идентификатор списания
     * @param positionId идентификатор позиции списания
     * @param cis КИ товара
     */
    suspend fun deleteCis(documentId: Long, positionId: Long, cis: String?): WriteOffDocumentTypedPosition {
        // The result is the updated position, mapped again, so callers should replace their copy
        // of it.
        return repository.deleteCis(
            documentId = documentId,
            positionId = positionId,
            cis = cis.orEmpty()
        ).let(WriteOffDocumentTypedPositionMapper::invoke)
    }

    /**
     * Удалить бач в позиции списания.
     * @param documentId идентификатор списания
     * @param positionId идентификатор позиции списания
     * @param expirationDate дата сокращения срока реализации
     * @param shelfLife количество дней в сроке годности, через которые
     * происходит приемка до сокращения срока реализации
     */
    suspend fun deleteWithoutCis(
        documentId: Long,
        positionId: Long,
        expirationDate: LocalDate?,
        shelfLife: Int
    ): WriteOffDocumentTypedPosition {
        // The server takes a production date, so it is derived by counting shelfLife days back
        // from expirationDate. For example, with shelfLife = 30 the production date is 30 days
        // before the expiration date. A null expirationDate yields a null productionDate, and a
        // shelfLife of 0 makes the two dates equal.
        return repository.deleteWithoutCis(
            documentId = documentId,
            positionId = positionId,
            expirationDate = expirationDate,
            productionDate = expirationDate?.minusDays(shelfLife.toLong())
        ).let(WriteOffDocumentTypedPositionMapper::invoke)
    }

}
