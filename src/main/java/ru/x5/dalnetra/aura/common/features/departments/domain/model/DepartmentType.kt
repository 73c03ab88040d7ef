/*
 * Closed set of department categories, which the two mapper objects translate to and from numeric
 * ids.
 */
package ru.x5.dalnetra.aura.common.features.departments.domain.model

@Deprecated("")
enum class DepartmentType {
    DEFAULT,
    ALCOHOL,
    COOKERY,
    FREEZING,
    MILK,
    MEAT,
    MEAT_BIRD,
    FISH,
    JUICE_WATER,
    EXTRA,
    DRY,
    BREAD,
    FRUIT,
    SPECIAL_FIRST,
    SPECIAL_SECOND,
    ADMIN,
    NIGHT_SHIFT,
    SELF_MADE,
    CANDY,
    GROCERY,
    BABY_FOOD,
    FISH_PRODUCTS,
    MEAT_PRODUCTS,

    /**
     * UNKNOWN has no id constant; it is the fallback for unmatched ids and maps back to -1.
     */
    UNKNOWN,
}
