/*
 * Converts a DepartmentType to its numeric id using the DepartmentIds constants. It is the inverse
 * of DepartmentTypeMapper for every entry, and UNKNOWN becomes -1.
 */
package ru.x5.dalnetra.aura.common.features.departments.domain.model.mapper

import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType

internal object DepartmentTypeIdMapper {

    /**
     * The when has no else branch and is exhaustive, so a new enum entry fails to compile until a
     * branch is added here. For example, MEAT_BIRD gives 6.
     */
    operator fun invoke(type: DepartmentType): Int =
        when (type) {
            DepartmentType.DEFAULT -> DEFAULT_ID
            DepartmentType.ALCOHOL -> ALCOHOL_ID
            DepartmentType.COOKERY -> COOKERY_ID
            DepartmentType.FREEZING -> FREEZING_ID
            DepartmentType.MILK -> MILK_ID
            DepartmentType.MEAT -> MEAT_ID
            DepartmentType.MEAT_BIRD -> MEAT_BIRD_ID
            DepartmentType.FISH -> FISH_ID
            DepartmentType.JUICE_WATER -> JUICE_WATER_ID
            DepartmentType.EXTRA -> EXTRA_ID
            DepartmentType.DRY -> DRY_ID
            DepartmentType.BREAD -> BREAD_ID
            DepartmentType.FRUIT -> FRUIT_ID
            DepartmentType.SPECIAL_FIRST -> SPECIAL_FIRST_ID
            DepartmentType.SPECIAL_SECOND -> SPECIAL_SECOND_ID
            DepartmentType.ADMIN -> ADMIN_ID
            DepartmentType.NIGHT_SHIFT -> NIGHT_SHIFT_ID
            DepartmentType.SELF_MADE -> SELF_MADE_ID
            DepartmentType.CANDY -> CANDY_ID
            DepartmentType.GROCERY -> GROCERY_ID
            DepartmentType.BABY_FOOD -> BABY_FOOD_ID
            DepartmentType.FISH_PRODUCTS -> FISH_PRODUCTS_ID
            DepartmentType.MEAT_PRODUCTS -> MEAT_PRODUCTS_ID
            // -1 matches no id constant, so passing it to DepartmentTypeMapper returns UNKNOWN.
            // The round trip therefore holds for all 24 entries.
            DepartmentType.UNKNOWN -> -1
        }
}
