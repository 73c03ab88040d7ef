/*
 * Ties each home-screen action to the section it is listed under and to the permission that
 * governs it, and looks up all actions of one section. Entries are grouped by section in
 * declaration order: store actions first, then task actions, then item actions. The single lookup
 * filters that fixed order, so the declaration order here is the order callers receive.
 */
package ru.x5.mrm.home.ui.components

import ru.x5.mrm.userPermission.permissions.main.MainUserPermissionType

/**
 * One entry per home-screen action; both properties are fixed per entry and read directly by
 * callers.
 */
enum class ActionType(
    val sectionType: HomeListType,
    val permissionType: MainUserPermissionType,
) {
    /**
     * First of the 8 actions in the store section, which runs through EXPLOITATION.
     */
    SHOP_EQUIPMENT(
        HomeListType.STORE,
        MainUserPermissionType.MAIN_ITEMS_DTO
    ),
    PROMO_CALENDAR(
        HomeListType.STORE,
        MainUserPermissionType.MAIN_ITEMS_CALENDAR
    ),
    DEPARTMENTS(
        HomeListType.STORE,
        MainUserPermissionType.MAIN_SUPERMARKET_DEPARTMENTS
    ),
    EMPLOYEES(
        HomeListType.STORE,
        MainUserPermissionType.MAIN_SUPERMARKET_EMPLOYEES
    ),
    /**
     * Store-section entry, separate from the task-section PLANOGRAM entry below, which carries a
     * different permission.
     */
    PLANOGRAM_LIST(
        HomeListType.STORE,
        MainUserPermissionType.MAIN_ITEMS_PLANOGRAM
    ),
    STATISTIC(
        HomeListType.STORE,
        MainUserPermissionType.MAIN_ITEMS_STATISTIC
    ),
    INFO(
        HomeListType.STORE,
        MainUserPermissionType.MAIN_SUPERMARKET_INFORMATION
    ),
    EXPLOITATION(
        HomeListType.STORE,
        MainUserPermissionType.MAIN_TO_EXPLOITATION
    ),
    /**
     * First of the 13 task-section actions, which run through MAIN_CASH_BOX.
     */
    ALL_TASK(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_ALL_TASKS
    ),
    ADMINISTRATION(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_ADMINISTRATION
    ),
    OLD_PRICE(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_OLD_PRICE
    ),
    SHELF_LIFE(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_CHECK_EXPIRATION
    ),
    AVAILABILITY(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_CHECK_SHELF
    ),
    OTHER(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_OTHER
    ),
    STAFF(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_PERSONAL
    ),
    DTO(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_DTO
    ),
    PLANOGRAM(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_PLANOGRAM
    ),
    SIMPLE(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_SIMPLE
    ),
    MANAGER_TASKS_GK(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_MANAGER_GK
    ),
    PLANNING_TASKS(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_TASKS_PLAN
    ),
    MAIN_CASH_BOX(
        HomeListType.TASKS,
        MainUserPermissionType.MAIN_CASH
    ),
    /**
     * First of the 18 item-section actions, which run through BASKET_PRODUCTS.
     */
    QUALITY_HOUR(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_QUALITY_HOUR
    ),
    MARKDOWN(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_MARKDOWN
    ),
    WRITE_OFF(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_WRITE_OFF
    ),
    WRITE_OFF_GK(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_WRITE_OFF_GK
    ),
    LAYOUT(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_PLACING
    ),
    MARKDOWN_INDIGO(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_MARKDOWN_INDIGO
    ),
    INVENTORY(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_INVENTORY
    ),
    ACTS_DISAGREEMENT(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_ACTS_DISAGREEMENT
    ),
    SEAL_CONTROL(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_SEAL_CONTROL
    ),
    PALLET_ACCEPTANCE(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_PALLET_ACCEPTANCE
    ),
    MANUFACTURE(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_MANUFACTURE
    ),
    FIVE_POST(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_5POST
    ),
    PALLET_SORTING_RC(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_PALLET_SORTING
    ),
    LAYOUT_RC(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_PLACING_RC
    ),
    MANAGE_RC(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_MANAGE_RC
    ),
    INNER_MARKING(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_INNER_MARKING
    ),
    RETURN_AND_RELOCATION(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_SHIPMENT
    ),
    BASKET_PRODUCTS(
        HomeListType.ITEMS,
        MainUserPermissionType.MAIN_ITEMS_BASKET_PRODUCTS
    );

    companion object {
        /**
         * Returns a new list of the matching entries in declaration order. For example, TASKS
         * yields 13 entries from ALL_TASK to MAIN_CASH_BOX, and ITEMS yields 18 from QUALITY_HOUR
         * to BASKET_PRODUCTS. A section that no entry uses gives an empty list.
         */
        fun ofSectionType(sectionType: HomeListType): List<ActionType> {
            // Scans all 39 entries on every call, with no caching; a new entry only shows up in a
            // section if its first constructor argument names that section.
            return entries.filter { it.sectionType == sectionType }
        }
    }
}
