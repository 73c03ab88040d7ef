/*
 * Holds a department as an integer id, a category from the nested enum and a name that may be
 * null; as a data class, it compares by all three fields.
 */
package ru.x5.mrm.department.data.model

data class DataDepartment(
    val id: Int,
    val type: DepartmentType,
    val name: String?
) {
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
