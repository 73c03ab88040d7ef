/*
 * Lists the 24 department types of the presentation layer, marked deprecated with an empty
 * message; both mappers pair each constant with the same-named domain constant.
 */
package ru.x5.dalnetra.aura.common.features.departments.presentation.model

/**
 * Тип отдела.
 *
 */
@Deprecated("")
public enum class UiDepartmentType {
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
