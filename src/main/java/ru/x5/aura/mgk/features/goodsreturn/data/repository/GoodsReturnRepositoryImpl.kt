/*
 * Goods-return claims are read and changed on the server through GoodsReturnApi, always on the IO
 * dispatcher, and the responses are turned into domain models by the injected mappers. Next to the
 * server calls, a per-claim local positions cache holds positions picked from search that the
 * server does not have yet. Local and server positions are matched only by article. Loading a
 * claim with positions merges the two lists and drops from the cache any article the server now
 * reports. findPosition checks the cache first, then the server, then falls back to the search
 * result.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.data.api.GoodsReturnApi
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnClaimRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimPrintRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.UpdateGoodsReturnClaimRequest
import ru.x5.aura.mgk.features.goodsreturn.data.cache.GoodsReturnLocalPositionsCache
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.AddPositionRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.CisRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.GoodsReturnClaimResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.PositionFromSearchPositionMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.RecipientResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.SearchPositionResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.SupplierReceiptResponseMapper
import ru.x5.aura.mgk.features.goodsreturn.data.mapper.UpdatePositionRequestMapper
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CisInfo
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CreateGoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.ExistenceState
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Several dependencies are internal rather than private, so code in the same module can reach the
 * API, the cache and some mappers directly.
 */
