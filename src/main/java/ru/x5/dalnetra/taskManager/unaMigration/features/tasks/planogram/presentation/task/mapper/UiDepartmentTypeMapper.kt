/*
 * Translates each domain department type into the UI department type of the same name, one
 * constant to one constant, and UiDepartmentMapper uses it for every department's type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationDepartment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationDepartment.DepartmentType

internal object UiDepartmentTypeMapper {
    /**
     * The when has no else branch, so as an expression it must cover every DepartmentType
     * constant; adding a domain constant without a matching line here stops compilation instead of
     * silently falling back to some other type.
     */
    operator fun invoke(domain: UnaMigrationDepartment.DepartmentType): UiDepartmentType = when(domain) {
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
        // UNKNOWN maps to UNKNOWN rather than to DEFAULT, so an unrecognised domain value stays
        // distinct from the default department in the UI model.
        DepartmentType.UNKNOWN -> UiDepartmentType.UNKNOWN
    }
}
