/*
 * Converts a domain department type to the presentation type of the same name; UiDepartmentMapper
 * uses it to fill the type of each UiDepartment it builds. Each of the 24 domain constants has its
 * own branch, giving a one-to-one pairing with DepartmentTypeMapper in the other direction.
 */
package ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType

/**
 * Маппер [UiDepartmentType].
 *
 */
object UiDepartmentTypeMapper {
    /**
     * Получить [UiDepartmentType] из доменной модели.
     *
     * @param domain доменная модель [DepartmentType]
     * @return [UiDepartmentType]
     */
    operator fun invoke(domain: DepartmentType): UiDepartmentType {
        // Because this when covers DepartmentType without else, a new domain constant breaks
        // compilation here, and the matching UiDepartmentType constant and DepartmentTypeMapper
        // branch must be added too to keep the round trip intact. Example: FISH_PRODUCTS yields
        // UiDepartmentType.FISH_PRODUCTS.
        return when (domain) {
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
            // UNKNOWN is passed through unchanged, not folded into DEFAULT.
            DepartmentType.UNKNOWN -> UiDepartmentType.UNKNOWN
        }
    }
}
