/*
 * Wraps the acceptance repository for marked-alcohol arrivals, turning arrival ids and PLUs into
 * repository calls and mapping the raw results into domain models. Position lookups become
 * MarkedAlcoholPosition objects. Quantity and production-date saves become lists of
 * MarkedAlcoholPositionAction. The only state is the injected repository, so the methods can be
 * called in any order.
 */
package ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.data.markedAlcoholAcceptance.MarkedAlcoholAcceptanceRepository
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.incomings.IncomingPositionsWithoutCisQuantityRequest

class MarkedAlcoholAcceptanceInteractor(
    private val repository: MarkedAlcoholAcceptanceRepository,
) {
    suspend fun addCisToPosition(
        arrivalId: Long,
        ean: String?,
        productionDate: LocalDateTime?,
        cis: String,
    ) = repository.addCis(
        incomingId = arrivalId,
        ean = ean,
        productionDate = productionDate,
        cis = cis,
    )

    /**
     * Yields the single-unit article when the item has one, otherwise its general article, and
     * null when no item matches the barcode.
     */
    suspend fun getProductPlu(
        barcode: String,
    ) = repository.getItem(barcode)?.run { articleOfSingle ?: article }

    suspend fun getArrivalPosition(
        arrivalId: Long,
        positionId: String,
    ) = repository.getIncomingPosition(
        incomingId = arrivalId,
        positionId = positionId,
    ).run {
        when (this) {
            // No position found for this arrival and id gives null instead of a model.
            null -> null
            else -> MarkedAlcoholPosition(
                positionId = id,
                plu = plu,
                name = itemName,
                unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
                orderQuantity = targetQuantity,
                tnQuantity = packingListQuantity,
                tnWithDataMatrix = null,
                tnWithoutDataMatrix = null,
                acceptedQuantity = correctedQuantity,
                acceptedWithDataMatrix = null,
                acceptedWithoutDataMatrix = null,
                availabilityToTakeOverQuantity = false,
                currentQuantity = null,
            )
        }
    }

    suspend fun saveActualQuantity(
        arrivalId: Long,
        plu: String,
        quantity: Long,
        productionDate: LocalDateTime?,
    ): List<MarkedAlcoholPositionAction> = repository.saveActualQuantity(
        incomingId = arrivalId,
        article = plu,
        quantity = quantity,
        productionDate = productionDate,
    ).run { affordances?.mapNotNull(::mapMarkedAlcoholPositionAction) ?: listOf() }

    suspend fun saveProductionDate(
        arrivalId: Long,
        plu: String,
        productionDate: LocalDateTime,
    ): List<MarkedAlcoholPositionAction> = repository.saveProductionDate(
        incomingId = arrivalId,
        plu = plu,
        productionDate = productionDate,
    ).run {
        affordances?.mapNotNull(::mapMarkedAlcoholPositionAction) ?: listOf()
    }

    suspend fun getMarkedAlcoholPositionInfo(
        arrivalId: Long,
        plu: String,
    ) = repository.getNoTaxAlcoholDatamatrixQuantity(arrivalId, plu)
        .run(MarkedAlcoholPositionInfoMapper::invoke)

    suspend fun updateWithoutCisQuantity(
        arrivalId: Long,
        plu: String,
    ) = repository.updateWithoutCisQuantity(arrivalId, plu)

    suspend fun deleteWithoutCisQuantity(
        arrivalId: Long,
        plu: String,
    ) = repository.deleteWithoutCisQuantity(arrivalId, plu)

    suspend fun changeWithoutCisQuantity(
        arrivalId: Long,
        plu: String,
        correction: Long?,
        sum: Long?,
    ) {
        // Correction and sum go to the request unchanged, nulls included, and the repository
        // result is discarded, so this returns Unit.
        repository.changeWithoutCisQuantity(arrivalId, IncomingPositionsWithoutCisQuantityRequest(plu, correction, sum))
    }
}
