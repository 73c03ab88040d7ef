/*
 * Decodes a numeric department id into a DepartmentType by matching it against the DepartmentIds
 * constants. It never throws, and any id outside 0 to 22 yields UNKNOWN.
 */
package ru.x5.dalnetra.aura.common.features.departments.domain.model.mapper

import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType

internal object DepartmentTypeMapper {
    /**
     * Each constant maps to the entry that DepartmentTypeIdMapper turns back into the same id: 11
     * gives BREAD, and BREAD gives 11. Negative ids such as -1, and any value from 23 upward, fall
     * through to the else branch.
     */
    operator fun invoke(id: Int): DepartmentType
        = when (id) {
            DEFAULT_ID -> DepartmentType.DEFAULT
            ALCOHOL_ID -> DepartmentType.ALCOHOL
            COOKERY_ID -> DepartmentType.COOKERY
            FREEZING_ID -> DepartmentType.FREEZING
            MILK_ID -> DepartmentType.MILK
            MEAT_ID -> DepartmentType.MEAT
            MEAT_BIRD_ID -> DepartmentType.MEAT_BIRD
            FISH_ID -> DepartmentType.FISH
            JUICE_WATER_ID -> DepartmentType.JUICE_WATER
            EXTRA_ID -> DepartmentType.EXTRA
            DRY_ID -> DepartmentType.DRY
            BREAD_ID -> DepartmentType.BREAD
            FRUIT_ID -> DepartmentType.FRUIT
            SPECIAL_FIRST_ID -> DepartmentType.SPECIAL_FIRST
            SPECIAL_SECOND_ID -> DepartmentType.SPECIAL_SECOND
            ADMIN_ID -> DepartmentType.ADMIN
            NIGHT_SHIFT_ID -> DepartmentType.NIGHT_SHIFT
            SELF_MADE_ID -> DepartmentType.SELF_MADE
            CANDY_ID -> DepartmentType.CANDY
            GROCERY_ID -> DepartmentType.GROCERY
            BABY_FOOD_ID -> DepartmentType.BABY_FOOD
            FISH_PRODUCTS_ID -> DepartmentType.FISH_PRODUCTS
            MEAT_PRODUCTS_ID -> DepartmentType.MEAT_PRODUCTS
            else -> DepartmentType.UNKNOWN
        }
}
