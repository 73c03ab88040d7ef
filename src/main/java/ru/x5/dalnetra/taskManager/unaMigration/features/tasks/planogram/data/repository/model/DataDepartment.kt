/*
 * Models a department as an integer id, a category from a fixed enum and an optional name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

data class DataDepartment(
    val id: Int,
    val type: DepartmentType,
    val name: String?
) {
    /**
     * Department categories. Kotlin derives each constant's ordinal and name from this
     * declaration, so reordering or renaming entries changes both.
     */
    enum class DepartmentType {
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
}
