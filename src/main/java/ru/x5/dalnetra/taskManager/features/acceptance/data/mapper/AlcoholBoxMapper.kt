/*
 * Turns a database wrapper of a position, its scanned alcohol-set stamps and an optional package
 * row into the AlcoholBox domain model.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AlcoholSetStampEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithAlcoholSetAndBoxWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholBoxAcceptance.AlcoholBox

internal object AlcoholBoxMapper {
    operator fun invoke(entityWrapper: PositionWithAlcoholSetAndBoxWrapper): AlcoholBox {
        val alcoholSet = entityWrapper.alcoholSetStampEntities
        val alcoholBox = entityWrapper.alcoholPackageEntity

        val item = entityWrapper.position

        // Progress is the count of stored stamps against the position's quantityAlcoSet; with no
        // package row the box counts as virtual and its status and article stay null.
        return AlcoholBox(
            name = item.itemName,
            plu = item.article,
            successCount = alcoholSet.size,
            requireCount = item.quantityAlcoSet,
            stamps = alcoholSet.map(AlcoholSetStampEntity::stamp),
            isBoxVirtual = alcoholBox?.isVirtual ?: true,
            checkStatus = alcoholBox?.checkStatus,
            pluInBox = alcoholBox?.article
        )
    }
}
