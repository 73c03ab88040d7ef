/*
 * Builds the display state for one inventory product card from a domain product, two permission
 * flags and the task substatus. The public suspend extension formats the quantity difference, the
 * money difference and the stock line, but only when the full-info permission is set. It then
 * picks a footer through determineFooterState and assembles the header, the history section and
 * the card itself. It has to be suspend because the stock label is loaded with the suspending
 * getString from the compose resources.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.mapper

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_accounted_stock
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsRublesNullable
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.countFormattedString
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.formatString
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.ControlFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiLocalInventoryProductCard
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiProductCardHeader
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.UiProductHistorySection

/**
 * isSelected is passed into the header as it is, and may be null. The permission flags act
 * independently: full-info hides or shows the figures, while stock-change only matters while the
 * substatus is CHECK_DIFF.
 */
suspend fun LocalInventoryTaskProduct.toLocalInventoryProductCardState(
    hasShowFullProductInfoPermission: Boolean, // Controls difference and stock display
    hasAllowProductStockChangePermission: Boolean, // Controls FullControls footer vs HistoryOnly footer
    taskSubstatus: LocalInventoryTaskSubstatus,
    isSelected: Boolean?
): UiLocalInventoryProductCard {

    // Format difference (quantity)
    val differenceValueText = if (hasShowFullProductInfoPermission) {
        // The signed accounted delta is formatted in the product's own unit, so a weight-based and
        // a piece-based product can format differently.
        productUnit.countFormattedString(accountedDelta)
    } else {
        // Null rather than an empty string, so the history section can tell that there is no value
        // to show.
        null
    }

    // Format monetary difference
    val priceDifferenceValueText = getMoneyDifferenceValueText(
        this,
        hasShowFullProductInfoPermission
    )

    // Determine Footer State based on BOTH permission and substatus
    val footerState = determineFooterState(
        hasShowFullProductInfoPermission,
        hasAllowProductStockChangePermission,
        taskSubstatus,
        accountedQuantity,
        productUnit
    )

    // Packaging Info / Stock Amount logic
    val packagingInfoOrStock = if (hasShowFullProductInfoPermission) {
        // A missing stock amount is shown as zero instead of hiding the line. The leading space
        // separates the label from the number.
        val stockAmountFormatted =
            " " + productUnit.countFormattedString(stockAmount ?: 0.0)
        // This is the only suspending call in the mapper, and it is the reason the whole mapper
        // must run in a coroutine.
        val stockString = getString(Res.string.local_inventory_accounted_stock)
        "$stockString$stockAmountFormatted"
    } else {
        "" // Show stock only with permission
    }

    // Map to Card Header UI State
    val headerState = UiProductCardHeader(
        productId = this.id,
        title = this.title,
        plu = this.plu,
        packageInfo = packagingInfoOrStock,
        imageUrl = this.photoUrl.takeIf { !it.isNullOrBlank() },
        pricePerUnit = this.pricePerUnit, // Pass through price per unit
        isSelected = isSelected
    )

    // Map to History Section UI State
    val historySectionState = UiProductHistorySection(
        calculatedValue = productUnit.countFormattedString(accountedQuantity),
        differenceValue = differenceValueText,
        priceDifferenceValue = priceDifferenceValueText,
        isNegative = (accountedDeltaPrice ?: 0.0) < 0.0
    )

    // Combine into Card UI State
    return UiLocalInventoryProductCard(
        headerState = headerState,
        historySectionState = historySectionState,
        footerState = footerState,
        productId = this.id,
        isProcessed = this.isProcessed,
        stockAmount = stockAmount,
        categoryUi4 = categoryUi4
    )
}

private fun determineFooterState(
    hasShowFullProductInfoPermission: Boolean,
    hasAllowProductStockChangePermission: Boolean,
    taskSubstatus: LocalInventoryTaskSubstatus,
    countedQuantity: Double?,
    productUnit: ProductUnit
): ControlFooterState? {
    // The substatus decides first and the permission only chooses within a branch. For example,
    // CHECK_DIFF without the stock-change permission gives HistoryOnly, while COUNT without
    // full-info gives null, meaning no footer at all.
    return when (taskSubstatus) {
        // NULL_STATUS is grouped with counting, so a task without a substatus behaves like one
        // being counted.
        LocalInventoryTaskSubstatus.NULL_STATUS,
        LocalInventoryTaskSubstatus.COUNT,
        LocalInventoryTaskSubstatus.RECOUNT ->
            if (hasShowFullProductInfoPermission) {
                ControlFooterState.HistoryOnly
            } else {
                null
            }

        // Editing is only available while checking differences
        LocalInventoryTaskSubstatus.CHECK_DIFF ->
            if (hasAllowProductStockChangePermission) {
                // The counted quantity is preformatted as the editor's starting text, and the unit
                // is passed along with it so the controls can use it.
                ControlFooterState.FullControls(productUnit.formatString(countedQuantity), productUnit)
            } else {
                // Without the change permission the footer falls back to read-only history, even
                // for users who lack full-info permission.
                ControlFooterState.HistoryOnly
            }

        else -> null
    }
}

/**
 * This uses the same permission gate as the quantity difference, so without permission both
 * difference texts are null together.
 */
private fun getMoneyDifferenceValueText(
    product: LocalInventoryTaskProduct,
    hasShowFullProductInfoPermission: Boolean
) = if (hasShowFullProductInfoPermission) {
    product.accountedDeltaPrice.formatAsRublesNullable()
} else {
    null
}
