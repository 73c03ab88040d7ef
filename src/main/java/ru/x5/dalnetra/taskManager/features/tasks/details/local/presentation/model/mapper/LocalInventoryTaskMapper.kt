/*
 * Builds the display state of a local inventory task screen from the domain task, permission
 * flags, the set of selected product ids and the active filters. The entry function filters the
 * products by status chip and then by the optional detailed filter, and maps what remains into
 * product cards. The header info and the chip counts are computed from the full, unfiltered
 * product list. A product counts as counted when either its counted units or its counted packs are
 * set. The count-info section sums accounted deltas per ProductUnit and sums price deltas, and
 * shows the money figure only with the full-info permission.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsRublesNullable
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.filterByDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.filterByLocalInventoryFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.countFormattedString
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.formatString
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.ControlFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiLocalInventoryProductCard
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card.UiProductCardHeader
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.UiProductHistorySection
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.LocalInventoryPositionsSectionState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.UiFilterChips
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.UiLocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.UiLocalInventoryTaskExtraInfo

/**
 * Chip counts and extra info come from all products, so the chips keep their totals even when
 * filters hide every card. The filters only decide which cards are built.
 */
internal suspend fun LocalInventoryTask.toLocalInventoryContentState(
    hasShowFullProductInfoPermission: Boolean,
    hasAllowProductStockChangePermission: Boolean,
    hasShowRecountButtonPermission: Boolean,
    hasDeleteItemsPermission: Boolean,
    selectedProductIds: Set<String>,
    uiProductStatusFilter: UiProductStatusFilter,
    detailedFilter: UiDetailedFilter?,
    showSort: Boolean,
    showFilter: Boolean,
    isFilterActive: Boolean,
): UiLocalInventoryTask {
    val localInventoryInfoState = toUiLocalInventoryTaskExtraInfo(hasShowFullProductInfoPermission = hasShowFullProductInfoPermission)
    val uiFilterChipList = generateDefaultUiFilters(products = this.products)

    // The status-chip filter runs first and the detailed filter narrows its result. A null
    // detailed filter is passed straight to filterByDetailedFilter.
    val productsFilteredByFilterChips = products.filterByLocalInventoryFilter(filter = uiProductStatusFilter)
    val productsFilteredByDetailedFilter = productsFilteredByFilterChips.filterByDetailedFilter(filter = detailedFilter)

    // Products can be selected for recount while checking differences, or for deletion in manually created tasks
    val enableProductSelection = when (this.substatus) {
        LocalInventoryTaskSubstatus.CHECK_DIFF -> hasShowRecountButtonPermission
        // In COUNT, selection needs both the delete permission and an EMPTY origin type. If either
        // is missing, no card gets selection state.
        LocalInventoryTaskSubstatus.COUNT -> hasDeleteItemsPermission && originTypeLITask == OriginTypeLITask.EMPTY
        else -> false
    }

    // When selection is disabled, isSelected is null rather than false. Otherwise it is whether
    // the product id is in selectedProductIds.
    val productList = productsFilteredByDetailedFilter.map { product ->
        val isSelected = selectedProductIds.takeIf { enableProductSelection }?.contains(product.id)
        product.toLocalInventoryProductCardState(
            hasShowFullProductInfoPermission = hasShowFullProductInfoPermission,
            hasAllowProductStockChangePermission = hasAllowProductStockChangePermission,
            taskSubstatus = this.substatus,
            isSelected = isSelected,
        )
    }

    // hasSelectedProducts reads the raw id set, whatever enableProductSelection or the filters
    // say, so ids chosen earlier still count while their cards are hidden.
    val localInventoryPositionsSectionState = LocalInventoryPositionsSectionState(
        uiFilterChipList = uiFilterChipList,
        selectedProductStatusFilter = uiProductStatusFilter,
        displayedProducts = productList,
        showSort = showSort,
        showFilter = showFilter,
        isFilterActive = isFilterActive,
        showSelectAllToggle = when (this.substatus) {
            // The toggle repeats the enableProductSelection conditions and also needs a non-empty
            // product list. It checks the unfiltered list, so it can appear while filters show no
            // cards.
            LocalInventoryTaskSubstatus.CHECK_DIFF -> products.isNotEmpty() && hasShowRecountButtonPermission
            LocalInventoryTaskSubstatus.COUNT -> products.isNotEmpty() && hasDeleteItemsPermission && originTypeLITask == OriginTypeLITask.EMPTY
            else -> false
        },
        hasSelectedProducts = selectedProductIds.isNotEmpty(),
        isProductSelectionEnabled = enableProductSelection,
    )

    return UiLocalInventoryTask(
        uiLocalInventoryTaskExtraInfo = localInventoryInfoState,
        positionsSectionState = localInventoryPositionsSectionState,
    )
}

private fun enableProductSelectionForLIByCategory(
    substatus: LocalInventoryTaskSubstatus,
    products: List<LocalInventoryTaskProduct>,
    hasShowRecountButtonPermission: Boolean,
): Boolean = substatus == LocalInventoryTaskSubstatus.CHECK_DIFF &&
        products.isNotEmpty() &&
        hasShowRecountButtonPermission

private fun enableProductSelectionForLIByReason(
    substatus: LocalInventoryTaskSubstatus,
    products: List<LocalInventoryTaskProduct>,
    hasShowRecountButtonPermission: Boolean,
): Boolean = (substatus == LocalInventoryTaskSubstatus.COUNT || substatus == LocalInventoryTaskSubstatus.RECOUNT || substatus == LocalInventoryTaskSubstatus.CHECK_DIFF) &&
        products.isNotEmpty() &&
        hasShowRecountButtonPermission
