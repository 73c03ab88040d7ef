/*
 * Adapts the remote reclamations API to the domain ReclamationRepository contract. Each override
 * turns its domain arguments into a request object, calls the matching ReclamationsApi method and
 * converts the response with one of the injected mappers. Most methods switch to Dispatchers.IO
 * through withContext before the network call. The class keeps no mutable state of its own: every
 * field is a constructor-injected val. Resources are addressed by nested ids (reclamation, then
 * pallet, then position, then box), and callers supply each id from an earlier response.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.io.Source
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.data.api.ReclamationsApi
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoUpdateRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.PatchReclamationRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCheckDataMatrixReclItemRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCheckDataMatrixRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxUpdatingPartRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityAddPositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityUpdatePositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityAddPositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityUpdatePositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationTobaccoCisRequest
import ru.x5.aura.mgk.features.incomings.data.mapper.AttachmentMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.AttachmentTypeMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.PalletControlNumberMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReclamationInfoMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationCreationPartMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationGoodsItemResponseMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletBoxExciseStampMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletBoxMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletBoxStampSetMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletPositionAndMessageMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationPalletPositionMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.reclamation.ReclamationResponseMapper
import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.aura.mgk.features.incomings.domain.model.ReclamationInfo
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationCreationPart
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationFilter
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStamp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletExciseTobaccoStamp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAndMessage
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationUpdateResult
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationInfoUpdateResult
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Delegates every repository operation to ReclamationsApi, so any change in request or response
 * shape belongs in the mappers or the request builders below, not in callers.
 */
