/*
 * Converts a domain MovementProduct into a UiMovementProductItem for display. The plu, url, name,
 * stock and unit fields are copied unchanged, and each movement entry becomes a UiMovementItem,
 * with the newest entries first.
 */
package model.mapper

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import model.UiMovementItem
import model.UiMovementProductItem
import ru.x5.una.kmp.features.products.movements.domain.model.MovementProduct
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format

/**
 * As a function-typed object it can be passed directly, for example
 * list.map(UiMovementProductItemMapper).
 */
object UiMovementProductItemMapper : (MovementProduct) -> UiMovementProductItem {
    /**
     * Opting in is required because Uuid.random comes from the experimental UUID API.
     */
    @OptIn(ExperimentalUuidApi::class)
    override fun invoke(product: MovementProduct): UiMovementProductItem {
        // The sort is stable, so entries with equal dateTime keep their input order.
        return UiMovementProductItem(
            product.plu,
            product.url,
            product.name,
            product.stock,
            product.unit,
            product.items
                .sortedByDescending { it.dateTime }
                .map {
                    // Each entry gets a fresh random id, so mapping the same product twice yields
                    // different ids. The last argument is always false.
                    UiMovementItem(
                        Uuid.random().toString(),
                        it.dateTime.format(DateTimePattern.DD_MM_YYYY__HH_MM),
                        it.type,
                        it.comment,
                        it.quantity,
                        it.resultStock,
                        it.unit,
                        it.sellingPrice,
                        false
                    )
                }
        )
    }
}
