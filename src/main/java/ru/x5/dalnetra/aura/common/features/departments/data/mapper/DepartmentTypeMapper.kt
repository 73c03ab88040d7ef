/*
 * Translates between numeric department ids and DepartmentType values in both directions. The
 * private constants hold the id table; invoke reads an id into a type, and toId writes a type back
 * into its id. Both directions use the same constants, so changing one constant changes the
 * mapping both ways at once.
 */
package ru.x5.dalnetra.aura.common.features.departments.data.mapper

import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType
import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType.*

private const val DEFAULT_ID = 0
/**
 * Each id must stay distinct: in invoke's when the first matching branch wins, so a repeated value
 * would hide the later type.
 */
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

object DepartmentTypeMapper {

    /**
     * Ids outside the table, including negatives, fall through to UNKNOWN rather than failing, so
     * any Int from the API or database is accepted.
     */
    operator fun invoke(id: Int): DepartmentType =
        when (id) {
            DEFAULT_ID -> DEFAULT
            ALCOHOL_ID -> ALCOHOL
            COOKERY_ID -> COOKERY
            FREEZING_ID -> FREEZING
            MILK_ID -> MILK
            MEAT_ID -> MEAT
            MEAT_BIRD_ID -> MEAT_BIRD
            FISH_ID -> FISH
            JUICE_WATER_ID -> JUICE_WATER
            EXTRA_ID -> EXTRA
            DRY_ID -> DRY
            BREAD_ID -> BREAD
            FRUIT_ID -> FRUIT
            SPECIAL_FIRST_ID -> SPECIAL_FIRST
            SPECIAL_SECOND_ID -> SPECIAL_SECOND
            ADMIN_ID -> ADMIN
            NIGHT_SHIFT_ID -> NIGHT_SHIFT
            SELF_MADE_ID -> SELF_MADE
            CANDY_ID -> CANDY
            GROCERY_ID -> GROCERY
            BABY_FOOD_ID -> BABY_FOOD
            FISH_PRODUCTS_ID -> FISH_PRODUCTS
            MEAT_PRODUCTS_ID -> MEAT_PRODUCTS
            else -> UNKNOWN
        }
}

/**
 * This when has no else, so it must cover every DepartmentType; a new type fails to compile here
 * until it gets an id.
 */
internal fun DepartmentType.toId() = when (this) {
    DEFAULT -> DEFAULT_ID
    ALCOHOL -> ALCOHOL_ID
    COOKERY -> COOKERY_ID
    FREEZING -> FREEZING_ID
    MILK -> MILK_ID
    MEAT -> MEAT_ID
    MEAT_BIRD -> MEAT_BIRD_ID
    EXTRA -> EXTRA_ID
    JUICE_WATER -> JUICE_WATER_ID
    FISH -> FISH_ID
    DRY -> DRY_ID
    BREAD -> BREAD_ID
    FRUIT -> FRUIT_ID
    SPECIAL_FIRST -> SPECIAL_FIRST_ID
    SPECIAL_SECOND -> SPECIAL_SECOND_ID
    ADMIN -> ADMIN_ID
    NIGHT_SHIFT -> NIGHT_SHIFT_ID
    SELF_MADE -> SELF_MADE_ID
    CANDY -> CANDY_ID
    GROCERY -> GROCERY_ID
    BABY_FOOD -> BABY_FOOD_ID
    FISH_PRODUCTS -> FISH_PRODUCTS_ID
    MEAT_PRODUCTS -> MEAT_PRODUCTS_ID
    // UNKNOWN has no id of its own, so the round trip is lossy: id 99 maps to UNKNOWN and back to
    // -1.
    UNKNOWN -> -1
}
