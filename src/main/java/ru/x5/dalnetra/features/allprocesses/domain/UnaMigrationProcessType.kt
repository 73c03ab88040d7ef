/*
 * Defines the set of process kinds shared by the response mapper and the full process list.
 */
package ru.x5.dalnetra.features.allprocesses.domain

/**
 * Declaration order is significant, because allUnaMigrationProcesses uses each entry's position as
 * its id. Inserting or moving entries shifts the ids of everything after them.
 */
enum class UnaMigrationProcessType {
    QUALITY_HOUR,
    MARKDOWN,
    WRITE_OFF_MRM,
    WRITE_OFF,
    OS_WRITE_OFF,
    APPEALS_TO_GOVERNMENT,
    POST_PRODUCTS,
    MARKDOWN_INDIGO,
    INVENTORY,
    ACTS_DISAGREEMENT,
    SEAL_CONTROL,
    ACCEPTANCE,
    GK_ACCEPTANCE,
    GK_MARKDOWN,
    GK_PRINT_LABEL_AUTO_DISCOUNT,
    GK_REQUEST_MARK,
    GK_ACTS_DISAGREEMENT,
    MANUFACTURE,
    FIVE_POST,
    PALLET_SORTING_RC,
    POST_RC,
    MANAGE_RC,
    INNER_MARKING,
    RETURN_AND_RELOCATION,
    GK_RETURN_AND_RELOCATION,
    MAIN_CASH_BOX,
    GK_MAIN_CASH_BOX,
    GK_ITEM_STORAGES,
    BASKET_PRODUCTS,
    PRICE_TAGS_VERIFICATION,
    EXPIRATION_DATES_CALCULATOR,
    PROMO_LIST,
    SHOP_EQUIPMENT_REGISTRY,
    PLANOGRAM_LIST,
    PERSONAL_SALES,
    CHECK_EXPIRATION_DATES,
    ORDERING_SUPPLIES,
    ORDERING_CAPEX,
    /**
     * Appending new entries at the end keeps existing ids stable.
     */
    MARKING_CHECK
}
