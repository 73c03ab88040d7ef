/*
 * Builds the domain AlcoholPackage for one box from a stored arrival position and its alcohol
 * package rows. Item-level fields come from the position: name, PLU, expiry date, alcohol set
 * quantity and the date-edit permission. Box number, counts and the violation, confirm and virtual
 * flags come from the one package row whose boxId matches.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AlcoholPackageEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PositionWithAlcoholPackageWrapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholPackageAcceptance.AlcoholPackage

internal object AlcoholPackageMapper {

    operator fun invoke(
        entityWrapper: PositionWithAlcoholPackageWrapper,
        boxId: Long,
    ): AlcoholPackage {
        val item: ArrivalPositionEntity = entityWrapper.position
        // Only the first match is used, so any further rows with the same boxId are ignored. If no
        // row matches, the package is null.
        val alcoholPackage: AlcoholPackageEntity? = entityWrapper
            .alcoholPackageEntities
            .firstOrNull { alcoholPackageEntity ->
                alcoholPackageEntity.boxId == boxId
            }
        // With no matching package, number and both counts are null, both flags are false and
        // isVirtual is true. For example, boxId 7 with packages only for boxes 3 and 5 yields a
        // virtual package that cannot be confirmed.
        return AlcoholPackage(
            name = item.itemName,
            plu = item.article,
            number = alcoholPackage?.boxNumber,
            successCount = alcoholPackage?.quantity?.toFloat(),
            requireCount = alcoholPackage?.targetQuantity?.toFloat(),
            date = item.expirationDateTime,
            quantityAlcoholSet = item.quantityAlcoSet,
            isDateEdit = item.affordances.any { affordance ->
                Affordance.of(affordance) == Affordance.EDIT_DATE
            },
            isSwitchToViolation = alcoholPackage?.affordances?.any {
                Affordance.of(it) == Affordance.SWITCH_TO_VIOLATION
            } ?: false,
            isConfirm = alcoholPackage?.affordances?.any {
                Affordance.of(it) == Affordance.CONFIRM
            } ?: false,
            isVirtual = alcoholPackage?.isVirtual ?: true
        )
    }
}