internal class GoodsReturnRepositoryImpl(
    internal val goodsReturnApi: GoodsReturnApi,
    private val claimMapper: GoodsReturnClaimResponseMapper,
    private val recipientMapper: RecipientResponseMapper,
    private val receiptMapper: SupplierReceiptResponseMapper,
    private val addPositionRequestMapper: AddPositionRequestMapper,
    internal val updatePositionRequestMapper: UpdatePositionRequestMapper,
    internal val searchPositionResponseMapper: SearchPositionResponseMapper,
    internal val positionFromSearchPositionMapper: PositionFromSearchPositionMapper,
    private val cisRequestMapper: CisRequestMapper,
    internal val localPositionsCache: GoodsReturnLocalPositionsCache
) : GoodsReturnRepository {

    /**
     * A missing upper date bound falls back to the lower one, and bounds are widened to whole
     * days. For example, a creation "from" of day D with no "to" sends D 00:00:00 to D 23:59:59,
     * filtering that single day. A "to" with no "from" sends only the upper bound.
     */
    override suspend fun getGoodsReturnList(
        isArchive: Boolean,
        filter: GoodsReturnFilter
    ) = withContext(Dispatchers.IO) {
        val response = goodsReturnApi.getGoodsReturnList(
            isArchive = isArchive,
            shipmentTypeCode = filter.kindOfShipment?.code,
            recipientId = filter.recipient?.id,
            docNumber = filter.documentNumber,
            creationFromDateTime = filter.creationDateFrom?.atStartOfDay(),
            creationToDateTime = (filter.creationDateTo ?: filter.creationDateFrom)?.atEndOfDay(),
            dueFromDateTime = filter.dueDateFrom?.atStartOfDay(),
            dueToDateTime = (filter.dueDateTo ?: filter.dueDateFrom)?.atEndOfDay(),
            itemIds = filter.plu,
            itemNameContains = filter.goodsName,
            merchandiseGroupIds = filter.merchandiseGroupIds
        )

        // The server returns a list of claims, and each one is mapped on its own, in server order.
        return@withContext response.map { claimMapper.map(it) }
    }

    /**
     * The server copy is fetched first, and then the cache for this claim is pruned against it, so
     * reading a claim also changes the cache.
     */
    override suspend fun getGoodsReturnWithPositions(claimId: Long) = withContext(Dispatchers.IO) {

        val response = goodsReturnApi.getGoodsReturnClaimWithPositions(claimId)
        val claim = claimMapper.map(response)

        val apiPositions = claim.positions

        // Any local position whose article now appears among the server positions is dropped. For
        // example, a cache of A and B with server positions B and C leaves only A as local.
        val localPositions = localPositionsCache.get(claimId)
            .filter { localPosition -> apiPositions.none { it.article == localPosition.article } }

        // The pruned list is written back. A later findPosition for B then finds it on the server
        // and reports it as Existing instead of New.
        localPositionsCache.update(claimId) { localPositions }

        // Server positions come first and the remaining local ones are appended after them.
        return@withContext claim.copy(positions = apiPositions + localPositions)
    }

    override suspend fun deleteGoodsReturnClaim(claimId: Long) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.deleteGoodsReturnClaim(claimId)
        }
    }

    override suspend fun deleteGoodsReturnPosition(claimId: Long, positionId: Long) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.deleteGoodsReturnPosition(claimId = claimId, positionId = positionId)
        }
    }

    /**
     * deleteBlockConfirmed is forwarded unchanged, null included.
     */
    override suspend fun deleteGoodsReturnPositionCis(
        claimId: Long,
        positionId: Long,
        cis: String,
        deleteBlockConfirmed: Boolean?
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.deleteGoodsReturnPositionCis(claimId = claimId, positionId = positionId, cis = cis, deleteBlockConfirmed = deleteBlockConfirmed)
        }
    }

    override suspend fun deleteGoodsReturnPositionQuantity(claimId: Long, positionId: Long, deleteQuantity: Int) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.deleteGoodsReturnPositionQuantity(claimId = claimId, positionId = positionId, deleteQuantity = deleteQuantity)
        }
    }

    override suspend fun getGoodsReturn(claimId: Long) = withContext(Dispatchers.IO) {
        val response = goodsReturnApi.getGoodsReturnClaim(claimId)
        return@withContext claimMapper.map(response)
    }

    /**
     * The claim returned by the apply call is mapped and returned as is.
     */
    override suspend fun applyGoodsReturnClaim(claimId: Long) = withContext(Dispatchers.IO) {

        val response = goodsReturnApi.applyGoodsReturnClaim(claimId)

        val result = claimMapper.map(response)

        return@withContext result
    }

    /**
     * Splitting yields a list of claims, and each is mapped separately.
     */
    override suspend fun splitGoodsReturnClaim(claimId: Long) = withContext(Dispatchers.IO) {

        val response = goodsReturnApi.splitGoodsReturnClaim(claimId)

        return@withContext response.map { claimMapper.map(it) }
    }

    override suspend fun createGoodsReturnClaim(claim: CreateGoodsReturnClaim) =
        withContext(Dispatchers.IO) {

            // dueDate is sent as a string formatted with the day-month-year pattern, and the
            // shipment type is sent by its code.
            val request = CreateGoodsReturnClaimRequest(
                name = claim.name,
                dueDate = LocalDateTimeFormat.dd_MM_yyyy.format(claim.dueDate),
                recipientId = claim.recipientId,
                incomingId = claim.incomingId,
                shipmentTypeCode = claim.shipmentTypeCode.code,
                declinedShipmentRequestId = claim.declinedShipmentRequestId
            )

            val response = goodsReturnApi.createGoodsReturnClaim(request)

            return@withContext claimMapper.map(response)
        }

    /**
     * A null type sends a null code, and the search text is passed through unchanged.
     */
    override suspend fun getRecipients(nameOrIdContains: String?, type: Recipient.Type?) =
        withContext(Dispatchers.IO) {

            val response = goodsReturnApi.getRecipients(nameOrIdContains, type?.code)

            return@withContext response.map { recipientMapper.map(it) }
        }

    override suspend fun getSupplierReceipts(supplierId: String) =
        withContext(Dispatchers.IO) {

            val response = goodsReturnApi.getSupplierReceipts(supplierId = supplierId)

            return@withContext response.map { receiptMapper.map(it) }
        }

    /**
     * The start of the day is midnight with zero seconds. It is used for the "from" bounds of the
     * list filter.
     */
    private fun LocalDate.atStartOfDay(): LocalDateTime = LocalDateTime(this, LocalTime(0, 0, 0))
    /**
     * The end of the day is 23:59:59 with no fractional part. It is used for the "to" bounds.
     */
    private fun LocalDate.atEndOfDay(): LocalDateTime = LocalDateTime(this, LocalTime(23, 59, 59))

    /**
     * Either field may be null and is then sent as null. dueDate is formatted only when it is
     * present.
     */
    override suspend fun updateGoodsReturnClaim(
        claimId: Long,
        name: String?,
        dueDate: LocalDate?
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.updateGoodsReturnClaim(
                claimId = claimId,
                request = UpdateGoodsReturnClaimRequest(
                    name = name,
                    dueDate = dueDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
                )
            )
        }
    }

    /**
     * copyCount is passed to the request field copiesCount.
     */
    override suspend fun printGoodsReturnClaim(
        claimId: Long,
        copyCount: Int,
        printerName: String
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.printGoodsReturnClaim(
                claimId,
                GoodsReturnClaimPrintRequest(
                    printerName = printerName,
                    copiesCount = copyCount
                )
            )
        }
    }

    /**
     * Only the server is called here. A matching cached local position stays until the next
     * getGoodsReturnWithPositions prunes it.
     */
    override suspend fun addPosition(
        claimId: Long,
        position: GoodsReturnPosition
    ) {
        withContext(Dispatchers.IO) {
            goodsReturnApi.addGoodsReturnPosition(
                claimId,
                addPositionRequestMapper.mapForRepository(position)
            )
        }
    }

    override suspend fun updatePosition(
        claimId: Long,
        position: GoodsReturnPosition
    ) {
        withContext(Dispatchers.IO) {
            // The request body is built before the id check, but nothing is sent until the check
            // passes.
            val updatePositionRequest = updatePositionRequestMapper.mapForRepository(position)
            goodsReturnApi.updateGoodsReturnPosition(
                claimId = claimId,
                positionId = requireNotNull(position.id) { "Update goods return position ${position.article} has no id" },
                request = updatePositionRequest
            )
        }
    }

    /**
     * The unit of measure is sent by its enum name, and limit is passed through unchanged.
     */
    override suspend fun searchPositions(
        claimId: Long,
        articles: List<String>?,
        name: String?,
        merchandiseGroups: List<String>?,
        uomCode: UomCode?,
        limit: Int
    ) = withContext(Dispatchers.IO) {
        val response = goodsReturnApi.searchPositions(
            claimId = claimId,
            request = SearchPositionRequest(
                limit = limit,
                itemIds = articles,
                itemNameContains = name,
                merchandiseGroupIds = merchandiseGroups,
                unitOfMeasureCode = uomCode?.name,
            )
        )
        response.map {
            searchPositionResponseMapper.map(it)
        }
    }

    override suspend fun findPosition(
        claimId: Long,
        searchPosition: GoodsReturnSearchPosition
    ) = withContext(Dispatchers.IO) {
        // The quantity is null when the search position carries no barcode info. It is attached to
        // whichever state is returned.
        val quantityFromScan = searchPosition.infoFromBarcode?.normalizedNetWeight
        // Order matters: the local cache wins and is still reported as New. Only then are the
        // positions stored in the claim checked, giving Existing. Otherwise the search result
        // becomes a New position.
        localPositionsCache.get(claimId).find { it.article == searchPosition.article }?.let {
            return@withContext ExistenceState.New(it, quantityFromScan)
        }
        // A full claim request is made on every call. Unlike getGoodsReturnWithPositions, this
        // path leaves the cache as it is.
        fetchRemotePositions(claimId).find { it.article == searchPosition.article }?.let {
            return@withContext ExistenceState.Existing(it, quantityFromScan)
        }
        // When neither the cache nor the server has the article, the search result is mapped into
        // a fresh position.
        ExistenceState.New(positionFromSearchPositionMapper.map(searchPosition), quantityFromScan)
    }

    /**
     * Only the cache is checked and no server call is made, so this function needs no suspend.
     */
    override fun isLocalPosition(
        claimId: Long,
        position: GoodsReturnPosition
    ) = localPositionsCache.get(claimId).any { localPosition ->
        localPosition.article == position.article
    }


    override fun addLocalPositions(
        claimId: Long,
        positions: List<GoodsReturnSearchPosition>
    ) {
        // New entries are compared only with articles already cached for this claim. Cached
        // entries keep their order, and new ones are appended in input order. For example, a cache
        // of A with input A and C becomes A, C.
        localPositionsCache.update(claimId) { list ->
            val currentArticles = list.mapTo(mutableSetOf()) { it.article }
            val distinctPositions = positions.filter { !currentArticles.contains(it.article) }
            list + distinctPositions.map {
                positionFromSearchPositionMapper.map(it)
            }
        }
    }

    /**
     * clear takes no claim id, so it is not limited to a single claim.
     */
    override fun deleteLocalPositions() {
        localPositionsCache.clear()
    }

    /**
     * The entry is removed by claim id and article; the position id is not used.
     */
    override fun deleteLocalPosition(claimId: Long, position: GoodsReturnPosition) {
        localPositionsCache.remove(claimId, position.article)
    }

    override suspend fun markCisPosition(
        documentId: Long,
        positionId: Long,
        cisInfo: CisInfo
    ) {
        withContext(Dispatchers.IO) {
            // The CIS info is mapped to the request body before the call, inside the IO context.
            val request = cisRequestMapper.mapForRepository(cisInfo)
            goodsReturnApi.markCisPosition(documentId, positionId, request)
        }
    }

    override suspend fun getAvailableDefects(
        documentId: Long,
        positionId: Long
    ) = withContext(Dispatchers.IO) {
        // A null defect code or description becomes an empty string, so each Defect always has
        // non-null fields.
        goodsReturnApi.getAvailableDefects(
            claimId = documentId,
            positionId = positionId
        ).map { GoodsReturnPosition.Defect(it.code.orEmpty(), it.description.orEmpty()) }
    }

    /**
     * The whole claim is fetched and mapped, but only its positions are returned. Nothing is read
     * from or written to the cache.
     */
    internal suspend fun fetchRemotePositions(claimId: Long) : List<GoodsReturnPosition> {
        return claimMapper.map(goodsReturnApi.getGoodsReturnClaimWithPositions(claimId)).positions
    }
}
