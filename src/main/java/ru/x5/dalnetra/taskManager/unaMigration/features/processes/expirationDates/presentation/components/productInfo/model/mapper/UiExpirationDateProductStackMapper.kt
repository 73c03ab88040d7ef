/*
 * Turns one domain shelf-life batch into a UI stack carrying its parsed expiry date-time,
 * quantity, unit and UI action, or returns null for a batch that has no action.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelfLifeAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelflifeBatch
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationDateProductStack

public object UiExpirationDateProductStackMapper {
    public operator fun invoke(shelflifeBatch: ShelflifeBatch, productUnit: ProductUnit): UiExpirationDateProductStack? {
        // A batch without an action has nothing to show; returning null lets the caller drop it
        // through mapNotNull.
        val action: ShelfLifeAction = shelflifeBatch.action ?: return null
        // The date string is parsed with LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss, so it must
        // follow that pattern. The Double quantity is narrowed to Float, and the unit is passed in
        // by the caller rather than read from the batch.
        return UiExpirationDateProductStack(
            LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(shelflifeBatch.shelfLifeDateTime),
            shelflifeBatch.quantity.toFloat(),
            productUnit,
            UiExpirationActionMapper(action)
        )
    }
}
