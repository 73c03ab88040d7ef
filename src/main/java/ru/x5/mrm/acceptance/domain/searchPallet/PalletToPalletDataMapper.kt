/*
 * Maps domain pallets to UI pallet rows, one row per pallet, kept in input order.
 */
package ru.x5.mrm.acceptance.domain.searchPallet

import ru.x5.mrm.acceptance.domain.searchPallet.model.Pallet
import ru.x5.mrm.acceptance.ui.components.PalletData
import ru.x5.mrm.acceptance.ui.isConsistentWeight

object PalletToPalletDataMapper: (List<Pallet>) -> List<PalletData>{
    override operator fun invoke(pallets: List<Pallet>) = pallets.map {
        // A pallet counts as defected when its violation type name is non-blank, only excess
        // pallets are deletable, and weight consistency is decided by isConsistentWeight.
        PalletData(
            it.id, it.number, it.isConfirmed, it.isConfidential,
            isConsistent = isConsistentWeight(it.actualWeight, it.registryWeight, it.minDiffWeight),
            isDefected = !it.violationTypeName.isNullOrBlank(),
            isDeletable = it.isExcess
        )
    }
}
