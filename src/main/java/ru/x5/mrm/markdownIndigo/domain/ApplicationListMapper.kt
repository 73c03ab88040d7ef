/*
 * Turns a list of stored application wrappers into summary application models, one per wrapper in
 * the same order, filling only id, creation date, state and extId.
 */
package ru.x5.mrm.markdownIndigo.domain

import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationWrapper

/** Маппер для создания [List<MarkdownApplication>] */
internal object ApplicationListMapper :
    (List<MarkdownIndigoApplicationWrapper>) -> List<MarkdownApplication> {

    /**
     * @param entities список [List<MarkdownIndigoApplicationWrapper>]
     * @return список моделей заявок на уценку
     */
    override fun invoke(
        entities: List<MarkdownIndigoApplicationWrapper>
    ) = entities.map {
        // The state is force-unwrapped, so a wrapper whose state is null throws a
        // NullPointerException and the whole list mapping fails.
        MarkdownApplication(
            id = it.application.id,
            creationDate = it.application.createdAt,
            state = ApplicationStatesMapper.mapApplicationState(entity = it.state!!),
            extId = it.application.extId,
        )
    }

}
