/*
 * Numeric ids for every DepartmentType except UNKNOWN, shared by DepartmentTypeIdMapper and
 * DepartmentTypeMapper so both directions use the same numbers. The values run from 0 through 22
 * with no gaps or repeats. If a value were repeated, the reverse mapping would take the first
 * matching branch.
 */
package ru.x5.dalnetra.aura.common.features.departments.domain.model.mapper

internal const val DEFAULT_ID = 0
internal const val ALCOHOL_ID = 1
internal const val COOKERY_ID = 2
internal const val FREEZING_ID = 3
internal const val MILK_ID = 4
internal const val MEAT_ID = 5
internal const val MEAT_BIRD_ID = 6
internal const val FISH_ID = 7
internal const val JUICE_WATER_ID = 8
internal const val EXTRA_ID = 9
internal const val DRY_ID = 10
internal const val BREAD_ID = 11
internal const val FRUIT_ID = 12
internal const val SPECIAL_FIRST_ID = 13
internal const val SPECIAL_SECOND_ID = 14
internal const val ADMIN_ID = 15
internal const val NIGHT_SHIFT_ID = 16
internal const val SELF_MADE_ID = 17
internal const val CANDY_ID = 18
internal const val GROCERY_ID = 19
internal const val BABY_FOOD_ID = 20
internal const val FISH_PRODUCTS_ID = 21
/**
 * A new id needs a branch in both mappers, or it will decode as UNKNOWN.
 */
internal const val MEAT_PRODUCTS_ID = 22
