package ru.x5.mrm.department.domain.model

/**
 * A store department as the screens use it: its id, its kind (which picks its icon), its name and,
 * where the user's own departments are known, whether it is one of them (null where unknown).
 */
data class Department(
    val id: Int,
    val type: DepartmentType,
    val name: String?,
    val isUserAssociated: Boolean? = null,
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
