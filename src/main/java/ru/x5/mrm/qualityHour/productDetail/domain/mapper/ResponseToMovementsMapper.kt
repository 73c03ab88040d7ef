/*
 * Turns each movement response into a ProductMovement. It parses the date-time text with the
 * day-month-year hour-minute-second pattern and resolves the unit code, and it always leaves
 * promotion null.
 */
package ru.x5.mrm.qualityHour.productDetail.domain.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse
import ru.x5.mrm.qualityHour.productDetail.domain.model.ProductMovement

internal object ResponseToMovementsMapper : (List<ItemMovementsResponse>) -> List<ProductMovement> {
    override fun invoke(responses: List<ItemMovementsResponse>): List<ProductMovement> {
        // Keeps the input order and size; an empty list gives an empty list.
        return responses.map {
            ProductMovement(
                dateTime = it.dateTime.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                type = it.type,
                comment = it.comment,
                quantity = it.quantity,
                resultStock = it.resultStock,
                unit = ProductUnit.of(it.unitOfMeasureCode),
                sellingPrice = it.sellingPrice,
                promotion = null
            )
        }
    }
}