private fun UiLocalInventoryProductCard.copyChangeOnlyCountedQuantityUnits(
    product: LocalInventoryTaskProduct,
    isSelected: Boolean?,
): UiLocalInventoryProductCard {
    val newFooter =
        when (this.footerState) {
            is ControlFooterState.FullControls ->
                (this.footerState as ControlFooterState.FullControls).copy(
                    value = product.productUnit.formatString(product.accountedQuantity ?: 0.0),
                )
            ControlFooterState.HistoryOnly -> ControlFooterState.HistoryOnly
            null -> null
        }
    val updatedHeader = this.headerState.copy(isSelected = isSelected)
    return this.copy(headerState = updatedHeader, footerState = newFooter)
}

/**
 * The chips always come in the order ALL, TO_BE_COUNTED, ACCOUNTED. For example, 10 products with
 * 4 having counted units or packs give counts 10, 6 and 4.
 */
private fun generateDefaultUiFilters(products: List<LocalInventoryTaskProduct>): List<UiFilterChips> {
    val allPluCount = products.size
    val accountedPluCount = products.count { it.countedQuantityUnits != null || it.countedQuantityPacks != null }
    val toBeCountedPluCount = allPluCount - accountedPluCount

    return listOf(
        UiFilterChips(filter = UiProductStatusFilter.ALL, count = allPluCount),
        UiFilterChips(filter = UiProductStatusFilter.TO_BE_COUNTED, count = toBeCountedPluCount),
        UiFilterChips(filter = UiProductStatusFilter.ACCOUNTED, count = accountedPluCount),
    )
}

private suspend fun LocalInventoryTask.toUiLocalInventoryTaskExtraInfo(
    hasShowFullProductInfoPermission: Boolean,
): UiLocalInventoryTaskExtraInfo {
    // This uses the same counted rule as the ACCOUNTED chip, so checkedPluCount always equals that
    // chip's count.
    val checkedPlu = this.products.count { it.countedQuantityUnits != null || it.countedQuantityPacks != null }
    return UiLocalInventoryTaskExtraInfo(
        totalPluCount = this.products.size,
        checkedPluCount = checkedPlu,
        departmentName = this.departmentName,
        categoryDescription = this.categoryDescription,
        countInfoState = determineLocalInventoryCountInfoSectionState(
            localInventoryTask = this,
            hasShowFullProductInfoPermission = hasShowFullProductInfoPermission,
            substatus = this.substatus,
        ),
        hasShowFullProductInfoPermission = hasShowFullProductInfoPermission,
        substatus = this.substatus,
        instruction = this.instruction,
    )
}

/**
 * isNegative is true if any unit's summed delta is below zero, and a null sum is read as 0.0. For
 * example, an ST sum of -2.0 with a KG sum of null gives true.
 */
private suspend fun determineLocalInventoryCountInfoSectionState(
    localInventoryTask: LocalInventoryTask,
    hasShowFullProductInfoPermission: Boolean,
    substatus: LocalInventoryTaskSubstatus,
): UiProductHistorySection {
    val calculatedValue = localInventoryTask.getCalculatedValueText()
    val calculatedMoneyValue = localInventoryTask.getMoneyDifferenceValueText(hasShowFullProductInfoPermission = hasShowFullProductInfoPermission)
    return UiProductHistorySection(
        calculatedValue = calculatedValue,
        priceDifferenceValue = calculatedMoneyValue,
        isNegative = localInventoryTask.calculateAccountedDelta().any { (_, value) -> value?.toDouble() ?: 0.0 < 0 },
        isCheckDiff = substatus == LocalInventoryTaskSubstatus.CHECK_DIFF,
    )
}

/**
 * The map has one entry for every ProductUnit entry. The value is null when no product of that
 * unit has an accountedDelta, and the sum otherwise. For example, ST deltas of 3.0 and -1.0 give
 * ST = 2.0, and no KG deltas give KG = null, which keeps "nothing recorded" apart from zero.
 */
private fun LocalInventoryTask.calculateAccountedDelta() =
    ProductUnit.entries.associateWith { unit ->
        products.filter { it.productUnit == unit && it.accountedDelta != null }.takeIf { it.isNotEmpty() }
            ?.sumOf { it.accountedDelta ?: 0.0 }
    }

/**
 * This returns null when no product has an accountedDeltaPrice, so the formatter gets null instead
 * of 0.0. Otherwise it is the plain sum.
 */
private fun LocalInventoryTask.getAccountedPriceSum() =
    products.filter { it.accountedDeltaPrice != null }.takeIf { it.isNotEmpty() }
        ?.sumOf { it.accountedDeltaPrice ?: 0.0 }

/**
 * Every unit is formatted by countFormattedString, including null sums, but only the ST and KG
 * entries make it into the text, as "ST / KG". The other units still affect isNegative.
 */
private suspend fun LocalInventoryTask.getCalculatedValueText() =
    calculateAccountedDelta()
        .mapValues { (unit, value) ->
            unit.countFormattedString(value)
        }
        .let { result ->
            "${result[ProductUnit.ST]} / ${result[ProductUnit.KG]}"
        }

/**
 * Without the permission, the money difference is null and no sum is computed. With it, a null sum
 * is passed to formatAsRublesNullable as is.
 */
private fun LocalInventoryTask.getMoneyDifferenceValueText(hasShowFullProductInfoPermission: Boolean) =
    if (hasShowFullProductInfoPermission) getAccountedPriceSum().formatAsRublesNullable() else null
