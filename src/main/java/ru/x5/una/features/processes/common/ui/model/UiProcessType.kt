/*
 * Lists the process types the UI can show; ProcessUtils maps each of them to an icon.
 */
package ru.x5.una.features.processes.common.ui.model

import androidx.compose.runtime.Immutable

@Immutable
enum class UiProcessType { // Тип ПЗ
    /**
     * Ordinals follow this declaration order, not the order of the icon mapping, so reordering
     * constants here changes their ordinal values.
     */
    QUALITY_HOUR,
    MARKDOWN,
    WRITE_OFF_MRM,
    WRITE_OFF,
    POST_PRODUCTS,
    MARKDOWN_INDIGO,
    INVENTORY,
    ACTS_DISAGREEMENT,
    SEAL_CONTROL,
    ACCEPTANCE,
    MANUFACTURE,
    FIVE_POST,
    PALLET_SORTING_RC,
    POST_RC,
    MANAGE_RC,
    INNER_MARKING,
    RETURN_AND_RELOCATION,
    MAIN_CASH_BOX,
    BASKET_PRODUCTS,
    PRICE_TAGS_VERIFICATION,
    EXPIRATION_DATES_CALCULATOR,
    PROMO_LIST,
    SHOP_EQUIPMENT_REGISTRY,
    PLANOGRAM_LIST,
    PERSONAL_SALES,
    CHECK_EXPIRATION_DATES
}
