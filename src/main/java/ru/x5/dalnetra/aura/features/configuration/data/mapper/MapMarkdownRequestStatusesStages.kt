/*
 * Converts domain markdown request status stages into approval step entities, one per stage in
 * input order, copying only the id and name. An empty list yields an empty list.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

object MapMarkdownRequestStatusesStages {
    operator fun invoke(
        requests: List<Configuration.Dictionaries.MarkdownRequests.MarkdownRequestStatusesStage>
    ): List<MarkdownIndigoApplicationApprovalStepEntity> {
        return requests.map {
            MarkdownIndigoApplicationApprovalStepEntity(
                id = it.id,
                name = it.name,
            )
        }
    }
}
