/*
 * Converts a domain department type into the UI type of the same name, one branch per constant, so
 * the two enums stay in step without relying on ordinals or names.
 */
package ru.x5.mrm.department.ui.model.mapper

import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.department.ui.model.UiDepartmentType

object UiDepartmentTypeMapper : (Department.DepartmentType) -> UiDepartmentType {

    /**
     * The when is used as the function's value and has no else branch, so Kotlin requires every
     * Department.DepartmentType constant to be listed; adding a domain constant without a branch
     * here stops compilation instead of falling through silently. A value the domain could not
     * classify arrives as UNKNOWN and stays UNKNOWN, so nothing is lost between the layers.
     */
    override fun invoke(domain: Department.DepartmentType) =
        when (domain) {
            Department.DepartmentType.DEFAULT -> UiDepartmentType.DEFAULT
            Department.DepartmentType.ALCOHOL -> UiDepartmentType.ALCOHOL
            Department.DepartmentType.COOKERY -> UiDepartmentType.COOKERY
            Department.DepartmentType.FREEZING -> UiDepartmentType.FREEZING
            Department.DepartmentType.MILK -> UiDepartmentType.MILK
            Department.DepartmentType.MEAT -> UiDepartmentType.MEAT
            Department.DepartmentType.MEAT_BIRD -> UiDepartmentType.MEAT_BIRD
            Department.DepartmentType.FISH -> UiDepartmentType.FISH
            Department.DepartmentType.JUICE_WATER -> UiDepartmentType.JUICE_WATER
            Department.DepartmentType.EXTRA -> UiDepartmentType.EXTRA
            Department.DepartmentType.DRY -> UiDepartmentType.DRY
            Department.DepartmentType.BREAD -> UiDepartmentType.BREAD
            Department.DepartmentType.FRUIT -> UiDepartmentType.FRUIT
            Department.DepartmentType.SPECIAL_FIRST -> UiDepartmentType.SPECIAL_FIRST
            Department.DepartmentType.SPECIAL_SECOND -> UiDepartmentType.SPECIAL_SECOND
            Department.DepartmentType.ADMIN -> UiDepartmentType.ADMIN
            Department.DepartmentType.NIGHT_SHIFT -> UiDepartmentType.NIGHT_SHIFT
            Department.DepartmentType.SELF_MADE -> UiDepartmentType.SELF_MADE
            Department.DepartmentType.CANDY -> UiDepartmentType.CANDY
            Department.DepartmentType.GROCERY -> UiDepartmentType.GROCERY
            Department.DepartmentType.BABY_FOOD -> UiDepartmentType.BABY_FOOD
            Department.DepartmentType.FISH_PRODUCTS -> UiDepartmentType.FISH_PRODUCTS
            Department.DepartmentType.MEAT_PRODUCTS -> UiDepartmentType.MEAT_PRODUCTS
            Department.DepartmentType.UNKNOWN -> UiDepartmentType.UNKNOWN
        }

}
