/*
 * Maps each process type to an icon from the theme's x24 icon set. The mapping is an extension
 * property on UiProcessType, so UI code reads the icon straight from a type value. Because the
 * getter is composable, it can only be read from composable code, which is where UnaTheme.icons is
 * accessed.
 */
package ru.x5.una.features.processes.common.ui

import androidx.compose.runtime.Composable
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon

val UiProcessType.icon: UnaIcon
    @Composable
    get() = when (this) {
        UiProcessType.EXPIRATION_DATES_CALCULATOR -> UnaTheme.icons.x24.calendarClock
        UiProcessType.CHECK_EXPIRATION_DATES -> UnaTheme.icons.x24.calendarCheck
        UiProcessType.QUALITY_HOUR -> UnaTheme.icons.x24.hourglass
        UiProcessType.MARKDOWN -> UnaTheme.icons.x24.percentPolygonOutlined
        UiProcessType.WRITE_OFF -> UnaTheme.icons.x24.boxCross
        UiProcessType.WRITE_OFF_MRM -> UnaTheme.icons.x24.documentCross
        UiProcessType.POST_PRODUCTS -> UnaTheme.icons.x24.shelfPlanogram
        UiProcessType.MARKDOWN_INDIGO -> UnaTheme.icons.x24.priceTagDown
        UiProcessType.INVENTORY -> UnaTheme.icons.x24.boxClosed
        UiProcessType.ACTS_DISAGREEMENT -> UnaTheme.icons.x24.warningOutlined
        UiProcessType.SEAL_CONTROL -> UnaTheme.icons.x24.lockPadCheck
        UiProcessType.ACCEPTANCE -> UnaTheme.icons.x24.truck
        UiProcessType.MANUFACTURE -> UnaTheme.icons.x24.cookCap
        UiProcessType.FIVE_POST -> UnaTheme.icons.x24.fivePost
        UiProcessType.PALLET_SORTING_RC -> UnaTheme.icons.x24.arrows
        UiProcessType.POST_RC -> UnaTheme.icons.x24.shoppingCart
        // POST_RC, MANAGE_RC and BASKET_PRODUCTS all map to the same shopping cart icon, so the
        // icon alone does not tell these three types apart.
        UiProcessType.MANAGE_RC -> UnaTheme.icons.x24.shoppingCart
        UiProcessType.INNER_MARKING -> UnaTheme.icons.x24.dataMatrix
        UiProcessType.RETURN_AND_RELOCATION -> UnaTheme.icons.x24.arrowExport
        UiProcessType.MAIN_CASH_BOX -> UnaTheme.icons.x24.cashBox
        UiProcessType.BASKET_PRODUCTS -> UnaTheme.icons.x24.shoppingCart
        UiProcessType.PRICE_TAGS_VERIFICATION -> UnaTheme.icons.x24.priceTag
        UiProcessType.PROMO_LIST -> UnaTheme.icons.x24.calendarPercent
        UiProcessType.SHOP_EQUIPMENT_REGISTRY -> UnaTheme.icons.x24.dto
        UiProcessType.PLANOGRAM_LIST -> UnaTheme.icons.x24.shelfPlanogram3
        UiProcessType.PERSONAL_SALES -> UnaTheme.icons.x24.money
    }
