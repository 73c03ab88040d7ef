/*
 * Describes a scanned entry by PLU and name; whether a price tag action type is set decides
 * product versus price tag, never both.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType

@Deprecated("")
data class ScannedProductOrPriceTag(
    val plu: String,
    val name: String,
    val priceTagActionType: PriceTagActionType? = null,

    ) {
    fun isProduct(): Boolean = priceTagActionType == null
    fun isPriceTag(): Boolean = priceTagActionType != null
}
