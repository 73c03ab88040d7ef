/*
 * Maps each home-screen action type to an icon from the theme's x24 icon set. The one extension
 * function is a `when` expression over the receiver, with one branch per value and no `else`. It
 * returns the theme icon directly, so the lookup runs again on each call.
 */
package ru.x5.mrm.home.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.home.ui.components.ActionType

/**
 * It is marked composable, so it can only be called from other composable functions.
 */
@Composable
fun ActionType.icon(): AppIcon = when (this) {
    // With no `else` branch, adding an `ActionType` value stops this expression from compiling
    // until a branch for it is added here.
    ActionType.DEPARTMENTS -> AppTheme.icons.x24.structure3
    ActionType.EMPLOYEES -> AppTheme.icons.x24.persons
    ActionType.INFO -> AppTheme.icons.x24.info
    ActionType.ALL_TASK -> AppTheme.icons.x24.list
    ActionType.ADMINISTRATION -> AppTheme.icons.x24.admin
    ActionType.OLD_PRICE -> AppTheme.icons.x24.priceTagExclamation
    ActionType.SHELF_LIFE -> AppTheme.icons.x24.calendarAttention
    ActionType.AVAILABILITY -> AppTheme.icons.x24.shoppingCart
    ActionType.OTHER -> AppTheme.icons.x24.store
    // Several types share one icon, such as `EMPLOYEES` and `STAFF` both using persons, so an icon
    // cannot be mapped back to a single `ActionType`.
    ActionType.STAFF -> AppTheme.icons.x24.persons
    ActionType.PLANOGRAM -> AppTheme.icons.x24.shelfPlanogram3
    ActionType.DTO -> AppTheme.icons.x24.dto
    ActionType.SIMPLE -> AppTheme.icons.x24.warningTriangleOutlined
    ActionType.MANAGER_TASKS_GK -> AppTheme.icons.x24.checkList
    ActionType.PLANNING_TASKS -> AppTheme.icons.x24.calendarCheck
    ActionType.QUALITY_HOUR -> AppTheme.icons.x24.hourglass
    ActionType.MARKDOWN -> AppTheme.icons.x24.percentPolygonOutlined
    ActionType.WRITE_OFF -> AppTheme.icons.x24.boxCross
    ActionType.WRITE_OFF_GK -> AppTheme.icons.x24.documentCross
    ActionType.LAYOUT -> AppTheme.icons.x24.shelfPlanogram4
    ActionType.PROMO_CALENDAR -> AppTheme.icons.x24.calendarPercent
    ActionType.SHOP_EQUIPMENT -> AppTheme.icons.x24.dto

    ActionType.MARKDOWN_INDIGO -> AppTheme.icons.x24.priceTagDown
    ActionType.INVENTORY -> AppTheme.icons.x24.boxClosed2
    ActionType.STATISTIC -> AppTheme.icons.x24.diagram2
    ActionType.ACTS_DISAGREEMENT -> AppTheme.icons.x24.warningTriangleOutlined
    ActionType.SEAL_CONTROL -> AppTheme.icons.x24.lockPadCheck
    ActionType.PLANOGRAM_LIST -> AppTheme.icons.x24.shelfPlanogram3
    ActionType.PALLET_ACCEPTANCE -> AppTheme.icons.x24.truck
    ActionType.MANUFACTURE -> AppTheme.icons.x24.cookCap
    ActionType.FIVE_POST -> AppTheme.icons.x24.fivePost
    ActionType.PALLET_SORTING_RC -> AppTheme.icons.x24.arrows
    // `LAYOUT_RC` and `MANAGE_RC` reuse the shoppingCart icon that `AVAILABILITY` and
    // `BASKET_PRODUCTS` also use.
    ActionType.LAYOUT_RC -> AppTheme.icons.x24.shoppingCart
    ActionType.MANAGE_RC -> AppTheme.icons.x24.shoppingCart
    ActionType.INNER_MARKING -> AppTheme.icons.x24.dataMatrix
    ActionType.RETURN_AND_RELOCATION -> AppTheme.icons.x24.arrowExport

    ActionType.MAIN_CASH_BOX -> AppTheme.icons.x24.cashBox
    ActionType.EXPLOITATION -> AppTheme.icons.x24.documentExclamation
    ActionType.BASKET_PRODUCTS -> AppTheme.icons.x24.shoppingCart
}
