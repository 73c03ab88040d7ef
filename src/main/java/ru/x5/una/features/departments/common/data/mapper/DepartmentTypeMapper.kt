/*
 * Turns a numeric department id into a DepartmentType by matching it against a fixed table of
 * file-private constants numbered 0 through 22. The object is itself an (Int) -> DepartmentType
 * function, so callers invoke it directly, as DepartmentMapper does with each response id.
 */
package ru.x5.una.features.departments.common.data.mapper

import ru.x5.una.features.departments.common.domain.model.DepartmentType

object DepartmentTypeMapper : (Int) -> DepartmentType {

  /**
   * Branches are checked top to bottom and the first equal constant wins, so every constant must
   * keep a distinct value; for example, 13 gives SPECIAL_FIRST.
   */
  override fun invoke(id: Int): DepartmentType {
    // Any id outside 0–22, such as -1 or 23, reaches the else branch and becomes UNKNOWN instead
    // of throwing.
    return when (id) {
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
}

/**
 * The values run contiguously from 0. A new type needs a new constant, a matching DepartmentType
 * entry and a when branch, or its id maps to UNKNOWN.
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
