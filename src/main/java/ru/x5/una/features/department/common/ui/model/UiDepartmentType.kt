/*
 * Presentation-layer set of department kinds that screens use, filled from the domain type by
 * UiDepartmentTypeMapper with same-named constants.
 */
package ru.x5.una.features.department.common.ui.model

enum class UiDepartmentType {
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
    UNKNOWN
}
