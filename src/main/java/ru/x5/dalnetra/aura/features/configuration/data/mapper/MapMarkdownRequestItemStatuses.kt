/*
 * Converts domain markdown request item statuses into product state entities for storage, one
 * entity per status in the same order. The status color goes into the entity's type field.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductStateEntity
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

object MapMarkdownRequestItemStatuses {
    operator fun invoke(
        requests: List<Configuration.Dictionaries.MarkdownRequests.MarkdownRequestItemStatus>
    ): List<MarkdownIndigoApplicationProductStateEntity> {
        return requests.map {
            MarkdownIndigoApplicationProductStateEntity(
                id = it.id,
                name = it.name,
                type = it.color
            )
        }
    }
}
