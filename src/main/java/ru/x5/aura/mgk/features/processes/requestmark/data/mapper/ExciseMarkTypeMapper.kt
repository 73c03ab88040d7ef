/*
 * Converts an API excise mark type response into the domain type, keeping only its code and name.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.mapper

import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkTypeResponse
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType

internal object ExciseMarkTypeMapper {

    /**
     * MarkDataMatrixMapper also calls this for its nested type field.
     */
    operator fun invoke(t: ExciseMarkTypeResponse): ExciseMarkType {
        return ExciseMarkType(
            code = t.code,
            name = t.name
        )
    }
}
