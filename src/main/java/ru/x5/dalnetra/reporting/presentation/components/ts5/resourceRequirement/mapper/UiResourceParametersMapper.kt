/*
 * Wraps a list of domain parameters into UiResourceParameters, mapping each item with
 * UiParameterMapper.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceParameter
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceParameters

object UiResourceParametersMapper {
    /**
     * List order is preserved, and an empty list yields an empty UiResourceParameters.
     */
    operator fun invoke(parameters: List<ResourceParameter>): UiResourceParameters =
        UiResourceParameters(parameters.map { UiParameterMapper(it) })
}
