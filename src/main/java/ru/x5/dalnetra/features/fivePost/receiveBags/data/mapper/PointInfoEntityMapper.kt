/*
 * Reads a stored point-info entity into the domain PointInfo and keeps only the receive-bags
 * incident flag; none of the entity's other columns reach the domain model.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.PointInfo

object PointInfoEntityMapper {
    operator fun invoke(entity: FivePostPointInfoEntity): PointInfo {
        return PointInfo(
            canCreateReceiveBagsIncident = entity.canCreateReceiveBagsIncident
        )
    }
}
