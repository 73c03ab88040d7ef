/*
 * Converts GkApi movement responses into domain Movement objects one for one, keeping the list
 * order; an empty response gives an empty list.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.mapper

import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.model.Movement
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse

object ItemMovementsResponseMapper : (List<ItemMovementsResponse>) -> List<Movement> {

    override fun invoke(response: List<ItemMovementsResponse>): List<Movement> {
        return response.map {
            // The text dateTime is parsed with the DD_MM_YYYY_HH_MM_SS pattern, and the unit code
            // becomes a ProductUnit through ProductUnit.of; promotion is always set to null here.
            Movement(
                dateTime = it.dateTime.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                type = it.type,
                comment = it.comment,
                quantity = it.quantity,
                resultStock = it.resultStock,
                unit = ProductUnit.of(it.unitOfMeasureCode),
                sellingPrice = it.sellingPrice,
                promotion = null,
            )
        }
    }
}
