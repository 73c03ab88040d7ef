/*
 * Turns stored application wrappers into domain applications in the same order, filling only id,
 * creation date, state and external id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication

internal object ApplicationListMapper {

    operator fun invoke(
        entities: List<MarkdownIndigoApplicationWrapper>
    ) = entities.map { with(it){
        // Each wrapper must carry a state, because a null state makes the !! throw and aborts the
        // whole list.
        MarkdownApplication(
            id = application.id,
            creationDate = application.createdAt,
            state = ApplicationStatesMapper.mapApplicationState(state!!),
            extId = application.extId
        )
    }}
}
