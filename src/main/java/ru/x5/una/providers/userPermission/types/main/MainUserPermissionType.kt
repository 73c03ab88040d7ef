/*
 * Defines one enum of permission constants and, in its companion object, four read-only lists that
 * sort a subset of them into sections. Which section a constant belongs to is decided only by
 * these list contents, not by its name prefix: some constants sit in a list whose prefix differs,
 * and some appear in no list at all. Each list keeps the order written in its listOf call, which
 * can differ from declaration order.
 */
package ru.x5.una.providers.userPermission.types.main

enum class MainUserPermissionType {
    MAIN_SCHEDULE,

    MAIN_TASKS_MY_TASKS,
    MAIN_TASKS_STORE_TASKS,
    MAIN_TASKS_NEW_TASK,
    MAIN_TASKS_ADMINISTRATION,
    MAIN_TASKS_COMPLAINTS,
    MAIN_TASKS_OLD_PRICE,
    MAIN_TASKS_CHECK_EXPIRATION,
    MAIN_TASKS_CHECK_SHELF,
    MAIN_TASKS_OTHER,
    MAIN_TASKS_PERSONAL,
    MAIN_TASKS_DTO,
    MAIN_TASKS_PLANOGRAM,
    MAIN_TASKS_SIMPLE,
    MAIN_TASKS_PLAN,
    MAIN_TASKS_MANAGER_GK,
    MAIN_ALL_TASKS,

    MAIN_SUPERMARKET_EMPLOYEES,
    MAIN_SUPERMARKET_DEPARTMENTS,
    MAIN_SUPERMARKET_INFORMATION,
    MAIN_SUPERMARKET_DASHBOARD,

    MAIN_ITEMS_QUALITY_HOUR,
    MAIN_ITEMS_MARKDOWN,
    MAIN_ITEMS_WRITE_OFF,
    MAIN_ITEMS_WRITE_OFF_GK,
    MAIN_ITEMS_PLACING,
    MAIN_ITEMS_CALENDAR,
    MAIN_ITEMS_DTO,
    MAIN_ITEMS_MARKDOWN_INDIGO,
    MAIN_ITEMS_INVENTORY,
    MAIN_ITEMS_STATISTIC,
    MAIN_ITEMS_ACTS_DISAGREEMENT,
    MAIN_ITEMS_SEAL_CONTROL,
    MAIN_ITEMS_PLANOGRAM,
    MAIN_ITEMS_PALLET_ACCEPTANCE,
    MAIN_ITEMS_MANUFACTURE,
    MAIN_ITEMS_5POST,
    MAIN_ITEMS_PALLET_SORTING,
    MAIN_ITEMS_PLACING_RC,
    MAIN_ITEMS_MANAGE_RC,
    MAIN_ITEMS_INNER_MARKING,
    MAIN_ITEMS_SHIPMENT,
    MAIN_ITEMS_PERSONAL_SALES,
    MAIN_ITEMS_CHECK_EXPIRATION_DATES,
    MAIN_ITEMS_CHECK_EXPIRATION_DATES_PD,
    MAIN_ITEMS_BASKET_PRODUCTS,

    MAIN_SCANNER_ITEM_CHECK,
    MAIN_SCANNER_EXPIRATION_CALCULATOR,
    MAIN_SCANNER_PRICE_TAG_CHECK,
    MAIN_SCANNER_COOKED_FACTORY_CHECK,
    MAIN_SCANNER_COOKED_FACTORY_CHECK_V2,
    MAIN_SCANNER_MARKING_CHECK,

    /**
     * Only MAIN_CASH from this group appears in a section list (tasksSection); these two and
     * MAIN_SCHEDULE are in none.
     */
    MAIN_ADMINISTRATION_VIEW,
    MAIN_MANAGE_STORES_FROM_MY_GROUPS,
    MAIN_CASH,
    /**
     * The semicolon ends the constant list; Kotlin requires it because a companion object body
     * follows.
     */
    ;

    companion object {
        /**
         * Holds 16 entries: MAIN_ALL_TASKS and MAIN_CASH are included, while MAIN_TASKS_MANAGER_GK
         * is left out.
         */
        val tasksSection = listOf(
            MAIN_TASKS_MY_TASKS,
            MAIN_TASKS_STORE_TASKS,
            MAIN_TASKS_NEW_TASK,
            MAIN_TASKS_ADMINISTRATION,
            MAIN_TASKS_COMPLAINTS,
            MAIN_TASKS_OLD_PRICE,
            MAIN_TASKS_CHECK_EXPIRATION,
            MAIN_TASKS_CHECK_SHELF,
            MAIN_TASKS_OTHER,
            MAIN_TASKS_PERSONAL,
            MAIN_TASKS_DTO,
            MAIN_TASKS_PLANOGRAM,
            MAIN_TASKS_SIMPLE,
            MAIN_TASKS_PLAN,
            MAIN_ALL_TASKS,
            MAIN_CASH,
        )

        /**
         * Holds 7 entries: three MAIN_SUPERMARKET_ constants plus four MAIN_ITEMS_ ones;
         * MAIN_SUPERMARKET_DASHBOARD is not included.
         */
        val storeSection = listOf(
            MAIN_SUPERMARKET_EMPLOYEES,
            MAIN_SUPERMARKET_DEPARTMENTS,
            MAIN_SUPERMARKET_INFORMATION,

            MAIN_ITEMS_STATISTIC,
            MAIN_ITEMS_PLANOGRAM,
            MAIN_ITEMS_CALENDAR,
            MAIN_ITEMS_DTO,
        )

        /**
         * Holds 17 of the 25 MAIN_ITEMS_ constants. STATISTIC, PLANOGRAM, CALENDAR and DTO are in
         * storeSection instead, and PERSONAL_SALES, both CHECK_EXPIRATION_DATES entries and
         * BASKET_PRODUCTS are in no list.
         */
        val itemsSection = listOf(
            MAIN_ITEMS_QUALITY_HOUR,
            MAIN_ITEMS_MARKDOWN,
            MAIN_ITEMS_WRITE_OFF,
            MAIN_ITEMS_WRITE_OFF_GK,
            MAIN_ITEMS_PLACING,
            MAIN_ITEMS_MARKDOWN_INDIGO,
            MAIN_ITEMS_INVENTORY,
            MAIN_ITEMS_ACTS_DISAGREEMENT,
            MAIN_ITEMS_SEAL_CONTROL,
            MAIN_ITEMS_PALLET_ACCEPTANCE,
            MAIN_ITEMS_MANUFACTURE,
            MAIN_ITEMS_5POST,
            MAIN_ITEMS_PALLET_SORTING,
            MAIN_ITEMS_PLACING_RC,
            MAIN_ITEMS_MANAGE_RC,
            MAIN_ITEMS_INNER_MARKING,
            MAIN_ITEMS_SHIPMENT,
        )

        /**
         * Holds 5 of the 6 scanner constants; MAIN_SCANNER_COOKED_FACTORY_CHECK_V2 is not listed.
         */
        val scannerSection = listOf(
            MAIN_SCANNER_ITEM_CHECK,
            MAIN_SCANNER_EXPIRATION_CALCULATOR,
            MAIN_SCANNER_PRICE_TAG_CHECK,
            MAIN_SCANNER_COOKED_FACTORY_CHECK,
            MAIN_SCANNER_MARKING_CHECK,
        )
    }
}
