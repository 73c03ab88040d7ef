/*
 * Builds an AlcoholBox view from a position joined with its scanned alcohol-set stamps and an
 * optional package entity.
 */
package ru.x5.mrm.acceptance.domain.alcoholBoxAcceptance

import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholSetAndBoxWrapper

/**
 * As a plain function type, the object can be passed directly to Flow.map.
 */
object AlcoholBoxMapper : (PositionWithAlcoholSetAndBoxWrapper) -> AlcoholBox {
    override fun invoke(entityWrapper: PositionWithAlcoholSetAndBoxWrapper): AlcoholBox {
        val alcoholSetStamps = entityWrapper.alcoholSetStampEntities
        val alcoholBox = entityWrapper.alcoholPackageEntity
        val item = entityWrapper.position

        // With three stamp entities and quantityAlcoSet 6, the result is successCount 3 against
        // requireCount 6. A missing package marks the box virtual, with null checkStatus and
        // pluInBox.
        return AlcoholBox(
            name = item.itemName,
            plu = item.article,
            successCount = alcoholSetStamps.size,
            requireCount = item.quantityAlcoSet,
            stamps = alcoholSetStamps.map {
                it.stamp
            },
            isBoxVirtual = alcoholBox?.isVirtual ?: true,
            checkStatus = alcoholBox?.checkStatus,
            pluInBox = alcoholBox?.article
        )
    }
}
