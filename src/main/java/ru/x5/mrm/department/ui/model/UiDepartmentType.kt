/*
 * The department categories the UI can show, with UNKNOWN as the catch-all; UiDepartmentTypeMapper
 * maps the domain enum onto these entries one by one.
 */
package ru.x5.mrm.department.ui.model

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
    UNKNOWN;
}