@Suppress("TooManyFunctions")
class ReclamationRepositoryImpl(
    private val reclamationsApi: ReclamationsApi,
    private val reclamationResponseMapper: ReclamationResponseMapper,
    private val reclamationCreationPartMapper: ReclamationCreationPartMapper,
    private val reclamationInfoMapper: ReclamationInfoMapper,
    private val palletControlNumberMapper: PalletControlNumberMapper,
    private val reclamationPalletMapper: ReclamationPalletMapper,
    private val reclamationPalletPositionMapper: ReclamationPalletPositionMapper,
    private val andMessageMapper: ReclamationPalletPositionAndMessageMapper,
    private val goodsItemResponseMapper: ReclamationGoodsItemResponseMapper,
    private val reclamationPalletBoxMapper: ReclamationPalletBoxMapper,
    private val reclamationPalletBoxStampSetMapper: ReclamationPalletBoxStampSetMapper,
    private val attachmentMapper: AttachmentMapper,
    private val attachmentTypeMapper: AttachmentTypeMapper,
    private val reclamationPalletBoxExciseStampMapper: ReclamationPalletBoxExciseStampMapper
) : ReclamationRepository {

    companion object {
        /**
         * Sent as the limit of every reclamation list request. No offset or page argument is
         * passed from here, so a call asks for a single page of at most this size.
         */
        const val DEFAULT_LIMIT = 50
    }

    /**
     * Optional filter fields are passed as null when unset. The two period pairs are split into
     * separate begin and end arguments. Statuses are joined with joinToString's default ", "
     * separator, so statuses with codes "A" and "B" are sent as "A, B". The info status is sent as
     * the enum constant's name, not as a custom code.
     */
    override suspend fun getReclamationList(
        filter: ReclamationFilter
    ): List<Reclamation> = withContext(Dispatchers.IO) {
        return@withContext reclamationsApi.getReclamationList(
            limit = DEFAULT_LIMIT,
            supplierNum = filter.supplierNumber,
            infoStatus = filter.reclamationInfoCompletenessStatus?.name,
            idReclamation = filter.reclamationNumber,
            beginningDate = filter.creationPeriod?.first,
            endingDate = filter.creationPeriod?.second,
            numberTtn = filter.ttnNumber,
            beginningFinishDate = filter.commitPeriod?.first,
            endingFinishDate = filter.commitPeriod?.second,
            status = filter.statuses.joinToString { it.status },
            type = filter.type?.type,
            srcId = filter.incomingId,
            palletNumber = filter.palletNumber
        ).map(reclamationResponseMapper::map)
    }

    override suspend fun createReclamation(
        creationPart: ReclamationCreationPart
    ): Reclamation = withContext(Dispatchers.IO) {
        // The domain creation part is converted into the API body first, and the created
        // reclamation from the response is then mapped back through the same mapper used for list
        // results.
        val body = reclamationCreationPartMapper.mapForRepository(creationPart)
        return@withContext reclamationsApi.createReclamation(body).let(reclamationResponseMapper::map)
    }

    override suspend fun getReclamationPallets(
        reclamationId: Long
    ): List<ReclamationPallet> = withContext(Dispatchers.IO) {
        // Sorting by id after mapping gives callers an ascending, stable pallet order whatever
        // order the server returns.
        return@withContext reclamationsApi.getReclamationPallets(reclamationId)
            .map(reclamationPalletMapper::map)
            .sortedBy { it.id }
    }

    override suspend fun addReclamationPalletExciseTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String
    ): ReclamationPalletExciseTobaccoStamp? = withContext(Dispatchers.IO) {
        // A null API response yields null here, so callers must handle the absence of a stamp
        // result.
        return@withContext reclamationsApi.addReclamationPalletExciseTobaccoStamp(
            reclamationId,
            palletId,
            positionId,
            ReclamationTobaccoCisRequest(tobaccoCis)
        )?.let {
            // A missing isNeedEditAfterSingleScan flag in the response is treated as false, so the
            // domain object always carries a non-null boolean.
            ReclamationPalletExciseTobaccoStamp(
                isNeedEditAfterSingleScan = it.isNeedEditAfterSingleScan ?: false,
                message = it.message
            )
        }
    }

    override suspend fun addReclamationPallet(
        reclamationId: Long,
        palletNumber: String,
        isAutoAdditionOfItems: Boolean
    ): List<String> = withContext(Dispatchers.IO) {
        // Returns only the non-null messages from the response items. For example, items with
        // messages "x", null and "y" give ["x", "y"].
        return@withContext reclamationsApi.addReclamationPallet(
            reclamationId = reclamationId,
            reclamationPallet = ReclamationPalletRequest(
                palletNumber = palletNumber,
                addPositions = !isAutoAdditionOfItems
            )
        ).mapNotNull { it.message }
    }

    override suspend fun getReclamationAttachments(
        reclamationId: Long
    ): List<ReclamationAttachment> = withContext(Dispatchers.IO) {
        // Each attachment descriptor is mapped one to one, and the response order is kept.
        return@withContext reclamationsApi.getReclamationAttachments(reclamationId)
            .map(attachmentMapper::map)
    }

    override suspend fun getAttachmentContent(
        reclamationId: Long,
        attachmentId: Long
    ): ByteArray = withContext(Dispatchers.IO) {
        // Returns the raw bytes unchanged, with no mapping step.
        return@withContext reclamationsApi.getAttachmentContent(reclamationId, attachmentId)
    }

    override suspend fun uploadAttachment(
        reclamationId: Long,
        attachmentTypeCode: String,
        fileName: String,
        mimeType: String,
        source: Source
    ): ReclamationAttachment = withContext(Dispatchers.IO) {
        // The Source is handed straight to the API call. This method neither reads nor closes it
        // itself, so the caller decides its lifetime.
        return@withContext reclamationsApi.postReclamationAttachment(
            reclamationId = reclamationId,
            attachmentTypeCode = attachmentTypeCode,
            fileName = fileName,
            mimeType = mimeType,
            source = source
        ).let(attachmentMapper::map)
    }

    override suspend fun getAttachmentTypes(
        reclamationType: ReclamationType
    ): List<ReclamationAttachmentType> = withContext(Dispatchers.IO) {
        // Attachment types are requested by the reclamation type's code string, not by the enum
        // itself.
        return@withContext reclamationsApi.getAttachmentTypes(
            reclamationType = reclamationType.type
        ).map(attachmentTypeMapper::map)
    }

    override suspend fun deleteReclamationPallet(
        reclamationId: Long,
        palletId: Long
    ) = withContext(Dispatchers.IO) {
        // The return type is inferred from the API call, so it follows whatever
        // deleteReclamationPallet declares.
        reclamationsApi.deleteReclamationPallet(reclamationId, palletId)
    }

    override suspend fun deleteReclamationAttachment(
        reclamationId: Long,
        attachmentId: Long
    ) = withContext(Dispatchers.IO) {
        // Like the pallet deletion above, the result type comes straight from the API method.
        reclamationsApi.deleteReclamationAttachment(reclamationId, attachmentId)
    }

    override suspend fun patchReclamation(
        reclamationId: Long,
        status: ReclamationStatus,
        forceRemoveRejectedPositions: Boolean?
    ): ReclamationUpdateResult = withContext(Dispatchers.IO) {
        // Both the status string and its status code come from the same ReclamationStatus value. A
        // null forceRemoveRejectedPositions is sent as false, so the request field is never null.
        return@withContext reclamationsApi.patchReclamation(
            reclamationId = reclamationId,
            patchReclamationRequest = PatchReclamationRequest(
                status = status.status,
                statusCode = status.statusCode,
                forceRemoveRejectedPositions = forceRemoveRejectedPositions ?: false
            )
        ).let {
            // The updated reclamation is mapped with the shared response mapper. The message and
            // its type are copied unchanged so the caller can show them.
            ReclamationUpdateResult(
                reclamation = reclamationResponseMapper.map(it.reclamation),
                message = it.message,
                messageType = it.messageType
            )
        }
    }

    override suspend fun getReclamationPalletPositions(
        reclamationId: Long,
        palletId: Long,
    ): List<ReclamationPalletPosition> = withContext(Dispatchers.IO) {
        // The third API argument is passed as null, so no extra narrowing is applied to this
        // position list.
        return@withContext reclamationsApi.getReclamationPalletPositionList(
            reclamationId,
            palletId,
            null
        ).map(reclamationPalletPositionMapper::map)
    }

    override suspend fun deleteReclamationPalletPositions(
        reclamationId: Long,
        palletId: Long,
        positionIds: List<String>
    ) = withContext(Dispatchers.IO) {
        // Passes the ids list as is. An empty list is forwarded without any check here.
        reclamationsApi.deletePalletPositions(
            reclamationId = reclamationId,
            palletId = palletId,
            positionsIds = positionIds
        )
    }

    override suspend fun finishReclamation(
        reclamationId: Long
    ): Reclamation = withContext(Dispatchers.IO) {
        // The reclamation returned after finishing is mapped like any other reclamation response.
        return@withContext reclamationsApi.finishReclamation(reclamationId)
            .let(reclamationResponseMapper::map)
    }

    override suspend fun getReclamationPalletPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String
    ) = withContext(Dispatchers.IO) {
        // The return type is inferred from the mapper's result for a single position fetched by
        // its string id.
        return@withContext reclamationPalletPositionMapper.map(
            reclamationsApi.getReclamationPalletPosition(
                reclamationId = reclamationId,
                palletId = palletId,
                positionId = positionId
            )
        )
    }

    override suspend fun getAvailableDefectCharacteristics(
        reclamationId: Long
    ): List<String> = withContext(Dispatchers.IO) {
        // The defect characteristic strings are returned exactly as the API gives them.
        return@withContext reclamationsApi.getAvailableDefectCharacteristics(reclamationId)
    }

    override suspend fun deletePositions(
        reclamationId: Long,
        palletId: Long,
        positionIds: List<String>
    ) = withContext(Dispatchers.IO) {
        // Sends the same request, with the same arguments, as deleteReclamationPalletPositions
        // above.
        reclamationsApi.deletePalletPositions(
            reclamationId = reclamationId,
            palletId = palletId,
            positionsIds = positionIds
        )
    }

    override suspend fun deletePositionsWithoutDiscrepancy(
        reclamationId: Long,
        palletId: Long
    ): String? = withContext(Dispatchers.IO) {
        // Yields the server message, or null when the response itself is null.
        return@withContext reclamationsApi.deletePositionsWithoutDiscrepancy(
            reclamationId = reclamationId,
            palletId = palletId
        )?.message
    }

    override suspend fun addQuantityPosition(
        reclamationId: Long,
        palletId: Long,
        article: String,
        ean: String,
        countedQuantity: Double,
        productionDateTime: LocalDateTime,
        shelfLifeDateTime: LocalDateTime
    ): ReclamationPalletPositionAndMessage = withContext(Dispatchers.IO) {
        // A single position is wrapped in a one-element list because the endpoint takes a batch.
        // The combined position-and-message response is converted by andMessageMapper.
        return@withContext andMessageMapper.map(
            reclamationsApi.addQuantityPosition(
                reclamationId,
                palletId,
                listOf(
                    ReclamationQuantityAddPositionRequest(
                        article = article,
                        ean = ean,
                        quantity = countedQuantity,
                        productionDate = formatDateTime(productionDateTime),
                        deadlineDate = formatDateTime(shelfLifeDateTime)
                    )
                )
            )
        )
    }

    override suspend fun addQualityPositions(
        reclamationId: Long,
        palletId: Long,
        article: String,
        defectCount: Double
    ): ReclamationPalletPosition? = withContext(Dispatchers.IO) {
        // The request carries one position and only the first returned element is mapped. An empty
        // response list yields null.
        return@withContext reclamationsApi.addQualityPositions(
            reclamationId = reclamationId,
            palletId = palletId,
            body = listOf(
                ReclamationQualityAddPositionRequest(
                    article = article,
                    count = defectCount,
                )
            )
        ).firstOrNull()?.let(reclamationPalletPositionMapper::map)
    }

    override suspend fun patchQuantityPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        countedQuantity: Double,
        productionDateTime: LocalDateTime,
        shelfLifeDateTime: LocalDateTime
    ): String = withContext(Dispatchers.IO) {
        // Returns only the response message. Both dates share the same string format as the add
        // request.
        reclamationsApi.patchQuantityPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            reclamationQuantityUpdatePositionRequest = ReclamationQuantityUpdatePositionRequest(
                quantity = countedQuantity,
                productionDate = formatDateTime(productionDateTime),
                deadlineDate = formatDateTime(shelfLifeDateTime)
            )
        ).message
    }

    override suspend fun patchQualityPosition(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        availableQuantity: Double,
        defectPercent: Double,
        defectCharacteristic: String,
        defectCount: Double,
        supplierName: String,
        productionDateTime: LocalDateTime,
        shelfLifeDateTime: LocalDateTime,
        commentary: String
    ) = withContext(Dispatchers.IO) {
        // Several arguments are sent under different field names: defectCount as count,
        // supplierName as manufacturer, productionDateTime as productDate and commentary as
        // comment. Keep this mapping in step with the request model.
        reclamationsApi.patchQualityPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            reclamationQualityUpdatePositionRequest = ReclamationQualityUpdatePositionRequest(
                availableQuantity = availableQuantity,
                defectPercent = defectPercent,
                defectCharacteristic = defectCharacteristic,
                count = defectCount,
                manufacturer = supplierName,
                productDate = formatDateTime(productionDateTime),
                deadlineDate = formatDateTime(shelfLifeDateTime),
                comment = commentary
            )
        )
    }

    /**
     * The single date formatter for position requests. Changing the pattern changes every quantity
     * and quality position call at once.
     */
    private fun formatDateTime(dateTime: LocalDateTime) = dateTime.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)

    override suspend fun putReclamationPalletExciseAlcoholStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        stamp: ReclamationPalletBoxExciseStamp
    ) = withContext(Dispatchers.IO) {
        // Uses the same stamp mapper as the box-level put below, but sends it to the
        // position-level stamp endpoint, with no box id.
        reclamationsApi.putReclamationPalletExciseStamp(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            stampRequest = reclamationPalletBoxExciseStampMapper.mapForRepository(stamp)
        )
    }

    override suspend fun deleteAllTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String
    ) = withContext(Dispatchers.IO) {
        // Removes all tobacco stamps of one position in a single call. Compare deleteTobaccoStamp,
        // which removes one code.
        reclamationsApi.deleteAllTobaccoStamp(reclamationId, palletId, positionId)
    }

    override suspend fun deleteTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String
    ) = withContext(Dispatchers.IO) {
        // The tobacco code string identifies which single stamp to remove from the position.
        reclamationsApi.deleteTobaccoStamp(reclamationId, palletId, positionId, tobaccoCis)
    }

    override suspend fun searchReclamationGoods(
        reclamationId: Long,
        palletId: Long,
        itemIds: List<String>,
        name: String,
        groups: List<String>,
        unit: UomCode,
        limit: Int
    ): List<ReclamationGoodsItem> = withContext(Dispatchers.IO) {
        // The unit is sent as its unitCode string. Only the response's data field is passed to the
        // mapper, which converts the whole collection in one call.
        return@withContext goodsItemResponseMapper.map(
            reclamationsApi.searchReclamationGoods(
                reclamationId = reclamationId,
                palletId = palletId,
                name = name,
                itemIds = itemIds,
                groups = groups,
                unit = unit.unitCode,
                limit = limit
            ).data
        )
    }

    override suspend fun checkDataMatrix(
        reclamationId: Long,
        goodsItem: ReclamationGoodsItem,
        ean: String,
        dataMatrix: String,
        isConfirmed: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        // The ean argument is sent as nom. The goods item's gtin, position, article and
        // description are copied into the nested item request. Any response body is discarded
        // because the method returns Unit.
        reclamationsApi.checkDataMatrix(
            reclamationId = reclamationId,
            recliItemRequest = ReclamationCheckDataMatrixRequest(
                isReclItemConfirmed = isConfirmed,
                nom = ean,
                dataMatrix = dataMatrix,
                reclItem = ReclamationCheckDataMatrixReclItemRequest(
                    gtin = goodsItem.gtin,
                    position = goodsItem.position,
                    articleNumber = goodsItem.article,
                    description = goodsItem.description
                )
            )
        )
    }

    override suspend fun getReclamationInfo(
        reclamationId: Long
    ): ReclamationInfo {
        // Unlike most methods here, this one does not switch to Dispatchers.IO and runs on the
        // caller's coroutine context.
        return reclamationsApi
            .getReclamationInfo(reclamationId = reclamationId)
            .let(reclamationInfoMapper::map)
    }

    override suspend fun updateReclamationInfo(
        reclamationId: Long,
        reclamationInfo: ReclamationInfo
    ): ReclamationInfoUpdateResult =
        reclamationsApi
            .updateReclamationInfo(
                reclamationId = reclamationId,
                reclamationInfo = reclamationInfo.mapToUpdateRequest()
            ).let { ReclamationInfoUpdateResult(message = it.message) }

    override suspend fun getPalletControlNumbers(): List<PalletControlNumber> =
        reclamationsApi
            .getPalletControlNumbers()
            .map(palletControlNumberMapper::map)

    /**
     * Builds the update request from domain info, renaming most fields to the API's names. For
     * example, palletExcess becomes palletsMismatch and sealViolationFromOtherStore becomes
     * antiCheatTransfer. The pallet control number is sent by id only.
     */
    private fun ReclamationInfo.mapToUpdateRequest() = ReclamationInfoUpdateRequest(
        creatorName = creatorName,
        receivingDateTime = receivingDate?.let { receivingDate ->
            receivingTime?.let { receivingTime ->
                LocalDateTime(receivingDate, receivingTime)
                    .format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
            }
        },
        vehicleNumber = vehicleNumber,
        vehicleType = vehicleType,
        vehicleState = vehicleStatus,
        palletsPlan = palletsPlanQuantity,
        palletsFact = palletsFactQuantity,
        collapsedPallets = palletsCollapse,
        sealBrokenByCarrier = sealsBreakage,
        packBroken = packBreakage,
        brokenDescription = defectDescription,
        commissryDesc = commissionDecision,
        director = directorName,
        consignee = acceptorName,
        security = securityName,
        driver = driverName,
        touchless = contactless,
        palletsMismatch = palletExcess,
        driverInvolved = driverInvolved,
        palletControlNumberId = palletControlNumber?.id,
        antiCheatTransfer = sealViolationFromOtherStore
    )

    override suspend fun getReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): ReclamationPalletBox = withContext(Dispatchers.IO) {
        // Fetches one box inside a position, identified by the full chain of reclamation, pallet,
        // position and box ids.
        return@withContext reclamationPalletBoxMapper.map(
            reclamationsApi.getReclamationPalletBox(reclamationId, palletId, positionId, boxId)
        )
    }

    override suspend fun getReclamationPalletBoxExciseStampSets(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
    ): List<ReclamationPalletBoxExciseStampSet> = withContext(Dispatchers.IO) {
        // Each returned stamp set is mapped individually, and the server's order is kept.
        return@withContext reclamationsApi.getReclamationPalletBoxExciseStamps(
            reclamationId,
            palletId,
            positionId,
            boxId
        ).map(reclamationPalletBoxStampSetMapper::map)
    }

    override suspend fun putReclamationPalletBoxExciseStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        exciseStamp: ReclamationPalletBoxExciseStamp
    ): List<ReclamationPalletBoxExciseStampSet> = withContext(Dispatchers.IO) {
        // The put response already holds the box's updated stamp sets, so callers get the new
        // state without a separate fetch.
        return@withContext reclamationsApi.putReclamationPalletBoxExciseStamp(
            reclamationId,
            palletId,
            positionId,
            boxId,
            reclamationPalletBoxExciseStampMapper.mapForRepository(exciseStamp)
        ).map(reclamationPalletBoxStampSetMapper::map)
    }

    override suspend fun finishReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): ReclamationPalletBox = withContext(Dispatchers.IO) {
        // Finishing a box is a PATCH with finish = true. The updated box is mapped and returned.
        return@withContext reclamationsApi.patchReclamationPalletBox(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            boxId = boxId,
            body = ReclamationPalletBoxUpdatingPartRequest(finish = true)
        ).let(reclamationPalletBoxMapper::map)
    }

    override suspend fun startReclamationPalletBoxShortage(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long
    ): ReclamationPalletBox = withContext(Dispatchers.IO) {
        // Uses the same PATCH endpoint as finishing, but with finish = false. The only difference
        // between the two methods is this flag.
        return@withContext reclamationsApi.patchReclamationPalletBox(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            boxId = boxId,
            body = ReclamationPalletBoxUpdatingPartRequest(finish = false)
        ).let(reclamationPalletBoxMapper::map)
    }
}
