/*
 * Copies the code and name of a recalculate operation type response into the domain model, without
 * validating or defaulting either field.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.data.api.model.RecalculateOperationTypeResponse
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType

internal object RecalculateOperationTypeMapper {
    operator fun invoke(response: RecalculateOperationTypeResponse): RecalculateOperationType {
        return RecalculateOperationType(
            code = response.code,
            name = response.name
        )
    }
}
