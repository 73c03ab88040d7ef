/*
 * Declares marked alcohol acceptance operations, all scoped by incomingId except getItem.
 * Positions are addressed by article, positionId, ean or plu, depending on the call. Saving the
 * actual quantity or the production date returns a list of MarkedAlcoholPositionAction. The
 * quantity without CIS can be changed with a request object, deleted per article or updated per
 * article.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.IncomingPositionsWithoutCisQuantity
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPosition
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionInfo

@Deprecated("")
interface MarkedAlcoholAcceptanceRepository {

    suspend fun getNoTaxAlcoholDatamatrixQuantity(
        incomingId: Long,
        article: String
    ): MarkedAlcoholPositionInfo

    /**
     * Looks up by positionId rather than article and may return null.
     */
    suspend fun getIncomingPosition(
        incomingId: Long,
        positionId: String
    ): MarkedAlcoholPosition?

    suspend fun saveActualQuantity(
        incomingId: Long,
        article: String,
        quantity: Long,
        productionDate: LocalDateTime?
    ): List<MarkedAlcoholPositionAction>

    /**
     * Identifies the product by ean, takes a nullable production date and returns nothing, unlike
     * the two save calls, which return actions.
     */
    suspend fun addCis(
        incomingId: Long,
        ean: String,
        productionDate: LocalDateTime?,
        cis: String
    )

    suspend fun changeWithoutCisQuantity(
        incomingId: Long,
        request: IncomingPositionsWithoutCisQuantity
    )

    suspend fun deleteWithoutCisQuantity(incomingId: Long, article: String)

    /**
     * Returns a nullable Long, so callers must handle a null result.
     */
    suspend fun updateWithoutCisQuantity(
        incomingId: Long,
        article: String
    ): Long?

    suspend fun saveProductionDate(
        incomingId: Long,
        plu: String,
        productionDate: LocalDateTime
    ): List<MarkedAlcoholPositionAction>

    /**
     * Takes no incomingId and resolves a barcode to a nullable Product.
     */
    suspend fun getItem(barcode: String): Product?
}
