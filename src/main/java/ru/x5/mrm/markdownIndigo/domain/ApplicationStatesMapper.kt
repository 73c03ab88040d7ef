/*
 * Converts application state entities into state models field by field. invoke maps a whole list,
 * while mapApplicationState handles one entity and is also called by the application mappers.
 */
package ru.x5.mrm.markdownIndigo.domain

import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity

/** Маппер для создания [List<MarkdownApplicationState>] */
internal object ApplicationStatesMapper :
    (List<MarkdownIndigoApplicationStateEntity>) -> List<MarkdownApplicationState> {

    override fun invoke(
        stateEntities: List<MarkdownIndigoApplicationStateEntity>
    ) = stateEntities.map { mapApplicationState(entity = it) }

    fun mapApplicationState(
        entity: MarkdownIndigoApplicationStateEntity
    ) = MarkdownApplicationState(
        id = entity.id,
        name = entity.name,
        shortName = entity.shortName,
        type = entity.type
    )
}
