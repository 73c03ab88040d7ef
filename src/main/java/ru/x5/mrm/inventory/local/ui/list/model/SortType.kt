package ru.x5.mrm.inventory.local.ui.list.model

/**
 * Each sort option carries a string key from the top-level constants, for example NAME has value
 * "name_type".
 */
enum class SortType(val value: String) {
    CREATION_DATE(CREATION_DATE_TYPE),
    CREATION_DATE_DESCENDING(CREATION_DATE_DESCENDING_TYPE),
    NAME(NAME_TYPE),
    NAME_DESCENDING(NAME_DESCENDING_TYPE),
    TYPE_LOCAL_INVENTORY(TYPE_LOCAL_INVENTORY_TYPE)
}
