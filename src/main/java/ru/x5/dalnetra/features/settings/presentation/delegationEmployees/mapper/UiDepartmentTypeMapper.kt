/*
 * Translates an integer department id into a UiDepartmentType value, using a fixed table of
 * private constants numbered 0 through 22. Callers use the object like a function, so
 * UiDepartmentTypeMapper(5) yields MEAT. There is no reverse mapping or other state.
 */
package ru.x5.dalnetra.features.settings.presentation.delegationEmployees.mapper

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType

/**
 * Every id is distinct and the ids run without gaps from 0 to 22. A new department type needs both
 * a constant here and a matching branch in invoke; without the branch its id falls through to
 * UNKNOWN.
 */
private const val DEFAULT_ID = 0
private const val ALCOHOL_ID = 1
private const val COOKERY_ID = 2
private const val FREEZING_ID = 3
private const val MILK_ID = 4
private const val MEAT_ID = 5
private const val MEAT_BIRD_ID = 6
private const val FISH_ID = 7
private const val JUICE_WATER_ID = 8
private const val EXTRA_ID = 9
private const val DRY_ID = 10
private const val BREAD_ID = 11
private const val FRUIT_ID = 12
private const val SPECIAL_FIRST_ID = 13
private const val SPECIAL_SECOND_ID = 14
private const val ADMIN_ID = 15
private const val NIGHT_SHIFT_ID = 16
private const val SELF_MADE_ID = 17
private const val CANDY_ID = 18
private const val GROCERY_ID = 19
private const val BABY_FOOD_ID = 20
private const val FISH_PRODUCTS_ID = 21
private const val MEAT_PRODUCTS_ID = 22

object UiDepartmentTypeMapper {

    /**
     * Compares the id against each constant and returns the paired type. Any id outside 0..22,
     * such as -1 or 23, returns UNKNOWN instead of throwing, so the result is never null.
     */
    operator fun invoke(id: Int): UiDepartmentType {
        return when (id) {
            DEFAULT_ID -> UiDepartmentType.DEFAULT
            ALCOHOL_ID -> UiDepartmentType.ALCOHOL
            COOKERY_ID -> UiDepartmentType.COOKERY
            FREEZING_ID -> UiDepartmentType.FREEZING
            MILK_ID -> UiDepartmentType.MILK
            MEAT_ID -> UiDepartmentType.MEAT
            MEAT_BIRD_ID -> UiDepartmentType.MEAT_BIRD
            FISH_ID -> UiDepartmentType.FISH
            JUICE_WATER_ID -> UiDepartmentType.JUICE_WATER
            EXTRA_ID -> UiDepartmentType.EXTRA
            DRY_ID -> UiDepartmentType.DRY
            BREAD_ID -> UiDepartmentType.BREAD
            FRUIT_ID -> UiDepartmentType.FRUIT
            SPECIAL_FIRST_ID -> UiDepartmentType.SPECIAL_FIRST
            SPECIAL_SECOND_ID -> UiDepartmentType.SPECIAL_SECOND
            ADMIN_ID -> UiDepartmentType.ADMIN
            NIGHT_SHIFT_ID -> UiDepartmentType.NIGHT_SHIFT
            SELF_MADE_ID -> UiDepartmentType.SELF_MADE
            CANDY_ID -> UiDepartmentType.CANDY
            GROCERY_ID -> UiDepartmentType.GROCERY
            BABY_FOOD_ID -> UiDepartmentType.BABY_FOOD
            // FISH_PRODUCTS (21) and MEAT_PRODUCTS (22) are separate types from FISH (7) and MEAT
            // (5).
            FISH_PRODUCTS_ID -> UiDepartmentType.FISH_PRODUCTS
            MEAT_PRODUCTS_ID -> UiDepartmentType.MEAT_PRODUCTS
            else -> UiDepartmentType.UNKNOWN
        }
    }
}
