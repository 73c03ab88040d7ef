/*
 * Converts an API excise mark kind response into the domain model by copying each of its five
 * fields unchanged.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.mapper

import ru.x5.aura.mgk.features.processes.requestmark.data.api.model.ExciseMarkKindResponse
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkKind

internal object ExciseMarkKindMapper {

    /**
     * Called as ExciseMarkKindMapper(response); MarkDataMatrixMapper uses it for its kind field.
     */
    operator fun invoke(t: ExciseMarkKindResponse): ExciseMarkKind {
        return ExciseMarkKind(
            code = t.code,
            name = t.name,
            pictureUri = t.pictureUri,
            isOld = t.isOld,
            isNew = t.isNew
        )
    }
}
