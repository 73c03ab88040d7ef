/*
 * Turns a stored department record into the repository department model, keeping its id and name
 * and deriving a department type from the numeric id alone. The private constants fix which id
 * picks which type, and mapDepartmentType is the only place that reads them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataDepartment

/**
 * The ids run without gaps from 0 to 22, one for each DepartmentType except UNKNOWN. Changing a
 * value here re-labels every department stored with that id.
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

object DataDepartmentMapper {

    /**
     * The name is copied as is and plays no part in choosing the type, so two records with the
     * same id always get the same type, whatever their names.
     */
    operator fun invoke(entity: DepartmentEntity) = DataDepartment(
        id = entity.id,
        type = mapDepartmentType(entity.id),
        name = entity.name
    )

    /**
     * Any id outside 0..22, whether negative or above the range, falls to UNKNOWN instead of
     * throwing. For example, 12 gives FRUIT and 23 gives UNKNOWN.
     */
    private fun mapDepartmentType(departmentId: Int) = when(departmentId) {
        DEFAULT_ID -> DataDepartment.DepartmentType.DEFAULT
        ALCOHOL_ID -> DataDepartment.DepartmentType.ALCOHOL
        COOKERY_ID -> DataDepartment.DepartmentType.COOKERY
        FREEZING_ID -> DataDepartment.DepartmentType.FREEZING
        MILK_ID -> DataDepartment.DepartmentType.MILK
        MEAT_ID -> DataDepartment.DepartmentType.MEAT
        MEAT_BIRD_ID -> DataDepartment.DepartmentType.MEAT_BIRD
        FISH_ID -> DataDepartment.DepartmentType.FISH
        JUICE_WATER_ID -> DataDepartment.DepartmentType.JUICE_WATER
        EXTRA_ID -> DataDepartment.DepartmentType.EXTRA
        DRY_ID -> DataDepartment.DepartmentType.DRY
        BREAD_ID -> DataDepartment.DepartmentType.BREAD
        FRUIT_ID -> DataDepartment.DepartmentType.FRUIT
        SPECIAL_FIRST_ID -> DataDepartment.DepartmentType.SPECIAL_FIRST
        SPECIAL_SECOND_ID -> DataDepartment.DepartmentType.SPECIAL_SECOND
        ADMIN_ID -> DataDepartment.DepartmentType.ADMIN
        NIGHT_SHIFT_ID -> DataDepartment.DepartmentType.NIGHT_SHIFT
        SELF_MADE_ID -> DataDepartment.DepartmentType.SELF_MADE
        CANDY_ID -> DataDepartment.DepartmentType.CANDY
        GROCERY_ID -> DataDepartment.DepartmentType.GROCERY
        BABY_FOOD_ID -> DataDepartment.DepartmentType.BABY_FOOD
        FISH_PRODUCTS_ID -> DataDepartment.DepartmentType.FISH_PRODUCTS
        MEAT_PRODUCTS_ID -> DataDepartment.DepartmentType.MEAT_PRODUCTS
        else -> DataDepartment.DepartmentType.UNKNOWN
    }
}
