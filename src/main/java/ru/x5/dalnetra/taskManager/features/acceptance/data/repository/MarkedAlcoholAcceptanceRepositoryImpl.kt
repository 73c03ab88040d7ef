/*
 * Sends marked-alcohol acceptance operations to the acceptance API and looks up product cards
 * through the full-inventory API. Each method switches to the IO dispatcher and makes a single
 * remote call, so callers may invoke them from the main thread. Request models are built from
 * plain arguments, and responses are turned into domain models. Production dates travel as
 * formatted date strings. The class keeps no state of its own beyond the two API clients.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.inventory.full.data.api.GkFullInventoryApi
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingCisesRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsActualQuantityRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsProductionDateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsWithoutCisQuantityRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.MarkedAlcoholPositionInfoMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.ProductUnitMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.GetItemResponseToProductMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.IncomingPositionsWithoutCisQuantity
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPosition
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionInfo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.mapMarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

/**
 * Both API clients come from the caller, and every method sends its call through one of them.
 */
internal class MarkedAlcoholAcceptanceRepositoryImpl(
    private val api: AcceptanceApi,
    private val gkFullInventoryApi: GkFullInventoryApi,
) : MarkedAlcoholAcceptanceRepository {

    /**
     * Sends one scanned code for the given EAN within the incoming delivery. When a production
     * date is given, it is sent as a date-only string; otherwise the field is left null.
     */
    override suspend fun addCis(incomingId: Long, ean: String, productionDate: LocalDateTime?, cis: String): Unit = withContext(Dispatchers.IO) {
        api.incomingCises(
            incomingId = incomingId,
            requestBody = IncomingCisesRequest(
                ean = ean,
                productionDate = productionDate?.date?.let {
                    // Only the date part is formatted, so the time of day is dropped: 10:30 and
                    // 23:59 on the same day give the same string.
                    LocalDateTimeFormat.dd_MM_yyyy.format(it)
                },
                dataMatrix = cis,
            ),
        )
    }

    /**
     * Loads every position of the incoming delivery and searches them here rather than asking the
     * server for one position.
     */
    override suspend fun getIncomingPosition(incomingId: Long, positionId: String): MarkedAlcoholPosition? = withContext(Dispatchers.IO) {
        // If several positions share the id, the first is kept. If none match, the method returns
        // null.
        val position = api.getIncomingPositions(incomingId).find { it.id == positionId }
        position?.let {
            // The arguments are positional, so their order must follow the MarkedAlcoholPosition
            // constructor. Values the list response does not provide are set to null or false.
            MarkedAlcoholPosition(
                it.id,
                it.plu,
                it.itemName,
                ProductUnitMapper(it.unitOfMeasureCode),
                it.targetQuantity,
                it.packingListQuantity,
                null,
                null,
                it.correctedQuantity,
                null,
                null,
                false,
                null,
            )
        }
    }

    /**
     * Any exception from the network call or from mapping is caught and reported as null. Callers
     * therefore cannot tell an unknown barcode from a failed request.
     */
    override suspend fun getItem(barcode: String): Product? = withContext(Dispatchers.IO) {
        runCatching {
            gkFullInventoryApi.getItem(barcode)
        }.mapCatching {
            GetItemResponseToProductMapper.invoke(response = it)
        }.getOrNull()
    }

    override suspend fun getNoTaxAlcoholDatamatrixQuantity(
        incomingId: Long,
        article: String,
    ): MarkedAlcoholPositionInfo = withContext(Dispatchers.IO) {
        // The raw response goes straight to the mapper, and any API error reaches the caller.
        MarkedAlcoholPositionInfoMapper(api.incomingPositionsNoTaxAlcoholDataMatrixQuantity(incomingId, article))
    }

    /**
     * Returns the actions the server offers after saving. A missing affordances list yields an
     * empty list.
     */
    override suspend fun saveActualQuantity(incomingId: Long, article: String, quantity: Long, productionDate: LocalDateTime?): List<MarkedAlcoholPositionAction> = withContext(Dispatchers.IO) {
        api.incomingPositionsActualQuantity(
            incomingId = incomingId,
            requestBody = IncomingPositionsActualQuantityRequest(
                article = article,
                actualQuantity = quantity,
                productionDate = productionDate?.date?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.format(it)
                },
            )
        ).affordances
            ?.mapNotNull(::mapMarkedAlcoholPositionAction)
            ?: emptyList()
    }

    override suspend fun saveProductionDate(
        incomingId: Long,
        plu: String,
        productionDate: LocalDateTime,
    ): List<MarkedAlcoholPositionAction> = withContext(Dispatchers.IO) {
        // Unlike the other date-taking methods, this one requires the date, so the field is always
        // filled.
        val productionDateF = LocalDateTimeFormat.dd_MM_yyyy.format(productionDate.date)
        // The plu parameter is sent in the request's article field.
        api.incomingPositionsProductionDate(
            incomingId = incomingId,
            requestBody = IncomingPositionsProductionDateRequest(
                article = plu,
                productionDate = productionDateF,
            )
        ).affordances?.mapNotNull {
            mapMarkedAlcoholPositionAction(it)
        }
            ?: emptyList()
    }

    override suspend fun updateWithoutCisQuantity(incomingId: Long, article: String): Long? = withContext(Dispatchers.IO) {
        // The third argument is a fixed string passed as it is. The result is the server's
        // withoutCisQuantity, which may be null.
        api.patchIncomingPositionsWithoutCisQuantity(incomingId, article, "MGK").withoutCisQuantity
    }

    override suspend fun deleteWithoutCisQuantity(incomingId: Long, article: String): Unit = withContext(Dispatchers.IO) {
        // Removes the without-code quantity for the article. Nothing is returned to the caller.
        api.deleteIncomingPositionsWithoutCisQuantity(incomingId, article)
    }

    override suspend fun changeWithoutCisQuantity(
        incomingId: Long,
        request: IncomingPositionsWithoutCisQuantity,
    ): Unit = withContext(Dispatchers.IO) {
        // Copies article, replacement and amount from the domain request into the API request,
        // field by field.
        api.putIncomingPositionsWithoutCisQuantity(
            incomingId = incomingId,
            requestBody = IncomingPositionsWithoutCisQuantityRequest(
                article = request.article,
                replacement = request.replacement,
                amount = request.amount,
            )
        )
    }
}
