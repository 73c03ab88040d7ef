/*
 * Builds the AlcoholPackage view of one position for the box given at construction, merging the
 * position's own fields with that box's package entry.
 */
package ru.x5.mrm.acceptance.domain.alcoholPackageAcceptance

import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholPackageWrapper

class AlcoholPackageMapper(
    private val boxId: Long,
) : (PositionWithAlcoholPackageWrapper) -> AlcoholPackage {
    override fun invoke(entityWrapper: PositionWithAlcoholPackageWrapper): AlcoholPackage {
        val item = entityWrapper.position
        // Only the first package entry whose boxId matches is used; with no match, number and both
        // counts stay null.
        val alcoholPackage = entityWrapper.alcoholPackageEntities.firstOrNull { it.boxId == boxId }

        return AlcoholPackage(
            name = item.itemName,
            plu = item.article,
            number = alcoholPackage?.boxNumber,
            successCount = alcoholPackage?.quantity,
            requireCount = alcoholPackage?.targetQuantity,
            date = item.expirationDateTime,
            quantityAlcoholSet = item.quantityAlcoSet,
            isDateEdit = item.affordances.any { Affordance.of(it) == Affordance.EDIT_DATE },
            isSwitchToViolation = alcoholPackage?.affordances?.any { Affordance.of(it) == Affordance.SWITCH_TO_VIOLATION } ?: false,
            isConfirm = alcoholPackage?.affordances?.any { Affordance.of(it) == Affordance.CONFIRM } ?: false,
            isVirtual = alcoholPackage?.isVirtual ?: true
        )
    }
}
