/*
 * Turns an API DepartmentResponse into a domain Department; the response's segment becomes
 * segmentId, and the type is looked up from the id, falling back to UNKNOWN.
 */
package ru.x5.dalnetra.aura.common.features.departments.data.mapper

import ru.x5.dalnetra.aura.common.features.departments.data.api.model.DepartmentResponse
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department

object DepartmentResponseMapper {

    operator fun invoke(response: DepartmentResponse): Department =
        response.run {
            Department(
                id = id,
                type = DepartmentTypeMapper(id),
                name = name,
                segmentId = segment,
            )
        }
}
