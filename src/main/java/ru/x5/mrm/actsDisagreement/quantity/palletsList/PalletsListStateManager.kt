/*
 * Keeps the pallets list screen state and returns each new state so the caller can post it. update
 * maps every domain Pallet to a list row, carrying isEntrusted into isChecked, and deletePallet
 * filters the current rows. Both replace state with a copy.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList

import ru.x5.mrm.actsDisagreement.quantity.palletsList.component.PalletWithPlusData
import ru.x5.mrm.actsDisagreement.quantity.palletsList.domain.Pallet
import ru.x5.mrm.actsDisagreement.quantity.palletsList.model.PalletsListUiState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PalletsListStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<PalletsListUiState>() {

    val failedToAddPallet: String = resourceDelegate.getString(R.string.failed_to_add_pallet)

    override var state = PalletsListUiState()

    fun update(data: List<Pallet>): PalletsListUiState {
        state = state.copy(
            pallets = data.map { item ->
                PalletWithPlusData(
                    id = item.id,
                    number = item.number,
                    count = item.count,
                    isChecked = item.isEntrusted
                )
            }
        )
        return state
    }

    fun deletePallet(numberPallet: String): PalletsListUiState {
        // While pallets is still null, the filter is skipped and null is kept. Every row with a
        // matching number is dropped, not only the first.
        val newList = state.pallets
            ?.filter { pallet -> pallet.number != numberPallet }
        state = state.copy(pallets = newList)
        return state
    }
}
