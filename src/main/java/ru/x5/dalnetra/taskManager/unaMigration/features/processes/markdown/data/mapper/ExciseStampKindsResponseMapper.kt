/*
 * Turns excise stamp kind responses into domain stamp kinds, numbering each by its position and
 * building a photo URL from the gk base URL.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.ExciseStampKindResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.ExciseStampKind

object ExciseStampKindsResponseMapper {

    operator fun invoke(response: List<ExciseStampKindResponse>, gkUrl: String): List<ExciseStampKind> {
        // Ids are assigned before sorting, so they keep response order. The stable sort moves new
        // kinds to the front, and a null isNew counts as false. A base B with uri /p gives
        // B/api/p.
        return response
            .mapIndexed { index, stampKind ->
                ExciseStampKind(
                    id = index,
                    code = stampKind.code,
                    name = stampKind.name,
                    isNew = stampKind.isNew == true,
                    photoUrl = stampKind.pictureUri?.let { pictureUri -> "$gkUrl/api$pictureUri" }
                )
            }
            .sortedByDescending { stampKind -> stampKind.isNew }
    }
}
