/*
 * Converts domain markdown request statuses into application state entities, one entity per status
 * in input order.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

internal object MarkdownRequestStatusesEntityMapper {
    operator fun invoke(
        requests: List<Configuration.Dictionaries.MarkdownRequests.MarkdownRequestStatus>
    ): List<MarkdownIndigoApplicationStateEntity> {
        // The color is stored as type and the stage as stepId, while the id, name and shortName
        // are copied unchanged.
        return requests.map {
            MarkdownIndigoApplicationStateEntity(
                id = it.id,
                name = it.name,
                shortName = it.shortName,
                type = it.color,
                stepId = it.stage,
            )
        }
    }
}
