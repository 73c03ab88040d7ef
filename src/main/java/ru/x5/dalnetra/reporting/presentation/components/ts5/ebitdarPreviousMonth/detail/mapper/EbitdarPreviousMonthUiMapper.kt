/*
 * Converts a tree of EBITDAR category models into table rows. Each level is mapped with its
 * sibling index and recurses into its children, so every row gets a path-style id.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model.EbitdarPreviousMonthCategoryUi

internal fun List<EbitdarCategoryModel>.toTableUi(
    parentPath: String = "",
): List<EbitdarPreviousMonthCategoryUi> = mapIndexed { index, item ->
    item.mapToCategoryUi(index, parentPath)
}

private fun EbitdarCategoryModel.mapToCategoryUi(index: Int, parentPath: String): EbitdarPreviousMonthCategoryUi {
    // The id is the parent path plus this row's index. For example, the third child of root row 1
    // gets "1-2", and its own children receive the prefix "1-2-".
    val id = "$parentPath$index"
    return EbitdarPreviousMonthCategoryUi(
        id = id,
        pnl = pnl.toUi(),
        fact = fact.toUiRounded(),
        factRevenuePct = factRevenuePct.toUi(),
        plan = plan.toUiRounded(),
        planRevenuePct = planRevenuePct.toUi(),
        children = children.toTableUi(parentPath = "$id-"),
    )
}
