/*
 * Turns joined state-history rows into domain history records: each wrapper pairs a history
 * entity, which supplies the date, with its state entity, which supplies id, name, short name and
 * type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationStateHistoryWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationStateHistory

internal object ApplicationStateHistoryMapper {

    fun invoke(
        stateEntities: List<MarkdownIndigoApplicationStateHistoryWrapper>
    ): List<MarkdownApplicationStateHistory> {
        return stateEntities.map(::mapApplicationStateHistory)
    }

    /**
     * Output keeps input order and size, one record per wrapper, and an empty list gives an empty
     * list. Since invoke is not declared operator, callers must call invoke by name.
     */
    private fun mapApplicationStateHistory(
        wrapper: MarkdownIndigoApplicationStateHistoryWrapper
    ): MarkdownApplicationStateHistory {
        val state = wrapper.state
        return MarkdownApplicationStateHistory(
            state = MarkdownApplicationState(
                id = state.id,
                name = state.name,
                shortName = state.shortName,
                type = state.type,
            ),
            date = wrapper.entity.date,
        )
    }
}
