/*
 * Converts stored application state entities into domain states field by field, keeping list
 * order; mapApplicationState is public so a single entity can also be converted on its own.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationState

internal object ApplicationStatesMapper {

    operator fun invoke(
        stateEntities: List<MarkdownIndigoApplicationStateEntity>
    ): List<MarkdownApplicationState> {
        return stateEntities.map(::mapApplicationState)
    }

    /**
     * Copies all four fields unchanged, with no lookup, filtering or validation.
     */
    fun mapApplicationState(
        entity: MarkdownIndigoApplicationStateEntity
    ): MarkdownApplicationState {
        return MarkdownApplicationState(
            id = entity.id,
            name = entity.name,
            shortName = entity.shortName,
            type = entity.type,
        )
    }

}
