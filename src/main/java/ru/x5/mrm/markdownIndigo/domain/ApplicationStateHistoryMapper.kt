/*
 * Converts stored state-history records into history entries in input order. Each entry pairs the
 * linked state's id, name, short name and type with the date taken from the history record itself.
 */
package ru.x5.mrm.markdownIndigo.domain

import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationStateHistoryWrapper

/** Маппер для создания [List<MarkdownApplicationStateHistory>] */
internal object ApplicationStateHistoryMapper :
    (List<MarkdownIndigoApplicationStateHistoryWrapper>) -> List<MarkdownApplicationStateHistory> {

    /**
     * @param stateEntities список [List<MarkdownIndigoApplicationStateHistoryWrapper>]
     * @return список моделей состояний заявки на уценку
     */
    override fun invoke(
        stateEntities: List<MarkdownIndigoApplicationStateHistoryWrapper>
    ) = stateEntities.map { mapApplicationStateHistory(wrapper = it) }

    /**
     * The state comes from wrapper.state and the date from wrapper.entity, so both parts of the
     * wrapper must be populated.
     */
    private fun mapApplicationStateHistory(
        wrapper: MarkdownIndigoApplicationStateHistoryWrapper
    ) = MarkdownApplicationStateHistory(
        state = MarkdownApplicationState(
            id = wrapper.state.id,
            name = wrapper.state.name,
            shortName = wrapper.state.shortName,
            type = wrapper.state.type
        ),
        date = wrapper.entity.date
    )
}
