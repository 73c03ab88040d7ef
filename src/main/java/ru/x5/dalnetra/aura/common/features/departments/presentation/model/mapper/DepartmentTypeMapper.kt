/*
 * Converts a presentation department type to the domain type of the same name, called as
 * DepartmentTypeMapper(type) through operator invoke. It is the exact inverse of
 * UiDepartmentTypeMapper, so mapping a domain value to the presentation layer and back returns the
 * original value for every constant.
 */
package ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType

/**
 * Маппер типа отдела.
 *
 */
object DepartmentTypeMapper {
    /**
     * Получить тип отдела из его отображения в presentation-слое.
     *
     * @param departmentType [UiDepartmentType]
     * @return [DepartmentType]
     */
    operator fun invoke(departmentType: UiDepartmentType): DepartmentType {
        // The when has no else branch, so adding a constant to UiDepartmentType stops compilation
        // until a branch is added here; unlike a lookup by name, a renamed constant on either side
        // is also caught at compile time. Example: MEAT_BIRD yields DepartmentType.MEAT_BIRD.
        return when (departmentType) {
            UiDepartmentType.DEFAULT -> DepartmentType.DEFAULT
            UiDepartmentType.ALCOHOL -> DepartmentType.ALCOHOL
            UiDepartmentType.COOKERY -> DepartmentType.COOKERY
            UiDepartmentType.FREEZING -> DepartmentType.FREEZING
            UiDepartmentType.MILK -> DepartmentType.MILK
            UiDepartmentType.MEAT -> DepartmentType.MEAT
            UiDepartmentType.MEAT_BIRD -> DepartmentType.MEAT_BIRD
            UiDepartmentType.FISH -> DepartmentType.FISH
            UiDepartmentType.JUICE_WATER -> DepartmentType.JUICE_WATER
            UiDepartmentType.EXTRA -> DepartmentType.EXTRA
            UiDepartmentType.DRY -> DepartmentType.DRY
            UiDepartmentType.BREAD -> DepartmentType.BREAD
            UiDepartmentType.FRUIT -> DepartmentType.FRUIT
            UiDepartmentType.SPECIAL_FIRST -> DepartmentType.SPECIAL_FIRST
            UiDepartmentType.SPECIAL_SECOND -> DepartmentType.SPECIAL_SECOND
            UiDepartmentType.ADMIN -> DepartmentType.ADMIN
            UiDepartmentType.NIGHT_SHIFT -> DepartmentType.NIGHT_SHIFT
            UiDepartmentType.SELF_MADE -> DepartmentType.SELF_MADE
            UiDepartmentType.CANDY -> DepartmentType.CANDY
            UiDepartmentType.GROCERY -> DepartmentType.GROCERY
            UiDepartmentType.BABY_FOOD -> DepartmentType.BABY_FOOD
            UiDepartmentType.FISH_PRODUCTS -> DepartmentType.FISH_PRODUCTS
            UiDepartmentType.MEAT_PRODUCTS -> DepartmentType.MEAT_PRODUCTS
            // UNKNOWN maps to UNKNOWN rather than DEFAULT, keeping the two distinct.
            UiDepartmentType.UNKNOWN -> DepartmentType.UNKNOWN
        }
    }
}
