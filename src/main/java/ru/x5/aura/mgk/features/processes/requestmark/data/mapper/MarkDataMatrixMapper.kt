/*
 * Builds the domain data matrix from its API response, copying number and series and handing the
 * nested type and kind to their own mappers.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.mapper

import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.MarkDataMatrixResponse
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.MarkDataMatrix

internal object MarkDataMatrixMapper {

    operator fun invoke(t: MarkDataMatrixResponse): MarkDataMatrix {
        return MarkDataMatrix(
            number = t.number,
            series = t.series,
            type = ExciseMarkTypeMapper(t.type),
            kind = ExciseMarkKindMapper(t.kind)
        )
    }
}
