/*
 * Enumerates the acceptance flow screens. They are grouped by non-alcohol pallets, alcohol
 * pallets, marked goods and marked alcohol, plus pallet search by PLU, report printing and the
 * printer list.
 */
package ru.x5.mrm.acceptance.ui

enum class Screens {
    SECTIONS,
    DS_LIST,
    DS_FILTER,
    DC_LIST,
    PALLETS_OVERVIEW,
    PALLET_DETAILS,
    PALLET_POSITIONS,
    ORDER_DETAILS,

    //Не алкогольное паллетирование
    ACCEPTANCE,

    //Алкогольное паллетирование
    ALCOHOL_ACCEPTANCE,
    ALCOHOL_BOX_ACCEPTANCE,
    ALCOHOL_PACKAGE_ACCEPTANCE,
    ALCOHOL_ACCEPTANCE_CONFIRM,

    //Маркированные товары
    MARKED_PRODUCT,
    MARKED_PRODUCT_SCAN_ADD,
    MARKED_PRODUCT_SCAN_CONTROL_CIS,

    //Маркированный алкоголь
    MARKED_ALCOHOL,

    SEARCH_PALLET_BY_PLU,

    PRINT_REPORTS,

    PRINTER_LIST,
}
