/*
 * Builds an AlcoholConfirm for one box from a position and its alcohol packages, using the first
 * package whose boxId matches the box given at construction. Name, PLU, date and the date-edit
 * flag come from the position. Number, count and the violation and confirm flags come from the
 * matched package, and are null or false when no package matches.
 */
package ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm

import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.database.entities.wrapper.PositionWithAlcoholPackageWrapper

class AlcoholConfirmMapper(
    private val boxId: Long
) : ((PositionWithAlcoholPackageWrapper) -> AlcoholConfirm) {

    override fun invoke(entityWrapper: PositionWithAlcoholPackageWrapper): AlcoholConfirm {
        val item = entityWrapper.position
        val alcoholPackage = entityWrapper.alcoholPackageEntities.firstOrNull {
            it.boxId == boxId
        }

        return AlcoholConfirm(
            name = item.itemName,
            plu = item.article,
            number = alcoholPackage?.boxNumber,
            totalCount = if (item.quantityAlcoSet >= 2) {
                // For sets of two or more, the package quantity is divided by the set size, e.g.
                // 12 with a set of 3 gives 4.
                alcoholPackage?.totalQuantity?.div(item.quantityAlcoSet)
            } else {
                alcoholPackage?.totalQuantity
            },
            date = item.expirationDateTime,
            isDateEdit = item.affordances.any { Affordance.of(it) == Affordance.EDIT_DATE },
            isSwitchToViolation = alcoholPackage?.affordances?.any {
                Affordance.of(it) == Affordance.SWITCH_TO_VIOLATION
            } ?: false,
            isConfirm = alcoholPackage?.affordances?.any {
                Affordance.of(it) == Affordance.CONFIRM
            } ?: false
        )
    }
}
