/*
 * Maps each process type to the ImageVector of its row's leading icon. The when has no else
 * branch, so it is exhaustive: adding a constant to UnaMigrationUiProcessType will not compile
 * until it gets an icon here. Several types share one icon, and the icons come from two sets,
 * LegacyIcons and HaloIcons, read as extensions through the imports above.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.PriceX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowExport
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.BoxClosed2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CalendarClock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CalendarExclamation
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CalendarPercent
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CookCap
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DTO
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Exclamation
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.FivePost
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LeftRight
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LockpadCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MarkDatamatrix
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MarkDatamatrixCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Money
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTagDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Robot
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShelfPlanogram2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShelfPlanogram3
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShelfPlanogram4
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShieldCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShoppingCart
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Truck
import ru.x5.dalnetra.features.allprocesses.presentation.ds.icons.x24.BoxCross
import ru.x5.dalnetra.features.allprocesses.presentation.ds.icons.x24.CashBox
import ru.x5.dalnetra.features.allprocesses.presentation.ds.icons.x24.Hourglass
import ru.x5.dalnetra.features.allprocesses.presentation.ds.icons.x24.PercentPolygonOutlined

/**
 * The leading icon of a process row: the icons of the main screen's process cards, the screen's
 * own x24 icons for the quality hour, markdown, write-offs and the cash boxes.
 */
@Suppress("LongMethod")
@Composable
fun UnaMigrationUiProcessType.getIcon(): ImageVector = when (this) {
    // The four process types with icons of this screen's own x24 set all go through
    // LegacyIcons.X24; the other LegacyIcons.X24 entry, markdown, comes from the same set.
    UnaMigrationUiProcessType.QUALITY_HOUR -> LegacyIcons.X24.Hourglass
    UnaMigrationUiProcessType.MARKDOWN -> LegacyIcons.X24.PercentPolygonOutlined
    // Both write-off types share the same icon.
    UnaMigrationUiProcessType.WRITE_OFF_MRM -> LegacyIcons.X24.BoxCross
    UnaMigrationUiProcessType.WRITE_OFF -> LegacyIcons.X24.BoxCross
    // The only entry taken from the 16-pixel set; every other icon is an X24 one.
    UnaMigrationUiProcessType.OS_WRITE_OFF -> HaloIcons.X16.PriceX
    UnaMigrationUiProcessType.APPEALS_TO_GOVERNMENT -> HaloIcons.X24.ShieldCheck
    UnaMigrationUiProcessType.POST_PRODUCTS -> HaloIcons.X24.ShelfPlanogram4
    UnaMigrationUiProcessType.MARKDOWN_INDIGO -> HaloIcons.X24.PriceTagDown
    UnaMigrationUiProcessType.INVENTORY -> HaloIcons.X24.BoxClosed2
    UnaMigrationUiProcessType.ACTS_DISAGREEMENT -> HaloIcons.X24.Exclamation
    UnaMigrationUiProcessType.SEAL_CONTROL -> HaloIcons.X24.LockpadCheck
    UnaMigrationUiProcessType.ACCEPTANCE -> HaloIcons.X24.Truck
    // The GK_ types in this when that mirror a non-GK process get the same icon as that process.
    UnaMigrationUiProcessType.GK_ACCEPTANCE -> HaloIcons.X24.Truck
    UnaMigrationUiProcessType.GK_MARKDOWN -> LegacyIcons.X24.PercentPolygonOutlined
    UnaMigrationUiProcessType.GK_PRINT_LABEL_AUTO_DISCOUNT -> HaloIcons.X24.PriceTag
    // Shared with INNER_MARKING; MARKING_CHECK uses the variant with a check mark.
    UnaMigrationUiProcessType.GK_REQUEST_MARK -> HaloIcons.X24.MarkDatamatrix
    UnaMigrationUiProcessType.GK_ACTS_DISAGREEMENT -> HaloIcons.X24.Exclamation
    UnaMigrationUiProcessType.MANUFACTURE -> HaloIcons.X24.CookCap
    UnaMigrationUiProcessType.FIVE_POST -> HaloIcons.X24.FivePost
    UnaMigrationUiProcessType.PALLET_SORTING_RC -> HaloIcons.X24.LeftRight
    UnaMigrationUiProcessType.POST_RC -> HaloIcons.X24.ShoppingCart
    // Three types share the shopping cart: POST_RC, MANAGE_RC and BASKET_PRODUCTS.
    UnaMigrationUiProcessType.MANAGE_RC -> HaloIcons.X24.ShoppingCart
    UnaMigrationUiProcessType.INNER_MARKING -> HaloIcons.X24.MarkDatamatrix
    UnaMigrationUiProcessType.RETURN_AND_RELOCATION -> HaloIcons.X24.ArrowExport
    UnaMigrationUiProcessType.GK_RETURN_AND_RELOCATION -> HaloIcons.X24.ArrowExport
    // Both cash box types use the screen's own CashBox icon.
    UnaMigrationUiProcessType.MAIN_CASH_BOX -> LegacyIcons.X24.CashBox
    UnaMigrationUiProcessType.GK_MAIN_CASH_BOX -> LegacyIcons.X24.CashBox
    UnaMigrationUiProcessType.GK_ITEM_STORAGES -> HaloIcons.X24.ShelfPlanogram2
    UnaMigrationUiProcessType.BASKET_PRODUCTS -> HaloIcons.X24.ShoppingCart
    // Shares the price tag with GK_PRINT_LABEL_AUTO_DISCOUNT.
    UnaMigrationUiProcessType.PRICE_TAGS_VERIFICATION -> HaloIcons.X24.PriceTag
    UnaMigrationUiProcessType.EXPIRATION_DATES_CALCULATOR -> HaloIcons.X24.CalendarClock
    UnaMigrationUiProcessType.PROMO_LIST -> HaloIcons.X24.CalendarPercent
    UnaMigrationUiProcessType.SHOP_EQUIPMENT_REGISTRY -> HaloIcons.X24.DTO
    UnaMigrationUiProcessType.PLANOGRAM_LIST -> HaloIcons.X24.ShelfPlanogram3
    UnaMigrationUiProcessType.PERSONAL_SALES -> HaloIcons.X24.Money
    UnaMigrationUiProcessType.CHECK_EXPIRATION_DATES -> HaloIcons.X24.CalendarExclamation
    UnaMigrationUiProcessType.ORDERING_SUPPLIES -> HaloIcons.X24.Attach
    UnaMigrationUiProcessType.ORDERING_CAPEX -> HaloIcons.X24.Robot
    // No else branch follows, so a missing type fails compilation instead of falling back to a
    // default icon.
    UnaMigrationUiProcessType.MARKING_CHECK -> HaloIcons.X24.MarkDatamatrixCheck
}
