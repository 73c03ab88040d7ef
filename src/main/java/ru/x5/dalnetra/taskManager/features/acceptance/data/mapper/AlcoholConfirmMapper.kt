/*
 * Builds the AlcoholConfirm model for one box of a position by picking that box's package row by
 * boxId and reading the box's flags from affordance codes.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithAlcoholPackageWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptanceConfirm.AlcoholConfirm

internal object AlcoholConfirmMapper {
    operator fun invoke(entityWrapper: PositionWithAlcoholPackageWrapper, boxId: Long): AlcoholConfirm {
        val item = entityWrapper.position
        // Null when no package has this boxId; then number and totalCount are null and both box
        // flags are false.
        val alcoholBox = entityWrapper.alcoholPackageEntities.firstOrNull { it.boxId == boxId }

        // From a quantityAlcoSet of 2 upward, the total is counted in sets, e.g. 12 over 6 gives
        // 2.0; below that the total is used as is.
        val alcoholSet: Float? =
            if (item.quantityAlcoSet >= MIN_LIMIT_ALCOHOL_SET) {
                alcoholBox?.totalQuantity?.div(item.quantityAlcoSet)
            } else {
                alcoholBox?.totalQuantity
            }

        return AlcoholConfirm(
            name = item.itemName,
            plu = item.article,
            number = alcoholBox?.boxNumber,
            totalCount = alcoholSet,
            date = item.expirationDateTime,
            isDateEdit = item.affordances.any { Affordance.of(it) == Affordance.EDIT_DATE },
            isSwitchToViolation = alcoholBox
                ?.affordances
                ?.any { Affordance.of(it) == Affordance.SWITCH_TO_VIOLATION } == true,
            isConfirm = alcoholBox?.affordances?.any { Affordance.of(it) == Affordance.CONFIRM } == true,
        )
    }
}
