package ru.x5.una.features.departments.common.data.mapper

import ru.x5.una.features.departments.common.data.api.model.DepartmentResponse
import ru.x5.una.features.departments.common.domain.model.Department
import ru.x5.una.features.departments.common.domain.model.DepartmentType

internal object DepartmentMapper : (DepartmentResponse) -> Department {

    override fun invoke(response: DepartmentResponse): Department {
        // The type comes from response.id, the same value stored as id; an unlisted id
        // yields UNKNOWN rather than failing the mapping.
        return Department(
            id = response.id,
            type = DepartmentTypeMapper(response.id),
            name = response.name,
            segmentId = response.segment
        )
    }

}
