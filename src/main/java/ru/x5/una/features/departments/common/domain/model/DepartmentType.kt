/*
 * Fixed set of department kinds stored in Department.type, with no properties or behaviour beyond
 * the constant names.
 */
package ru.x5.una.features.departments.common.domain.model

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
    UNKNOWN,
}
