/*
 * Turns raw repository responses into domain models for a product's header and its movement
 * history. loadProduct and loadMovements are separate calls with no shared state, so callers
 * decide whether and in what order to run them.
 */
package ru.x5.mrm.product.movements.domain

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.product.movements.data.MovementsRepository

class MovementsInteractor(
    private val repository: MovementsRepository,
) {

    suspend fun loadProduct(plu: String): MovementsProduct? {
        // Returns null when no response entry has an article equal to plu, even if the list is
        // non-empty.
        val priceCheckResponse = repository.loadProduct(plu).firstOrNull { it.article == plu }
            ?: return null
        val fullName = priceCheckResponse.fullName
        val article = priceCheckResponse.article
        val stock = priceCheckResponse.stock
        // An unrecognised or missing unit code becomes ST, so the returned unit is never null.
        val unit = ProductUnit.of(priceCheckResponse.unitOfMeasureCode) ?: ProductUnit.ST
        return MovementsProduct(article, fullName, stock, unit)
    }

    suspend fun loadMovements(plu: String, limit: Int): List<MovementsItem> {
        return repository.loadMovements(plu, limit)
            .map { movement ->
                MovementsItem(
                    dateTime = movement.dateTime.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                    type = movement.type,
                    comment = movement.comment,
                    quantity = movement.quantity,
                    resultStock = movement.resultStock,
                    unit = ProductUnit.of(movement.unitOfMeasureCode) ?: ProductUnit.ST,
                    sellingPrice = movement.sellingPrice
                )
            }
            .sortedByDescending { it.dateTime }
    }
}
