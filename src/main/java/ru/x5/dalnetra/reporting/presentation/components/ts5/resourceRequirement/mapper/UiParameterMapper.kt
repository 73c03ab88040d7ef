/*
 * Converts one ResourceParameter into a UiParameter row. UiResourceParametersMapper calls it once
 * for each item.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.resourceRequirement.model.ResourceParameter
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiParameter

object UiParameterMapper {
    /**
     * The unformatted value is kept as rawValue next to its display string, so both fields
     * describe the same number.
     */
    operator fun invoke(parameter: ResourceParameter): UiParameter =
        UiParameter(parameter.name.toUi(), parameter.value?.toFloat().toUi(), parameter.value)
}
