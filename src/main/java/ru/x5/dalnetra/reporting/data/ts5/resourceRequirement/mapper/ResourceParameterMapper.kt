/*
 * Copies the name and value of a resource parameter response into the domain ResourceParameter,
 * without changing either.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model.ResourceParameterResponse
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceParameter

object ResourceParameterMapper {
    fun invoke(data: ResourceParameterResponse) = ResourceParameter(
        name = data.nameParameter,
        value = data.value
    )
}
