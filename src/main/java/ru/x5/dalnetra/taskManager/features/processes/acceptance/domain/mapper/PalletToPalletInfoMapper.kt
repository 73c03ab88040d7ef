/*
 * Maps pallets to PalletInfo items one-for-one in input order, so an empty list gives an empty
 * list; id, number and the confirmed and confidential flags are copied.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.searchPallet.Pallet
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.searchPallet.PalletInfo

object PalletToPalletInfoMapper {

    operator fun invoke(pallets: List<Pallet>): List<PalletInfo> {
        return pallets.map {
            // isDefected is true when violationTypeName is non-blank, isDeletable mirrors
            // isExcess, and isConsistent is false whenever actualWeight is null.
            PalletInfo(
                id = it.id,
                number = it.number,
                isConfirmed = it.isConfirmed,
                isConfidential = it.isConfidential,
                isConsistent = isConsistentWeight(
                    actualWeight = it.actualWeight,
                    registryWeight = it.registryWeight,
                    minDiffWeight = it.minDiffWeight
                ),
                isDefected = !it.violationTypeName.isNullOrBlank(),
                isDeletable = it.isExcess
            )
        }
    }
}
