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
        ean: String,
        productionDate: LocalDateTime,
        cis: String,
    ) = repository.addCis(
        arrivalId = arrivalId,
        ean = ean,
        productionDate = productionDate,
        cis = cis,
    )

    /**
     * Prefers articleOfSingle and falls back to article. It returns null when no item matches the
     * barcode.
     */
    suspend fun getProductPlu(
        barcode: String,
    ) = repository.getItem(barcode)?.run { articleOfSingle ?: article }

    suspend fun getArrivalPosition(
        arrivalId: Long,
        positionId: String,
    ) = repository.getIncomingPosition(
        arrivalId = arrivalId,
        positionId = positionId,
    ).run {
        when (this) {
            // A position the repository does not find yields null rather than an exception.
            null -> null
            else -> MarkedAlcoholPosition(
                id = id,
                itemCode = plu,
                name = itemName,
                unitOfMeasure = ProductUnit.valueOf(unitOfMeasureCode),
                orderQuantity = targetQuantity,
                documentQuantity = packingListQuantity,
                factQuantity = null,
                cisQuantity = null,
                acceptedQuantity = correctedQuantity,
                productionDate = null,
                productionPlace = null,
                collisionQuantityDiff = false,
                productionDateDiff = null,
            )
        }
    }

    /**
     * The returned actions come from the response affordances. A null list gives an empty result,
     * and entries the mapper turns into null are dropped.
     */
    suspend fun saveActualQuantity(
        arrivalId: Long,
        plu: String,
        quantity: Long,
        productionDate: LocalDateTime?,
    ): List<MarkedAlcoholPositionAction> = repository.saveActualQuantity(
        arrivalId = arrivalId,
        plu = plu,
        quantity = quantity,
        productionDate = productionDate,
    ).run { affordances?.mapNotNull(::mapMarkedAlcoholPositionAction) ?: listOf() }

    suspend fun saveProductionDate(
        arrivalId: Long,
        plu: String,
        productionDate: LocalDateTime,
    ): List<MarkedAlcoholPositionAction> = repository.saveProductionDate(
        arrivalId = arrivalId,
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
        // Null correction or sum values are passed on unchanged in the request.
        repository.changeWithoutCisQuantity(arrivalId, IncomingPositionsWithoutCisQuantityRequest(plu, correction, sum))
    }
}
