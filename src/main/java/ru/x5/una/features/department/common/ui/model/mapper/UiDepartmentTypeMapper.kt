/*
 * Translates each domain DepartmentType into the UiDepartmentType constant of the same name, so
 * the UI layer never depends on the domain enum. The object implements the function type
 * (DepartmentType) -> UiDepartmentType, which lets UiDepartmentMapper call it like a function.
 */
package ru.x5.una.features.department.common.ui.model.mapper

import ru.x5.una.features.department.common.ui.model.UiDepartmentType
import ru.x5.una.features.departments.common.domain.model.DepartmentType

object UiDepartmentTypeMapper : (DepartmentType) -> UiDepartmentType {

    /**
     * The when is used as an expression and has no else branch, so it must be exhaustive. Adding a
     * DepartmentType constant therefore stops compilation until a branch is written here, and that
     * branch needs a matching UiDepartmentType constant. For example, BABY_FOOD maps to
     * UiDepartmentType.BABY_FOOD.
     */
    override fun invoke(domain: DepartmentType): UiDepartmentType = when (domain) {
        DepartmentType.DEFAULT -> UiDepartmentType.DEFAULT
        DepartmentType.ALCOHOL -> UiDepartmentType.ALCOHOL
        DepartmentType.COOKERY -> UiDepartmentType.COOKERY
        DepartmentType.FREEZING -> UiDepartmentType.FREEZING
        DepartmentType.MILK -> UiDepartmentType.MILK
        DepartmentType.MEAT -> UiDepartmentType.MEAT
        DepartmentType.MEAT_BIRD -> UiDepartmentType.MEAT_BIRD
        DepartmentType.FISH -> UiDepartmentType.FISH
        DepartmentType.JUICE_WATER -> UiDepartmentType.JUICE_WATER
        DepartmentType.EXTRA -> UiDepartmentType.EXTRA
        DepartmentType.DRY -> UiDepartmentType.DRY
        DepartmentType.BREAD -> UiDepartmentType.BREAD
        DepartmentType.FRUIT -> UiDepartmentType.FRUIT
        DepartmentType.SPECIAL_FIRST -> UiDepartmentType.SPECIAL_FIRST
        DepartmentType.SPECIAL_SECOND -> UiDepartmentType.SPECIAL_SECOND
        DepartmentType.ADMIN -> UiDepartmentType.ADMIN
        DepartmentType.NIGHT_SHIFT -> UiDepartmentType.NIGHT_SHIFT
        DepartmentType.SELF_MADE -> UiDepartmentType.SELF_MADE
        DepartmentType.CANDY -> UiDepartmentType.CANDY
        DepartmentType.GROCERY -> UiDepartmentType.GROCERY
        DepartmentType.BABY_FOOD -> UiDepartmentType.BABY_FOOD
        DepartmentType.FISH_PRODUCTS -> UiDepartmentType.FISH_PRODUCTS
        DepartmentType.MEAT_PRODUCTS -> UiDepartmentType.MEAT_PRODUCTS
        // UNKNOWN passes through as UNKNOWN; it is not folded into DEFAULT.
        DepartmentType.UNKNOWN -> UiDepartmentType.UNKNOWN
    }
}
