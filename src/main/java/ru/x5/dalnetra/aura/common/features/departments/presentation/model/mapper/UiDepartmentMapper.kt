package ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment

/**
 * Маппер [UiDepartment].
 *
 */
object UiDepartmentMapper {
    /**
     * Получить [UiDepartment] из доменной модели.
     *
     * @param domain доменная модель [Department]
     * @return [UiDepartment]
     */
    operator fun invoke(domain: Department): UiDepartment {
        // Only type and name are carried over; the type goes through UiDepartmentTypeMapper, so it
        // keeps the same constant name.
        return UiDepartment(
            type = UiDepartmentTypeMapper(domain.type),
            name = domain.name
        )
    }
}
