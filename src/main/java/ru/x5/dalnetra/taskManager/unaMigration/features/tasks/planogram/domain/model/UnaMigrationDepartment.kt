/*
 * Domain department with an integer id, a type from the closed DepartmentType set, an optional
 * name and an optional user-association flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

data class UnaMigrationDepartment(
    val id: Int,
    val type: DepartmentType,
    val name: String?,
    val isUserAssociated: Boolean?
) {
    /**
     * A when expression over this type is exhaustive only if it covers every constant, including
     * UNKNOWN.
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
