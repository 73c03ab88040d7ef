/*
 * Maps fixed integer ids onto department enum constants, where each constant takes its id from a
 * private constant and lookup by id falls back to DEFAULT.
 */
package ru.x5.mrm.core.model

/**
 * Ids run from 0 through 22 with no gaps or repeats, so each id matches at most one constant.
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

enum class DepartmentType(val id: Int) {
    DEFAULT(DEFAULT_ID),
    ALCOHOL(ALCOHOL_ID),
    COOKERY(COOKERY_ID),
    FREEZING(FREEZING_ID),
    MILK(MILK_ID),
    MEAT(MEAT_ID),
    MEAT_BIRD(MEAT_BIRD_ID),
    FISH(FISH_ID),
    JUICE_WATER(JUICE_WATER_ID),
    EXTRA(EXTRA_ID),
    DRY(DRY_ID),
    BREAD(BREAD_ID),
    FRUIT(FRUIT_ID),
    SPECIAL_FIRST(SPECIAL_FIRST_ID),
    SPECIAL_SECOND(SPECIAL_SECOND_ID),
    ADMIN(ADMIN_ID),
    NIGHT_SHIFT(NIGHT_SHIFT_ID),
    SELF_MADE(SELF_MADE_ID),
    CANDY(CANDY_ID),
    GROCERY(GROCERY_ID),
    BABY_FOOD(BABY_FOOD_ID),
    FISH_PRODUCTS(FISH_PRODUCTS_ID),
    MEAT_PRODUCTS(MEAT_PRODUCTS_ID);

    companion object {
        /**
         * Scans entries in declaration order for a matching id. For example, of(5) gives MEAT,
         * while an unlisted id such as 99 or any negative id gives DEFAULT instead of failing.
         */
        fun of(id: Int): DepartmentType {
            return entries.firstOrNull { it.id == id } ?: DEFAULT
        }
    }
}
