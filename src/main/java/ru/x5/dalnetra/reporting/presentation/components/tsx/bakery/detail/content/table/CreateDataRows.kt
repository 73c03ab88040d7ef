package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.content.table

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXDetailCategoryUI

/**
 * Builds one row per item, its eleven cells in the column order of createHeaders: name, group,
 * raw PLU id, unit, the morning, noon, evening and total sales plan, assortment type, baking
 * program code and PLU count on a baking sheet. The values come preformatted.
 */
internal fun createDataRows(
    data: List<BakeryTSXDetailCategoryUI>,
    widgetType: WidgetType = WidgetType.BAKERY_TSX
): List<List<CellContentInfo>> =
    data.map { item ->
        listOf(
            item.pluNm,
            item.pluGp,
            item.rawPluId,
            item.uom,
            item.salesPlanMorningCnt,
            item.salesPlanNoonCnt,
            item.salesPlanEveningCnt,
            item.salesPlanTotalCnt,
            item.assortmentType,
            item.bakingProgramCode,
            item.pluOnBakingSheetCnt,
        ).map { value ->
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    value,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    )
                )
            }
        }
    }
