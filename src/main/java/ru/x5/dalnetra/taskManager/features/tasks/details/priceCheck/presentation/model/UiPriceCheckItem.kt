/*
 * Immutable row model for one product in a price check, holding its identity, prices, stock, unit
 * and status along with printing options. Among the fields without defaults, only photoUrl and
 * priceOld may be null. The last four fields have defaults, so callers may leave them out.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus

data class UiPriceCheckItem(
    val id: String,
    val plu: String,
    val name: String,
    val photoUrl: String?,
    val priceNew: Double,
    val priceOld: Double?,
    val stock: Double,
    val measureUnit: ProductUnit,
    val status: PriceCheckItemStatus,
    val printingAllowed: Boolean = true,
    val printingRestrictReason: String? = null,
    val layoutTypeName: String? = null,
    val hasPromo: Boolean = false
)
